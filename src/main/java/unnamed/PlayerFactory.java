/*
 * Builds a new DefaultPlayer for each PlayerConfig. The config's context, handler, looper and
 * clock go into an environment, and its three buffer timings go into player options.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlayerFactory implements PlayerProvider {

    public LegacySettingsParser dataSource;

    public PlayerFactory(LegacySettingsParser legacySettingsParser) {
        dataSource = legacySettingsParser;
    }

    @Override
    public Player newPlayer(PlayerConfig config) {
        // If dataSource is null, every call fails with NullPointerException before anything is
        // built.
        Objects.requireNonNull(dataSource);
        PlayerEnvironment environment = new PlayerEnvironment(config.context, config.handler, config.looper, config.clock);

        // Each call creates its own single-thread executor and hands it to the new player.
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        DefaultPlayer.Options options = new DefaultPlayer.Options(config.bufferTimeoutMs, config.maxBufferMs, config.minBufferMs);

        return new DefaultPlayer(environment, config.listener, options, config.trackSelector, config.clock, config.analytics, singleThreadExecutor, false);
    }
}
