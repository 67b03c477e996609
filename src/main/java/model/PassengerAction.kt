package model

/**
 * A tap on one of the passenger screen's add or subtract buttons.
 */
enum class PassengerAction {
    ADULTS_ADD,
    ADULTS_SUB,
    CHILDREN_ADD,
    CHILDREN_SUB,
    INFANTS_ADD,
    INFANTS_SUB
}
