package app.hotels;

/**
 * What GeneratedActivityBase.inject() casts the ViewModelComponent to for GuestsActivity.
 */
public interface ShowAdComponent {
}
