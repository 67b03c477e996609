package mapping;

/**
 * Two ints held together; CrashReportHandler keeps one as DEFAULT_CONFIG.
 */
public final class ActionModeMapping {
    public final int first;
    public final int second;

    public ActionModeMapping(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
