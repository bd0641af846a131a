package com.callalia.yuandiyoupin.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates from the server's time stamps (seconds since 1970, or milliseconds).
 */
public class DateUtils {
    public static String stampToStr(String stamp) {
        return stampToStr(stamp, "yyyy-MM-dd HH:mm");
    }

    /** The stamp in the pattern; a text that is no stamp is given back as it is. */
    public static String stampToStr(String stamp, String pattern) {
        // Null, empty, negative or decimal text is given back unchanged.
        if (stamp == null || !stamp.matches("\\d+")) return stamp;
        long time = Long.parseLong(stamp);
        // Up to 10 digits counts as seconds: "1700000000" becomes 1700000000000 ms. More than 19
        // digits overflow a long and parseLong throws.
        if (stamp.length() <= 10) time *= 1000;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
