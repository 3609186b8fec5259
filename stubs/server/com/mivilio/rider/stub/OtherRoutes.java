package com.mivilio.rider.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Endpoints of statistics, complaints, red packet, history orders, invite, web pages, on the backend stand-in. */
final class OtherRoutes {

    private OtherRoutes() {
    }

    static void register(StubServer s) {
        // Summary of the rider's delivered orders: score, on-time rate, count and income of this
        // month against the monthly task, and the income of the last six months.
        s.route("GET", "delivery/statistics", true, (req, rider) -> {
            List<JsonObject> done = delivered(s, rider);
            String month = new SimpleDateFormat("yyyy-MM").format(System.currentTimeMillis());
            int monthCount = 0, onTime = 0, scored = 0;
            BigDecimal monthIncome = BigDecimal.ZERO, scores = BigDecimal.ZERO;
            for (JsonObject o : done) {
                if (!o.get("confirm_time").getAsString().startsWith(month)) {
                    continue;
                }
                monthCount++;
                monthIncome = monthIncome.add(new BigDecimal(o.get("horseman_amount").getAsString()));
                JsonElement due = o.get("estimated_delivery");
                if (!due.isJsonNull() && o.get("confirm_time").getAsString().compareTo(due.getAsString()) <= 0) {
                    onTime++;
                }
                if (o.has("score")) {
                    scored++;
                    scores = scores.add(o.get("score").getAsBigDecimal());
                }
            }
            JsonObject other = new JsonObject();
            other.addProperty("average", scored == 0 ? 0 : scores.doubleValue() / scored);
            other.addProperty("rate", monthCount == 0 ? 0 : Math.round(100f * onTime / monthCount));
            other.addProperty("task", s.setting("month_task"));
            JsonObject current = new JsonObject();
            current.addProperty("total_number", monthCount);
            current.addProperty("total_amount", monthIncome);
            JsonArray chart = new JsonArray();
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -5);
            for (int i = 0; i < 6; i++, c.add(Calendar.MONTH, 1)) {
                String m = new SimpleDateFormat("yyyy-MM").format(c.getTime());
                BigDecimal income = BigDecimal.ZERO;
                for (JsonObject o : done) {
                    if (o.get("confirm_time").getAsString().startsWith(m)) {
                        income = income.add(new BigDecimal(o.get("horseman_amount").getAsString()));
                    }
                }
                JsonObject point = new JsonObject();
                point.addProperty("month", m);
                point.addProperty("total_amount", income);
                chart.add(point);
            }
            JsonObject out = new JsonObject();
            out.add("current_month", current);
            out.add("other", other);
            out.add("chart", chart);
            return out;
        });
        // The days of the chosen year on which the rider delivered, newest first: count and income.
        s.route("POST", "delivery/order_detail", true, (req, rider) -> {
            String year = String.valueOf(req.intParam("year", "年份不正确"));
            Map<String, JsonObject> days = new LinkedHashMap<>();
            for (JsonObject o : delivered(s, rider)) {
                String day = o.get("confirm_time").getAsString().substring(0, 10);
                if (!day.startsWith(year + "-")) {
                    continue;
                }
                JsonObject row = days.computeIfAbsent(day, d -> {
                    JsonObject r = new JsonObject();
                    r.addProperty("day", d);
                    r.addProperty("total_number", 0);
                    r.addProperty("total_amount", BigDecimal.ZERO);
                    return r;
                });
                row.addProperty("total_number", row.get("total_number").getAsInt() + 1);
                row.addProperty("total_amount", row.get("total_amount").getAsBigDecimal()
                        .add(new BigDecimal(o.get("horseman_amount").getAsString())));
            }
            return StubServer.pageOf(new ArrayList<>(days.values()), req);
        });
        // The rider's finished orders (delivered by them or relayed to them), newest first.
        s.route("POST", "delivery/history_order", true, (req, rider) -> {
            List<JsonObject> rows = new ArrayList<>();
            int id = rider.get("user_id").getAsInt();
            for (JsonObject o : delivered(s, null)) {
                if (o.get("ps_id").getAsInt() == id || o.get("relay_id").getAsInt() == id) {
                    rows.add(OrderRoutes.orderBean(s, o));
                }
            }
            return StubServer.pageOf(rows, req);
        });
        s.route("POST", "suggest_submit", true, (req, rider) -> {
            int type = req.intParam("type", "请选择投诉意见类型");
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new StubServer.Refusal("400", "请填写详细描述");
            }
            JsonArray complaints = s.state().getAsJsonArray("complaints");
            JsonArray pictures = new JsonArray();
            if (req.param("picture") != null) {
                for (String p : req.param("picture").split(",")) {
                    pictures.add(p);
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", complaints.size() + 1);
            c.add("user_id", rider.get("user_id"));
            c.addProperty("type", type);
            c.addProperty("client_type", req.param("client_type"));
            c.addProperty("content", content);
            c.add("picture", pictures);
            c.addProperty("created_at", StubServer.time(System.currentTimeMillis()));
            complaints.add(c);
            return null;
        });
        // The red packet: today's delivered count against the condition, and who claimed it.
        s.route("GET", "delivery/award", true, (req, rider) -> {
            JsonObject award = award(s, rider);
            JsonArray users = new JsonArray();
            for (JsonElement e : award.getAsJsonArray("receivers")) {
                JsonObject u = e.getAsJsonObject().deepCopy();
                u.add("ps_info", OrderRoutes.riderInfo(s, u.get("user_id").getAsInt()));
                users.add(u);
            }
            JsonObject info = new JsonObject();
            info.addProperty("condition", award.get("condition").getAsInt());
            info.add("money", award.get("money"));
            info.addProperty("send_num", award.get("send_num").getAsInt());
            int today = todayCount(s, rider);
            JsonObject out = new JsonObject();
            out.addProperty("order_num", today);
            out.addProperty("is_receive", today >= award.get("condition").getAsInt()
                    && !claimed(award, rider) && users.size() < award.get("send_num").getAsInt());
            out.add("award", info);
            out.add("user_list", users);
            return out;
        });
        // Claims one packet: once per rider, while packets are left and the condition is met;
        // the money goes to the rider's balance.
        s.route("GET", "delivery/receive", true, (req, rider) -> {
            JsonObject award = award(s, rider);
            JsonArray receivers = award.getAsJsonArray("receivers");
            if (claimed(award, rider)) {
                throw new StubServer.Refusal("400", "您已领取过红包");
            }
            if (receivers.size() >= award.get("send_num").getAsInt()) {
                throw new StubServer.Refusal("400", "红包已被领完");
            }
            int missing = award.get("condition").getAsInt() - todayCount(s, rider);
            if (missing > 0) {
                throw new StubServer.Refusal("400", "今日单量尚未达标，还差" + missing + "单");
            }
            JsonObject r = new JsonObject();
            r.add("user_id", rider.get("user_id"));
            r.addProperty("created_at", StubServer.time(System.currentTimeMillis()));
            receivers.add(r);
            rider.addProperty("rider_money", new BigDecimal(rider.get("rider_money").getAsString())
                    .add(award.get("money").getAsBigDecimal()).setScale(2).toPlainString());
            return null;
        });
        // Web pages the app opens: the riders' ranking of each area, the duty settings, the invitation.
        for (JsonElement a : s.state().getAsJsonArray("areas")) {
            int areaId = a.getAsJsonObject().get("area_id").getAsInt();
            s.page("mobile/index/ranking/area_id/" + areaId + "/type/0.html", req -> ranking(s, areaId));
        }
        // The notice pages and the delivery-fee account page of each area, as home's data names them
        // at the time of the request.
        s.pages(path -> {
            for (JsonElement e : s.state().getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject();
                if (!path.isEmpty() && n.get("jump_url").getAsString().equals(path)) {
                    return req -> html("公告", "<p>" + n.get("title").getAsString() + "</p>");
                }
            }
            for (JsonElement e : s.state().getAsJsonObject("home").getAsJsonArray("fee_accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("link").getAsString().equals(path)) {
                    return req -> html(a.get("name").getAsString(), "<p>" + a.get("name").getAsString() + "</p>");
                }
            }
            return null;
        });
        // Duty settings of the area of the rider in user_id (home.duty): its check-in time and who
        // checked in today; only the area's setters see them.
        s.page("mobile/ClockIn/index", req -> {
            JsonObject me = s.findBy("riders", "user_id", req.param("user_id"));
            JsonObject duty = null;
            for (JsonElement e : s.state().getAsJsonObject("home").getAsJsonArray("duty")) {
                if (me != null && e.getAsJsonObject().get("area_id").equals(me.get("area_id"))) {
                    duty = e.getAsJsonObject();
                }
            }
            if (duty == null || !duty.getAsJsonArray("setters").contains(me.get("user_id"))) {
                return html("值班设置", "<p>您没有值班设置权限</p>");
            }
            String today = StubServer.time(System.currentTimeMillis()).substring(0, 10);
            StringBuilder rows = new StringBuilder();
            for (JsonElement e : s.state().getAsJsonObject("home").getAsJsonArray("check_ins")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject r = s.findBy("riders", "user_id", c.get("user_id").getAsInt());
                if (c.get("created_at").getAsString().startsWith(today) && r.get("area_id").equals(me.get("area_id"))) {
                    rows.append("<li>").append(r.get("realname").getAsString()).append(" ")
                            .append(c.get("created_at").getAsString().substring(11)).append("</li>");
                }
            }
            return html("值班设置", "<p>打卡时间：" + duty.get("check_in_time").getAsString() + "</p><p>今日已打卡：</p><ul>"
                    + rows + "</ul>");
        });
        // The invitation page static_share names: the rider's own view (from_user_id) links to the
        // share marker the app catches; the shared link (user_id) shows who invites.
        s.page("mobile/invite/index", req -> {
            JsonObject invite = s.state().getAsJsonObject("home").getAsJsonObject("invite");
            String body = "<p>" + invite.get("desc").getAsString() + "</p>";
            JsonObject inviter = s.findBy("riders", "user_id", req.param("user_id"));
            if (inviter != null) {
                body = "<p>" + inviter.get("realname").getAsString() + "邀请你成为骑手</p>" + body;
            } else if (req.has("from_user_id")) {
                body += "<p><a href=\"/mobile/invite/disubangxxxx\">邀请好友</a></p>";
            }
            return html(invite.get("name").getAsString(), body);
        });
    }

    // Delivered orders (shipping_status 3) of the rider as deliverer, or of everyone when rider is
    // null, newest delivery first.
    private static List<JsonObject> delivered(StubServer s, JsonObject rider) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.state().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("shipping_status").getAsInt() == 3 && !o.get("confirm_time").isJsonNull()
                    && (rider == null || o.get("ps_id").equals(rider.get("user_id")))) {
                out.add(o);
            }
        }
        out.sort((a, b) -> b.get("confirm_time").getAsString().compareTo(a.get("confirm_time").getAsString()));
        return out;
    }

    private static int todayCount(StubServer s, JsonObject rider) {
        String today = StubServer.time(System.currentTimeMillis()).substring(0, 10);
        int n = 0;
        for (JsonObject o : delivered(s, rider)) {
            if (o.get("confirm_time").getAsString().startsWith(today)) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject award(StubServer s, JsonObject rider) throws StubServer.Refusal {
        JsonObject award = s.state().getAsJsonObject("award");
        if (!award.getAsJsonArray("area_ids").contains(rider.get("area_id"))) {
            throw new StubServer.Refusal("400", "您所在的区域暂无红包活动");
        }
        return award;
    }

    private static boolean claimed(JsonObject award, JsonObject rider) {
        for (JsonElement e : award.getAsJsonArray("receivers")) {
            if (e.getAsJsonObject().get("user_id").equals(rider.get("user_id"))) {
                return true;
            }
        }
        return false;
    }


    // The area's riders by orders delivered this month, most first.
    private static String ranking(StubServer s, int areaId) {
        String month = new SimpleDateFormat("yyyy-MM").format(System.currentTimeMillis());
        List<Object[]> board = new ArrayList<>();
        for (JsonElement e : s.state().getAsJsonArray("riders")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("area_id").getAsInt() != areaId) {
                continue;
            }
            int n = 0;
            for (JsonObject o : delivered(s, r)) {
                if (o.get("confirm_time").getAsString().startsWith(month)) {
                    n++;
                }
            }
            board.add(new Object[]{r.get("realname").getAsString(), n});
        }
        board.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < board.size(); i++) {
            rows.append("<li>").append(board.get(i)[0]).append("：本月")
                    .append(board.get(i)[1]).append("单</li>");
        }
        return html("骑手排行", "<ol>" + rows + "</ol>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }
}
