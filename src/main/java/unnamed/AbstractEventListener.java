/*
 * Abstract base that adds no members to the AppInitializer contract.
 */
package unnamed;

public abstract class AbstractEventListener implements AppInitializer {}
