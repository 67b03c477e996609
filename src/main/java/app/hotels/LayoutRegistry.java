package app.hotels;

import java.util.HashMap;

/**
 * Fills the layout-tag table the data-binding mapper reads (LayoutFileMap), two layouts a call.
 */
public final class LayoutRegistry {
  private LayoutRegistry() {
  }

  /** Puts key1 to id1 and key2 to id2. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static void putLayouts(int id1, HashMap map, String key1, int id2, String key2) {
    map.put(key1, id1);
    map.put(key2, id2);
  }
}
