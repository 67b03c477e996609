package app.imageload;

/** What a size is resolved for, as ImageSizeContinuation keeps it between suspensions. */
public interface SizeScope {
}
