package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;

import com.zennoto.rentalcars.ui.currency.CurrencyActivity4;
import com.zennoto.rentalcars.ui.currency.CurrencyViewModel;
import com.zennoto.rentalcars.ui.region.RegionActivity4;
import com.zennoto.rentalcars.ui.region.RegionViewModel;

public final class InputWatcher implements TextWatcher {
    public final int kind;
    public final KeyEvent.Callback target;

    /**
     * kind sets the role of target: 0 means a CurrencyActivity4, 1 a RegionActivity4. A mismatched
     * pair fails with ClassCastException on the first text event.
     */
    public InputWatcher(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Both kinds act in onTextChanged instead (the text field watcher that shared this class
        // is the material library's own).
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (i4) {
            case 0:
                // Each change filters again with the whole current text, not just the changed
                // span.
                CurrencyActivity4 currencyActivity4 = (CurrencyActivity4) callback;
                ((CurrencyViewModel) currencyActivity4.getViewModel()).filterCurrencies(String.valueOf(charSequence));
                return;
            case 1:
                RegionActivity4 regionActivity4 = (RegionActivity4) callback;
                ((RegionViewModel) regionActivity4.getViewModel()).filterRegions(String.valueOf(charSequence));
                return;
            default:
                return;
        }
    }
}
