/*
 * Builds AboutActivity4 and SignInActivity4 straight from the intents settingsRowIntent makes for
 * the settings rows. For the sign-in screen it reads the legal text as a Spanned and clicks each
 * ClickableSpan in it. Each span's covered text is then mapped to the address of the VIEW intent
 * that click started.
 */
package com.zennoto.rentalcars.ui.login

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.ui.about.AboutActivity4
import com.zennoto.rentalcars.ui.settings.settingsRowIntent
import com.zennoto.rentalcars.ui.signin.SignInActivity4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The about screen the settings tab opens: its image goes back; on the sign-in screen its account
 * row opens, the terms and the privacy policy each open their own page.
 */
@RunWith(RobolectricTestRunner::class)
class LoginLinksTest {
    @Test
    fun aboutGoesBackAndLegalLinksOpenTheirPages() {
        val about = Robolectric.buildActivity(AboutActivity4::class.java, settingsRowIntent { it.settingItem7 }).setup().get()
        // Tapping imageView15 must finish the about screen.
        about.requireViewById<android.view.View>(R.id.imageView15).performClick()
        assertTrue(about.isFinishing)

        // Signed out, the account row opens sign-in.
        val login = Robolectric.buildActivity(SignInActivity4::class.java, settingsRowIntent { it.settingItem1 }).setup().get()
        val legal = login.requireViewById<TextView>(R.id.textView90)
        val text = legal.text as Spanned
        // Each click starts one intent, which is taken off right away, so the next span reads its
        // own.
        val pages = text.getSpans(0, text.length, ClickableSpan::class.java).map { span ->
            span.onClick(legal)
            val intent = shadowOf(login).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString() to intent.data.toString()
        }.toMap()
        assertEquals(
            mapOf("Terms of Use" to "https://docs.example/app/terms", "Privacy Policy" to "https://docs.example/app/privacy"),
            pages
        )
    }
}
