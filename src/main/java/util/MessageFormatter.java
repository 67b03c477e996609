package util;

/**
 * String building for messages.
 */
public final class MessageFormatter {
  private MessageFormatter() {
  }

  /** The prefix followed by the value's string form ("null" for null). */
  public static String concat(String prefix, Object value) {
    return prefix + value;
  }
}
