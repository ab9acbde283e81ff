package server;

/**
 * Stand-in for the app's REST server (not available here): TODO.
 */
final class BusinessApi {

    private BusinessApi() {
    }

    static void register(StubServer server) {
        Store store = server.store();
    }
}
