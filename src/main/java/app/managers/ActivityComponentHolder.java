/*
 * Double-checked locking on a volatile field lets generatedComponent build the component at most
 * once per holder across threads, every later call returning that instance.
 */
package app.managers;

import android.app.Activity;

import app.analytics2.AppComponent;
import app.analytics2.ViewModelComponent;
import app.components.ComponentSource;

/**
 * Holds one activity's ViewModelComponent, built on first use from the application's
 * AppComponent.
 */
public final class ActivityComponentHolder implements ComponentSource {
    public final Activity activity;
    private final Object lock = new Object();
    /**
     * Volatile so that a thread skipping the lock sees the fully built component.
     */
    private volatile ViewModelComponent component;

    public ActivityComponentHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    // The application must itself be a ComponentSource holding an AppComponent;
                    // otherwise the first call throws and nothing is cached, so later calls throw
                    // too.
                    if (!(activity.getApplication() instanceof ComponentSource)) {
                        throw new IllegalStateException("The activity's application holds no AppComponent: "
                                + activity.getApplication().getClass());
                    }
                    AppComponent appComponent =
                            (AppComponent) ((ComponentSource) activity.getApplication()).generatedComponent();
                    component = new ViewModelComponent(appComponent, activity);
                }
            }
        }
        return component;
    }
}
