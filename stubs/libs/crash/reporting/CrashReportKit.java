/*
 * Plain stand-in for the crash-reporting kit (not served here): once installed it logs an uncaught
 * exception, where a real kit would report it, and hands it on to the handler that was there before.
 */
package libs.crash.reporting;

import android.util.Log;

public class CrashReportKit implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler previous;

    public void install() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CrashReportKit", "Uncaught exception", throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
