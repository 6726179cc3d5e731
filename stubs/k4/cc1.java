// Stand-in for the ad SDK's string formatter (US locale).
package k4;

import java.util.Locale;

public class cc1 {
    public static String f(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
