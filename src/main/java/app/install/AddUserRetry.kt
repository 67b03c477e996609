/*
 * Retries a failed add-user call: after logging, it stops once pendingCount reaches three by
 * running LoadingStateCoroutine on Main, otherwise it waits 500 ms, bumps the count and relaunches
 * AddUserWork.
 */
package app.install

import com.zennoto.rentalcars.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

suspend fun AddUserRetry(msg: String, vm: MainViewModel) {
    Logger.tag("ADD_USER").log("Error Response= $msg")
    if (vm.pendingCount >= 3)
        { withContext(Dispatchers.Main) { LoadingStateCoroutine(vm, null).invoke(this, null) }; return }
    delay(500)
    vm.pendingCount++
    vm.scope.launch { AddUserWork(vm) }
}
