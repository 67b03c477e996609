package app.welnono;

/**
 * What GeneratedActivityBase.inject() casts the ViewModelComponent to for CarDetailActivity4.
 */
public interface CarDetailInjector {
}
