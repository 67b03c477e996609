package ea;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's own checks (kotlin.jvm.internal.Intrinsics and friends) under the short names the
 * code calls them by.
 */
public final class a {
    private a() {
    }

    public static void o(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void p(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void l0() {
        CollectionsKt.throwCountOverflow();
    }

    public static void o0(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
