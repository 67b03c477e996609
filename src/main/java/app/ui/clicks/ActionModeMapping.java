package app.ui.clicks;

/**
 * What GeneratedActivityBase.inject() casts the ViewModelComponent to for CalendarActivity4.
 */
public interface ActionModeMapping {
}
