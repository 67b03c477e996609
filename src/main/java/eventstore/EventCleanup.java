package eventstore;

/**
 * An event store as the owner of the clean-up of its old events.
 */
public interface EventCleanup {
}
