/* Plain stand-in for the SDK set-up (not served here): it starts the crash kit that it is given. */
package sdk.core.setup.init;

import android.app.Application;

import libs.crash.reporting.CrashReportKit;

public class SdkSetup {

    public static void start(Application application, CrashReportKit crashReportKit) {
        crashReportKit.install();
    }
}
