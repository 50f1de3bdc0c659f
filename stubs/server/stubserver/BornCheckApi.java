package stubserver;

/** The BornCheck part of the stand-in backend (its endpoints are added with its jobs). */
final class BornCheckApi {
    private BornCheckApi() {
    }

    static void register(StubServer s) {
    }
}
