package unnamed;

/**
 * Makes a new Player for each PlayerConfig.
 */
public interface PlayerProvider {

    Player newPlayer(PlayerConfig config);
}
