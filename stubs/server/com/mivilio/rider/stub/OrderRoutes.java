package com.mivilio.rider.stub;

/** Endpoints of the order tab: order lists, filters, grab, pick up, deliver, lockers, relay, on the backend stand-in. */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(StubServer s) {
    }
}
