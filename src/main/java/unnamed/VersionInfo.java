package unnamed;

/**
 * A component's name and its label.
 */
public final class VersionInfo {

    public final String name;
    public final String label;

    public VersionInfo(String name, String label) {
        this.name = name;
        this.label = label;
    }
}
