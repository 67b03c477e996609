/*
 * An animation listener that hides the given ConstraintLayout through AppUtilsKt.hide once its
 * animation finishes. Start and repeat events only check their argument.
 */
package app.analytics;

import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ViewAnimationEndListener implements Animation.AnimationListener {
    public final View view;

    public ViewAnimationEndListener(ConstraintLayout constraintLayout) {
        this.view = constraintLayout;
    }

    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    /**
     * This runs after the last frame, so the view stays visible for the whole animation. With a
     * repeating animation, it fires only after the final repeat.
     */
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        AppUtilsKt.hide(this.view);
    }

    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
