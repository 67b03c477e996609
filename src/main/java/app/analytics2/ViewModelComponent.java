/*
 * Ties one activity to the app-wide component. Because this single class implements every activity
 * kind's injector type, each activity can cast its component to its own type. It implements two
 * ShowAdComponent interfaces, one from app.hotels and one from app.ads.
 */
package app.analytics2;

import android.app.Activity;

import app.carsearch.SearchMainInjector;
import app.filter.FilterInjector;
import app.flightcalendar.CalendarFlightInjector;
import app.flightlocation.WelroNixInjector;
import app.hotels.CalendarHotelInjector;
import app.hotels.HotelLocInjector;
import app.hotels.ShowAdComponent;
import app.ui.click.LoginComponent;
import app.ui.click.NotificationComponent;
import app.install.MainInjector;
import app.passengers.PassengerInjector;
import app.region.RegionInjector;
import app.splash.SplashInjector;
import app.ui.CurrencyInjector;
import app.ui.clicks.ActionModeMapping;
import app.ui.destination.DestinationInjector;
import app.welnono.CarDetailInjector;

/**
 * One activity's component: it serves as the injector of every activity kind and reaches the
 * app-wide objects through appComponent.
 */
public final class ViewModelComponent implements ActionModeMapping, CarDetailInjector, CurrencyInjector,
        DestinationInjector, FilterInjector, CalendarFlightInjector, WelroNixInjector, PassengerInjector,
        CalendarHotelInjector, ShowAdComponent, HotelLocInjector, MainInjector, RegionInjector,
        SearchMainInjector, SplashInjector, app.ads.ShowAdComponent, LoginComponent, NotificationComponent {
    /**
     * The shared singletons live here, so every activity's component reaches the same objects.
     */
    public final AppComponent appComponent;
    /**
     * Kept as a strong reference, so holding this component keeps the activity reachable.
     */
    public final Activity activity;

    public ViewModelComponent(AppComponent appComponent, Activity activity) {
        this.appComponent = appComponent;
        this.activity = activity;
    }
}
