package app.analytics

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.flight.BaseFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.zennoto.rentalcars.dataprovider.WelroNixModel
import java.time.LocalDate

// The helpers above in the other call forms the flight tab uses: receiver as the first argument,
// or an extension where the helper takes its value as an argument.

fun WelroNixModel?.formatLocation(): String = formatLocation(this)

fun LocalDate?.formatDate(): String = DateFormats.formatDate(this)

fun setGreetingText(view: TextView) = view.setGreetingText()

fun logFragmentClose(fragment: Fragment, from: String?, onStop: Boolean) = fragment.logFragmentClose(from, onStop)

fun logExitClick(fragment: BaseFragment, firebaseAnalytics: FirebaseAnalytics, params: Bundle) =
    fragment.logExitClick(firebaseAnalytics, params)
