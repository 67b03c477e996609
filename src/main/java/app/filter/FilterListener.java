package app.filter;

import com.zennoto.rentalcars.dataprovider.OptionModel;

import java.util.ArrayList;

/**
 * Callbacks of the filter lists to the filter screens: a section title's reset, a changed option
 * list (tagged by its adapter) and opening a section's own list.
 */
public interface FilterListener {
    void onFilterSectionClicked(String section);

    void onOptionsChanged(ArrayList<OptionModel> list, String title);

    void openSuppliers(String item);
}
