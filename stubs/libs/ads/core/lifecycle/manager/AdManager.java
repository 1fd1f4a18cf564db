/* Plain stand-in for the ad lifecycle manager (not served here): it follows the activity and does nothing. */
package libs.ads.core.lifecycle.manager;

import android.app.Activity;

public class AdManager {

    public AdManager(Activity activity) {
    }

    public void onStart() {
    }

    public void onResume() {
    }
}
