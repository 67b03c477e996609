package models;

import java.io.File;

/**
 * One on-device model use case of the Facebook SDK: its name and version (which name its rule file)
 * and where its rule file is downloaded from. The rule model and file are set once downloaded.
 */
public final class ModelTask {
    public final String name;
    public final int version;
    public final String ruleUrl;
    public RuleModel rule;
    public File ruleFile;

    public ModelTask(String name, int version, String ruleUrl) {
        this.name = name;
        this.version = version;
        this.ruleUrl = ruleUrl;
    }
}
