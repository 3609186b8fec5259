package com.mivilio.rider.stub;

/** Endpoints of scanning: scan-code orders, phone-number orders, on the backend stand-in. */
final class ScanRoutes {

    private ScanRoutes() {
    }

    static void register(StubServer s) {
    }
}
