package app.locale;

/**
 * An activity whose locale LocaleManager tracks; it is one of the manager's listeners.
 */
public interface LocaleHost extends LocaleListener {
}
