package app.install;

import com.zennoto.rentalcars.ui.main.MainActivity4;

import v9.a;

/**
 * Keeps the activity reference and adds no members beyond it.
 */
public final class MainActivityHolder implements a{

    public final MainActivity4 activity;

    public MainActivityHolder(MainActivity4 activity) {
        this.activity = activity;
    }

}
