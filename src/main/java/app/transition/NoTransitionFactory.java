package app.transition;

import a3.l_2;

/**
 * Stateless, so every instance is equal to every other.
 */
public final class NoTransitionFactory implements TransitionFactory {
    @Override // app.transition.TransitionFactory
    public Transition build(c3.a target, l_2 model) {
        return new NoTransition(target, model);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NoTransitionFactory;
    }

    @Override
    public int hashCode() {
        // Derived from the class, so all instances share one hash, matching equals.
        return NoTransitionFactory.class.hashCode();
    }
}
