package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import eventstore.EventStore;

/**
 * Makes sure stored events get uploaded: the store that holds them and the scheduler that plans
 * each context's upload.
 */
public final class PendingWorkScheduler {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public PendingWorkScheduler(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
