// Stand-in for play-services-measurement's internal zzeh, the measurement log (the measurement
// library is not served): only the member the app calls. zzk gives its info-level writer.
package com.google.android.gms.measurement.internal;

public abstract class zzeh {

    public abstract zzef zzk();
}
