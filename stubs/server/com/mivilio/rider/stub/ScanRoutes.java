package com.mivilio.rider.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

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
            List<JsonObject> found = new ArrayList<>();
            JsonArray orders = s.state().getAsJsonArray("orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i).getAsJsonObject();
                if (o.get("area_id").equals(rider.get("area_id")) && o.get("mobile").getAsString().equals(mobile)) {
                    found.add(OrderRoutes.orderBean(s, o));
                }
            }
            return StubServer.pageOf(found, req);
        });
    }
}
