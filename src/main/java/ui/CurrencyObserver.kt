package ui

import com.zennoto.rentalcars.ui.currency.CurrencyActivity4

/**
 * Observes the currency screen's view model. Kind 0 takes currencyState, where the bar's back
 * button posts 1; kind 1 takes the filtered currencies into the list.
 */
class CurrencyObserver(private val activity: CurrencyActivity4, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            if (value == 1) activity.onBackPressed()
        } else {
            activity.adapter.setItems(value as List<*>?)
        }
    }
}
