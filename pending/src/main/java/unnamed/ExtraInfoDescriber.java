package unnamed;

import java.util.Iterator;
import java.util.Set;

public class ExtraInfoDescriber implements TitleProvider {

    public final CachedSettingsTask extrasProvider;

    public final String baseInfo;

/**
 * Constructs a new ExtraInfoDescriber with the given set of VersionEntry objects and extras provider.
 *
 * @param listeners the set of VersionEntry objects
 * @param extrasProvider the provider for extra information
 */
public ExtraInfoDescriber(Set<VersionEntry> listeners, CachedSettingsTask extrasProvider) {
    // Built once here, so later changes to the set are not reflected in baseInfo.
    String baseInfo = joinEntries(listeners);
    this.baseInfo = baseInfo;
    this.extrasProvider = extrasProvider;
}

/**
 * Joins the set of VersionEntry entries into a single string.
 * 
 * @param listeners the set of VersionEntry entries to join
 * @return the joined string of entries
 */
public static String joinEntries(Set<VersionEntry> listeners) {
    StringBuilder info = new StringBuilder();
    Iterator<VersionEntry> iterator = listeners.iterator();
    while (iterator.hasNext()) {
        VersionEntry entry = iterator.next();
        // Each entry becomes name/version, separated by single spaces, as in "a/1 b/2". An empty
        // set gives an empty string.
        info.append(entry.getName()).append('/').append(entry.getVersion());
        if (iterator.hasNext()) {
            info.append(' ');
        }
    }
    return info.toString();
}

    @Override
    public String getTitle() {
        // Extras are read on every call, so they may differ from construction time. Skipping an
        // empty set avoids a trailing space.
        if (extrasProvider.getListeners().isEmpty()) {
            return baseInfo;
        }
        return baseInfo + ' ' + joinEntries(extrasProvider.getListeners());
    }
}
