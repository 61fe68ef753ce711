// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the SDK's null check.
package i.u;

public class a {
    /** Returns value; throws NullPointerException(message) when it is null. */
    public static <T> T g(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
