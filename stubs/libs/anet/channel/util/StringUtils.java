package anet.channel.util;

/**
 * Stand-in for anet.channel.util.StringUtils (Alibaba "anet" network library): the two blank checks the app calls.
 */
public class StringUtils {

    /** True for null, "" and strings made only of whitespace. */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
