/*
 * Holds the region screen's back button, search field and region list plus the current
 * RegionViewModel. Variable handling is left to a subclass such as FragmentRegionBindingImpl.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoto.rentalcars.ui.region.RegionViewModel;

public abstract class FragmentRegionBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final EditText searchEdit;
    public final RecyclerView regionRecycler;
    public RegionViewModel viewModel;

    /**
     * Takes the EditText before the ImageView, unlike the field order. It passes 0 to
     * ViewDataBinding because there are no observable local fields.
     */
    public FragmentRegionBinding(View _root, EditText searcEdit, ImageView backButton, RecyclerView regionRecycler, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.searchEdit = searcEdit;
        this.regionRecycler = regionRecycler;
    }

    public abstract void setViewModel(@Nullable RegionViewModel viewModel);
}
