package com.mivilio.rider.stub;

/** Endpoints of account binding, password, real name, face certification, on the backend stand-in. */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StubServer s) {
    }
}
