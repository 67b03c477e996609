package app.filter;

/**
 * What GeneratedActivityBase.inject() casts the ViewModelComponent to for FilterActivity4.
 */
public interface FilterInjector {
}
