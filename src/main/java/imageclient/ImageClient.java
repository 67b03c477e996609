package imageclient;

/** The client an image fetch goes through, as ImageFetchContinuation keeps it. */
public interface ImageClient {
}
