/*
 * Listens to a MotionLayout on the car detail screen and recolors header text from the activity's
 * binding. When a transition settles on the layout's end state, the price text turns white and the
 * car type text turns white80. Only onTransitionCompleted acts; the other three callbacks are
 * empty. The activity's binding must be set before a transition completes, or the Kotlin
 * uninitialized-property error is thrown.
 */
package app.welnono;

import kotlin.jvm.internal.Intrinsics;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.ui.cardetail.CarDetailActivity4;

import app.databinding2.FragmentCarDetailBinding;


public final class CarDetailColorUpdater implements MotionLayout.TransitionListener {
    /**
     * The activity is held to reach its binding and to serve as the Context for
     * ContextCompat.getColor.
     */
    public final CarDetailActivity4 activity;

    public CarDetailColorUpdater(CarDetailActivity4 carDetailActivity4) {
        this.activity = carDetailActivity4;
    }

    /**
     * Reads binding again before each use. If it is null at the first check,
     * throwUninitializedPropertyAccessException names the field and no color is changed.
     */
    public final void whitenHeaderText() {
        CarDetailActivity4 carDetailActivity4 = this.activity;
        FragmentCarDetailBinding fragmentCarDetailBinding = carDetailActivity4.binding;
        if (fragmentCarDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentCarDetailBinding.textCarPrice.setTextColor(ContextCompat.getColor(carDetailActivity4, R.color.white));
        FragmentCarDetailBinding fragmentCarDetailBinding2 = carDetailActivity4.binding;
        if (fragmentCarDetailBinding2 != null) {
            fragmentCarDetailBinding2.textCarType.setTextColor(ContextCompat.getColor(carDetailActivity4, R.color.white80));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The header's text turns white once the motion has run to its end.
     */
    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        // A transition that completes at the start state, for example after the motion is
        // reversed, leaves the colors as they are; nothing here sets them back.
        if (currentId == motionLayout.getEndState()) {
            whitenHeaderText();
        }
    }

    @Override
    public final void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }

    @Override
    public final void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
    }

    @Override
    public final void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }
}
