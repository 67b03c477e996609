package app.ads;

/**
 * What ActivityBase.injectMembers() casts the ViewModelComponent to for ShowAdActivity.
 */
public interface ShowAdComponent {
}
