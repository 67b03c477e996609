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
        CrossfadeDrawable drawable;
        TransitionTarget target = this.target;
        ImageResult model = this.model;
        // The target must be an ImageViewTarget or the cast throws. The fifth argument is false only
        // for a SuccessResult whose placeholder was cached.
        drawable = new CrossfadeDrawable(((ImageViewTarget) target).getView().getDrawable(), model.getDrawable(), model.getRequest().getScale(), this.duration, !(model instanceof SuccessResult) || !((SuccessResult) model).isPlaceholderCached(), this.isCrossFadeEnabled);
        if (model instanceof SuccessResult) {
            target.onSuccess(drawable);
        } else {
            // Any model that is neither a SuccessResult nor an ErrorResult throws, after the drawable
            // has been built.
            if (!(model instanceof ErrorResult)) {
                throw new NoWhenBranchMatchedException();
            }
            target.onError(drawable);
        }
    }
}
