package stubserver;

/** The Knowledge part of the stand-in backend (its endpoints are added with its jobs). */
final class KnowledgeApi {
    private KnowledgeApi() {
    }

    static void register(StubServer s) {
    }
}
