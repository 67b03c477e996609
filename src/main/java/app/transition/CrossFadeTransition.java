package app.transition;

import a3.l_2;
import a3.t_2;

import androidx.fragment.app.y_2;

/**
 * Builds fade options from the target's current drawable and the model, then hands them to the
 * target.
 */
public final class CrossFadeTransition implements Transition {
    public final c3.a target;
    public final l_2 model;
    public final int duration;
    public final boolean isCrossFadeEnabled;

    public CrossFadeTransition(c3.a target, l_2 model, int durationMillis, boolean crossFadeEnabled) {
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
        t2.a options;
        c3.a target = this.target;
        l_2 model = this.model;
        // The target must be a c3.b_2 or the cast throws. The fifth argument is false only for a
        // t_2 whose g is set.
        options = new t2.a(((c3.b_2) target).j.getDrawable(), model.a(), model.b().C, this.duration, !(model instanceof t_2) || !((t_2) model).g, this.isCrossFadeEnabled);
        if (model instanceof t_2) {
            target.h(options);
        } else {
            // Any model that is neither t_2 nor f_2 throws, after the options have already been
            // built.
            if (!(model instanceof a3.f_2)) {
                throw new y_2(0);
            }
            target.h(options);
        }
    }
}
