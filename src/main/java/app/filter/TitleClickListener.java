package app.filter;

import android.view.View;

import app.ui.FilterAdapter;

/**
 * Click on a filter section title: kind 0 (the row) opens the section's list, any other kind (its
 * value text) resets the section.
 */
public final class TitleClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final String title;
    public final int kind;

    public TitleClickListener(FilterAdapter adapter, String title, int kind) {
        this.adapter = adapter;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        FilterListener host = (FilterListener) adapter.host;
        if (kind == 0) {
            host.openSuppliers(title);
        } else {
            host.onFilterSectionClicked(title);
        }
    }
}
