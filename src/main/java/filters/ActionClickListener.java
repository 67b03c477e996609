package filters;

import android.view.View;

import com.zennoto.rentalcars.dataprovider.OptionModel;

import app.filter.FilterListener;
import app.welnono.DealListAdapter;

/**
 * Click on a filter option row: the option is ticked or unticked and the listener receives the
 * adapter's options under the adapter's tag.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final OptionModel option;
    public final DealListAdapter adapter;
    public final int position;
    public final int kind;

    public ActionClickListener(OptionModel option, DealListAdapter adapter, int position, int kind) {
        this.option = option;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        option.setSelected(!Boolean.TRUE.equals(option.getSelected()));
        adapter.notifyItemChanged(position);
        ((FilterListener) adapter.listener).onOptionsChanged(adapter.items, (String) adapter.data);
    }
}
