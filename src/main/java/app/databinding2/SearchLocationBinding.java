/*
 * Holds the views of a location search screen: search, empty and recent-location container
 * layouts, plus a title and a clear text.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchLocationBinding extends ViewDataBinding {
    public final ConstraintLayout searchLayout;
    public final ConstraintLayout emptyLayout;
    public final ConstraintLayout recentsLayout;

    public final TextView titleText;
    public final TextView clearText;

    public SearchLocationBinding(Object component, View root,
                                 ConstraintLayout searchLayout,
                                 ConstraintLayout emptyLayout,
                                 ConstraintLayout recentsLayout,
                                 TextView titleText,
                                 TextView clearText) {
        // Zero is the number of observable field slots the base class sets aside, so this binding
        // starts with no field registrations.
        super(component, root, 0);
        this.searchLayout = searchLayout;
        this.emptyLayout = emptyLayout;
        this.recentsLayout = recentsLayout;
        this.titleText = titleText;
        this.clearText = clearText;
    }

}
