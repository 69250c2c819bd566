/*
 * Exposes a Loader and a Renderer through two accessor methods.
 */
package unnamed;

public interface ConfigSource {

    Loader loader();

    Renderer renderer();

}
