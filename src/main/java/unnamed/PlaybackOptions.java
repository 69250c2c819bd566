/*
 * Mutable holder for an enabled flag and an integer length and offset, with no validation.
 */
package unnamed;

public class PlaybackOptions {

    public boolean enabled;

    public int length;

    public int offset;
}
