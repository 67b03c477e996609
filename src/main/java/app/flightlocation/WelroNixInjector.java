package app.flightlocation;

/**
 * What GeneratedActivityBase.inject() casts the ViewModelComponent to for WelroNixActivity.
 */
public interface WelroNixInjector {
}
