package stubserver;

/** The PregCheck part of the stand-in backend (its endpoints are added with its jobs). */
final class PregCheckApi {
    private PregCheckApi() {
    }

    static void register(StubServer s) {
    }
}
