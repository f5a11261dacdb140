package com.norlavex.platform.utils;

import android.util.Log;

/** Stand-in for the publisher's platform SDK (not rebuilt here): its debug switch and log. */
public class AGPDebugUtil {
    private static boolean print = false;

    public static void setPrint(boolean isPrint) {
        print = isPrint;
    }

    public static boolean isPrint() {
        return print;
    }

    public static void printInfo(String msg) {
        if (print) {
            Log.i("AGPDebugUtil", msg);
        }
    }
}
