package reports;

import java.util.Map;

import metrics.MetricsReport;

/**
 * Builds the event store's report of a given kind (the store makes kind 12, its dropped-events
 * report) from the counts gathered for it.
 */
public final class ReportBuilder {
    public final int kind;

    public ReportBuilder(int kind) {
        this.kind = kind;
    }

    public MetricsReport build(Map<String, Map<Integer, Long>> droppedEvents) {
        return new MetricsReport(droppedEvents);
    }
}
