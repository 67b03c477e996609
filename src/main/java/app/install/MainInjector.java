package app.install;

/**
 * What GeneratedActivityBase.inject() casts the ViewModelComponent to for MainActivity4.
 */
public interface MainInjector {
}
