/*
 * Abstract data-binding base for a currency screen that holds a search input, an image view and a
 * list, plus a CurrencyViewModel field whose setter a subclass supplies.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoto.rentalcars.ui.currency.CurrencyViewModel;

public abstract class CurrencyBinding extends ViewDataBinding {


    public final RecyclerView recyclerView;
    public final ImageView imageView;
    public final EditText searchInput;
    public CurrencyViewModel viewModel;

    public CurrencyBinding(View root, EditText searchnameTextInput, ImageView imageView, RecyclerView recyclerView, Object dataBindingController) {
        // The 0 tells the parent that this layout observes no fields.
        super(dataBindingController, root, 0);
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.searchInput = searchnameTextInput;
    }

    public abstract void setViewModel(CurrencyViewModel model);
}
