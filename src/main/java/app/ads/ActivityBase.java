/*
 * Shared base for the ad, login and notification activities. When the activity's context becomes
 * available, it injects dependencies into the concrete activity that `variant` selects. The
 * component for that injection comes from an `ActivityComponentHolder`, which is created lazily
 * under double-checked locking. `generatedComponent` uses the same holder, so each activity builds
 * it at most once.
 */
package app.ads;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.analytics2.ViewModelComponent;
import app.components.ComponentSource;
import app.managers.ActivityComponentHolder;
import app.preferences.PreferenceStore;
import app.ui.click.LoginComponent;
import app.ui.click.NotificationComponent;

import com.zennoto.rentalcars.ui.ad.ShowAdActivity;
import com.zennoto.rentalcars.ui.login.LoginActivity;
import com.zennoto.rentalcars.ui.login.NotificationActivity;

import app.viewmodel.LazyKt;

public abstract class ActivityBase extends AppCompatActivity implements ComponentSource {

    /**
     * Volatile so that the unsynchronized first null check in `componentManager` sees a fully
     * constructed holder once another thread has set it.
     */
    public volatile ActivityComponentHolder manager;

    // Selects which activity this base serves: 0 = ad, 1 = login, otherwise notification
    public final int variant;

    // Guards the lazy creation of the component manager
    public final Object componentLock = new Object ();

    // Whether members have already been injected
    public boolean injected = false;

    /**
     * Each of the three paths registers the same listener, so every variant injects when its
     * context becomes available.
     */
    public ActivityBase(int variant){
        super();
        this.variant = variant;

        // Register the context-available listener for this variant
        if (variant != 1) {
            if (variant != 2) {
                this.addOnContextAvailableListener(context -> injectMembers());
                return;
            }
            this.addOnContextAvailableListener(context -> injectMembers());
            return;
        }
        this.addOnContextAvailableListener(context -> injectMembers());
    }

    /**
     * The outer check avoids taking the lock once the holder exists. The inner check under
     * `componentLock` stops two threads that both saw null from each creating a holder.
     */
    public final ActivityComponentHolder componentManager(){
        if(this.manager == null ) {
            synchronized (this.componentLock) {
                if(this.manager == null){
                    this.manager = this.createComponentManager ();
                }
            }
        }
        return this.manager;
    }

    public final ActivityComponentHolder createComponentManager(){
        return new ActivityComponentHolder(this);
    }

    /**
     * Casts `this` to the activity type tied to `variant`, so a subclass must pass the variant
     * that matches its own class or a `ClassCastException` follows. The `injected` flag turns any
     * repeated callback into a no-op.
     */
    public final void injectMembers(){
        switch (this.variant) {
            case 0:
                // Prevent double initialization.
                if (!this.injected) {
                    this.injected = true;
                    // Reads the preference store from the application component's provider and
                    // assigns it to the ad activity's `preferences` field.
                    ShowAdComponent component = (ShowAdComponent) this.generatedComponent ();
                    ((ShowAdActivity) this).preferences =
                            (PreferenceStore) ((ViewModelComponent) component).appComponent.preferenceStoreProvider.get ();
                }
                return;
            case 1:
                // Prevent double initialization.
                if (!this.injected) {
                    this.injected = true;
                    LoginComponent component = (LoginComponent) this.generatedComponent ();
                    LoginActivity activity = (LoginActivity) this;
                    // Resolved but not stored
                    PreferenceStore preferences =
                            (PreferenceStore) ((ViewModelComponent) component).appComponent.preferenceStoreProvider.get ();
                }
                return;
            default:
                // Prevent double initialization.
                if (!this.injected) {
                    this.injected = true;
                    NotificationComponent component = (NotificationComponent) this.generatedComponent ();
                    NotificationActivity activity = (NotificationActivity) this;
                    component.getClass ();
                }
                return;
        }
    }

    @Override
    public final Object generatedComponent () {
        // Goes through `componentManager`, so the first call here builds the holder if injection
        // has not already done so.
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        // Wraps the superclass's default factory with `LazyKt.activityFactory`, passing this
        // activity along with it.
        return LazyKt.activityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
