package eventstore;

/**
 * A step the event store runs on its database or on a query's cursor, returning what it reads.
 */
public interface StoreFunction {
    Object apply(Object input);
}
