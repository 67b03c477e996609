package app.passengers;

/**
 * What GeneratedActivityBase.inject() casts the ViewModelComponent to for PassengerActivity.
 */
public interface PassengerInjector {
}
