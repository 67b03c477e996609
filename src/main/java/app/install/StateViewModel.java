package app.install;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.j1_2;

public final class StateViewModel extends j1_2 {

    /**
     * Created without an initial value, so observers get nothing until it is set.
     */
    public final MutableLiveData liveData = new MutableLiveData();

}
