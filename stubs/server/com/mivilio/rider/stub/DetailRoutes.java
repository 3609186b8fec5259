package com.mivilio.rider.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/** Endpoints of order details: order_info, cancel, report, message to the customer, on the backend stand-in. */
final class DetailRoutes {

    private DetailRoutes() {
    }

    static void register(StubServer s) {
        // One order as OrderDetails reads it: OrderBean's shape, with the first-phase rider as order_ps.
        s.route("POST", "order_info", true, (req, rider) -> {
            JsonObject out = OrderRoutes.orderBean(s, OrderRoutes.order(s, req.param("order_id")));
            out.add("order_ps", out.remove("ps_info"));
            return out;
        });
        // The first-phase rider gives a grabbed order back within two minutes of grabbing it, before
        // pick-up; it returns to the grab list.
        s.route("POST", "delivery/cancel_order", true, (req, rider) -> {
            JsonObject o = OrderRoutes.order(s, req.param("order_id"));
            if (o.get("ps_id").getAsInt() != OrderRoutes.uid(rider)) {
                throw new StubServer.Refusal("400", "不是您的订单，不能取消");
            }
            if (OrderRoutes.completed(o) || o.get("shipping_status").getAsInt() != OrderRoutes.NOT_PICKED) {
                throw new StubServer.Refusal("400", "订单已取餐，不能取消");
            }
            if (System.currentTimeMillis() - StubServer.millis(o.get("rush_time").getAsString()) > 120_000L) {
                throw new StubServer.Refusal("400", "接单已超过2分钟，不能取消");
            }
            o.addProperty("ps_id", 0);
            o.add("rush_time", JsonNull.INSTANCE);
            if (o.get("order_status").getAsInt() == 1) {
                o.addProperty("order_status", 0);
            }
            return null;
        });
        // The report (报备) of one of the rider's own orders; empty text clears it.
        s.route("PUT", "delivery/change_order", true, (req, rider) -> {
            JsonObject o = OrderRoutes.order(s, req.param("order_id"));
            if (!OrderRoutes.mine(o, rider)) {
                throw new StubServer.Refusal("400", "只能报备自己配送的订单");
            }
            o.getAsJsonObject("order_extend").addProperty("report", req.param("report") == null ? "" : req.param("report"));
            return null;
        });
        // A message to a customer, on the image host and without a token; the stand-in keeps it in
        // wechat_msgs (the WeChat gateway's stand-in) instead of sending it.
        s.route("POST", "mobile/api/wechatMsg", false, (req, rider) -> {
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new StubServer.Refusal("400", "消息内容不能为空");
            }
            if (s.findBy("orders", "user_id", req.param("user_id")) == null) {
                throw new StubServer.Refusal("400", "用户不存在");
            }
            if (!s.state().has("wechat_msgs")) {
                s.state().add("wechat_msgs", new JsonArray());
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("user_id", Integer.parseInt(req.param("user_id")));
            msg.addProperty("content", content);
            msg.addProperty("created_at", StubServer.time(System.currentTimeMillis()));
            s.state().getAsJsonArray("wechat_msgs").add(msg);
            StubServer.log("WeChat message to user " + req.param("user_id") + ": " + content);
            return null;
        });
    }
}
