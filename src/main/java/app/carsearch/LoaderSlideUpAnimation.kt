/*
 * After a 200 ms pause, plays the slide_up animation on the activity's loader view and attaches a
 * ViewAnimationEndListener for that view; being suspend, it must run inside a coroutine.
 */
package app.carsearch

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.analytics.ViewAnimationEndListener
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.ui.searchmain.SearchMainActivity4
import kotlinx.coroutines.delay

internal suspend fun SearchMainActivity4.slideUpLoader() {
    delay(200)
    val view = binding.clLoader
    val slideUpAnimation: Animation = AnimationUtils.loadAnimation(view.context, R.anim.slide_up)
    view.startAnimation(slideUpAnimation)
    slideUpAnimation.setAnimationListener(ViewAnimationEndListener(view))
}
