/*
 * Bridges the add-user network result into coroutines: success starts UserRegistrationCoroutine on
 * the main dispatcher with the response and the DeviceIdData sent in the request, while errors go
 * to AddUserRetry.
 */
package app.install

import com.zennoto.rentalcars.dataprovider.DeviceIdData
import com.zennoto.rentalcars.network.ResultCallback
import com.zennoto.rentalcars.ui.main.MainViewModel
import com.zennoto.rentalcars.user_session.responses.AddUserResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddUserCallback(val vm: MainViewModel, val did: DeviceIdData) : ResultCallback<AddUserResponse> {
    override fun <T> onSuccess(result: T) {
        vm.scope.launch(Dispatchers.Main) { UserRegistrationCoroutine(result, vm, did, null).invoke(this, null) }
    }
    override fun onError(code: Int, msg: String) {
        vm.scope.launch { AddUserRetry(msg, vm) }
    }
}
