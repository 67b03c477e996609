package downloads;

import java.io.File;

/**
 * Told the downloaded file once a FileDownloader fetch has it.
 */
public interface FileListener {
    void loadRuleFile(File file);
}
