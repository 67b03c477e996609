package app.carsearch;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

import eventstore.EventStore;
import eventstore.StoreFunction;
import reports.ReportBuilder;

/**
 * Reads the event store's log_event_dropped rows (log source, reason, count) into counts, then
 * builds the dropped-events report from them (kind 5, the only one made).
 */
public final class RowHandler implements StoreFunction {
    public final EventStore store;
    public final HashMap<String, Map<Integer, Long>> counts;
    public final int kind;
    public final ReportBuilder builder;

    public RowHandler(EventStore store, HashMap counts, int kind, ReportBuilder builder) {
        this.store = store;
        this.counts = counts;
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            Map<Integer, Long> byReason = counts.computeIfAbsent(cursor.getString(0), source -> new HashMap<>());
            byReason.merge(cursor.getInt(1), cursor.getLong(2), Long::sum);
        }
        return builder.build(counts);
    }
}
