/*
 * Each call builds a new FlightListAdapter, and INSTANCE is one shared factory.
 */
package app.flight

import app.diff.ItemDiffCallback
import app.flightlist.FlightListAdapter

class ModelFactory : () -> Any? {

    override fun invoke(): Any = FlightListAdapter(ItemDiffCallback(1))

    companion object {
        val INSTANCE = ModelFactory()
    }
}
