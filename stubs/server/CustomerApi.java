package server;

/**
 * Stand-in for the app's REST server (not available here): TODO.
 */
final class CustomerApi {

    private CustomerApi() {
    }

    static void register(StubServer server) {
        Store store = server.store();
    }
}
