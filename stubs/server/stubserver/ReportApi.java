package stubserver;

/** The Report part of the stand-in backend (its endpoints are added with its jobs). */
final class ReportApi {
    private ReportApi() {
    }

    static void register(StubServer s) {
    }
}
