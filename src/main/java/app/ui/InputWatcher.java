package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;

import com.zennoto.rentalcars.ui.currency.CurrencyActivity4;
import com.zennoto.rentalcars.ui.currency.CurrencyViewModel;
import com.zennoto.rentalcars.ui.region.RegionActivity4;
import com.zennoto.rentalcars.ui.region.RegionViewModel;
import com.google.android.material.textfield.TextInputLayout;

public final class InputWatcher implements TextWatcher {
    public final int kind;
    public final KeyEvent.Callback target;

    /**
     * kind sets the role of target: 0 means a CurrencyActivity4, 1 a RegionActivity4, anything
     * else a TextInputLayout. A mismatched pair fails with ClassCastException on the first text
     * event.
     */
    public InputWatcher(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Kinds 0 and 1 act in onTextChanged instead. Only the TextInputLayout case does work
        // after the edit.
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                textInputLayout.u(!textInputLayout.H0, false);
                if (textInputLayout.s) {
                    textInputLayout.n(editable);
                }
                if (textInputLayout.A) {
                    textInputLayout.v(editable);
                    return;
                }
                return;
        }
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
                int i5 = CurrencyActivity4.DEFAULT_MODE;
                ((CurrencyViewModel) currencyActivity4.viewModel.getValue()).filterCurrencies(String.valueOf(charSequence));
                return;
            case 1:
                RegionActivity4 regionActivity4 = (RegionActivity4) callback;
                int i6 = RegionActivity4.REQUEST_CODE;
                ((RegionViewModel) regionActivity4.viewModel.getValue()).filterRegions(String.valueOf(charSequence));
                return;
            default:
                return;
        }
    }
}
