package stubserver;

/** The Bp part of the stand-in backend (its endpoints are added with its jobs). */
final class BpApi {
    private BpApi() {
    }

    static void register(StubServer s) {
    }
}
