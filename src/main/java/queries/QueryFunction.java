/*
 * Given the event store's database, this step joins transport contexts with events. It rebuilds a
 * TransportContext from each distinct matching row and returns them as a list. The cursor is
 * closed however the loop ends.
 */
package queries;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.List;

import eventstore.StoreFunction;

/**
 * The event store's "active contexts" query (kind 27, the only one made): every transport context
 * that still has events waiting, to be scheduled for upload.
 */
public final class QueryFunction implements StoreFunction {
    public final int kind;

    public QueryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // The join keeps only contexts with at least one event. Distinct collapses a context with
        // many events to one row.
        Cursor cursor = ((SQLiteDatabase) input).rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras"
                        + " FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                new String[0]);
        List<TransportContext> contexts = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                // Column 3 holds the extras as Base64 text. A null stays null instead of being
                // decoded.
                String extras = cursor.getString(3);
                // The stored priority int is mapped back through PriorityMapping. The _id column
                // is selected but not put into the built context.
                contexts.add(TransportContext.builder()
                        .setBackendName(cursor.getString(1))
                        .setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                        .setExtras(extras == null ? null : Base64.decode(extras, Base64.DEFAULT))
                        .build());
            }
        } finally {
            // Closing in finally frees the cursor even if a row fails to decode or build.
            cursor.close();
        }
        // When no context has events, the result is an empty list, not null.
        return contexts;
    }
}
