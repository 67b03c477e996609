package app.locale;

/**
 * Told by LocaleManager about a locale change of the activity it serves.
 */
public interface LocaleListener {
}
