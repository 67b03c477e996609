/*
 * Keeps the price model's selected range in step with the seek bar and refreshes the activity's
 * min and max labels on every change. It reacts whether the change comes from the user or from
 * code.
 */
package n4;

import com.zennoto.rentalcars.dataprovider.PriceRangeModel;
import com.zennoto.rentalcars.ui.filter.FilterActivity4;

import java.util.List;

import it.sephiroth.android.library.rangeseekbar.RangeSeekBar;

/**
 * Moving the price range stores its ends as positions in the price steps and shows their labels.
 */
public final class PriceRangeChangeListener implements RangeSeekBar.OnRangeSeekBarChangeListener {
    public final FilterActivity4 activity;
    public final PriceRangeModel prices;

    public PriceRangeChangeListener(FilterActivity4 activity, PriceRangeModel prices) {
        this.activity = activity;
        this.prices = prices;
    }

    @Override
    public final void onProgressChanged(RangeSeekBar seekBar, int progressStart, int progressEnd, boolean fromUser) {
        // Both ends are stored before the labels are read, so the model holds the range even when
        // it has no formatted labels.
        prices.setSelectedVal(progressStart);
        prices.setSelectedValMax(progressEnd);
        List<String> labels = prices.getFormattedValues();
        // With no label list, the text views keep their old text. With one, progress 2 and 5 show
        // labels[2] and labels[5], so both ends must be valid indices.
        if (labels != null) {
            activity.binding.txtMin.setText(labels.get(progressStart));
            activity.binding.txtMax.setText(labels.get(progressEnd));
        }
    }

    /**
     * Touch start and stop need no handling, since every update arrives through onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(RangeSeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(RangeSeekBar seekBar) {
    }
}
