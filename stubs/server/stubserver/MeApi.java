package stubserver;

/** The Me part of the stand-in backend (its endpoints are added with its jobs). */
final class MeApi {
    private MeApi() {
    }

    static void register(StubServer s) {
    }
}
