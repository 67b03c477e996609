package app.reflect.filters

/**
 * The three kinds of type match a FunctionScope signature is written in; what each accepts is the
 * scope's to decide.
 */
enum class TypeMatchers {
    first,
    second,
    third
}
