/*
 * Starts the app as a user would and prints what each screen shows, asserting nothing. It builds
 * the activity named by the package manager's launch intent. It then advances the main looper two
 * seconds so the splash can start its successor, and builds that activity. Each visible
 * bottom-navigation tab is then clicked in menu order, with the screen printed after each click.
 * show, collect and find walk the view tree by hand. The final step polls the injected preference
 * store until a region is saved, so the background region look-up has a chance to finish.
 */
package com.zennoto.rentalcars

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.AppComponent
import app.components.ComponentSource
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import java.util.concurrent.TimeUnit

/**
 * Not a test: the README's start command runs it (-Dtest=AppStartTour). It starts the app as a
 * user does, from the launcher activity the manifest names, and prints step by step the activity
 * on top and the texts its screen shows, from the splash to each tab of the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AppStartTour {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandInServer() = StandInServer.ensureStarted()
    }

    @Test
    fun tour() {
        val app = RuntimeEnvironment.getApplication()
        println("\n== Application: ${app.javaClass.name}")
        // The !! ends the run if the manifest names no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = start(launch)
        show(splash, "Launcher activity")

        // Work the splash posts on the main looper runs only when the looper is advanced; reading
        // nextStartedActivity also removes that intent from the shadow's record.
        idle(2000)
        val next = shadowOf(splash).nextStartedActivity
        println("   after 2 s: starts ${next.component?.className}; splash finishing = ${splash.isFinishing}")
        val main = start(next)
        show(main, "Next activity")

        val navigation = find(main.window.decorView, BottomNavigationView::class.java)!!
        val menu = navigation.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Hidden items are reported and not clicked.
            if (!item.isVisible) {
                println("\n-- Tab \"${item.title}\" is hidden")
                continue
            }
            // The item's own view is found by the menu item id and clicked, so the navigation's
            // listener makes the switch; 500 ms of looper time lets the tab change settle before
            // the screen is read.
            main.findViewById<View>(item.itemId)!!.performClick()
            idle(500)
            show(main, "Tab \"${item.title}\" tapped")
        }

        // The region look-up (SIM, network, else the IP services) answers in the background.
        val graph = (app as ComponentSource).generatedComponent() as AppComponent
        // The look-up finishes on another thread, so this polls up to 50 times, 200 ms apart
        // (about 10 s), and prints nulls if nothing is saved by then.
        var region = graph.preferenceStoreProvider.get().getRegionObj()
        for (wait in 1..50) {
            if (region != null) break
            Thread.sleep(200)
            region = graph.preferenceStoreProvider.get().getRegionObj()
        }
        println("\n== Region saved: ${region?.countryName} (${region?.countryCode}), languages ${region?.supportedLanguages}\n")
    }

    /**
     * The activity class comes from the intent's component name, so any activity the app starts
     * can be built; setup() takes it through create, start and resume and makes it visible.
     */
    private fun start(intent: android.content.Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun idle(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)
    }

    /** Prints the activity on top and the texts shown: outside the pager, then its current page. */
    private fun show(activity: Activity, step: String) {
        println("\n-- $step: ${activity.javaClass.simpleName}")
        val root = activity.window.decorView
        // The pager and the bottom navigation are skipped in the whole-screen pass: the navigation
        // is printed on its own line with the selected tab in brackets, and only the pager's
        // current page is printed.
        val pager = find(root, ViewPager2::class.java)
        val texts = mutableListOf<String>()
        collect(root, pager, texts, find(root, BottomNavigationView::class.java))
        if (texts.isNotEmpty()) println("   screen: " + texts.joinToString(" | "))
        find(root, BottomNavigationView::class.java)?.let { navigation ->
            val items = (0 until navigation.menu.size()).map { navigation.menu.getItem(it) }.filter { it.isVisible }
            println("   bottom navigation: " + items.joinToString(" | ") {
                if (it.itemId == navigation.selectedItemId) "[${it.title}]" else it.title.toString()
            })
        }
        if (pager != null) {
            // ViewPager2's first child is its inner RecyclerView; the current page is the holder
            // at currentItem, which may be null, leaving the page line empty; the page number is
            // printed 1-based.
            val list = pager.getChildAt(0) as RecyclerView
            val page = list.findViewHolderForAdapterPosition(pager.currentItem)?.itemView
            val pageTexts = mutableListOf<String>()
            if (page != null) collect(page, null, pageTexts)
            println("   page ${pager.currentItem + 1} of ${pager.adapter?.itemCount}: " + pageTexts.joinToString(" | "))
        }
    }

    /**
     * Depth-first walk that collects the trimmed text of visible TextViews; an EditText with no
     * text gives its hint in brackets instead, e.g. hint "Search" gives "[Search]". A view that is
     * not VISIBLE, or is one of the two skipped views, ends the walk for its whole subtree.
     */
    private fun collect(view: View, skip: View?, out: MutableList<String>, skip2: View? = null) {
        if (view === skip || view === skip2 || view.visibility != View.VISIBLE) return
        if (view is TextView) {
            val text = view.text?.toString()?.trim().orEmpty()
            val hint = if (view is EditText) view.hint?.toString().orEmpty() else ""
            when {
                text.isNotEmpty() -> out += text
                hint.isNotEmpty() -> out += "[$hint]"
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), skip, out, skip2)
    }

    /**
     * Pre-order search that includes the root itself; returns the first match, or null when none
     * is found.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }
}
