package app.install

import com.zennoto.rentalcars.dataprovider.DeviceIdData
import com.zennoto.rentalcars.network.ResultCallback
import com.zennoto.rentalcars.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddUserCallback(val vm: MainViewModel, val did: DeviceIdData) : ResultCallback {
    /**
     * The DeviceIdData built for the request goes along, so registration uses the same id that was
     * sent.
     */
    override fun onSuccess(result: Any?) {
        vm.scope.launch(Dispatchers.Main) { UserRegistrationCoroutine(result, vm, did) }
    }
    /**
     * Retrying reruns AddUserWork, which re-reads every id from scratch.
     */
    override fun onError(code: Int, msg: String) {
        vm.scope.launch { AddUserRetry(msg, vm) }
    }
}
