package app.ui.destination;

/**
 * What GeneratedActivityBase.inject() casts the ViewModelComponent to for DestinationActivity4.
 */
public interface DestinationInjector {
}
