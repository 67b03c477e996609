/*
 * Builds a table indexed by SearchAction ordinal that holds small case numbers. Slots 0, 1, 7 and
 * 6 receive 1 to 4; every other slot stays 0.
 */
package app.hotels;

import app.analytics.SearchAction;

public abstract class ActionSwitchMapping {
    // Switch case numbers by SearchAction position
    public static final int[] $SwitchMap$app$analytics$SearchAction;

    static {
        // The table is sized by the enum's constant count, and the writes to slots 6 and 7 need at
        // least eight constants. Each write sits in its own try, so a NoSuchFieldError skips only
        // that entry.
        int[] map = new int[SearchAction.values().length];
        try {
            SearchAction action = SearchAction.DESTINATION;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SearchAction action = SearchAction.DESTINATION;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SearchAction action = SearchAction.DESTINATION;
            map[7] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SearchAction action = SearchAction.DESTINATION;
            map[6] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$analytics$SearchAction = map;
    }
}
