package unnamed;

/**
 * What ImageConfigProvider.createControllerBuilder hands out.
 */
public interface ControllerBuilder {
}
