package app.ui.click;

/**
 * What ActivityBase.injectMembers() casts the ViewModelComponent to for LoginActivity.
 */
public interface LoginComponent {
}
