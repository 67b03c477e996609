/*
 * Adapts a Kotlin Function1 to a Play services OnSuccessListener: onSuccess passes the task result
 * straight to the callback. Both kind values take the same path, so kind does not change the
 * behaviour.
 */
package app.install;

import com.zennoto.rentalcars.ui.main.MainActivity4;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OnSuccessCallback implements OnSuccessListener {

    public final Function1 callback;
    public final int kind;

    public OnSuccessCallback(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 0:
                int instanceCount = MainActivity4.instanceCount;

                // Throws if callback was null, before it can be invoked.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                break;
            default:
                int instanceCount1 = MainActivity4.instanceCount;

                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                break;
        }

    }
}
