package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ads.ActivityBase;
import app.ui.clicks.GeneratedActivityBase;

/**
 * Added by the injecting activity bases' constructors (GeneratedActivityBase, ActivityBase): once
 * the activity has its context (during super.onCreate) its fields are injected. kind tells the
 * activities apart.
 */
public final class InjectingContextListener implements OnContextAvailableListener {
    public final Object owner;
    public final int kind;

    public InjectingContextListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (owner instanceof ActivityBase) {
            ((ActivityBase) owner).injectMembers();
        } else {
            ((GeneratedActivityBase) owner).inject();
        }
    }
}
