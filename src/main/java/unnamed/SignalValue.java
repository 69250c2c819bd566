/*
 * Holds a Crashlytics report signal's name, code and address as a value. equals compares against
 * any Signal implementation through its getters, not only against this class. hashCode mixes the
 * same three fields, so equal instances of this class hash alike.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

/**
 * Immutable value that is equal to any Signal with the same name, code and address.
 */
public final class SignalValue extends CrashlyticsReport.Session.Event.Application.Execution.Signal {
    private final String name;
    private final String code;
    private final long address;

    public SignalValue(String str, String str2, long j) {
        this.name = str;
        this.code = str2;
        this.address = j;
    }

    @Override
    @NonNull
    public long getAddress() {
        return this.address;
    }

    @Override
    @NonNull
    public String getCode() {
        return this.code;
    }

    @Override
    @NonNull
    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashlyticsReport.Session.Event.Application.Execution.Signal) {
            CrashlyticsReport.Session.Event.Application.Execution.Signal signalInfo = (CrashlyticsReport.Session.Event.Application.Execution.Signal) obj;
            // name and code are dereferenced here, so a null name or code throws
            // NullPointerException in equals and in hashCode.
            return this.name.equals(signalInfo.getName()) && this.code.equals(signalInfo.getCode()) && this.address == signalInfo.getAddress();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = (((this.name.hashCode() ^ 1000003) * 1000003) ^ this.code.hashCode()) * 1000003;
        long j = this.address;
        // The long address is folded by XOR of its high and low 32 bits: 0x100000002 gives 1 ^ 2 =
        // 3, which is then XORed into the name and code hash.
        return ((int) (j ^ (j >>> 32))) ^ hashCode;
    }

    @Override
    public String toString() {
        return "Signal{name=" + this.name + ", code=" + this.code + ", address=" + this.address + "}";
    }
}
