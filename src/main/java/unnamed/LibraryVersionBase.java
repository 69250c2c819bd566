package unnamed;

/**
 * A library's name and version.
 */
public abstract class LibraryVersionBase {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
