/*
 * Shows a row of key tabs and highlights the one whose position equals selectedIndex. Each bound
 * tab gets an ActionClickListener built from this adapter, the position and the tab, so a tab
 * press reaches code that holds the adapter. The tabs list and selectedIndex are public, start
 * empty and at 0, and are set by callers, who then notify the adapter.
 */
package app.carsearch;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.KeyTabModel;

import app.databinding2.KeyTabBinding;

import java.util.ArrayList;

import listeners.ActionClickListener;


public final class KeyTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CarListener carInterface;
    /**
     * Compared with the position on each bind; starting at 0, the first tab shows as selected
     * until this changes.
     */
    public int selectedIndex;
    public final ArrayList<KeyTabModel> tabs;

    public KeyTabAdapter(CarListener carInterface) {
        this.carInterface = carInterface;
        this.tabs = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabKeyViewHolder tabKeyViewHolder = (TabKeyViewHolder) holder;
        KeyTabModel keyTabModel = this.tabs.get(position);
        boolean selected = this.selectedIndex == position;
        KeyTabBinding binding = tabKeyViewHolder.binding;
        binding.setKeyTab(keyTabModel);
        binding.setEnabled(selected);
        // Applies the tab and its selected state now rather than on the next frame.
        binding.executePendingBindings();
        ActionClickListener clickListener = new ActionClickListener(this, position, keyTabModel);
        binding.titleView.setOnClickListener(clickListener);
    }

    // Each position gets its own view type.
    @Override
    public final int getItemViewType(int position) {
        // Since each type equals its position, a holder is only rebound at its own position;
        // onCreateViewHolder ignores the type, so every type uses the same layout.
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        KeyTabBinding binding = (KeyTabBinding) DataBindingUtil.inflate(inflater, R.layout.tab_key_item, parent,
                false, DataBindingUtil.getDefaultComponent());
        return new TabKeyViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }
}
