package app.region;

import ac.s_2;
import ac.y_2;

import app.locale.LocaleUpdater;
import app.preferences.PreferenceStore;
import app.preferences.SharedPrefsStore;
import app.util.BindingAdapters;
import app.log.Logger;

import android.content.DialogInterface;
import android.content.Intent;

import com.zennoto.rentalcars.dataprovider.LanguageModel;
import com.zennoto.rentalcars.dataprovider.RegionModel;
import com.zennoto.rentalcars.ui.main.MainActivity4;
import com.zennoto.rentalcars.ui.region.RegionActivity4;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import o1.v0_2;

/**
 * Handles a click in the language dialog. The chosen position indexes languageList, so the list
 * must be in the same order as the dialog items.
 */
public final class LanguageSelectListener implements DialogInterface.OnClickListener {

    public final List languageList;
    public final RegionModel region;
    public final RegionActivity4 activity;

    public LanguageSelectListener(ArrayList arrayList, RegionModel regionModel, RegionActivity4 regionActivity4, RegionModel regionModel2) {
        this.languageList = arrayList;
        this.region = regionModel;
        this.activity = regionActivity4;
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
        // Throws IndexOutOfBoundsException if the dialog has more items than the list.
        LanguageModel languageModel = (LanguageModel) list.get(i);
        RegionModel regionModel2 = this.region;
        // With no region, supported languages are left unchanged, but the locale below is still
        // applied.
        if (regionModel2 != null) {
            String[] strArr = new String[1];
            String language_code = languageModel.getLanguage_code();
            // A missing code becomes "en", matching the locale fallback below.
            if (language_code == null) {
                language_code = "en";
            }
            strArr[0] = language_code;
            regionModel2.setSupportedLanguages(s_2.I0(strArr));
        }
        PreferenceStore preferences = regionActivity4.getPreferences();
        ((SharedPrefsStore) preferences).getRegionObj();
        // Ads availability is set before saving, so the stored region keeps the flag.
        regionModel.setAdsAvailability(true);
        PreferenceStore preferences2 = regionActivity4.getPreferences();
        ((SharedPrefsStore) preferences2).saveRegionObj(regionModel);
        Logger.log("selectlan lan = " + regionModel2);
        // Falls back to English when the chosen language has no code
        String languageCode = languageModel.getLanguage_code();
        LocaleUpdater.applyLocale(regionActivity4, new Locale(languageCode != null ? languageCode : "en"));
        // The dialog is closed before the activity is replaced.
        dialogInterface.cancel();
        v0_2 regionAdapter = regionActivity4.regionAdapter;
        if (regionAdapter != null) {
            regionAdapter.d();
            PreferenceStore preferences3 = regionActivity4.getPreferences();
            y_2 emptyAds = y_2.e;
            ((SharedPrefsStore) preferences3).saveAdsList(emptyAds);
            Intent intent = new Intent(regionActivity4, MainActivity4.class);
            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. An existing MainActivity4 in the task is
            // brought forward, and the activities above it are finished.
            intent.addFlags(67108864);
            regionActivity4.startActivity(intent);
            regionActivity4.finish();
            return;
        }
        // Reached only when regionAdapter was never assigned.
        BindingAdapters.throwUninitializedPropertyAccessException("regionAdapter");
        // If reached, throw null raises a NullPointerException.
        throw null;
    }
}
