/*
 * Holds one exception of a Crashlytics session event as an immutable value: its type, optional
 * reason, stack frames, optional cause and overflow count. Causes nest through causedBy, so a
 * chain ends at a null cause. equals and hashCode use the same five values and treat a null reason
 * or cause as a value of its own, so equal entries hash alike.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.ImmutableList;

public final class ExceptionEntry extends CrashlyticsReport.Session.Event.Application.Execution.Exception {
    public final CrashlyticsReport.Session.Event.Application.Execution.Exception causedBy;
    public final ImmutableList<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame> frames;
    public final int overflowCount;
    public final String reason;
    public final String type;

    @Override
    @androidx.annotation.Nullable
    public CrashlyticsReport.Session.Event.Application.Execution.Exception getCausedBy() {
        return this.causedBy;
    }

    @Override
    @androidx.annotation.NonNull
    public ImmutableList<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame> getFrames() {
        return this.frames;
    }

    @Override
    public int getOverflowCount() {
        return this.overflowCount;
    }

    @Override
    @androidx.annotation.Nullable
    public String getReason() {
        return this.reason;
    }

    @Override
    @androidx.annotation.NonNull
    public String getType() {
        return this.type;
    }

    @Override
    public String toString() {
        // Includes causedBy, so a long cause chain produces a long string.
        return "Exception{type=" + this.type + ", reason=" + this.reason + ", frames=" + this.frames + ", causedBy=" + this.causedBy + ", overflowCount=" + this.overflowCount + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any Exception and compares it through its getters. Another implementation
        // with the same values is therefore equal.
        if (!(obj instanceof CrashlyticsReport.Session.Event.Application.Execution.Exception)) {
            return false;
        }
        CrashlyticsReport.Session.Event.Application.Execution.Exception exceptionInfo = (CrashlyticsReport.Session.Event.Application.Execution.Exception) obj;
        // Type and frames are compared by calling equals on this object's own values, so neither
        // may be null here.
        if (this.type.equals(exceptionInfo.getType()) && (this.reason != null ? this.reason.equals(exceptionInfo.getReason()) : exceptionInfo.getReason() == null) && this.frames.equals(exceptionInfo.getFrames())) {
            if ((this.causedBy != null ? this.causedBy.equals(exceptionInfo.getCausedBy()) : exceptionInfo.getCausedBy() == null) && this.overflowCount == exceptionInfo.getOverflowCount()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in a fixed order: type, reason, frames, causedBy, then overflowCount.
        // Each step multiplies by 1000003 and XORs in the next hash, and a null field adds 0. Int
        // overflow wraps around silently, which does not affect a hash.
        int hashCode = (((((this.type.hashCode() ^ 1000003) * 1000003) ^ (this.reason == null ? 0 : this.reason.hashCode())) * 1000003 ^ this.frames.hashCode())) * 1000003;
        CrashlyticsReport.Session.Event.Application.Execution.Exception exceptionInfo = this.causedBy;
        return ((hashCode ^ (exceptionInfo != null ? exceptionInfo.hashCode() : 0)) * 1000003) ^ this.overflowCount;
    }

    /**
     * type and frames must not be null, because equals and hashCode dereference them. The list is
     * stored without copying.
     */
    public ExceptionEntry(@androidx.annotation.NonNull String type, @androidx.annotation.Nullable String reason, @androidx.annotation.NonNull ImmutableList<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame> frames, @androidx.annotation.Nullable CrashlyticsReport.Session.Event.Application.Execution.Exception causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }
}
