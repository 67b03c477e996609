package app.reflect.filters

import types.SpecialType
import kotlin.reflect.jvm.internal.impl.types.KotlinType as TypeOwner

object IsSpecialTypePredicate : (Any) -> Boolean {

    override fun invoke(p1: Any): Boolean {
        // Non-TypeOwner input throws instead of returning false.
        return (p1 as TypeOwner) is SpecialType
    }
}
