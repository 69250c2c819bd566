/*
 * Passes the message to zza on the object reached through zzay and zzk.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzfv;

public final class AnalyticsLogHelper {
    public static void logInfo(zzfv zzfv, String message) {
        zzfv.zzay().zzk().zza(message);
    }
}
