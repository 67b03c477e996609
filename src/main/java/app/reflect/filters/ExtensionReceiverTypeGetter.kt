/*
 * Returns the extension receiver type of a CallableDescriptor argument; a wrong type or missing
 * receiver throws.
 */
package app.reflect.filters

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object ExtensionReceiverTypeGetter : (Any) -> KotlinType {

    override fun invoke(p1: Any): KotlinType {
        return (p1 as CallableDescriptor).extensionReceiverParameter!!.type
    }
}
