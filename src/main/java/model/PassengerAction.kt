package model

/**
 * A tap on one of the passenger screen's add or subtract buttons.
 */
enum class PassengerAction {
    DECREMENT_CHILD,
    INCREMENT_CHILD,
    DECREMENT_ADULT,
    INCREMENT_ADULT,
    DECREMENT_INFANT,
    INCREMENT_INFANT;

    // The same actions under the names the screen's binding uses.
    companion object {
        @JvmField
        val ADULTS_ADD = INCREMENT_ADULT
        @JvmField
        val ADULTS_SUB = DECREMENT_ADULT
        @JvmField
        val CHILDREN_ADD = INCREMENT_CHILD
        @JvmField
        val CHILDREN_SUB = DECREMENT_CHILD
        @JvmField
        val INFANTS_ADD = INCREMENT_INFANT
        @JvmField
        val INFANTS_SUB = DECREMENT_INFANT
    }
}
