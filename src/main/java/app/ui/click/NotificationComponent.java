package app.ui.click;

/**
 * What ActivityBase.injectMembers() casts the ViewModelComponent to for NotificationActivity.
 */
public interface NotificationComponent {
}
