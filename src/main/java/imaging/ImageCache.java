package imaging;

/** The cache an image load reads and fills, as the image engine's suspension frames keep it. */
public interface ImageCache {
}
