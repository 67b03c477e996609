package app.splash;

/**
 * What GeneratedActivityBase.inject() casts the ViewModelComponent to for SplashActivity4.
 */
public interface SplashInjector {
}
