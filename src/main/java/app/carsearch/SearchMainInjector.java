package app.carsearch;

/**
 * What GeneratedActivityBase.inject() casts the ViewModelComponent to for SearchMainActivity4.
 */
public interface SearchMainInjector {
}
