package app.text;

/**
 * String joining for bound texts.
 */
public final class StringUtils {
  private StringUtils() {
  }

  /** first followed by second; a null part counts as "null", as in string concatenation. */
  public static String concat(String first, String second) {
    return first + second;
  }
}
