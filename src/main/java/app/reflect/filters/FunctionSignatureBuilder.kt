/*
 * Acts as a (FunctionScope) -> Unit callback that calls scope.function and scope.extensionFunction
 * with primaryName or secondaryName and argument lists built from TypeMatchers.first, second and
 * third. The constructor's mode picks which fixed list of calls is made. Nothing is stored between
 * calls, so invoking the same instance twice repeats the same calls on whatever scope is passed.
 */
package app.reflect.filters

// Each mode registers a fixed set of qualified signatures on the given scope.
class FunctionSignatureBuilder(
    private val mode: Int,
    private val primaryName: String,
    private val secondaryName: String
) : (FunctionScope) -> Unit {

    fun buildFunctions(scope: FunctionScope) {
        // Modes 0 to 3 all start with primaryName plus second and end with an extension entry for
        // primaryName, which is second in mode 1 and first otherwise. Only mode 3 adds a second
        // single-matcher primaryName entry, with third. Mode 4, and any other value including
        // negatives, instead makes one primaryName function and a two-matcher secondaryName
        // extension.
        when (mode) {
            0 -> {
                scope.function(
                    primaryName,
                    TypeMatchers.second
                )
                scope.function(
                    secondaryName,
                    TypeMatchers.second,
                    TypeMatchers.second,
                    TypeMatchers.first,
                    TypeMatchers.first
                )
                scope.extensionFunction(
                    primaryName,
                    TypeMatchers.first
                )
            }
            1 -> {
                scope.function(
                    primaryName,
                    TypeMatchers.second
                )
                // Unlike modes 0, 2 and 3, the secondaryName entry here has three matchers rather
                // than four, all of them second.
                scope.function(
                    secondaryName,
                    TypeMatchers.second,
                    TypeMatchers.second,
                    TypeMatchers.second
                )
                scope.extensionFunction(
                    primaryName,
                    TypeMatchers.second
                )
            }
            2 -> {
                scope.function(
                    primaryName,
                    TypeMatchers.second
                )
                scope.function(
                    secondaryName,
                    TypeMatchers.second,
                    TypeMatchers.second,
                    TypeMatchers.third,
                    TypeMatchers.first
                )
                scope.extensionFunction(
                    primaryName,
                    TypeMatchers.first
                )
            }
            3 -> {
                scope.function(
                    primaryName,
                    TypeMatchers.second
                )
                scope.function(
                    primaryName,
                    TypeMatchers.third
                )
                scope.function(
                    secondaryName,
                    TypeMatchers.second,
                    TypeMatchers.third,
                    TypeMatchers.third,
                    TypeMatchers.first
                )
                scope.extensionFunction(
                    primaryName,
                    TypeMatchers.first
                )
            }
            4 -> {
                scope.function(
                    primaryName,
                    TypeMatchers.third
                )
                scope.extensionFunction(
                    secondaryName,
                    TypeMatchers.second,
                    TypeMatchers.third
                )
            }
            else -> {
                // This branch differs from mode 4 only in the primaryName matcher, which is first
                // instead of third.
                scope.function(
                    primaryName,
                    TypeMatchers.first
                )
                scope.extensionFunction(
                    secondaryName,
                    TypeMatchers.second,
                    TypeMatchers.third
                )
            }
        }
    }

    /**
     * Delegating here lets an instance be passed wherever a (FunctionScope) -> Unit lambda is
     * expected.
     */
    override fun invoke(scope: FunctionScope) {
        this.buildFunctions(scope)
    }
}
