package dialogs

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The bottom sheet in which MainActivity4 asks the user to turn notifications on.
 */
class BottomNotificationDialog(theme: Int, context: Context) : BottomSheetDialog(context, theme)
