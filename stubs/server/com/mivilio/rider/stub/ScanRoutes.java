package com.mivilio.rider.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Endpoints of scanning: scan-code orders, phone-number orders, on the backend stand-in. */
final class ScanRoutes {

    private ScanRoutes() {
    }

    static void register(StubServer s) {
        // Scan-code order: the scanned seller order goes into a free grid of grid_type, as grid_open
        // does; refused when none is free. The reply is the grid as GridBean reads it.
        s.route("POST", "delivery/unification_order", true, (req, rider) ->
                OrderRoutes.openGrid(s, OrderRoutes.order(s, req.param("order_id")), req.param("grid_type")));
        // Phone-number orders: the orders of the rider's area whose customer mobile is the one
        // searched, newest first, as a page {total, to, data:[OrderBean]}.
        s.route("POST", "delivery/order_by_mobile", true, (req, rider) -> {
            String mobile = req.param("mobile");
            int size = req.has("page_size") ? req.intParam("page_size", "分页参数不正确") : 15;
            int page = req.has("page") ? req.intParam("page", "分页参数不正确") : 1;
            JsonArray found = new JsonArray();
            JsonArray orders = s.state().getAsJsonArray("orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i).getAsJsonObject();
                if (o.get("area_id").equals(rider.get("area_id")) && o.get("mobile").getAsString().equals(mobile)) {
                    found.add(o);
                }
            }
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                data.add(OrderRoutes.orderBean(s, found.get(i).getAsJsonObject()));
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", found.size());
            out.addProperty("to", (page - 1) * size + data.size());
            out.add("data", data);
            return out;
        });
    }
}
