package eventstore;

/**
 * An event store as the source of its dropped-events report.
 */
public interface MetricsSource {
}
