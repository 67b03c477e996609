package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui.clicks.GeneratedActivityBase;

/**
 * Added by GeneratedActivityBase's constructor: once the activity has its context (during
 * super.onCreate) the activity's fields are injected. kind tells the activities apart.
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
        ((GeneratedActivityBase) owner).inject();
    }
}
