package metrics;

import java.util.Map;

/**
 * Events the event store dropped, counted per log source and then per reason.
 */
public final class MetricsReport {
    public final Map<String, Map<Integer, Long>> droppedEvents;

    public MetricsReport(Map<String, Map<Integer, Long>> droppedEvents) {
        this.droppedEvents = droppedEvents;
    }
}
