/*
 * Immutable value object for one binary image in a crash report execution. It holds a base
 * address, size, name and optional uuid, and provides value-based equals, hashCode and toString.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class BinaryImageEntry extends CrashlyticsReport.Session.Event.Application.Execution.BinaryImage {

  public final long baseAddress;
  public final long size;
  public final String name;
  @Nullable
  public final String uuid;

  public BinaryImageEntry(long baseAddress, long size, String name, String uuid, BinaryImageEntryAccess extra) {
    this.baseAddress = baseAddress;
    this.size = size;
    this.name = name;
    this.uuid = uuid;
  }

  @NonNull
  @Override
  public long getBaseAddress() {
    return baseAddress;
  }

  @NonNull
  @Override
  public String getName() {
    return name;
  }

  @Override
  public long getSize() {
    return size;
  }

  @Nullable
  @Override
  public String getUuid() {
    return uuid;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality is checked against any BinaryImage implementation through its getters, not only
    // against this class. The uuid is compared null-safely, while name is dereferenced directly.
    if (o instanceof CrashlyticsReport.Session.Event.Application.Execution.BinaryImage) {
      CrashlyticsReport.Session.Event.Application.Execution.BinaryImage that = (CrashlyticsReport.Session.Event.Application.Execution.BinaryImage) o;
      return (this.baseAddress == that.getBaseAddress())
          && (this.size == that.getSize())
          && (this.name.equals(that.getName()))
          && ((this.uuid == null) ? (that.getUuid() == null) : this.uuid.equals(that.getUuid()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and XOR-ing in the field's hash. Equal
    // objects match on all four fields, so they get equal hashes; a null uuid contributes 0.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit value to 32 bits by XOR-ing its two halves: 0x0000000100000002 gives 1 ^ 2
    // = 3.
    h ^= (int) ((this.baseAddress >>> 32) ^ this.baseAddress);
    h *= 1000003;
    h ^= (int) ((this.size >>> 32) ^ this.size);
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= (this.uuid == null) ? 0 : this.uuid.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "BinaryImage{"
        + "baseAddress=" + baseAddress
        + ", size=" + size
        + ", name=" + name
        + ", uuid=" + uuid
        + "}";
  }

}
