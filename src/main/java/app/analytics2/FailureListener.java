package app.analytics2;

import android.util.Log;

import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.internal.zzam;
import com.google.firebase.auth.internal.zze;
import com.google.firebase.auth.internal.zzf;
import timber.log.Timber;

/**
 * The reaction depends on kind. Kind 0 resumes an ec.Continuation with null, kind 1 reacts only to
 * network failures for an m.k_2 owner, and any other kind passes a result to an n8.j_2.
 */
public final class FailureListener implements n8.e_2 {
    public final int kind;
    public final Object target;

    public FailureListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // n8.e_2
    public final void onFailure(Exception exc) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                // getMessage may be null, which concatenation prints as "null".
                Timber.tag("AppSetID").e("Failed to get App Set ID: " + exc.getMessage());
                ((ec.Continuation) obj).resumeWith(null);
                break;
            case 1:
                // Only network errors schedule the refresh. Any other kind-1 failure is dropped
                // without logging.
                if (exc instanceof FirebaseNetworkException) {
                    zzam.zza().e("Failure to refresh token; scheduling refresh after failure");
                    ((zzam) ((m.k_2) obj).k).zzd();
                }
                break;
            default:
                Log.e(zzf.zzc(), String.format("Failed to get reCAPTCHA token with error [%s]- calling backend without app verification", exc.getMessage()));
                ((n8.j_2) obj).b(new zze(null, null));
                break;
        }
    }

    /**
     * Shorthand for kind 2.
     */
    public FailureListener(n8.j_2 taskSource) {
        this.kind = 2;
        this.target = taskSource;
    }
}
