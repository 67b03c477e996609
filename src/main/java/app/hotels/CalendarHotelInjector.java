package app.hotels;

/**
 * What GeneratedActivityBase.inject() casts the ViewModelComponent to for CalendarHotelActivity.
 */
public interface CalendarHotelInjector {
}
