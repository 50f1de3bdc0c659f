package stubserver;

/** The Family part of the stand-in backend (its endpoints are added with its jobs). */
final class FamilyApi {
    private FamilyApi() {
    }

    static void register(StubServer s) {
    }
}
