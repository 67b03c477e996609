/*
 * Holds settings-screen state as LiveData: an index set through setIndex, a navigation trigger and
 * a loading flag that starts as false. An IO coroutine scope is tied to a Job that onCleared
 * cancels. Nothing in this class launches work on that scope.
 */
package com.zennoto.rentalcars.ui.setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SettingViewModel(application: Application) : ViewModel() {

    private val viewModelJob = Job()
    private val scope = CoroutineScope(viewModelJob + Dispatchers.IO)

    private val _index = MutableLiveData<Int>()

    val index = _index

    val navigateToDetails = MutableLiveData<Any>()

    private val _loading = MutableLiveData<Boolean>()

    val loading = _loading

    init {
        _loading.value = false
    }

    override fun onCleared() {
        viewModelJob.cancel()
    }


    /**
     * Uses setValue, so callers must be on the main thread.
     */
    fun setIndex(ind: Int){
        _index.value = ind
    }


}
