package app.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import adapters.BindingAdapters
import app.analytics.LocalizedStrings
import app.analytics.hide as hideView

/**
 * The label helpers the car rows call by these names: the localized label, hiding a view and
 * loading an image into a view.
 */
fun getLocalizedString(context: Context, label: String): String = LocalizedStrings.localizeLabel(context, label)

fun View.hide() = hideView()

fun ImageView.loadImage(context: Context, url: String) = BindingAdapters.loadImage(this, url)
