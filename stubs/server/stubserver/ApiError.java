package stubserver;

/** An error reply of the stand-in backend: {code, mesg}. */
public class ApiError extends RuntimeException {
    public static final String EXPIRED = "011001";
    final String code;

    public ApiError(String code, String mesg) {
        super(mesg);
        this.code = code;
    }
}
