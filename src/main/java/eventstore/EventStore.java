package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * The data-transport event store: its SQLite database (events, transport_contexts,
 * log_event_dropped), the clock it dates events by and how old an event may grow.
 */
public final class EventStore implements MetricsSource, EventCleanup {
    public final Clock clock;
    public final Config config;
    private final SQLiteOpenHelper helper;

    public EventStore(SQLiteOpenHelper helper, Clock clock, Config config) {
        this.helper = helper;
        this.clock = clock;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Runs step on the database in one transaction, committed when step returns. */
    public Object runInTransaction(StoreFunction step) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = step.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Runs step on the cursor and closes the cursor. */
    public static Object readCursor(Cursor cursor, StoreFunction step) {
        try {
            return step.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public static final class Config {
        public final long maxAgeMillis;

        public Config(long maxAgeMillis) {
            this.maxAgeMillis = maxAgeMillis;
        }
    }
}
