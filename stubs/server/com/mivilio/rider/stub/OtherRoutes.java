package com.mivilio.rider.stub;

/** Endpoints of statistics, complaints, red packet, history orders, invite, web pages, on the backend stand-in. */
final class OtherRoutes {

    private OtherRoutes() {
    }

    static void register(StubServer s) {
    }
}
