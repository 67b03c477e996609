package app.ads;

import androidx.lifecycle.n1_2;

import app.di.ActivityComponentImpl;
import app.preferences.PreferenceStore;
import app.ui.click.LoginComponent;
import app.ui.click.NotificationComponent;

import com.zennoto.rentalcars.ui.ad.ShowAdActivity;
import com.zennoto.rentalcars.ui.login.LoginActivity;
import com.zennoto.rentalcars.ui.login.NotificationActivity;

import i.l_2;
import i.m_2;

/**
 * Base for the ad, login and notification activities. variant decides which listener the
 * constructor registers and which subclass injectMembers casts to.
 */
public abstract class ActivityBase extends m_2 implements ub.b_2 {

    public volatile sb.b_2 manager;

    // Selects which activity this base serves: 0 = ad, 1 = login, otherwise notification
    public final int variant;

    // Guards the lazy creation of the component manager
    public final Object componentLock = new Object ();

    // Whether members have already been injected
    public boolean injected = false;

    /**
     * Exactly one context-available listener is added per instance. Variants 1 and 2 each get
     * their own argument, and every other value shares the third.
     */
    public ActivityBase(int variant){
        super();
        this.variant = variant;

        // Register the context-available listener for this variant
        if (variant != 1) {
            if (variant != 2) {
                this.addOnContextAvailableListener(new l_2(this, 1));
                return;
            }
            this.addOnContextAvailableListener(new l_2(this, 14));
            return;
        }
        this.addOnContextAvailableListener(new l_2(this, 13));
    }

    /**
     * Double-checked creation. The volatile field makes a finished manager visible to other
     * threads, and the lock stops two racing calls from each building one.
     */
    public final sb.b_2 componentManager(){
        if(this.manager == null ) {
            synchronized (this.componentLock) {
                if(this.manager == null){
                    this.manager = this.createComponentManager ();
                }
            }
        }
        return this.manager;
    }

    /**
     * Each call builds a fresh manager, and only componentManager caches it.
     */
    public final sb.b_2 createComponentManager(){
        return new sb.b_2(this);
    }

    /**
     * The subclass cast must match variant, or it throws ClassCastException. injected turns repeat
     * calls into no-ops.
     */
    public final void injectMembers(){
        switch (this.variant) {
            case 0:
                // Prevent double initialization.
                if (!this.injected) {
                    this.injected = true;
                    ShowAdComponent component = (ShowAdComponent) this.b ();
                    ((ShowAdActivity) this).preferences =
                            (PreferenceStore) ((ActivityComponentImpl) component).singletonComponent.preferencesProvider.get ();
                }
                return;
            case 1:
                // Prevent double initialization.
                if (!this.injected) {
                    this.injected = true;
                    LoginComponent component = (LoginComponent) this.b ();
                    LoginActivity activity = (LoginActivity) this;
                    // Resolved but not stored
                    PreferenceStore preferences =
                            (PreferenceStore) ((ActivityComponentImpl) component).singletonComponent.preferencesProvider.get ();
                }
                return;
            // Variant 2 and any other value land here.
            default:
                // Prevent double initialization.
                if (!this.injected) {
                    this.injected = true;
                    NotificationComponent component = (NotificationComponent) this.b ();
                    NotificationActivity activity = (NotificationActivity) this;
                    component.getClass ();
                }
                return;
        }
    }

    @Override
    public final Object b () {
        return this.componentManager().b();
    }

    @Override
    public final n1_2 getDefaultViewModelProviderFactory(){
        return t5.b_2.k(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
