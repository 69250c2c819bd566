/*
 * Application base that builds the dependency component during onCreate and initializes the
 * application with it before the platform's own onCreate runs. The ComponentManager field holds
 * the component and its lock. The component is built from an ApplicationContextModule that wraps
 * this application. Subclasses that override onCreate must call super.
 */
package jp.co.cyvalia.novel_manage;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

import unnamed.ApplicationInitializer;
import unnamed.ApplicationModule;
import unnamed.ComponentManager;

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
                    ApplicationContextModule contextModule = new ApplicationContextModule(this);
                    Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
                    manager.component = new ApplicationInitializer(contextModule, null);
                }
            }
        }
        ((ApplicationInitializer) manager.component).initialize((BaseApplication) this);
        super.onCreate();
    }

}
