package unnamed;

/**
 * Types of the image request events.
 */
public final class ImageEvents {

    /**
     * Listener given along with an image request's events.
     */
    public interface ImageListener {
    }
}
