package app.ui;

/**
 * What GeneratedActivityBase.inject() casts the ViewModelComponent to for CurrencyActivity4.
 */
public interface CurrencyInjector {
}
