package server;

/**
 * Stand-in for the app's REST server (not available here): TODO.
 */
final class OutworkApi {

    private OutworkApi() {
    }

    static void register(StubServer server) {
        Store store = server.store();
    }
}
