package app.transition;

import a3.l_2;

/**
 * Creates the transition run once a model is ready for a target. NO_ANIMATION is a shared instance
 * that never animates.
 */
public interface TransitionFactory {

    NoTransitionFactory NO_ANIMATION = new NoTransitionFactory();

    Transition build(c3.a target, l_2 model);
}
