package stubserver;

/** The Wg part of the stand-in backend (its endpoints are added with its jobs). */
final class WgApi {
    private WgApi() {
    }

    static void register(StubServer s) {
    }
}
