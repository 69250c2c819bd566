/*
 * Bundles a timestamp, request settings, a loader and a renderer into one holder whose fields are
 * final, and hands the loader and renderer out through the ConfigSource getters.
 */
package unnamed;

public class ContentSource implements ConfigSource {
    public final long timestamp;
    public final RequestConfig settings;
    public final Loader loader;
    public final Renderer renderer;

    public ContentSource(long timestamp, RequestConfig config, Loader loader, Renderer renderer, int auxSends, int numChannels){
        this.timestamp = timestamp;
        this.settings = config;
        this.loader = loader;
        this.renderer = renderer;
    }

    @Override
    public Renderer getRenderer(){ return renderer; }

    @Override
    public Loader getLoader(){ return loader; }
}
