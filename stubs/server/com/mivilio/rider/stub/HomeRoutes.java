package com.mivilio.rider.stub;

/** Endpoints of the home tab: dashboard, duty, check-in, avatar upload, auto-dispatch, on the backend stand-in. */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(StubServer s) {
    }
}
