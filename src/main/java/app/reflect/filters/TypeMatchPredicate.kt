/*
 * Tests whether a KotlinType's constructor is the class kotlin.Any by comparing the class
 * descriptor's short name and then its fully qualified name. A constructor without a class
 * descriptor, such as one for a type parameter, gives false. Nullability is not checked, so Any?
 * also matches.
 */
package app.reflect.filters

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object TypeMatchPredicate : (Any) -> Boolean {

    override fun invoke(p1: Any): Boolean {
        // Non-KotlinType input throws ClassCastException rather than returning false.
        val p1 = p1 as KotlinType
        val classDescriptor: ClassDescriptor? = p1.constructor.declarationDescriptor as? ClassDescriptor
        return if (classDescriptor == null) false else {
            // The cheap short-name check comes first and short-circuits before the fully qualified
            // name is computed.
            classDescriptor.getName() == StandardNames.FqNames.any.shortName() && DescriptorUtils.getFqName(
                classDescriptor
            ) == StandardNames.FqNames.any
        }
    }
}
