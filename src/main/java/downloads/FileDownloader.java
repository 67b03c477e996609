package downloads;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Utils;

import java.io.File;

/**
 * Downloads a model file of the Facebook SDK's on-device rules into its ml folder under key, once:
 * a file already there (or no url) goes straight to the listener.
 */
public final class FileDownloader {
    private FileDownloader() {
    }

    public static void fetch(String url, String key, FileListener listener) {
        File file = new File(Utils.getMlDir(), key);
        if (url == null || file.exists()) {
            listener.loadRuleFile(file);
            return;
        }
        new FileDownloadTask(url, file, listener::loadRuleFile).execute();
    }
}
