/*
 * A ViewModel holding one MutableLiveData, empty until a value is set.
 */
package app.install;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StateViewModel extends ViewModel {

    public final MutableLiveData liveData = new MutableLiveData();

}
