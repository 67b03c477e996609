package app.transition;

import a3.l_2;
import a3.t_2;

import androidx.fragment.app.y_2;

/**
 * Hands the model's a_2 straight to the target, with no animation.
 */
public final class NoTransition implements Transition {
    public final c3.a target;
    public final l_2 model;

    public NoTransition(c3.a target, l_2 model) {
        this.target = target;
        this.model = model;
    }

    @Override // app.transition.Transition
    public void transition() {
        l_2 model = this.model;
        if (model instanceof t_2) {
            this.target.h(((t_2) model).a_2);
        } else {
            // Only t_2 and f_2 models are accepted. Anything else throws.
            if (!(model instanceof a3.f_2)) {
                throw new y_2(0);
            }
            this.target.h(((a3.f_2) model).a_2);
        }
    }
}
