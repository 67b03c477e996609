/*
 * Dialog click handler for the language list. It takes the clicked LanguageModel and narrows
 * regionData's supported languages to that language's code, or "en" when there is none. It marks
 * ads as available, saves the region, and applies the matching locale. It then cancels the dialog,
 * refreshes the region adapter, stores an empty ads list and restarts MainActivity4 before
 * finishing the region screen.
 */
package app.region;

import app.locale.LocaleUpdater;
import app.preferences.PreferenceStore;
import app.preferences.SharedPrefsStore;
import app.util.BindingAdapters;
import logging.Logger;

import android.content.DialogInterface;
import android.content.Intent;

import com.zennoto.rentalcars.dataprovider.LanguageModel;
import com.zennoto.rentalcars.dataprovider.RegionModel;
import com.zennoto.rentalcars.ui.main.MainActivity4;
import com.zennoto.rentalcars.ui.region.RegionActivity4;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class LanguageSelectListener implements DialogInterface.OnClickListener {

    /**
     * The dialog items; the clicked position indexes straight into this list.
     */
    public final List languageList;
    /**
     * Stored, but onClick does not read it.
     */
    public final RegionModel region;
    public final RegionActivity4 activity;

    public LanguageSelectListener(List arrayList, RegionModel regionModel, RegionActivity4 regionActivity4, RegionModel regionModel2) {
        this.languageList = arrayList;
        this.region = regionModel;
        this.activity = regionActivity4;
        // The fourth argument is the model that onClick changes and saves.
        this.regionData = regionModel2;
    }

    public final RegionModel regionData;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        List list = this.languageList;
        BindingAdapters.checkNotNullParameter(list, "$languagelist");
        RegionActivity4 regionActivity4 = (RegionActivity4) this.activity;
        BindingAdapters.checkNotNullParameter(regionActivity4, "this$0");
        RegionModel regionModel = (RegionModel) this.regionData;
        BindingAdapters.checkNotNullParameter(regionModel, "$data");
        // A position outside the list makes get throw before anything is saved.
        LanguageModel languageModel = (LanguageModel) list.get(i);
        // The chosen language becomes the only one of the region that is saved below, where
        // getLanguage reads it (the region saved before, this.region, is only read).
        RegionModel regionModel2 = this.regionData;
        // Code "de" gives supported languages ["de"]; a null code gives ["en"].
        if (regionModel2 != null) {
            String[] strArr = new String[1];
            String language_code = languageModel.getLanguage_code();
            if (language_code == null) {
                language_code = "en";
            }
            strArr[0] = language_code;
            regionModel2.setSupportedLanguages(ArraysKt.toList(strArr));
        }
        PreferenceStore preferences = regionActivity4.getPreferences();
        ((SharedPrefsStore) preferences).getRegionObj();
        // Set before saving, so the stored region carries ads as available.
        regionModel.setAdsAvailability(true);
        PreferenceStore preferences2 = regionActivity4.getPreferences();
        ((SharedPrefsStore) preferences2).saveRegionObj(regionModel);
        Logger.log("selectlan lan = " + regionModel2);
        // Falls back to English when the chosen language has no code
        String languageCode = languageModel.getLanguage_code();
        LocaleUpdater.applyLocale(regionActivity4, new Locale(languageCode != null ? languageCode : "en"));
        dialogInterface.cancel();
        RecyclerView.Adapter regionAdapter = regionActivity4.regionAdapter;
        // If the adapter is unset, the region and locale are already saved but no navigation
        // happens, and an exception is thrown.
        if (regionAdapter != null) {
            regionAdapter.notifyDataSetChanged();
            PreferenceStore preferences3 = regionActivity4.getPreferences();
            List emptyAds = CollectionsKt.emptyList();
            ((SharedPrefsStore) preferences3).saveAdsList(emptyAds);
            Intent intent = new Intent(regionActivity4, MainActivity4.class);
            // An existing MainActivity4 in the task is
            // brought forward, and the activities above it are finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            regionActivity4.startActivity(intent);
            // Finishing removes the region screen, so Back does not return to it.
            regionActivity4.finish();
            return;
        }
        BindingAdapters.throwUninitializedPropertyAccessException("regionAdapter");
        throw null;
    }
}
