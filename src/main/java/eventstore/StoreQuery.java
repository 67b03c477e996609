package eventstore;

import android.database.sqlite.SQLiteDatabase;

/**
 * The event store's clean-up (kind 0, the only one made): deletes the events stored before the
 * cutoff time and returns how many went.
 */
public final class StoreQuery implements StoreFunction {
    public final EventStore store;
    public final long cutoffMillis;
    public final int kind;

    public StoreQuery(EventStore store, long cutoffMillis, int kind) {
        this.store = store;
        this.cutoffMillis = cutoffMillis;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        return db.delete("events", "timestamp_ms < ?", new String[] {String.valueOf(cutoffMillis)});
    }
}
