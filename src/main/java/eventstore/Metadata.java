package eventstore;

/**
 * One key/value pair stored with an event in the event store.
 */
public final class Metadata {
    public final String key;
    public final String value;

    public Metadata(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
