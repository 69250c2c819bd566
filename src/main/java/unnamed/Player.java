package unnamed;

/**
 * A player that a PlayerProvider makes.
 */
public interface Player {
}
