/*
 * The kind value picks what get returns: 0 gives module.dependency, 1 gives
 * module.serviceProvider, and any other value gives the SessionManager singleton. Each call reads
 * its source afresh without caching. A null result throws NullPointerException carrying the
 * non-@Nullable message.
 */
package unnamed;

import com.google.firebase.perf.session.SessionManager;

import java.util.Objects;

public final class ModuleProvider implements InstanceProvider {
    public final int kind;
    public final ProviderModule module;

    public ModuleProvider(ProviderModule module, int kind) {
        this.kind = kind;
        switch (kind){
            case 0:
            case 1:
                this.module = module;
                return;
            default:
                this.module = module;
        }
    }
    @Override
    public Object get() {
        switch (this.kind){
            case 0:
                return Objects.requireNonNull(this.module.dependency, "Cannot return null from a non-@Nullable @Provides method");
            case 1:
                return Objects.requireNonNull(this.module.serviceProvider, "Cannot return null from a non-@Nullable @Provides method");

        }
        // For kinds other than 0 and 1, a null module still throws here, even though none of its
        // fields is read.
        ProviderModule module = this.module;
        Objects.requireNonNull(module);
        return Objects.requireNonNull(SessionManager.getInstance(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
