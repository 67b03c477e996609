/*
 * Every method forwards unchanged to the Kotlin runtime function of the same name, keeping its
 * exceptions.
 */
package app.util;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's own checks (kotlin.jvm.internal.Intrinsics, kotlin.ResultKt) under the name the region
 * code calls them by.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        // A null value throws NullPointerException naming the parameter.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void throwOnFailure(Object result) {
        // A Result.Failure value rethrows its exception; any other value returns normally.
        ResultKt.throwOnFailure(result);
    }
}
