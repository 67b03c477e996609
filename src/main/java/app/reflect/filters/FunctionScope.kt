package app.reflect.filters

/**
 * Collects function signatures by name; each parameter (or, for an extension, the receiver first)
 * is matched by one of the TypeMatchers. FunctionSignatureBuilder fills it.
 */
interface FunctionScope {
    fun function(name: String, vararg matchers: TypeMatchers)

    fun extensionFunction(name: String, vararg matchers: TypeMatchers)
}
