package com.mivilio.rider.stub;

/** Endpoints of the wallet: withdrawals, fee, records, bill, on the backend stand-in. */
final class WalletRoutes {

    private WalletRoutes() {
    }

    static void register(StubServer s) {
    }
}
