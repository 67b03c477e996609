package app.flightcalendar;

/**
 * What GeneratedActivityBase.inject() casts the ViewModelComponent to for CalendarFlightActivity.
 */
public interface CalendarFlightInjector {
}
