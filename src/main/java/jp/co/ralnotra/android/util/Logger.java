/*
 * Logging facade whose methods all have empty bodies, so every call is discarded whatever its tag,
 * message or throwable; both output flags are false.
 */
package jp.co.ralnotra.android.util;

public class Logger {

    public static final boolean mDebugLogOutput = false;
    public static final boolean mLogOutput = false;

    public static void error(String tag, String msg) {
    }

    public static void error(String tag, String msg, Throwable t) {
    }

    public static void debug(String tag, String msg) {
    }

    public static void info(String tag, String msg) {
    }

    public static void verbose(String tag, String msg) {
    }

    public static void warn(String tag, String msg) {
    }

}
