// Stand-in for play-services-measurement's internal zzfv (the measurement library is not served):
// only the member the app calls. zzay gives the measurement log.
package com.google.android.gms.measurement.internal;

public abstract class zzfv {

    public abstract zzeh zzay();
}
