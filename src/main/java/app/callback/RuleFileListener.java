package app.callback;

import java.io.File;

import downloads.FileListener;
import models.ModelTask;
import models.RuleModel;

/**
 * The callback CallbackRouter.loadRuleFile hands FileDownloader for each task (kind 5, the only
 * one made): the downloaded rule file and the shared rule model are kept on that task.
 */
public final class RuleFileListener implements FileListener {
    public final int kind;
    public final Object task;
    public final Object rule;

    public RuleFileListener(int kind, Object task, Object rule) {
        this.kind = kind;
        this.task = task;
        this.rule = rule;
    }

    @Override
    public void loadRuleFile(File file) {
        ModelTask modelTask = (ModelTask) task;
        modelTask.rule = (RuleModel) rule;
        modelTask.ruleFile = file;
    }
}
