package listeners;

import android.view.View;

import com.zennoto.rentalcars.dataprovider.KeyTabModel;

import app.carsearch.KeyTabAdapter;

/**
 * Click on a sort tab: the tab becomes the selected one and the host receives it.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final KeyTabAdapter adapter;
    public final int position;
    public final KeyTabModel keyTab;

    public ActionClickListener(KeyTabAdapter adapter, int position, KeyTabModel keyTab) {
        this.adapter = adapter;
        this.position = position;
        this.keyTab = keyTab;
    }

    @Override
    public final void onClick(View v) {
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
        adapter.carInterface.onKeyTabSelected(keyTab);
    }
}
