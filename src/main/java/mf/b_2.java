package mf;

import android.util.Log;

/**
 * The debug tree: writes every message to logcat, under its tag or "App".
 */
public class b_2 extends d_2.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Log.println(priority, tag != null ? tag : "App", message);
    }
}
