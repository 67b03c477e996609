/*
 * Checks under Robolectric that each listed layout inflates and goes into its binding class's
 * (View, DataBindingComponent) constructor. It then walks the binding's class hierarchy up to
 * ViewDataBinding and asserts that every field typed as a View or a subtype holds a view. A
 * failure message names the binding class and the field. A layout whose views no longer match its
 * binding therefore shows up as a null field or as an exception from the constructor.
 */
package app.databinding2

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.zennoto.rentalcars.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Each bound layout inflates into its binding class with every view the binding holds in place:
 * the binding's constructor maps the tagged and id'd views and casts them, and no view field is
 * left null.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BoundLayoutsTest {
    /**
     * The layouts whose binding classes compile so far, with the class the mapper builds for each;
     * the rest join as their view models compile. Until all 56 (and so the mapper) compile, each
     * binding is built through the constructor the mapper calls, not DataBindingUtil.
     */
    private val layouts = mapOf(
        R.layout.activity_about to AboutBindingImpl::class.java,
        R.layout.activity_calendar to CalendarFragmentBinding2::class.java,
        R.layout.activity_calendar_flight to DepartureArrivalBinding::class.java,
        R.layout.activity_calendar_hotel to ActivityCalendarBindingImpl::class.java,
        R.layout.activity_currency to CashCurrencyBinding::class.java,
        R.layout.activity_edit_profile to AccountBinding::class.java,
        R.layout.activity_flight_loc to FlightLocationBinding::class.java,
        R.layout.activity_guests to GuestSelectionBindingImpl::class.java,
        R.layout.activity_hotel_loc to HotelLocationBindingImpl::class.java,
        R.layout.activity_login to BookingDetailsBinding::class.java,
        R.layout.activity_notification to ButtonRowBindingImpl::class.java,
        R.layout.activity_on_boarding_end to ButtonLayoutBinding::class.java,
        R.layout.activity_passenger to PassengerBindingImpl::class.java,
        R.layout.activity_region to FragmentRegionBindingImpl::class.java,
        R.layout.activity_show_ad to ShowAdBindingImpl::class.java,
        R.layout.activity_suppliers to CategoryListBindingImpl::class.java,
        R.layout.activity_welcome to TitleCardBinding::class.java,
        R.layout.ad_auto_rental_layout to DealItemBinding::class.java,
        R.layout.ad_layout to WebCardBinding::class.java,
        R.layout.calendar_day_layout to CalendarDayBinding3::class.java,
        R.layout.calendar_header_layout to CalendarMonthBindingImpl2::class.java,
        R.layout.calender_flight_day to CalendarDayBindingImpl::class.java,
        R.layout.calender_flight_month to CalendarMonthBindingImpl::class.java,
        R.layout.car_deal_item to ProviderCardBinding::class.java,
        R.layout.car_item to ListingCardBindingImpl::class.java,
        R.layout.car_item_demo to ItemCarAdBindingImpl::class.java,
        R.layout.cash_item to ImageTextBinding::class.java,
        R.layout.chip_item to ChipBindingImpl::class.java,
        R.layout.dest_item to LocationListItemBindingImpl::class.java,
        R.layout.fragment_bottom_notification to NotificationBinding::class.java,
        R.layout.fragment_force_update_bottom to UpdateCardBinding::class.java,
        R.layout.fragment_hotel to HotelSearchBindingImpl::class.java,
        R.layout.fragment_offer to OfferBindingImpl::class.java,
        R.layout.fragment_setting to SettingBindingImpl::class.java,
        R.layout.hotel_calendar_day_layout to CalendarDayBinding2::class.java,
        R.layout.hotel_calendar_header_layout to ItemCalendarMonthBindingImpl::class.java,
        R.layout.item_class to RadioOptionBindingImpl::class.java,
        R.layout.item_cmp_ads to CompareItemBinding::class.java,
        R.layout.item_destination_hotel to DestinationItemBindingImpl::class.java,
        R.layout.item_flight_destination to FlightLocationItemBindingImpl::class.java,
        R.layout.item_loader_ad to AdsItemBinding::class.java,
        R.layout.item_mutli_flights to FlightCountBinding::class.java,
        R.layout.item_native_ad to AdsItemBinding2::class.java,
        R.layout.item_offer_ad to AdsDetailBinding::class.java,
        R.layout.offer_item to OfferItemBinding::class.java,
        R.layout.radio_item to OptionItemBindingImpl::class.java,
        R.layout.region_item to SplashBinding::class.java,
        R.layout.tab_key_item to KeyTabBindingImpl::class.java,
        R.layout.title_item to ParentLayoutBinding::class.java,
    )

    /**
     * One test covers every map entry in turn, so the first failing layout stops the run and later
     * entries go unchecked.
     */
    @Test
    fun everyBoundViewIsInPlace() {
        // The inflater is wrapped in AppTheme so that attributes the layouts take from the theme
        // resolve during inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        for ((layout, type) in layouts) {
            // Reflection finds the public constructor that takes a root view and a
            // DataBindingComponent, and null is passed for the component. Inflating with a null
            // parent and attachToRoot false returns the layout's own root view.
            val binding = type.getConstructor(View::class.java, DataBindingComponent::class.java)
                .newInstance(inflater.inflate(layout, null, false), null)
            // Fields declared on superclasses, such as the base binding class an Impl extends, are
            // checked too. The walk stops at ViewDataBinding, so the library's own fields are left
            // out.
            var c: Class<*> = type
            while (c != ViewDataBinding::class.java) {
                // Only fields whose declared type is View or a subtype count. Fields holding
                // variables, listeners or nested bindings are skipped.
                for (field in c.declaredFields.filter { View::class.java.isAssignableFrom(it.type) }) {
                    // Generated view fields need not be public, so access is opened before each
                    // read.
                    field.isAccessible = true
                    assertNotNull("${type.simpleName}.${field.name}", field.get(binding))
                }
                c = c.superclass
            }
        }
    }
}
