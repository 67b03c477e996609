/*
 * Returns the return type of a CallableDescriptor argument; a wrong type or null return type
 * throws.
 */
package app.reflect.filters

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object ReturnTypeGetter : (Any) -> KotlinType {

    override fun invoke(p1: Any): KotlinType {
        return (p1 as CallableDescriptor).getReturnType()!!
    }
}
