/*
 * Builds a NoTransition for every result, so images appear without animation. All instances
 * compare equal and share one hash code, so any two are interchangeable.
 */
package app.transition;

import coil.request.ImageResult;
import coil.transition.Transition;
import coil.transition.TransitionTarget;

public final class NoTransitionFactory implements TransitionFactory {
    @Override // app.transition.TransitionFactory
    public Transition build(TransitionTarget target, ImageResult model) {
        return new NoTransition(target, model);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NoTransitionFactory;
    }

    @Override
    public int hashCode() {
        return NoTransitionFactory.class.hashCode();
    }
}
