package unnamed;

/**
 * The data source that PlayerFactory must be given; PlayerFactory only checks that it is set.
 */
public abstract class LegacySettingsParser {
}
