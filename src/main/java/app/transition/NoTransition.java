package app.transition;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;
import coil.transition.Transition;
import coil.transition.TransitionTarget;

import kotlin.NoWhenBranchMatchedException;

/**
 * Hands the model's drawable straight to the target, with no animation.
 */
public final class NoTransition implements Transition {
    public final TransitionTarget target;
    public final ImageResult model;

    public NoTransition(TransitionTarget target, ImageResult model) {
        this.target = target;
        this.model = model;
    }

    @Override // app.transition.Transition
    public void transition() {
        ImageResult model = this.model;
        if (model instanceof SuccessResult) {
            this.target.onSuccess(((SuccessResult) model).getDrawable());
        } else {
            // Only SuccessResult and ErrorResult models are accepted. Anything else throws.
            if (!(model instanceof ErrorResult)) {
                throw new NoWhenBranchMatchedException();
            }
            this.target.onError(((ErrorResult) model).getDrawable());
        }
    }
}
