package imagerequest;

/** Where a loaded image goes, as the image engine's suspension frames keep it. */
public interface ImageTarget {
}
