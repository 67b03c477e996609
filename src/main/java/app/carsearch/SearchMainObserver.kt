/*
 * Routes updates to SearchMainActivity4's views and adapters, with the behavior chosen by the
 * caseId fixed at construction. Case 0 handles tab codes, cases 2 and 3 react to loading flags,
 * and cases 1, 4, 5, 6 and any other caseId unwrap a OneShot list and load it into one adapter.
 * invoke casts its argument according to the case, so each instance must receive the type its
 * caseId expects, or the cast throws ClassCastException. In every list case a null payload from
 * takeOnce leaves the views unchanged.
 */
package app.carsearch

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.coroutineScope
import app.analytics.OneShot
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.AdsData
import com.zennoto.rentalcars.dataprovider.KeyTabModel
import com.zennoto.rentalcars.ui.filter.FilterActivity4
import com.zennoto.rentalcars.ui.searchmain.SearchMainActivity4
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Extends Lambda with arity 1 and implements Function1, so one instance can be passed wherever a
 * (Any?) -> Any? is expected.
 */
class SearchMainObserver(val activity: SearchMainActivity4, val caseId: Int) : Lambda<Any?>(
    1
), Function1<Any?, Any?> {

  /**
   * Cases 2 and 3 both reach onLoadingChanged, which splits them by caseId again: 2 slides the
   * loader away and 3 drives the shimmer. A caseId above 6 falls through to the final onSearchData
   * call, whose else branch fills the filter adapter with ads.
   */
  override operator fun invoke(p1: Any?): Any? {
    when(caseId) {
      0 -> {
        val tab = p1 as Int
        // Tab codes, as the bound views post them: 1 goes back, 2 shows the hint, 3 opens filters
        // and 5 shares. Any other code does nothing.
        if (tab == 1) {
          // back pressed
          activity.onBackPressed()
        } else if (tab == 2) {
          // show the hint view for a moment
          activity.binding.hintView.visibility = View.VISIBLE
          // Posted to the main looper, so the hide runs on the UI thread one second later and
          // holds a reference to the activity until then.
          Handler(Looper.getMainLooper()).postDelayed({
            activity.binding.hintView.visibility = View.GONE
          }, 1000L)
        } else if (tab == 3) {
          // open filters
          activity.navigatedAway = true
          activity.viewModel
          val intent = Intent(activity, FilterActivity4::class.java)
          intent.putExtra("filterData", activity.viewModel.filterModel)
          activity.activityResultLauncher.launch(intent)
        } else if (tab == 5) {
          // share
          val sid = activity.viewModel.lastSearchId
          // While lastSearchId is null, sharing only shows the share_link toast and starts no
          // chooser.
          if (sid != null) {
            activity.navigatedAway = true
            activity.viewModel
            try {
              JSONObject()
            } catch (e: Exception) {
              e.printStackTrace()
            }
            val regionObj = (activity.appPreferences as SharedPrefsStore).getRegionObj()
            var domain = ""
            // The shared text is the region's full domain name followed by the id, for example
            // domain "d/" and id "abc" give "d/abc"; with no region object or no domain the text
            // is the id alone.
            if (regionObj != null) domain = regionObj.fullDomainName ?: ""
            val url = domain + sid
            val sendIntent = Intent()
            sendIntent.setAction("android.intent.action.SEND")
            sendIntent.putExtra("android.intent.extra.TEXT", url)
            sendIntent.setType("text/plain")
            activity.startActivity(Intent.createChooser(sendIntent, null as CharSequence?))
          } else {
            val shareLink = activity.getString(
              R.string.share_link
            )
            Toast.makeText(activity, shareLink, Toast.LENGTH_SHORT).show()
          }
        }
        return Unit
      }
      1 -> {
        onSearchData(p1 as OneShot<*>)
        return Unit
      }
      2 -> {
        onLoadingChanged(p1 as Boolean)
        return Unit
      }
      3 -> {
        onLoadingChanged(p1 as Boolean)
        return Unit
      }
      4 -> {
        onSearchData(p1 as OneShot<*>)
        return Unit
      }
      5 -> {
        onSearchData(p1 as OneShot<*>)
        return Unit
      }
      6 -> {
        onSearchData(p1 as OneShot<*>)
        return Unit
      }
      else -> {}
    }
    onSearchData(p1 as OneShot<*>)
    return Unit
  }

  /**
   * Each branch reads the payload with takeOnce and returns without touching any view when that
   * yields null.
   */
  fun onSearchData(it: OneShot<*>) {
    val event = it
    when(caseId) {
      1 -> {
        val newItems = event.takeOnce() as List<Car>?
        if (newItems != null) {
          val adapter = activity.carAdapter
          val filterModel = activity.viewModel.filterModel
          // The adapter's list is cleared and refilled in place rather than replaced, and
          // notifyDataSetChanged redraws every row because no per-item changes are computed.
          adapter.cars.clear()
          adapter.filterModel = filterModel
          adapter.cars.addAll(newItems)
          adapter.notifyDataSetChanged()
        }
        return
      }
      4 -> {
        val tabs = event.takeOnce() as List<KeyTabModel>?
        if (tabs != null) {
          val adapter = activity.tabAdapter
          // Selection resets to the first tab before the items change, and that first tab is
          // applied to the activity at once; an empty list clears the tabs without any selection
          // call.
          adapter.selectedIndex = 0
          adapter.items.clear()
          adapter.items.addAll(tabs)
          adapter.notifyDataSetChanged()
          if (tabs.isNotEmpty()) {
            activity.onKeyTabSelected(tabs.get(0))
          }
        }
        return
      }
      5 -> {
        val newPositions = event.takeOnce() as List<KeyTabPosition>?
        if (newPositions != null) {
          val adapter = activity.carAdapter
          adapter.extraItems.clear()
          adapter.extraItems.addAll(newPositions)
          adapter.notifyDataSetChanged()
          // Scrolls back to the first row every time a new list of positions arrives.
          activity.binding.carList.scrollToPosition(0)
        }
        return
      }
      6 -> {
        val ads = event.takeOnce() as List<AdsData>?
        if (ads != null) {
          // Ads are only appended to itemList in this class, while the adapter's ads list is
          // replaced; the native ad impression is logged once, when seenItems is still empty, and
          // adding 0 marks it as logged.
          activity.itemList.addAll(ads)
          if (activity.seenItems.size == 0 && activity.itemList.isNotEmpty()) {
            activity.viewModel.logNativeAdImpression()
            activity.seenItems.add(0)
          }
          val adapter = activity.carAdapter
          adapter.ads.clear()
          adapter.ads.addAll(ads)
          adapter.notifyDataSetChanged()
        }
        return
      }
      else -> {
        val newItems = event.takeOnce() as List<AdsData>?
        if (newItems != null) {
          (activity.filterAdapter.value as AdsAdapter).ads.run {
            clear()
            addAll(newItems)
          }
          (activity.filterAdapter.value as AdsAdapter).notifyDataSetChanged()
        }
        return
      }
    }
  }

  fun onLoadingChanged(it: Boolean) {
    val it = it
    when(caseId) {
      2 -> {
        // Case 2 acts only when loading ends and the loader is still visible; slideUpLoader runs
        // on the lifecycle scope, so it is cancelled if the activity is destroyed during its 200
        // ms delay.
        if (!it) {
          if (activity.binding.clLoader.visibility == View.VISIBLE) {
            activity.lifecycle.coroutineScope.launch {
              activity.slideUpLoader()
            }
          }
        }
        return
      }
      else -> {
        if (it) {
          val indicator = activity.binding.loadertextsearch
          // The loader's shimmer starts only when it is idle.
          if (!indicator.isShimmerStarted) {
            indicator.startShimmer()
          }
        } else {
          val indicator = activity.binding.loadertextsearch
          // Stopping is guarded the same way, so repeated false values do nothing.
          if (indicator.isShimmerStarted) {
            indicator.stopShimmer()
          }
        }
        return
      }
    }
  }
}
