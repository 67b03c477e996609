/*
 * Builds, per id, a new "MMM dd" formatter for the default locale (id 0) or a new
 * DestinationAdapter (any other id); the companion keeps one factory for each.
 */
package app.hotels

import java.time.format.DateTimeFormatter
import java.util.Locale

class DateFormatterFactory(private val id: Int) : Function0<Any> {
  override operator fun invoke(): Any {
    return when(id){
      0-> DateTimeFormatter.ofPattern("MMM dd", Locale.getDefault())
      else-> DestinationAdapter()
    }
  }

  companion object {
    @JvmField
    val DATE_FORMATTER = DateFormatterFactory(0)

    @JvmField
    val DESTINATION_ADAPTER = DateFormatterFactory(1)
  }
}
