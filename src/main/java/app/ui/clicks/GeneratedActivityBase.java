/*
 * Serves as a common base for the app's injected activities, with one integer choosing which
 * activity an instance is. The constructor registers a context listener. inject then fills the
 * subclass's fields from the dependency graph reached through generatedComponent. That call goes
 * through componentManager to a holder that createComponent builds lazily, once per instance. The
 * index must match the subclass actually built, because inject casts this to the activity type
 * tied to that index.
 */
package app.ui.clicks;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.analytics2.AppComponent;
import app.analytics2.ViewModelComponent;
import app.components.ComponentSource;
import app.welnono.CarDetailInjector;
import app.hotels.HotelLocInjector;
import app.hotels.ShowAdComponent;
import app.listeners.InjectingContextListener;
import app.locale2.LocaleActivity;
import app.managers.ActivityComponentHolder;
import app.preferences.PreferenceStore;
import app.tracking.AnalyticsTracker;
import app.viewmodel.LazyKt;

import com.zennoto.rentalcars.notification.ReminderAlarm;
import com.zennoto.rentalcars.ui.calendar.CalendarActivity4;
import com.zennoto.rentalcars.ui.cardetail.CarDetailActivity4;
import com.zennoto.rentalcars.ui.currency.CurrencyActivity4;
import com.zennoto.rentalcars.ui.destination.DestinationActivity4;
import com.zennoto.rentalcars.ui.filter.FilterActivity4;
import com.zennoto.rentalcars.ui.flight.calender.CalendarFlightActivity;
import com.zennoto.rentalcars.ui.flight.destination.WelroNixActivity;
import com.zennoto.rentalcars.ui.flight.passengers.PassengerActivity;
import com.zennoto.rentalcars.ui.hotels.CalendarHotelActivity;
import com.zennoto.rentalcars.ui.hotels.GuestsActivity;
import com.zennoto.rentalcars.ui.hotels.HotelLocActivity;
import com.zennoto.rentalcars.ui.main.MainActivity4;
import com.zennoto.rentalcars.ui.region.RegionActivity4;
import com.zennoto.rentalcars.ui.searchmain.SearchMainActivity4;
import com.zennoto.rentalcars.ui.splash.SplashActivity4;

import java.util.Objects;

/**
 * Shared injecting base for the app's activities; {@code componentIndex} selects which
 * activity an instance serves.
 */
public abstract class GeneratedActivityBase extends LocaleActivity implements ComponentSource {
    // Created once on first access, guarded by lock.
    public volatile ActivityComponentHolder component;

    /**
     * Monitor for the lazy creation of component. It is final and set in the constructor before
     * any listener is registered.
     */
    public final Object lock;

    /**
     * Set to true at the start of an inject branch, before the component is fetched. A second call
     * therefore returns at once, even if the first one threw partway through.
     */
    public boolean injected;
    /**
     * Fixed per instance. Values 0 to 13 each pick a specific branch in inject and
     * componentManager; other values reach the default branches there.
     */
    public final int componentIndex;

    public GeneratedActivityBase(int componentIndex) {
        this.componentIndex = componentIndex;

        lock = new Object();

        injected = false;
        // Each index registers one InjectingContextListener with its own code. Indices 0 to 10
        // pass the index plus 2, and 11 to 14 pass the index plus 4. Example: index 3 passes 5 and
        // index 12 passes 16.
        switch (componentIndex) {
            case 0:
                addOnContextAvailableListener(new InjectingContextListener(this, 2));
                break;
            case 1:
                addOnContextAvailableListener(new InjectingContextListener(this, 3));
                break;
            case 2:
                addOnContextAvailableListener(new InjectingContextListener(this, 4));
                break;
            case 3:
                addOnContextAvailableListener(new InjectingContextListener(this, 5));
                break;
            case 4:
                addOnContextAvailableListener(new InjectingContextListener(this, 6));
                break;
            case 5:
                addOnContextAvailableListener(new InjectingContextListener(this, 7));
                break;
            case 6:
                addOnContextAvailableListener(new InjectingContextListener(this, 8));
                break;
            case 7:
                addOnContextAvailableListener(new InjectingContextListener(this, 9));
                break;
            case 8:
                addOnContextAvailableListener(new InjectingContextListener(this, 10));
                break;
            case 9:
                addOnContextAvailableListener(new InjectingContextListener(this, 11));
                break;
            case 10:
                addOnContextAvailableListener(new InjectingContextListener(this, 12));
                break;
            case 11:
                addOnContextAvailableListener(new InjectingContextListener(this, 15));
                break;
            case 12:
                addOnContextAvailableListener(new InjectingContextListener(this, 16));
                break;
            case 13:
                addOnContextAvailableListener(new InjectingContextListener(this, 17));
                break;
            case 14:
                addOnContextAvailableListener(new InjectingContextListener(this, 18));
                break;
            // An index outside 0 to 14 registers the same code as index 0 rather than failing
            // here.
            default:
                addOnContextAvailableListener(new InjectingContextListener(this, 2));
                break;
        }
    }

    /**
     * Fills the activity's fields once per instance. Each branch fetches the component, casts it
     * to the injector type for that index, casts this to the matching activity and copies values
     * out of the app component's providers. A subclass that does not match its index throws
     * ClassCastException.
     */
    public final void inject() {
        // Index to activity: 0 CalendarActivity4, 1 CarDetailActivity4, 2 CurrencyActivity4, 3
        // DestinationActivity4, 4 FilterActivity4, 5 CalendarFlightActivity, 6 WelroNixActivity, 7
        // PassengerActivity, 8 CalendarHotelActivity, 9 GuestsActivity, 10 HotelLocActivity, 11
        // MainActivity4, 12 RegionActivity4, 13 SearchMainActivity4, any other SplashActivity4.
        switch (componentIndex) {
            case 0:
                if (!injected) {
                    injected = true;
                    // The component must be both an ActionModeMapping and a ViewModelComponent
                    // here. The other branches follow the same two-cast pattern with their own
                    // injector types.
                    ActionModeMapping generatedComponent = (ActionModeMapping) generatedComponent();
                    CalendarActivity4 calendarActivity4 = (CalendarActivity4) this;
                    calendarActivity4.preferences = (PreferenceStore) ((ViewModelComponent) generatedComponent).appComponent.preferenceStoreProvider.get();
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    CarDetailInjector carDetailInjector = (CarDetailInjector) generatedComponent();
                    CarDetailActivity4 carDetailActivity4 = (CarDetailActivity4) this;
                    carDetailActivity4.preferences = (PreferenceStore) ((ViewModelComponent) carDetailInjector).appComponent.preferenceStoreProvider.get();
                }
                return;
            case 2:
                if (!injected) {
                    injected = true;
                    app.ui.CurrencyInjector currencyInjector = (app.ui.CurrencyInjector) generatedComponent();
                    CurrencyActivity4 currencyActivity4 = (CurrencyActivity4) this;
                    currencyActivity4.preferences = (PreferenceStore) ((ViewModelComponent) currencyInjector).appComponent.preferenceStoreProvider.get();
                }
                return;
            case 3:
                if (!injected) {
                    injected = true;
                    app.ui.destination.DestinationInjector destinationInjector = (app.ui.destination.DestinationInjector) generatedComponent();
                    DestinationActivity4 destinationActivity4 = (DestinationActivity4) this;
                    destinationActivity4.preferences = (PreferenceStore) ((ViewModelComponent) destinationInjector).appComponent.preferenceStoreProvider.get();
                }
                return;
            case 4:
                if (!injected) {
                    injected = true;
                    app.filter.FilterInjector filterInjector = (app.filter.FilterInjector) generatedComponent();
                    FilterActivity4 filterActivity4 = (FilterActivity4) this;
                    // Index 4 checks that the component is non-null and, through the casts, that
                    // the types match. It assigns no field.
                    Objects.requireNonNull(filterInjector);
                }
                return;
            case 5:
                if (!injected) {
                    injected = true;
                    app.flightcalendar.CalendarFlightInjector calendarFlightInjector = (app.flightcalendar.CalendarFlightInjector) generatedComponent();
                    CalendarFlightActivity calendarFlightActivity = (CalendarFlightActivity) this;
                    calendarFlightActivity.preferences = (PreferenceStore) ((ViewModelComponent) calendarFlightInjector).appComponent.preferenceStoreProvider.get();
                }
                return;
            case 6:
                if (!injected) {
                    injected = true;
                    app.flightlocation.WelroNixInjector welroNixInjector = (app.flightlocation.WelroNixInjector) generatedComponent();
                    WelroNixActivity welroNixActivity = (WelroNixActivity) this;
                    welroNixActivity.preferences = (PreferenceStore) ((ViewModelComponent) welroNixInjector).appComponent.preferenceStoreProvider.get();
                }
                return;
            case 7:
                if (!injected) {
                    injected = true;
                    app.passengers.PassengerInjector passengerInjector = (app.passengers.PassengerInjector) generatedComponent();
                    PassengerActivity passengerActivity = (PassengerActivity) this;
                    passengerActivity.preferences = (PreferenceStore) ((ViewModelComponent) passengerInjector).appComponent.preferenceStoreProvider.get();
                }
                return;
            case 8:
                if (!injected) {
                    injected = true;
                    app.hotels.CalendarHotelInjector calendarHotelInjector = (app.hotels.CalendarHotelInjector) generatedComponent();
                    CalendarHotelActivity calendarHotelActivity = (CalendarHotelActivity) this;
                    calendarHotelActivity.preferences = (PreferenceStore) ((ViewModelComponent) calendarHotelInjector).appComponent.preferenceStoreProvider.get();
                }
                return;
            case 9:
                if (!injected) {
                    injected = true;
                    ShowAdComponent showAdComponent = (ShowAdComponent) generatedComponent();
                    GuestsActivity guestsActivity = (GuestsActivity) this;
                    guestsActivity.preferences = (PreferenceStore) ((ViewModelComponent) showAdComponent).appComponent.preferenceStoreProvider.get();
                }
                return;
            case 10:
                if (!injected) {
                    injected = true;
                    HotelLocInjector hotelLocInjector = (HotelLocInjector) generatedComponent();
                    HotelLocActivity hotelLocActivity = (HotelLocActivity) this;
                    hotelLocActivity.preferences = (PreferenceStore) ((ViewModelComponent) hotelLocInjector).appComponent.preferenceStoreProvider.get();
                }
                return;
            case 11:
                if (!injected) {
                    injected = true;
                    app.install.MainInjector mainInjector = (app.install.MainInjector) generatedComponent();
                    MainActivity4 mainActivity4 = (MainActivity4) this;
                    // Index 11 reads the app component once and takes two values from it: the
                    // preference store and the analytics tracker.
                    AppComponent appComponent = ((ViewModelComponent) mainInjector).appComponent;
                    mainActivity4.preferences = (PreferenceStore) appComponent.preferenceStoreProvider.get();
                    mainActivity4.mixpanel = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                }
                return;
            case 12:
                if (!injected) {
                    injected = true;
                    app.region.RegionInjector regionInjector = (app.region.RegionInjector) generatedComponent();
                    RegionActivity4 regionActivity4 = (RegionActivity4) this;
                    regionActivity4.preferences = (PreferenceStore) ((ViewModelComponent) regionInjector).appComponent.preferenceStoreProvider.get();
                }
                return;
            case 13:
                if (!injected) {
                    injected = true;
                    app.carsearch.SearchMainInjector searchMainInjector = (app.carsearch.SearchMainInjector) generatedComponent();
                    SearchMainActivity4 searchMainActivity4 = (SearchMainActivity4) this;
                    searchMainActivity4.preferences = (PreferenceStore) ((ViewModelComponent) searchMainInjector).appComponent.preferenceStoreProvider.get();
                }
                return;
            // Index 14 and every index outside 0 to 13 land here and require a SplashActivity4.
            // This branch asks the app component's reminder alarm provider before the preference
            // store provider.
            default:
                if (!injected) {
                    injected = true;
                    app.splash.SplashInjector splashInjector = (app.splash.SplashInjector) generatedComponent();
                    SplashActivity4 splashActivity4 = (SplashActivity4) this;
                    AppComponent appComponent2 = ((ViewModelComponent) splashInjector).appComponent;
                    ReminderAlarm alarm = (ReminderAlarm) appComponent2.reminderAlarmProvider.get();
                    splashActivity4.preferences = (PreferenceStore) appComponent2.preferenceStoreProvider.get();
                }
                return;
        }
    }

    /**
     * Every index gives the same result: the generated component of the holder from
     * componentManager. inject casts the result to the injector type it expects.
     */
    @Override
    public final Object generatedComponent() {
        switch (componentIndex) {
            case 0:
                return componentManager().generatedComponent();
            case 1:
                return componentManager().generatedComponent();
            case 2:
                return componentManager().generatedComponent();
            case 3:
                return componentManager().generatedComponent();
            case 4:
                return componentManager().generatedComponent();
            case 5:
                return componentManager().generatedComponent();
            case 6:
                return componentManager().generatedComponent();
            case 7:
                return componentManager().generatedComponent();
            case 8:
                return componentManager().generatedComponent();
            case 9:
                return componentManager().generatedComponent();
            case 10:
                return componentManager().generatedComponent();
            case 11:
                return componentManager().generatedComponent();
            case 12:
                return componentManager().generatedComponent();
            case 13:
                return componentManager().generatedComponent();
            default:
                return componentManager().generatedComponent();
        }
    }

    /**
     * Double-checked lazy creation. The unlocked read skips locking once the holder exists. The
     * second read inside the lock stops two threads from each creating one. The volatile field
     * makes the finished holder visible to other threads.
     */
    private ActivityComponentHolder componentSlot1() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    /**
     * Identical to componentSlot1. All slot methods read and write the one component field, so
     * whichever slot an index uses, an instance gets a single holder.
     */
    private ActivityComponentHolder componentSlot2() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentHolder componentSlot3() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentHolder componentSlot4() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentHolder componentSlot5() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentHolder componentSlot6() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentHolder componentSlot7() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentHolder componentSlot8() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentHolder componentSlot9() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentHolder componentSlot10() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    /**
     * Used only by index 0. It shares the component field with the numbered slots, so its result
     * matches theirs for the same instance.
     */
    private ActivityComponentHolder componentDefault() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    /**
     * Builds a new holder around this activity; every index does the same. The slot methods call
     * it only under the lock while the field is null, so through them it runs at most once per
     * instance. A direct call builds a holder that is not stored.
     */
    public final ActivityComponentHolder createComponent() {
        switch (componentIndex) {
            case 0:
                return new ActivityComponentHolder((Activity) this);
            case 1:
                return new ActivityComponentHolder((Activity) this);
            case 2:
                return new ActivityComponentHolder((Activity) this);
            case 3:
                return new ActivityComponentHolder((Activity) this);
            case 4:
                return new ActivityComponentHolder((Activity) this);
            case 5:
                return new ActivityComponentHolder((Activity) this);
            case 6:
                return new ActivityComponentHolder((Activity) this);
            case 7:
                return new ActivityComponentHolder((Activity) this);
            case 8:
                return new ActivityComponentHolder((Activity) this);
            case 9:
                return new ActivityComponentHolder((Activity) this);
            case 10:
                return new ActivityComponentHolder((Activity) this);
            case 11:
                return new ActivityComponentHolder((Activity) this);
            case 12:
                return new ActivityComponentHolder((Activity) this);
            case 13:
                return new ActivityComponentHolder((Activity) this);
            default:
                return new ActivityComponentHolder((Activity) this);
        }
    }

    /**
     * Maps the index to a slot: 0 uses componentDefault, 1 to 10 use the slot of the same number,
     * and 11, 12, 13 and any other index use componentSlot1. Example: index 5 calls componentSlot5
     * and index 12 calls componentSlot1. All slots share one field, so the mapping changes only
     * which method runs, not which holder comes back.
     */
    public final ActivityComponentHolder componentManager() {
        switch (componentIndex) {
            case 0:
                return componentDefault();
            case 1:
                return componentSlot1();
            case 2:
                return componentSlot2();
            case 3:
                return componentSlot3();
            case 4:
                return componentSlot4();
            case 5:
                return componentSlot5();
            case 6:
                return componentSlot6();
            case 7:
                return componentSlot7();
            case 8:
                return componentSlot8();
            case 9:
                return componentSlot9();
            case 10:
                return componentSlot10();
            case 11:
                return componentSlot1();
            case 12:
                return componentSlot1();
            case 13:
                return componentSlot1();
            default:
                return componentSlot1();
        }
    }

    /**
     * Every index makes the same call: it fetches the superclass's default factory each time it is
     * asked and wraps it with LazyKt.activityFactory together with this activity.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (componentIndex) {
            case 0:
                return LazyKt.activityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return LazyKt.activityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return LazyKt.activityFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return LazyKt.activityFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return LazyKt.activityFactory(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return LazyKt.activityFactory(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return LazyKt.activityFactory(this, super.getDefaultViewModelProviderFactory());
            case 7:
                return LazyKt.activityFactory(this, super.getDefaultViewModelProviderFactory());
            case 8:
                return LazyKt.activityFactory(this, super.getDefaultViewModelProviderFactory());
            case 9:
                return LazyKt.activityFactory(this, super.getDefaultViewModelProviderFactory());
            case 10:
                return LazyKt.activityFactory(this, super.getDefaultViewModelProviderFactory());
            case 11:
                return LazyKt.activityFactory(this, super.getDefaultViewModelProviderFactory());
            case 12:
                return LazyKt.activityFactory(this, super.getDefaultViewModelProviderFactory());
            case 13:
                return LazyKt.activityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return LazyKt.activityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }
}
