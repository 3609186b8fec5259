package com.mivilio.rider.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Endpoints of the home tab: dashboard, duty, check-in, avatar upload, auto-dispatch, on the backend stand-in. */
final class HomeRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private HomeRoutes() {
    }

    static void register(StubServer s) {
        // This month's delivered orders of the rider with their income, the average minutes from
        // grabbing to delivering and the on-time rate over all delivered orders, and the check-in row.
        s.route("GET", "delivery/index", true, (req, rider) -> {
            String month = new SimpleDateFormat("yyyy-MM").format(System.currentTimeMillis());
            int monthCount = 0, onTime = 0, done = 0;
            long minutes = 0;
            BigDecimal monthIncome = BigDecimal.ZERO;
            for (JsonElement e : s.state().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("shipping_status").getAsInt() != 3 || o.get("confirm_time").isJsonNull()
                        || !o.get("ps_id").equals(rider.get("user_id"))) {
                    continue;
                }
                String delivered = o.get("confirm_time").getAsString();
                done++;
                if (delivered.startsWith(month)) {
                    monthCount++;
                    monthIncome = monthIncome.add(new BigDecimal(o.get("horseman_amount").getAsString()));
                }
                if (!o.get("rush_time").isJsonNull()) {
                    minutes += (StubServer.millis(delivered) - StubServer.millis(o.get("rush_time").getAsString())) / 60_000L;
                }
                if (!o.get("estimated_delivery").isJsonNull()
                        && delivered.compareTo(o.get("estimated_delivery").getAsString()) <= 0) {
                    onTime++;
                }
            }
            JsonObject orderMonth = new JsonObject();
            orderMonth.addProperty("day", String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
            orderMonth.addProperty("total_number", monthCount);
            orderMonth.addProperty("total_amount", monthIncome);
            JsonObject out = new JsonObject();
            out.add("order_month", orderMonth);
            out.addProperty("average_minute", done == 0 ? 0 : minutes / done);
            out.addProperty("rate", done == 0 ? 0 : Math.round(100f * onTime / done));
            JsonObject duty = duty(s, rider);
            JsonObject checkIn = todayCheckIn(s, rider);
            out.addProperty("is_show", duty == null ? 0 : 1);
            out.addProperty("is_check_in_time", checkIn != null);
            out.addProperty("time_bucket", checkIn == null ? "" : bucket(checkIn.get("created_at").getAsString()));
            out.addProperty("check_in_time", duty == null ? "" : duty.get("check_in_time").getAsString());
            return out;
        });
        // Records today's duty check-in of a rider whose area has duty.
        s.route("GET", "delivery/check_in", true, (req, rider) -> {
            if (duty(s, rider) == null) {
                throw new StubServer.Refusal("400", "当前校区未开启值班打卡");
            }
            if (todayCheckIn(s, rider) != null) {
                throw new StubServer.Refusal("400", "今天已经打过卡了");
            }
            JsonObject c = new JsonObject();
            c.add("user_id", rider.get("user_id"));
            c.addProperty("created_at", StubServer.time(System.currentTimeMillis()));
            home(s).getAsJsonArray("check_ins").add(c);
            return null;
        });
        // Whether the rider may set the duty of the area (the duty settings page).
        s.route("GET", "delivery/zhi_ban", true, (req, rider) -> {
            JsonObject duty = duty(s, rider);
            return new JsonPrimitive(duty != null && duty.getAsJsonArray("setters").contains(rider.get("user_id")));
        });
        s.route("GET", "delivery/notice", true, (req, rider) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.state().getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("area_id").equals(rider.get("area_id"))) {
                    JsonObject notice = new JsonObject();
                    notice.add("title", n.get("title"));
                    // A page named in the data is on this server; an empty one opens nothing.
                    String jump = n.get("jump_url").getAsString();
                    notice.addProperty("jump_url", jump.isEmpty() ? "" : s.url() + jump);
                    out.add(notice);
                }
            }
            return out;
        });
        // The invitation of the area named in the form (sent without a token); its page is on this server.
        s.route("POST", "static_share", false, (req, rider) -> {
            JsonObject invite = home(s).getAsJsonObject("invite");
            JsonObject out = new JsonObject();
            out.addProperty("status", req.has("area_id")
                    && invite.getAsJsonArray("area_ids").contains(new JsonPrimitive(req.intParam("area_id", "校区不正确"))));
            out.add("name", invite.get("name"));
            out.add("desc", invite.get("desc"));
            out.add("img", invite.get("img"));
            out.addProperty("info_url", s.url() + invite.get("info_url").getAsString());
            return out;
        });
        // The delivery-fee account entry of the rider's area.
        s.route("POST", "delivery/open_account", true, (req, rider) -> {
            JsonObject out = new JsonObject();
            out.addProperty("is_show", false);
            for (JsonElement e : home(s).getAsJsonArray("fee_accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("area_id").equals(rider.get("area_id"))) {
                    out.addProperty("is_show", true);
                    out.add("name", a.get("name"));
                    out.addProperty("link", s.url() + a.get("link").getAsString());
                }
            }
            return out;
        });
        // 1 when the area has the one-click pick-up/deliver-all button.
        s.route("POST", "delivery/get_batch_order", true, (req, rider) -> {
            JsonObject area = s.findBy("areas", "area_id", req.intParam("area_id", "校区不正确"));
            if (area == null) {
                throw new StubServer.Refusal("400", "校区不存在");
            }
            return area.get("batch_order");
        });
        s.route("POST", "delivery/area_setting", true, (req, rider) -> {
            JsonObject out = new JsonObject();
            out.add("is_auto_dispatch", area(s, rider).get("is_auto_dispatch"));
            return out;
        });
        // The rider's auto-dispatch switch and which shops and dorms of the area it covers.
        s.route("POST", "delivery/auto_dispatch", true, (req, rider) -> {
            JsonObject d = dispatch(s, rider);
            JsonArray shops = new JsonArray();
            for (JsonElement e : s.state().getAsJsonArray("shops")) {
                JsonObject shop = e.getAsJsonObject();
                if (shop.get("area_id").equals(rider.get("area_id"))) {
                    JsonObject g = new JsonObject();
                    g.add("id", shop.get("shop_id"));
                    g.addProperty("is_check", d.getAsJsonArray("shop_ids").contains(shop.get("shop_id")) ? 1 : 0);
                    g.add("name", shop.get("shop_name"));
                    shops.add(g);
                }
            }
            JsonArray dorms = new JsonArray();
            for (JsonElement e : s.state().getAsJsonArray("dorms")) {
                JsonObject dorm = e.getAsJsonObject();
                if (dorm.get("area_id").equals(rider.get("area_id"))) {
                    JsonObject g = new JsonObject();
                    g.add("group_id", dorm.get("delivery_id"));
                    g.addProperty("is_check", d.getAsJsonArray("dorm_ids").contains(dorm.get("delivery_id")) ? 1 : 0);
                    g.add("name", dorm.get("build_name"));
                    dorms.add(g);
                }
            }
            JsonObject out = new JsonObject();
            out.add("auto_dispatch", d.get("auto_dispatch"));
            out.add("shop_groups", shops);
            out.add("dorm_groups", dorms);
            return out;
        });
        // Saves the settings sent back as the JSON body shaped like the auto_dispatch reply.
        s.route("POST", "delivery/edit_dispatch", true, (req, rider) -> {
            if (req.json == null || !req.json.isJsonObject()) {
                throw new StubServer.Refusal("400", "派单设置不正确");
            }
            JsonObject body = req.json.getAsJsonObject();
            JsonObject d = dispatch(s, rider);
            d.addProperty("auto_dispatch", body.has("auto_dispatch") && body.get("auto_dispatch").getAsInt() == 1 ? 1 : 0);
            d.add("shop_ids", checked(body, "shop_groups", "id"));
            d.add("dorm_ids", checked(body, "dorm_groups", "group_id"));
            return null;
        });
        // The image host's upload: each file part is kept and served at the path answered, in order.
        s.route("POST", "mobile/api/image", false, (req, rider) -> {
            if (req.files.isEmpty()) {
                throw new StubServer.Refusal("400", "请选择要上传的图片");
            }
            String dir = "public/upload/" + (req.has("name") ? req.param("name") : "other") + "/"
                    + new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()) + "/";
            JsonArray paths = new JsonArray();
            for (Req.Part p : req.files) {
                int dot = p.filename == null ? -1 : p.filename.lastIndexOf('.');
                String path = dir + String.format("%016x", RANDOM.nextLong()) + (dot < 0 ? ".jpg" : p.filename.substring(dot));
                s.putFile(path, p.bytes);
                paths.add(path);
            }
            return paths;
        });
    }

    private static JsonObject home(StubServer s) {
        return s.state().getAsJsonObject("home");
    }

    private static JsonObject area(StubServer s, JsonObject rider) {
        JsonObject area = s.findBy("areas", "area_id", rider.get("area_id").getAsInt());
        return area == null ? new JsonObject() : area;
    }

    private static JsonObject duty(StubServer s, JsonObject rider) {
        for (JsonElement e : home(s).getAsJsonArray("duty")) {
            if (e.getAsJsonObject().get("area_id").equals(rider.get("area_id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject todayCheckIn(StubServer s, JsonObject rider) {
        String today = StubServer.time(System.currentTimeMillis()).substring(0, 10);
        for (JsonElement e : home(s).getAsJsonArray("check_ins")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_id").equals(rider.get("user_id")) && c.get("created_at").getAsString().startsWith(today)) {
                return c;
            }
        }
        return null;
    }

    // The rider's auto-dispatch row, made (off, nothing chosen) on first use.
    private static JsonObject dispatch(StubServer s, JsonObject rider) {
        JsonArray rows = home(s).getAsJsonArray("auto_dispatch");
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get("user_id").equals(rider.get("user_id"))) {
                return e.getAsJsonObject();
            }
        }
        JsonObject d = new JsonObject();
        d.add("user_id", rider.get("user_id"));
        d.addProperty("auto_dispatch", 0);
        d.add("shop_ids", new JsonArray());
        d.add("dorm_ids", new JsonArray());
        rows.add(d);
        return d;
    }

    private static JsonArray checked(JsonObject body, String list, String idField) {
        JsonArray ids = new JsonArray();
        if (body.has(list) && body.get(list).isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray(list)) {
                JsonObject g = e.getAsJsonObject();
                if (g.has("is_check") && g.get("is_check").getAsInt() == 1) {
                    ids.add(g.get(idField).getAsInt());
                }
            }
        }
        return ids;
    }

    // The quarter hour a time falls in, e.g. "2024-01-01 7:52:10" gives "7:45-8:00".
    private static String bucket(String time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(StubServer.millis(time));
        int start = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE) / 15 * 15;
        int end = (start + 15) % (24 * 60);
        return start / 60 + ":" + String.format("%02d", start % 60) + "-" + end / 60 + ":" + String.format("%02d", end % 60);
    }
}
