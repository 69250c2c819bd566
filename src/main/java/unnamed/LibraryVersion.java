/*
 * Immutable pair of a library name and a version, both rejected when null, with value equality
 * against any LibraryVersionBase.
 */
package unnamed;

import java.util.Objects;

public final class LibraryVersion extends LibraryVersionBase {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // A null fails here with a message naming the field, so the getters never return null.
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.libraryName = libraryName;

        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    @Override
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any LibraryVersionBase, not only this class, and compares name and version
        // through its getters.
        if (!(obj instanceof LibraryVersionBase)) {
            return false;
        }
        LibraryVersionBase libraryVersion = (LibraryVersionBase) obj;
        return this.libraryName.equals(libraryVersion.getLibraryName()) && this.version.equals(libraryVersion.getVersion());
    }

    @Override
    public int hashCode() {
        int hashCode = this.libraryName.hashCode();
        // Combines both hashes with the multiplier 1000003 and lets int overflow wrap; equal name
        // and version always give equal hashes, which matches equals.
        return this.version.hashCode() ^ ((hashCode ^ 1000003) * 1000003);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilders.create("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return StringHelper.format(sb, this.version, "}");
    }
}
