/*
 * Creates the Transition for a target and result; NO_ANIMATION is the shared no-animation default.
 */
package app.transition;

import coil.request.ImageResult;
import coil.transition.Transition;
import coil.transition.TransitionTarget;

public interface TransitionFactory {

    NoTransitionFactory NO_ANIMATION = new NoTransitionFactory();

    Transition build(TransitionTarget target, ImageResult model);
}
