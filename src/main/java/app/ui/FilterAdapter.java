/*
 * RecyclerView adapter whose fixed mode decides, in both onCreateViewHolder and onBindViewHolder,
 * which layout is inflated and how each element of items is cast and shown. items is owned by the
 * adapter and replaced wholesale through setItems; filter is the shared lookup that binding reads,
 * a preference store for currency and region rows or a filter model for title rows. Each bind
 * installs fresh click listeners that receive this adapter along with the row's data. setItems and
 * setFilter both end in notifyDataSetChanged, so every visible row is rebound against the new
 * state.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.welnono.AdClickListener;
import app.databinding2.CardRowBinding;
import app.databinding2.IconTextBinding2;
import app.databinding2.ItemImageTextBinding;
import app.filter.ActionModeMapping;
import app.filter.FilterListener;
import app.filter.TitleClickListener;
import app.preferences.PreferenceStore;
import app.preferences.SharedPrefsStore;
import app.region.RegionCallback;
import app.region.RegionViewHolder;
import app.ui.clicks.ClickHandler;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.CurrencyModel;
import com.zennoto.rentalcars.dataprovider.FilterModel2;
import com.zennoto.rentalcars.dataprovider.OptionModel;
import com.zennoto.rentalcars.dataprovider.RegionModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


/**
 * mode sets the row kind: 0 currency rows, 1 region rows, 2 filter titles. items must hold
 * CurrencyModel, RegionModel or String elements to match, because onBindViewHolder casts them by
 * mode.
 */
public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction; any value other than 0 or 1 behaves as title rows in every switch.
     */
    public final int mode;
    /**
     * Read on every bind, so replacing it takes effect only when rows are rebound.
     */
    public Object filter;
    /**
     * The callback passed to a constructor, held as Object whatever its type.
     */
    public final Object host;
    /**
     * Filled only by setItems, which copies elements in, so later changes to the caller's list do
     * not show here.
     */
    public final ArrayList items;

    /**
     * Fixes mode 2 and leaves filter null until setFilter is called; title rows then show bare
     * labels with no counts.
     */
    public FilterAdapter(FilterListener filterListener) {
        this.mode = 2;
        Intrinsics.checkNotNullParameter(filterListener, "filterInterface");
        this.host = filterListener;
        this.items = new ArrayList();
    }

    /**
     * Both branches do the same work. onBindViewHolder casts filter to SharedPrefsStore in modes 0
     * and 1 and to FilterModel2 otherwise, so a non-null store passed with any other mode makes
     * binding fail with ClassCastException.
     */
    public FilterAdapter(RegionCallback regionCallback, PreferenceStore sharedPrefsStore, int i) {
        // Any int is accepted here; values other than 0 and 1 take the title-row paths.
        this.mode = i;
        if (i != 1) {
            Intrinsics.checkNotNullParameter(regionCallback, "regionInterface");
            this.host = regionCallback;
            this.filter = sharedPrefsStore;
            this.items = new ArrayList();
            return;
        }
        Intrinsics.checkNotNullParameter(regionCallback, "regionInterface");
        this.host = regionCallback;
        this.filter = sharedPrefsStore;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        // Every mode returns the same size.
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position becomes its own view type; because the recycled-view pool keys holders by
        // type, a holder is reused only at the same position.
        switch (this.mode) {
            case 0:
                return i;
            case 1:
                return i;
            default:
                return i;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int i2 = this.mode;
        // Fallback text: a null abbreviation or country name shows as empty.
        String str = "";
        // Passed unchanged to AdClickListener as its last argument.
        int i3 = 2;
        if (i2 == 0) {
            CashViewHolder cashViewHolder = (CashViewHolder) viewHolder;
            Object obj = this.items.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            CurrencyModel currencyModel = (CurrencyModel) obj;
            // Reads the saved region on each bind; a null filter here throws NullPointerException.
            RegionModel regionObj = ((SharedPrefsStore) (PreferenceStore) this.filter).getRegionObj();
            ItemImageTextBinding itemImageTextBinding = cashViewHolder.binding;
            // Only the row whose abbreviation equals the saved region's currency code gets the
            // checked icon; with no saved region every row is unchecked.
            if (regionObj != null && Intrinsics.areEqual(regionObj.getCurrencyCode(), currencyModel.getAbbreviation())) {
                itemImageTextBinding.imageView.setImageResource(R.drawable.checked_icon);
            } else {
                itemImageTextBinding.imageView.setImageResource(R.drawable.unchecked_icon);
            }
            TextView textView = itemImageTextBinding.subtitleView;
            String currency = currencyModel.getCurrency();
            // A null currency name shows as empty text rather than "null".
            if (currency == null) {
                currency = "";
            }
            textView.setText(currency);
            String abbreviation = currencyModel.getAbbreviation();
            if (abbreviation != null) {
                str = abbreviation;
            }
            itemImageTextBinding.titleView.setText(str);
            // The listener captures the region as read at this bind, not the region current at
            // click time.
            AdClickListener adClickListener = new AdClickListener(this, regionObj, currencyModel, i3);
            cashViewHolder.itemView.setOnClickListener(adClickListener);
        } else if (i2 != 1) {
            ActionModeMapping actionModeMapping = (ActionModeMapping) viewHolder;
            Object obj2 = this.items.get(i);
            Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
            String str2 = (String) obj2;
            // May be null for a mode 2 adapter before setFilter; every count then stays 0.
            FilterModel2 model = (FilterModel2) this.filter;
            // Running total of selected options for this row's label.
            int i4 = 0;
            // Labels are matched against localized strings from the row's own context, so items
            // must hold the same localized text; a label matching none of the four shows no count.
            if (Intrinsics.areEqual(str2, actionModeMapping.binding.labelText.getContext().getString(R.string.locations))) {
                if (model != null) {
                    List<OptionModel> pickUpAirportLocation = model.getPickUpAirportLocation();
                    if (pickUpAirportLocation != null && !pickUpAirportLocation.isEmpty()) {
                        Iterator<OptionModel> it = pickUpAirportLocation.iterator();
                        while (it.hasNext()) {
                            // Comparing with Boolean.TRUE leaves null selections uncounted; the
                            // ++i4 < 0 test throws rather than letting the count wrap negative.
                            if (Intrinsics.areEqual(it.next().getSelected(), Boolean.TRUE) && ++i4 < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // Locations sums both lists: 2 selected airport options plus 1 non-airport
                    // gives 3.
                    List<OptionModel> pickUpNonAirportLocation = model.getPickUpNonAirportLocation();
                    if (pickUpNonAirportLocation != null && !pickUpNonAirportLocation.isEmpty()) {
                        Iterator<OptionModel> it2 = pickUpNonAirportLocation.iterator();
                        // Counted separately and then added to i4, which already holds the airport
                        // total.
                        int i5 = 0;
                        while (it2.hasNext()) {
                            if (Intrinsics.areEqual(it2.next().getSelected(), Boolean.TRUE) && ++i5 < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                        i4 += i5;
                    }
                }
            } else if (Intrinsics.areEqual(str2, actionModeMapping.binding.labelText.getContext().getString(R.string.suppliers))) {
                if (model != null) {
                    List<OptionModel> agency = model.getAgency();
                    if (agency != null && !agency.isEmpty()) {
                        Iterator<OptionModel> it3 = agency.iterator();
                        while (it3.hasNext()) {
                            if (Intrinsics.areEqual(it3.next().getSelected(), Boolean.TRUE) && ++i4 < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                }
            } else if (Intrinsics.areEqual(str2, actionModeMapping.binding.labelText.getContext().getString(R.string.options))) {
                if (model != null) {
                    List<OptionModel> features = model.getFeatures();
                    if (features != null && !features.isEmpty()) {
                        Iterator<OptionModel> it4 = features.iterator();
                        while (it4.hasNext()) {
                            if (Intrinsics.areEqual(it4.next().getSelected(), Boolean.TRUE) && ++i4 < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                }
            } else if (Intrinsics.areEqual(str2, actionModeMapping.binding.labelText.getContext().getString(R.string.booksites)) && model != null) {
                List<OptionModel> sites = model.getSites();
                if (sites != null && !sites.isEmpty()) {
                    Iterator<OptionModel> it5 = sites.iterator();
                    while (it5.hasNext()) {
                        if (Intrinsics.areEqual(it5.next().getSelected(), Boolean.TRUE) && ++i4 < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            // A count of 0 shows the bare label; 3 selected under "Locations" shows "Locations
            // (3)".
            if (i4 == 0) {
                actionModeMapping.binding.labelText.setText(str2);
            } else {
                actionModeMapping.binding.labelText.setText(str2 + " (" + i4 + ")");
            }
            // Only the last row hides its divider. Rows bound
            // before a size change keep their old divider state until they are bound again.
            int size = this.items.size() - 1;
            if (i == size) {
                actionModeMapping.binding.rootDivider.setVisibility(View.GONE);
            } else {
                actionModeMapping.binding.rootDivider.setVisibility(View.VISIBLE);
            }
            // The whole row and the value text get separate listeners for the same label, told
            // apart by the flag 0 or 1.
            TitleClickListener titleClickListener = new TitleClickListener(this, str2, 0);
            actionModeMapping.itemView.setOnClickListener(titleClickListener);
            TitleClickListener titleClickListener2 = new TitleClickListener(this, str2, 1);
            actionModeMapping.binding.valueText.setOnClickListener(titleClickListener2);
        } else {
            RegionViewHolder regionViewHolder = (RegionViewHolder) viewHolder;
            Object obj7 = this.items.get(i);
            Intrinsics.checkNotNullExpressionValue(obj7, "get(...)");
            RegionModel regionModel = (RegionModel) obj7;
            // Same lookup as the currency branch; a null filter throws NullPointerException here
            // as well.
            RegionModel regionObj2 = ((SharedPrefsStore) (PreferenceStore) this.filter).getRegionObj();
            IconTextBinding2 iconTextBinding2 = regionViewHolder.binding;
            // Only the row whose country code equals the saved region's country code is checked.
            if (regionObj2 != null && Intrinsics.areEqual(regionObj2.getCountryCode(), regionModel.getCountryCode())) {
                iconTextBinding2.iconImage.setImageResource(R.drawable.checked_icon);
            } else {
                iconTextBinding2.iconImage.setImageResource(R.drawable.unchecked_icon);
            }
            TextView textView2 = iconTextBinding2.labelText;
            String countryName = regionModel.getCountryName();
            if (countryName != null) {
                str = countryName;
            }
            textView2.setText(str);
            // The listener captures this row's model, so a click acts on the region bound at this
            // position.
            ClickHandler clickHandler = new ClickHandler(3, this, regionModel);
            regionViewHolder.itemView.setOnClickListener(clickHandler);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // The holder type follows mode alone, matching the cast that onBindViewHolder applies for
        // the same mode.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                int i = CashViewHolder.viewType;
                LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
                DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
                // attachToRoot is false because RecyclerView attaches each holder's view itself.
                ItemImageTextBinding inflateInternal = DataBindingUtil.inflate(from, R.layout.cash_item, recyclerView, false, defaultComponent);
                Intrinsics.checkNotNullExpressionValue(inflateInternal, "inflate(...)");
                return new CashViewHolder((ItemImageTextBinding) inflateInternal);
            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                int i3 = RegionViewHolder.viewType;
                LayoutInflater from2 = LayoutInflater.from(recyclerView.getContext());
                DataBindingComponent defaultComponent2 = DataBindingUtil.getDefaultComponent();
                IconTextBinding2 inflateInternal2 = DataBindingUtil.inflate(from2, R.layout.region_item, recyclerView, false, defaultComponent2);
                Intrinsics.checkNotNullExpressionValue(inflateInternal2, "inflate(...)");
                return new RegionViewHolder((IconTextBinding2) inflateInternal2);
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                int i5 = ActionModeMapping.viewType;
                LayoutInflater from3 = LayoutInflater.from(recyclerView.getContext());
                DataBindingComponent defaultComponent3 = DataBindingUtil.getDefaultComponent();
                CardRowBinding inflateInternal3 = DataBindingUtil.inflate(from3, R.layout.title_item, recyclerView, false, defaultComponent3);
                Intrinsics.checkNotNullExpressionValue(inflateInternal3, "inflate(...)");
                return new ActionModeMapping((CardRowBinding) inflateInternal3);
        }
    }

    /**
     * Only title rows read filter as FilterModel2; modes 0 and 1 cast it to SharedPrefsStore, so
     * call this only on a mode 2 adapter.
     */
    public final void setFilter(FilterModel2 filterModel) {
        this.filter = filterModel;
        // Rebinds every row, so each title's selection count is recomputed from the new model.
        notifyDataSetChanged();
    }

    /**
     * Both branches do the same work: a null list leaves the adapter empty, and otherwise the
     * elements are copied into items before every row is redrawn.
     */
    public final void setItems(List list) {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = this.items;
                arrayList.clear();
                if (list != null) {
                    arrayList.addAll(list);
                }
                notifyDataSetChanged();
                return;
            default:
                ArrayList arrayList2 = this.items;
                arrayList2.clear();
                if (list != null) {
                    arrayList2.addAll(list);
                }
                notifyDataSetChanged();
                return;
        }
    }
}
