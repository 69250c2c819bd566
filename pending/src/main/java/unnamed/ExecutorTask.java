/*
 * Wraps one value whose type is fixed by kind, and each method casts value to the type it needs: a
 * URL to open a connection or print it, an Executor for execute2, and ParamChecks for settings
 * parsing. Calling a method that does not match the stored value fails with ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ExecutorTask implements TaskExecutor {
    // Selects what value holds: 1 a settings source, 2 a URL, 3 an executor.
    public int kind;
    public final Object value;
    @Override
    public void discard(Runnable runnable) {
    }
    @Override
    public void execute2(Runnable runnable) {
        ((Executor) value).execute(runnable);
    }
    public URLConnection openConnection2() throws IOException {
        return ((URL) value).openConnection();
    }
    /**
     * A settings_version of exactly 3 selects ModernSettingsParser(1), and any other version, such
     * as 2 or 4, selects LegacySettingsParser(6). getInt throws JSONException when the key is
     * missing or not numeric, before any parser is built.
     */
    public ContentSource parseSettings(JSONObject json) throws JSONException {
        return (json.getInt("settings_version") != 3 ? new LegacySettingsParser(6) : new ModernSettingsParser(1)).parse(((ParamChecks) value), json);
    }
    @Override
    public String toString() {
        // Only a URL-backed instance (kind 2) prints its URL; every other kind falls back to
        // Object.toString.
        switch (kind){
            case 2:
                return ((URL) value).toString();
        }
        return super.toString();
    }

    public ExecutorTask(URL url) {
        this.kind = 2;
        this.value = url;
    }

    public ExecutorTask(ParamChecks checks) {
        this.kind = 1;
        this.value = checks;

    }

    public ExecutorTask(ThreadPoolSpec service) {
        this.kind = 3;
        this.value = service;
    }

    public ExecutorTask(int poolSize, long keepAlive, TimeUnit timeUnit) {
        // The ThreadPoolSpec is built with AppDefaults.INSTANCE before timeUnit is checked,
        // because the delegating this(...) call must come first in a constructor.
        this(new ThreadPoolSpec(AppDefaults.INSTANCE, poolSize, keepAlive, timeUnit));
        this.kind = 3;
        ParamChecks.checkParameter(timeUnit, "timeUnit");
    }

    public ExecutorTask() {
        // The no-argument form gives a pool size of 5 and a keep-alive of 5 minutes.
        this(5, 5L, TimeUnit.MINUTES);
        this.kind = 3;
    }

}
