/*
 * Delays a text callback until typing pauses. Each edit cancels the pending job and starts one
 * that waits 300 ms, so typing "a", "ab", "abc" quickly reports only "abc", read from the Editable
 * when the delay ends.
 */
package app.analytics

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleCoroutineScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebounceTextWatcher(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: LifecycleCoroutineScope,
    private val callback: (String) -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        jobRef.element?.cancel()
        jobRef.element = scope.launch {
            delay(300)
            s?.toString()?.let(callback)
        }
    }
}
