package stubserver;

/** The Home part of the stand-in backend (its endpoints are added with its jobs). */
final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer s) {
    }
}
