/*
 * Base binding for a screen made of a ViewPager2 and a BottomNavigationView, both required
 * non-null; it observes no fields (count 0), and MainActivityBindingImpl supplies the two views
 * from its layout.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavigationBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView navigation;

    @NonNull
    public final ViewPager2 pager;

    public MainNavigationBinding(Object _bindingComponent, View _root, BottomNavigationView navigation,
            ViewPager2 pager) {
        super(_bindingComponent, _root, 0);
        this.navigation = navigation;
        this.pager = pager;
    }
}
