package com.mivilio.rider.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Endpoints of the order tab: order lists, filters, grab, pick up, deliver, lockers, relay, on the backend stand-in.
 *
 * The order state rules live here (package-private statics) so that other routes files use the same ones:
 * order_status 0 new, 1 taken by a rider, 2 meal out, 4 completed; shipping_status 0 not picked up,
 * 1 picked up (delivering), 3 delivered. ps_id is the rider of the first (or only) phase, relay_id the
 * rider of a relay order's second phase; is_connect = the two have handed over (relay_time).
 */
final class OrderRoutes {

    static final int COMPLETED = 4;
    static final int NOT_PICKED = 0, PICKED = 1, DELIVERED = 3;

    private static final SecureRandom RANDOM = new SecureRandom();

    private OrderRoutes() {
    }

    static void register(StubServer s) {
        route(s, "POST", "delivery/GetTmpOrderList", (req, rider) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : orders(s, o -> grabbable(o, rider) && filtered(s, o, req))) {
                out.add(newOrderBean(s, o, rider));
            }
            return StubServer.pageOf(out, req).getAsJsonArray("data");
        });
        route(s, "POST", "delivery/order_list", (req, rider) -> {
            int type = req.intParam("type", "订单类型不正确");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : orders(s, o -> inTab(o, rider, type) && filtered(s, o, req))) {
                out.add(orderBean(s, o));
            }
            return StubServer.pageOf(out, req);
        });
        route(s, "POST", "delivery/agg/orders", (req, rider) -> {
            int type = req.intParam("type", "订单类型不正确");
            // Groups of orders from one shop; the whole list at once (the app replaces its list, page aside).
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject o : orders(s, o -> inTab(o, rider, type) && filtered(s, o, req))) {
                groups.computeIfAbsent(o.get("shop_id").getAsString(), k -> new JsonArray()).add(juheItem(s, o, rider));
            }
            JsonArray out = new JsonArray();
            for (JsonArray list : groups.values()) {
                double money = 0;
                int waiting = 0;
                for (JsonElement e : list) {
                    money += Double.parseDouble(e.getAsJsonObject().get("ps_money").getAsString());
                    waiting = Math.max(waiting, e.getAsJsonObject().get("waiting_time").getAsInt());
                }
                JsonObject g = new JsonObject();
                g.addProperty("all_count", list.size());
                g.addProperty("all_money", Math.round(money * 100) / 100.0);
                g.addProperty("lang_waiting_time", waiting + "分钟");
                g.add("list", list);
                out.add(g);
            }
            return out;
        });
        route(s, "GET", "delivery/group", (req, rider) -> s.state().getAsJsonArray("groups").deepCopy());
        route(s, "GET", "delivery/FloatList", (req, rider) -> dormPages(s, rider));
        route(s, "GET", "delivery/AggFloatList", (req, rider) -> dormPages(s, rider));
        route(s, "POST", "delivery/scramble_order", (req, rider) -> {
            grab(order(s, req.param("order_id")), rider, req.param("phases"));
            return null;
        });
        route(s, "POST", "delivery/fight_order", (req, rider) -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : req.list("orders")) {
                JsonObject o = order(s, id);
                if (o.get("ps_id").getAsInt() != 0) {
                    throw new StubServer.Refusal("400", "订单" + o.get("day_num").getAsString() + "号已被抢，请刷新后重试");
                }
                list.add(o);
            }
            if (list.isEmpty()) {
                throw new StubServer.Refusal("400", "请选择订单");
            }
            for (JsonObject o : list) {
                grab(o, rider, "one");
            }
            return null;
        });
        route(s, "POST", "delivery/take_delivery", (req, rider) -> {
            JsonObject o = order(s, req.param("order_id"));
            if ("take_time".equals(req.param("type"))) {
                pickUp(o, rider);
            } else if ("confirm_time".equals(req.param("type"))) {
                deliver(s, o, rider);
            } else {
                throw new StubServer.Refusal("400", "操作类型不正确");
            }
            return null;
        });
        route(s, "POST", "delivery/take_delivery_all", (req, rider) -> {
            boolean take = "take_time".equals(req.param("type"));
            if (!take && !"confirm_time".equals(req.param("type"))) {
                throw new StubServer.Refusal("400", "操作类型不正确");
            }
            List<JsonObject> list = new ArrayList<>();
            for (String id : req.list("order_ids")) {
                list.add(order(s, id));
            }
            if (list.isEmpty()) {
                // No ids: every order of this rider that the action applies to.
                list = orders(s, o -> take ? canPickUp(o, rider) : canDeliver(o, rider));
                if (list.isEmpty()) {
                    throw new StubServer.Refusal("400", take ? "暂无可取餐的订单" : "暂无可送达的订单");
                }
            }
            for (JsonObject o : list) {
                if (take ? !canPickUp(o, rider) : !canDeliver(o, rider)) {
                    throw new StubServer.Refusal("400", "订单" + o.get("day_num").getAsString() + "号当前不能"
                            + (take ? "取餐" : "送达"));
                }
            }
            for (JsonObject o : list) {
                if (take) {
                    pickUp(o, rider);
                } else {
                    deliver(s, o, rider);
                }
            }
            return null;
        });
        route(s, "POST", "delivery/grid_list", (req, rider) -> {
            JsonObject o = order(s, req.param("order_id"));
            JsonArray out = new JsonArray();
            if (o.get("release_buffet").getAsInt() != 1) {
                return out;
            }
            // One row per grid type that has a free grid in a locker of the order's area.
            for (JsonElement t : s.state().getAsJsonArray("grid_types")) {
                String type = t.getAsJsonObject().get("type").getAsString();
                JsonObject[] free = freeGrid(s, o, type);
                if (free != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("name", free[0].get("name").getAsString() + " " + t.getAsJsonObject().get("name").getAsString());
                    row.addProperty("type", type);
                    out.add(row);
                }
            }
            return out;
        });
        route(s, "POST", "delivery/grid_open", (req, rider) ->
                openGrid(s, order(s, req.param("order_id")), req.param("grid_type")));
        route(s, "POST", "delivery/confirm_connect", (req, rider) -> {
            confirmConnect(order(s, req.param("order_id")), rider);
            return null;
        });
        route(s, "POST", "delivery/cancel_connect", (req, rider) -> {
            cancelConnect(order(s, req.param("order_id")), rider);
            return null;
        });
    }

    private static void route(StubServer s, String method, String path, StubServer.Handler h) {
        s.route(method, path, true, h);
    }

    // ---- state rules, shared with the other routes files ----

    /** The order with this id, or a refusal. */
    static JsonObject order(StubServer s, Object id) throws StubServer.Refusal {
        JsonObject o = s.findBy("orders", "order_id", id);
        if (o == null) {
            throw new StubServer.Refusal("400", "订单不存在");
        }
        return o;
    }

    static int uid(JsonObject rider) {
        return rider.get("user_id").getAsInt();
    }

    static boolean relay(JsonObject o) {
        return o.get("is_relay").getAsBoolean();
    }

    static boolean completed(JsonObject o) {
        return o.get("order_status").getAsInt() == COMPLETED;
    }

    /** The rider has a phase of this order (first phase or relay phase). */
    static boolean mine(JsonObject o, JsonObject rider) {
        return o.get("ps_id").getAsInt() == uid(rider) || o.get("relay_id").getAsInt() == uid(rider);
    }

    /** Open to this rider's grab: a new order of the area, or the free second phase of a relay order for a part-time rider. */
    static boolean grabbable(JsonObject o, JsonObject rider) {
        if (completed(o) || o.get("area_id").getAsInt() != rider.get("area_id").getAsInt()) {
            return false;
        }
        if (o.get("ps_id").getAsInt() == 0) {
            return true;
        }
        return relay(o) && o.get("relay_id").getAsInt() == 0 && o.get("ps_id").getAsInt() != uid(rider)
                && rider.get("rider_type").getAsInt() == 1;
    }

    /** The order tabs: 0 grab, 1 to pick up, 2 delivering, 3 done. */
    static boolean inTab(JsonObject o, JsonObject rider, int type) {
        int shipping = o.get("shipping_status").getAsInt();
        switch (type) {
            case 0:
                return grabbable(o, rider);
            case 1:
                return !completed(o) && mine(o, rider) && shipping == NOT_PICKED;
            case 2:
                return !completed(o) && mine(o, rider) && shipping == PICKED;
            case 3:
                return completed(o) && mine(o, rider);
            default:
                return false;
        }
    }

    /** Takes a phase of the order for the rider: "two" is a relay order's second phase, anything else the first. */
    static void grab(JsonObject o, JsonObject rider, String phase) throws StubServer.Refusal {
        if (completed(o)) {
            throw new StubServer.Refusal("400", "订单已完成");
        }
        String now = StubServer.time(System.currentTimeMillis());
        if ("two".equals(phase)) {
            if (!relay(o)) {
                throw new StubServer.Refusal("400", "该订单不是接力订单");
            }
            if (o.get("relay_id").getAsInt() != 0) {
                throw new StubServer.Refusal("400", "该订单已被抢");
            }
            if (o.get("ps_id").getAsInt() == uid(rider)) {
                throw new StubServer.Refusal("400", "不能接自己的接力订单");
            }
            o.addProperty("relay_id", uid(rider));
        } else {
            if (o.get("ps_id").getAsInt() != 0) {
                throw new StubServer.Refusal("400", "该订单已被抢");
            }
            o.addProperty("ps_id", uid(rider));
            o.addProperty("rush_time", now);
            if (o.get("ensure_time").isJsonNull()) {
                o.addProperty("ensure_time", now);
            }
            if (o.get("order_status").getAsInt() == 0) {
                o.addProperty("order_status", 1);
            }
        }
    }

    static boolean canPickUp(JsonObject o, JsonObject rider) {
        return !completed(o) && o.get("ps_id").getAsInt() == uid(rider) && o.get("shipping_status").getAsInt() == NOT_PICKED;
    }

    /** The first-phase rider picks the meal up at the shop. */
    static void pickUp(JsonObject o, JsonObject rider) throws StubServer.Refusal {
        if (!canPickUp(o, rider)) {
            throw new StubServer.Refusal("400", completed(o) || o.get("shipping_status").getAsInt() != NOT_PICKED
                    ? "订单已取餐" : "不是您的订单，不能取餐");
        }
        o.addProperty("shipping_status", PICKED);
        o.addProperty("take_time", StubServer.time(System.currentTimeMillis()));
    }

    /** A relay order with a second-phase rider is delivered by that rider after the handover; any other by its rider. */
    static boolean canDeliver(JsonObject o, JsonObject rider) {
        if (completed(o) || o.get("shipping_status").getAsInt() != PICKED) {
            return false;
        }
        if (relay(o) && o.get("relay_id").getAsInt() != 0) {
            return o.get("relay_id").getAsInt() == uid(rider) && o.get("is_connect").getAsBoolean();
        }
        return o.get("ps_id").getAsInt() == uid(rider);
    }

    static void deliver(StubServer s, JsonObject o, JsonObject rider) throws StubServer.Refusal {
        if (!canDeliver(o, rider)) {
            if (completed(o)) {
                throw new StubServer.Refusal("400", "订单已送达");
            }
            if (o.get("shipping_status").getAsInt() != PICKED) {
                throw new StubServer.Refusal("400", "订单尚未取餐");
            }
            if (mine(o, rider)) {
                throw new StubServer.Refusal("400", o.get("is_connect").getAsBoolean() ? "该订单由接力骑手送达" : "接力订单请先完成交接");
            }
            throw new StubServer.Refusal("400", "不是您的订单，不能送达");
        }
        String now = StubServer.time(System.currentTimeMillis());
        o.addProperty("order_status", COMPLETED);
        o.addProperty("shipping_status", DELIVERED);
        o.addProperty("confirm_time", now);
    }

    /** The two riders of a relay order hand the meal over (either of them confirms). */
    static void confirmConnect(JsonObject o, JsonObject rider) throws StubServer.Refusal {
        if (!relay(o) || !mine(o, rider)) {
            throw new StubServer.Refusal("400", "不是您的接力订单");
        }
        if (o.get("relay_id").getAsInt() == 0) {
            throw new StubServer.Refusal("400", "暂无接力骑手，不能交接");
        }
        if (o.get("shipping_status").getAsInt() != PICKED || completed(o)) {
            throw new StubServer.Refusal("400", "订单尚未取餐，不能交接");
        }
        if (o.get("is_connect").getAsBoolean()) {
            throw new StubServer.Refusal("400", "订单已交接");
        }
        o.addProperty("is_connect", true);
        o.addProperty("relay_time", StubServer.time(System.currentTimeMillis()));
    }

    /** The second-phase rider gives the phase back before the handover. */
    static void cancelConnect(JsonObject o, JsonObject rider) throws StubServer.Refusal {
        if (!relay(o) || o.get("relay_id").getAsInt() != uid(rider)) {
            throw new StubServer.Refusal("400", "不是您的接力订单");
        }
        if (o.get("is_connect").getAsBoolean() || completed(o)) {
            throw new StubServer.Refusal("400", "订单已交接，不能取消");
        }
        o.addProperty("relay_id", 0);
    }

    /**
     * Opens a free grid of this type in a locker of the order's area and puts the order in it; with type
     * null, opens the order's own grid again. Returns the GridBean the app shows {grid_sn, buffet{name}}.
     */
    static JsonObject openGrid(StubServer s, JsonObject o, String type) throws StubServer.Refusal {
        JsonObject buffetOrder = o.get("buffet_order").isJsonNull() ? null : o.getAsJsonObject("buffet_order");
        if (type == null) {
            if (buffetOrder == null) {
                throw new StubServer.Refusal("400", "订单未投柜");
            }
        } else {
            JsonObject[] free = freeGrid(s, o, type);
            if (free == null) {
                throw new StubServer.Refusal("400", "该类型格口已满，请选择其他格口");
            }
            if (buffetOrder != null) {
                // Moving to another grid frees the old one.
                JsonObject old = grid(s, buffetOrder.get("buffet_id").getAsInt(), buffetOrder.get("grid_sn").getAsInt());
                if (old != null) {
                    old.add("order_id", JsonNull.INSTANCE);
                }
            }
            free[1].addProperty("order_id", o.get("order_id").getAsInt());
            buffetOrder = new JsonObject();
            buffetOrder.addProperty("buffet_id", free[0].get("buffet_id").getAsInt());
            JsonObject name = new JsonObject();
            name.addProperty("name", free[0].get("name").getAsString());
            buffetOrder.add("buffet", name);
            buffetOrder.addProperty("grid_sn", free[1].get("grid_sn").getAsInt());
            buffetOrder.addProperty("is_open", 1);
            buffetOrder.addProperty("pickup_code", String.valueOf(100000 + RANDOM.nextInt(900000)));
            buffetOrder.addProperty("order_status", 1);
            o.add("buffet_order", buffetOrder);
        }
        JsonObject out = new JsonObject();
        out.addProperty("grid_sn", buffetOrder.get("grid_sn").getAsInt());
        out.add("buffet", buffetOrder.getAsJsonObject("buffet").deepCopy());
        return out;
    }

    /** {locker, grid} of the first free grid of this type in the order's area, or null. */
    private static JsonObject[] freeGrid(StubServer s, JsonObject o, String type) {
        for (JsonElement b : s.state().getAsJsonArray("buffets")) {
            JsonObject buffet = b.getAsJsonObject();
            if (buffet.get("area_id").getAsInt() != o.get("area_id").getAsInt()) {
                continue;
            }
            for (JsonElement g : buffet.getAsJsonArray("grids")) {
                JsonObject grid = g.getAsJsonObject();
                if (grid.get("type").getAsString().equals(type) && grid.get("order_id").isJsonNull()) {
                    return new JsonObject[]{buffet, grid};
                }
            }
        }
        return null;
    }

    private static JsonObject grid(StubServer s, int buffetId, int gridSn) {
        JsonObject buffet = s.findBy("buffets", "buffet_id", buffetId);
        if (buffet == null) {
            return null;
        }
        for (JsonElement g : buffet.getAsJsonArray("grids")) {
            if (g.getAsJsonObject().get("grid_sn").getAsInt() == gridSn) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- reply shapes ----

    /** The order as the app's OrderBean reads it: the record plus area, order_shop, ps_info and relay_info. */
    static JsonObject orderBean(StubServer s, JsonObject o) {
        JsonObject out = o.deepCopy();
        JsonObject area = s.findBy("areas", "area_id", o.get("area_id").getAsInt());
        out.add("area", area == null ? new JsonObject() : area.deepCopy());
        JsonObject shop = s.findBy("shops", "shop_id", o.get("shop_id").getAsInt());
        out.add("order_shop", shop == null ? new JsonObject() : shop.deepCopy());
        out.add("ps_info", riderInfo(s, o.get("ps_id").getAsInt()));
        out.add("relay_info", riderInfo(s, o.get("relay_id").getAsInt()));
        return out;
    }

    /** {realname, mobile, headimgurl} of a rider, or null for none. */
    static JsonElement riderInfo(StubServer s, int userId) {
        JsonObject r = userId == 0 ? null : s.findBy("riders", "user_id", userId);
        if (r == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject out = new JsonObject();
        for (String f : new String[]{"realname", "mobile", "headimgurl"}) {
            out.add(f, r.get(f));
        }
        return out;
    }

    /** The rider's pay for the phase they would take: a relay order's first or second share, else ps_money. */
    private static String phaseMoney(JsonObject o, JsonObject rider) {
        JsonElement d = o.get("order_distribution");
        if (relay(o) && d != null && d.isJsonObject()) {
            boolean second = o.get("ps_id").getAsInt() != 0 && o.get("ps_id").getAsInt() != uid(rider);
            return d.getAsJsonObject().get(second ? "two_money" : "one_money").getAsString();
        }
        return o.get("ps_money").getAsString();
    }

    private static JsonObject newOrderBean(StubServer s, JsonObject o, JsonObject rider) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"order_id", "day_num", "order_type", "order_status", "shipping_status", "consignee",
                "address", "user_note", "admin_note", "estimated_delivery", "ps_id", "relay_id", "release_buffet"}) {
            out.add(f, o.get(f));
        }
        JsonObject shop = s.findBy("shops", "shop_id", o.get("shop_id").getAsInt());
        out.addProperty("shop_name", shop.get("shop_name").getAsString());
        out.addProperty("shop_address", shop.get("addr").getAsString());
        out.addProperty("is_relay", relay(o) ? 1 : 0);
        out.addProperty("ps_money", phaseMoney(o, rider));
        out.addProperty("waiting_time", waitingMinutes(o) + "分钟");
        return out;
    }

    private static JsonObject juheItem(StubServer s, JsonObject o, JsonObject rider) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"order_id", "order_sn", "day_num", "shipping_status", "order_status", "consignee",
                "mobile", "address", "order_type", "user_note", "take_time", "appeared_time", "ps_id", "relay_id",
                "relay_time", "estimated_delivery", "group_id", "order_distribution"}) {
            out.add(f, o.get(f));
        }
        JsonObject shop = s.findBy("shops", "shop_id", o.get("shop_id").getAsInt());
        out.addProperty("shop_name", shop.get("shop_name").getAsString());
        out.addProperty("shop_address", shop.get("addr").getAsString());
        out.addProperty("shop_mobile", shop.get("mobile").getAsString());
        JsonObject area = s.findBy("areas", "area_id", o.get("area_id").getAsInt());
        out.addProperty("area_name", area == null ? "" : area.get("name").getAsString());
        out.addProperty("is_relay", relay(o) ? 1 : 0);
        out.addProperty("ps_money", phaseMoney(o, rider));
        out.addProperty("waiting_time", waitingMinutes(o));
        return out;
    }

    private static long waitingMinutes(JsonObject o) {
        try {
            return Math.max(0, (System.currentTimeMillis() - StubServer.millis(o.get("pay_time").getAsString())) / 60_000L);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Dorms of the rider's area by section: id 0 all, 1 male, 2 female; each list starts with the whole section (delivery_id 0). */
    private static JsonArray dormPages(StubServer s, JsonObject rider) {
        JsonArray out = new JsonArray();
        for (int section = 0; section <= 2; section++) {
            JsonArray list = new JsonArray();
            JsonObject all = new JsonObject();
            all.addProperty("delivery_id", 0);
            all.addProperty("build_name", "全部");
            list.add(all);
            for (JsonElement e : s.state().getAsJsonArray("dorms")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("area_id").getAsInt() == rider.get("area_id").getAsInt()
                        && (section == 0 || d.get("section").getAsInt() == section)) {
                    JsonObject dorm = new JsonObject();
                    dorm.add("delivery_id", d.get("delivery_id"));
                    dorm.add("build_name", d.get("build_name"));
                    list.add(dorm);
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("id", section);
            page.add("list", list);
            out.add(page);
        }
        return out;
    }

    // ---- lists and filters ----

    private static List<JsonObject> orders(StubServer s, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.state().getAsJsonArray("orders")) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * The list filters the app sends: order_type, release_buffet (0 all, 1 to a locker downstairs, 2 up to the
     * room), group_id, search_keyword, and dorms: delivery_pid[i] (0 = the whole section) in section attr_type.
     */
    private static boolean filtered(StubServer s, JsonObject o, Req req) {
        if (req.has("order_type") && !req.param("order_type").equals(o.get("order_type").getAsString())) {
            return false;
        }
        String qc = req.param("release_buffet");
        if ("1".equals(qc) && o.get("release_buffet").getAsInt() != 1 || "2".equals(qc) && o.get("release_buffet").getAsInt() == 1) {
            return false;
        }
        if (req.has("group_id") && !req.param("group_id").equals(o.get("group_id").getAsString())) {
            return false;
        }
        String kw = req.param("search_keyword");
        if (kw != null && !kw.isEmpty()) {
            JsonObject shop = s.findBy("shops", "shop_id", o.get("shop_id").getAsInt());
            String text = String.join("|", o.get("order_sn").getAsString(), o.get("day_num").getAsString(),
                    o.get("consignee").getAsString(), o.get("mobile").getAsString(), o.get("address").getAsString(),
                    shop == null ? "" : shop.get("shop_name").getAsString());
            if (!text.contains(kw)) {
                return false;
            }
        }
        List<String> dorms = req.list("delivery_pid");
        if (!dorms.isEmpty()) {
            if (!dorms.contains("0")) {
                return dorms.contains(o.get("delivery_pid").getAsString());
            }
            JsonObject dorm = s.findBy("dorms", "delivery_id", o.get("delivery_pid").getAsInt());
            String section = req.param("attr_type");
            return section == null || "0".equals(section) || dorm != null && section.equals(dorm.get("section").getAsString());
        }
        return true;
    }

}
