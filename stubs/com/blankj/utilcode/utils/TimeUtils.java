// Stand-in for blankj utilcode 1.x (package com.blankj.utilcode.utils, not served by any
// registry): only the methods the app calls.
package com.blankj.utilcode.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** Formats as yyyy-MM-dd HH:mm:ss. */
    public static String milliseconds2String(long milliseconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(milliseconds));
    }
}
