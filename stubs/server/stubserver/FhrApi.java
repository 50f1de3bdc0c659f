package stubserver;

/** The Fhr part of the stand-in backend (its endpoints are added with its jobs). */
final class FhrApi {
    private FhrApi() {
    }

    static void register(StubServer s) {
    }
}
