package app.ui

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The sheet asking to confirm a log-out; its confirm button runs ClickHandler(5), which closes it.
 */
class LogOutSheet(context: Context) : BottomSheetDialog(context)
