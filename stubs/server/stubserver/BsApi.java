package stubserver;

/** The Bs part of the stand-in backend (its endpoints are added with its jobs). */
final class BsApi {
    private BsApi() {
    }

    static void register(StubServer s) {
    }
}
