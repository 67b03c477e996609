package app.hotels;

/**
 * What GeneratedActivityBase.inject() casts the ViewModelComponent to for HotelLocActivity.
 */
public interface HotelLocInjector {
}
