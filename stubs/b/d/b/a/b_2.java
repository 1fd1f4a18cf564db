/*
 * Stand-in for the store update checker (not served here). a() compares the installed versionName
 * with the latest version that the store gives, here the system property "store.latest.version",
 * and tells the listener whether it is newer; with no answer from the store it reports an error.
 */
package b.d.b.a;

import android.content.Context;

public class b_2 {

    public interface b_3 {
        void a(b.d.b.a.c.b_2 latest, Boolean isNewVersionAvailable);

        void a(b.d.b.a.a.a_2 error);
    }

    private final Context context;
    private b_3 listener;

    public b_2(Context context) {
        this.context = context;
    }

    public void a(b_3 listener) {
        this.listener = listener;
    }

    public void a() {
        String latest = System.getProperty("store.latest.version");
        if (latest == null) {
            listener.a(new b.d.b.a.a.a_2("The store gave no version"));
            return;
        }
        try {
            String installed = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            listener.a(new b.d.b.a.c.b_2(latest), compare(latest, installed) > 0);
        } catch (Exception e) {
            listener.a(new b.d.b.a.a.a_2(e.getMessage()));
        }
    }

    /** Compares dotted versions part by part as numbers: 1.0.10 is above 1.0.9. */
    private static int compare(String left, String right) {
        String[] l = left.split("\\.");
        String[] r = right.split("\\.");
        for (int i = 0; i < Math.max(l.length, r.length); i++) {
            int leftPart = i < l.length ? Integer.parseInt(l[i].trim()) : 0;
            int rightPart = i < r.length ? Integer.parseInt(r[i].trim()) : 0;
            if (leftPart != rightPart) {
                return Integer.compare(leftPart, rightPart);
            }
        }
        return 0;
    }
}
