package stubserver;

/** The Tp part of the stand-in backend (its endpoints are added with its jobs). */
final class TpApi {
    private TpApi() {
    }

    static void register(StubServer s) {
    }
}
