package com.mivilio.rider.stub;

/** Endpoints of order details: order_info, cancel, report, message to the customer, on the backend stand-in. */
final class DetailRoutes {

    private DetailRoutes() {
    }

    static void register(StubServer s) {
    }
}
