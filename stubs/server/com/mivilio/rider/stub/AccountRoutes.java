package com.mivilio.rider.stub;

import com.google.gson.JsonObject;

import java.util.Arrays;

/** Endpoints of account binding, password, real name, face certification, on the backend stand-in. */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        // New password; the code was sent to the rider's mobile for scene 9.
        s.route("POST", "change_password", true, (req, rider) -> {
            s.checkCode(rider.get("mobile").getAsString(), "9", req.param("code"));
            table(s, "passwords").addProperty(rider.get("user_id").getAsString(), req.param("new_password"));
            return null;
        });
        // Real name and mobile; the code was sent to that mobile (scene 7), so the rider owns it.
        s.route("PUT", "delivery/change_info", true, (req, rider) -> {
            JsonObject owner = s.findBy("riders", "mobile", req.param("mobile"));
            if (owner != null && owner != rider) {
                throw new StubServer.Refusal("400", "该手机号已被其他骑手使用");
            }
            s.checkCode(req.param("mobile"), "7", req.param("code"));
            rider.addProperty("realname", req.param("realname"));
            rider.addProperty("mobile", req.param("mobile"));
            return null;
        });
        // Reads the ID card from its two pictures (held by this server): the rider's real name and
        // ID number. The card waits in face_cards for the face comparison.
        s.route("POST", "delivery/user_auth", true, (req, rider) -> {
            String front = req.param("full_face_photo"), back = req.param("reverse_photo");
            if (picture(s, front) == null || picture(s, back) == null) {
                throw new StubServer.Refusal("400", "请上传身份证");
            }
            if (!rider.has("id_number")) {
                throw new StubServer.Refusal("400", "未能识别身份证信息");
            }
            JsonObject card = new JsonObject();
            card.addProperty("name", rider.get("realname").getAsString());
            card.addProperty("number", rider.get("id_number").getAsString());
            JsonObject waiting = card.deepCopy();
            waiting.addProperty("front", front);
            waiting.addProperty("back", back);
            table(s, "face_cards").add(rider.get("user_id").getAsString(), waiting);
            return card;
        });
        // Passes when a card was read and the face picture is one this server holds other than the
        // card pictures; the rider is then certified (userauth, shown by user_info).
        s.route("POST", "delivery/face_comparison", true, (req, rider) -> {
            JsonObject card = table(s, "face_cards").getAsJsonObject(rider.get("user_id").getAsString());
            byte[] face = picture(s, req.param("face_image"));
            boolean passed = card != null && face != null
                    && !Arrays.equals(face, picture(s, card.get("front").getAsString()))
                    && !Arrays.equals(face, picture(s, card.get("back").getAsString()));
            if (passed) {
                JsonObject auth = new JsonObject();
                auth.add("name", card.get("name"));
                auth.add("number", card.get("number"));
                rider.add("userauth", auth);
            }
            return passed;
        });
    }

    /** A table of the live state made on first use (gone again at reset). */
    private static JsonObject table(StubServer s, String name) {
        if (!s.state().has(name)) {
            s.state().add(name, new JsonObject());
        }
        return s.state().getAsJsonObject(name);
    }

    /** The bytes of a picture this server holds at a full image URL, or null. */
    private static byte[] picture(StubServer s, String url) {
        return url == null || !url.startsWith(s.url()) ? null : s.file(url.substring(s.url().length()));
    }
}
