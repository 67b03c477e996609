package app.reflect.filters

import types.SpecialType
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object IsSpecialTypePredicate : (Any) -> Boolean {

    override fun invoke(p1: Any): Boolean {
        // Non-KotlinType input throws instead of returning false.
        return (p1 as KotlinType) is SpecialType
    }
}
