/*
 * Chooses how a loaded image is shown. SuccessResult models not served from the memory cache get a
 * cross-fade of a fixed positive duration, and all other models get an immediate NoTransition. Two
 * factories are equal when duration and cross-fade flag match.
 */
package app.transition;

import coil.decode.DataSource;
import coil.request.ImageResult;
import coil.request.SuccessResult;
import coil.transition.Transition;
import coil.transition.TransitionTarget;

public final class CrossFadeFactory implements TransitionFactory {
    public final int durationMillis;
    public final boolean isCrossFadeEnabled;

    /**
     * Zero or negative durations are rejected here, so CrossFadeTransition's own check passes for
     * factories built this way. isCrossFadeEnabled is always false.
     */
    public CrossFadeFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        this.isCrossFadeEnabled = false;
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override // app.transition.TransitionFactory
    public Transition build(TransitionTarget target, ImageResult model) {
        // Only SuccessResult models can fade. One whose source is MEMORY_CACHE also skips the fade.
        if (!(model instanceof SuccessResult)) {
            return new NoTransition(target, model);
        }
        if (((SuccessResult) model).getDataSource() == DataSource.MEMORY_CACHE) {
            return new NoTransition(target, model);
        }
        return new CrossFadeTransition(target, model, this.durationMillis, this.isCrossFadeEnabled);
    }

    @Override
    public boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        if (obj instanceof CrossFadeFactory) {
            CrossFadeFactory crossFadeFactory = (CrossFadeFactory) obj;
            if (this.durationMillis == crossFadeFactory.durationMillis && this.isCrossFadeEnabled == crossFadeFactory.isCrossFadeEnabled) {
                same = true;
            } else {
                same = false;
            }
            if (same) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 31 times the duration plus the flag's hash: duration 300 with false gives 9300 + 1237 =
        // 10537.
        return Boolean.hashCode(this.isCrossFadeEnabled) + (this.durationMillis * 31);
    }
}
