package unnamed;

/**
 * Keeps the kind it was made with; PerformanceLogger makes the shared instance with kind 0 and
 * keeps it in instance.
 */
public class ModernSettingsParser {

    public static ModernSettingsParser instance;

    public final int kind;

    public ModernSettingsParser(int kind) {
        this.kind = kind;
    }
}
