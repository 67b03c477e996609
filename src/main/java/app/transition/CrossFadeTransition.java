package app.transition;

import coil.drawable.CrossfadeDrawable;
import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;
import coil.target.ImageViewTarget;
import coil.transition.Transition;
import coil.transition.TransitionTarget;

import kotlin.NoWhenBranchMatchedException;

/**
 * Builds fade options from the target's current drawable and the model, then hands them to the
 * target.
 */
public final class CrossFadeTransition implements Transition {
    public final TransitionTarget target;
    public final ImageResult model;
    public final int duration;
    public final boolean isCrossFadeEnabled;

    public CrossFadeTransition(TransitionTarget target, ImageResult model, int durationMillis, boolean crossFadeEnabled) {
        this.target = target;
        this.model = model;
        this.duration = durationMillis;
        this.isCrossFadeEnabled = crossFadeEnabled;
        // Checked again here because this class can be built directly, not only through
        // CrossFadeFactory.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override // app.transition.Transition
    public void transition() {
        CrossfadeDrawable options;
        TransitionTarget target = this.target;
        ImageResult model = this.model;
        // The target must be a c3.b_2 or the cast throws. The fifth argument is false only for a
        // t_2 whose g is set.
        options = new CrossfadeDrawable(((ImageViewTarget) target).getView().getDrawable(), model.getDrawable(), model.getRequest().getScale(), this.duration, !(model instanceof SuccessResult) || !((SuccessResult) model).isPlaceholderCached(), this.isCrossFadeEnabled);
        if (model instanceof SuccessResult) {
            target.onSuccess(options);
        } else {
            // Any model that is neither t_2 nor f_2 throws, after the options have already been
            // built.
            if (!(model instanceof ErrorResult)) {
                throw new NoWhenBranchMatchedException();
            }
            target.onError(options);
        }
    }
}
