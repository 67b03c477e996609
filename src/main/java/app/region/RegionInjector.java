package app.region;

/**
 * What GeneratedActivityBase.inject() casts the ViewModelComponent to for RegionActivity4.
 */
public interface RegionInjector {
}
