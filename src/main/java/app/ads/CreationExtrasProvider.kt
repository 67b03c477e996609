/*
 * Wraps an activity so that invoking it returns that activity's default ViewModel creation extras,
 * read fresh on each call.
 */
package app.ads

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(

    private val id: Int,
    @get:JvmName("getOwner")
    public val owner: ComponentActivity
) : Function0<Any> {
    fun getExtras(): CreationExtras = this.owner.defaultViewModelCreationExtras

    override fun invoke(): Any = getExtras()
}
