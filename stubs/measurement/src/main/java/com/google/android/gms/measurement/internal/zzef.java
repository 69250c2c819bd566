// Stand-in for play-services-measurement's internal zzef, one level of the measurement log (the
// measurement library is not served): only the member the app calls. zza writes a message.
package com.google.android.gms.measurement.internal;

public abstract class zzef {

    public abstract void zza(String message);
}
