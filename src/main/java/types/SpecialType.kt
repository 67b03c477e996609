package types

/**
 * Marks a Kotlin type that IsSpecialTypePredicate singles out from the ordinary ones.
 */
interface SpecialType
