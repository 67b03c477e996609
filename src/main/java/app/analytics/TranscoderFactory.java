package app.analytics;

import a3.p_2;
import ea.a;
import r2.h_2;
import r2.i_2;
import r2.u_2;
import u2.n_2;

public final class TranscoderFactory implements h_2 {
    public i_2 a(n_2 result, p_2 options, q2.i_2 ignored) {
        a.p(result, "result");
        a.p(options, "options");
        a.p(ignored, "<anonymous parameter 2>");
        // Only result and options feed the new instance; the third argument is ignored.
        return new u_2(result.a_2, options, true);
    }
}
