package jp.co.cyvalia.novel_manage;

import android.app.Application;

import androidx.annotation.CallSuper;

import unnamed.AppComponent;
import unnamed.ApplicationInitializer;
import unnamed.ApplicationModule;
import unnamed.BuilderChecks;
import unnamed.ComponentManager;
import unnamed.ContextModule;

/**
 * The application component is built once, before the framework onCreate runs.
 */
public abstract class Hilt_BaseApplication extends Application {
    public final ComponentManager componentManager =
        new ComponentManager(new ApplicationModule() {});

    @CallSuper
    @Override
    public void onCreate() {
        ComponentManager manager = this.componentManager;
        // create the application component once, guarded by double-checked locking
        if (manager.component == null) {
            synchronized (manager.lock) {
                if (manager.component == null) {
                    ContextModule contextModule = new ContextModule(this);
                    BuilderChecks.checkRequirement(contextModule, ContextModule.class);
                    manager.component = new AppComponent(contextModule, null);
                }
            }
        }
        ((ApplicationInitializer) manager.component).initialize((BaseApplication) this);
        super.onCreate();
    }

}
