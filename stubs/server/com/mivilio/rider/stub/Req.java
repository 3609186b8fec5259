/*
 * Part of the backend stand-in (see StubServer): one parsed HTTP request as the app sends it.
 * Query string and form fields (@FormUrlEncoded, @FieldMap, @Query) land in params, a JSON body
 * (@Body) in json, multipart parts (@Multipart) in files (text parts in params). No product code.
 */
package com.mivilio.rider.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {

    /** One file part of a multipart body. */
    public static final class Part {
        public final String name, filename, contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    /** Path without the leading slash, e.g. "delivery/order_list" or "mobile/api/image". */
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Part> files = new ArrayList<>();
    public JsonElement json;
    private final HttpExchange exchange;

    private Req(HttpExchange ex) {
        this.exchange = ex;
        this.method = ex.getRequestMethod().toUpperCase();
        String p = ex.getRequestURI().getRawPath();
        this.path = p.startsWith("/") ? p.substring(1) : p;
    }

    static Req read(HttpExchange ex) throws IOException {
        Req r = new Req(ex);
        r.parseForm(ex.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = r.header("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length == 0) {
            return r;
        }
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.header("Content-Type"));
            if (m.find()) {
                r.parseMultipart(body, m.group(1));
            }
        } else if (type.contains("json")) {
            r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } else {
            r.parseForm(new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String param(String name) {
        return params.get(name);
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    /** Values sent as indexed keys: name[0], name[1], ... (how the app sends orders[i], delivery_pid[i]). */
    public List<String> list(String name) {
        List<String> out = new ArrayList<>();
        for (int i = 0; params.containsKey(name + "[" + i + "]"); i++) {
            out.add(params.get(name + "[" + i + "]"));
        }
        return out;
    }

    /** Integer field; a missing or non-numeric value is refused with the given message. */
    public int intParam(String name, String refusal) throws StubServer.Refusal {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            throw new StubServer.Refusal("400", refusal);
        }
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");

    // The body is read as ISO-8859-1 so that every byte maps to one char and file bytes survive.
    private void parseMultipart(byte[] body, String boundary) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (s.startsWith("--", start)) {
                break;
            }
            start = s.indexOf("\r\n", start) + 2;
            int next = s.indexOf("\r\n" + delim, start);
            int headEnd = s.indexOf("\r\n\r\n", start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = s.substring(start, headEnd);
            byte[] content = s.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(head);
            Matcher file = FILENAME.matcher(head);
            Matcher type = PART_TYPE.matcher(head);
            String n = name.find() ? name.group(1) : "";
            if (file.find()) {
                files.add(new Part(n, file.group(1), type.find() ? type.group(1).trim() : null, content));
            } else {
                params.put(n, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }
}
