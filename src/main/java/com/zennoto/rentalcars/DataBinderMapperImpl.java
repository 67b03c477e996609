/*
 * Maps layout ids to the data-binding classes that wrap an inflated view, as the androidx data
 * binding runtime expects of a DataBinderMapper. A static table turns each R.layout id into a
 * small local code from 1 to 56. getDataBinder looks up that code, checks that the root view's tag
 * is the exact expected string, and constructs the matching binding from the view and component.
 * The reverse lookups, from tag to layout id and from a numeric id to a variable name, go to
 * LayoutFileMap.layoutIds and DataBindingKeys.keyNames. collectDependencies returns the androidx
 * base adapters mapper as this mapper's one dependency. The table is filled once when the class
 * initializes and is only read afterward.
 */
package com.zennoto.rentalcars;

import util.MessageFormatter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.kizitonwose.calendar.view.CalendarView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.DataBindingKeys;
import app.databinding.LayoutFileMap;

import app.databinding2.SplashBinding;
import app.databinding2.MainActivityBindingImpl;
import app.databinding2.CalendarDayBindingImpl;
import app.databinding2.SearchFragmentBindingImpl;
import app.databinding2.AboutBindingImpl;
import app.databinding2.KeyTabBindingImpl;
import app.databinding2.ButtonRowBindingImpl;
import app.databinding2.CalendarMonthBindingImpl;
import app.databinding2.SettingBindingImpl;
import app.databinding2.CalendarFragmentBinding2;
import app.databinding2.ParentLayoutBinding;
import app.databinding2.ButtonLayoutBinding;
import app.databinding2.ProviderCardBinding;
import app.databinding2.CalendarDayBinding2;
import app.databinding2.DepartureArrivalBinding;
import app.databinding2.PassengerBindingImpl;
import app.databinding2.ListingCardBindingImpl;
import app.databinding2.ItemCalendarMonthBindingImpl;
import app.databinding2.ActivityCalendarBindingImpl;
import app.databinding2.FragmentRegionBindingImpl;
import app.databinding2.ItemCarAdBindingImpl;
import app.databinding2.RadioOptionBindingImpl;
import app.databinding2.CarDetailBinding;
import app.databinding2.CompareItemBinding;
import app.databinding2.SearchMainBindingImpl;
import app.databinding2.ImageTextBinding;
import app.databinding2.CashCurrencyBinding;
import app.databinding2.DestinationItemBindingImpl;
import app.databinding2.ShowAdBindingImpl;
import app.databinding2.ChipBindingImpl;
import app.databinding2.DestinationBindingImpl;
import app.databinding2.FlightLocationItemBindingImpl;
import app.databinding2.CategoryListBindingImpl;
import app.databinding2.LocationListItemBindingImpl;
import app.databinding2.AccountBinding;
import app.databinding2.AdsItemBinding;
import app.databinding2.TitleCardBinding;
import app.databinding2.NotificationBinding;
import app.databinding2.FilterFragmentBindingImpl;
import app.databinding2.FlightCountBinding;
import app.databinding2.DealItemBinding;
import app.databinding2.FragmentFlightSearchBinding;
import app.databinding2.FlightLocationBinding;
import app.databinding2.AdsItemBinding2;
import app.databinding2.WebCardBinding;
import app.databinding2.UpdateCardBinding;
import app.databinding2.AdsDetailBinding;
import app.databinding2.GuestSelectionBindingImpl;
import app.databinding2.OfferItemBinding;
import app.databinding2.CalendarDayBinding3;
import app.databinding2.HotelSearchBindingImpl;
import app.databinding2.HotelLocationBindingImpl;
import app.databinding2.OptionItemBindingImpl;
import app.databinding2.CalendarMonthBindingImpl2;
import app.databinding2.OfferBindingImpl;
import app.databinding2.BookingDetailsBinding;

/**
 * Holds no instance state; every method reads only static tables, so one instance can serve any
 * number of calls and threads once the static block has run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a key that was never put, and
   * getDataBinder reads 0 as "not one of this table's layouts". No code may be 0, and each must be
   * distinct so the switch picks exactly one case. The numbers only matter inside this class:
   * renumbering is harmless as long as the static block and the switch keep using the same
   * constants.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCALENDAR = 2;

  private static final int LAYOUT_ACTIVITYCALENDARFLIGHT = 3;

  private static final int LAYOUT_ACTIVITYCALENDARHOTEL = 4;

  private static final int LAYOUT_ACTIVITYCARDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCURRENCY = 6;

  private static final int LAYOUT_ACTIVITYDESTINATION = 7;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 8;

  private static final int LAYOUT_ACTIVITYFILTER = 9;

  private static final int LAYOUT_ACTIVITYFLIGHTLOC = 10;

  private static final int LAYOUT_ACTIVITYGUESTS = 11;

  private static final int LAYOUT_ACTIVITYHOTELLOC = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 15;

  private static final int LAYOUT_ACTIVITYONBOARDINGEND = 16;

  private static final int LAYOUT_ACTIVITYPASSENGER = 17;

  private static final int LAYOUT_ACTIVITYREGION = 18;

  /**
   * The codes follow the alphabetical order of the layout names, activity_* first, then ad_*,
   * calendar_*, calender_*, car_*, and so on down to title_item. A new layout can take code 57
   * instead of shifting the others.
   */
  private static final int LAYOUT_ACTIVITYSEARCHMAIN = 19;

  private static final int LAYOUT_ACTIVITYSHOWAD = 20;

  private static final int LAYOUT_ACTIVITYSUPPLIERS = 21;

  private static final int LAYOUT_ACTIVITYWELCOME = 22;

  private static final int LAYOUT_ADAUTORENTALLAYOUT = 23;

  private static final int LAYOUT_ADLAYOUT = 24;

  private static final int LAYOUT_CALENDARDAYLAYOUT = 25;

  private static final int LAYOUT_CALENDARHEADERLAYOUT = 26;

  private static final int LAYOUT_CALENDERFLIGHTDAY = 27;

  private static final int LAYOUT_CALENDERFLIGHTMONTH = 28;

  private static final int LAYOUT_CARDEALITEM = 29;

  private static final int LAYOUT_CARITEM = 30;

  private static final int LAYOUT_CARITEMDEMO = 31;

  private static final int LAYOUT_CASHITEM = 32;

  private static final int LAYOUT_CHIPITEM = 33;

  private static final int LAYOUT_DESTITEM = 34;

  private static final int LAYOUT_FRAGMENTBOTTOMNOTIFICATION = 35;

  private static final int LAYOUT_FRAGMENTFLIGHT = 36;

  private static final int LAYOUT_FRAGMENTFORCEUPDATEBOTTOM = 37;

  private static final int LAYOUT_FRAGMENTHOTEL = 38;

  private static final int LAYOUT_FRAGMENTOFFER = 39;

  private static final int LAYOUT_FRAGMENTSEARCH = 40;

  private static final int LAYOUT_FRAGMENTSETTING = 41;

  private static final int LAYOUT_HOTELCALENDARDAYLAYOUT = 42;

  private static final int LAYOUT_HOTELCALENDARHEADERLAYOUT = 43;

  private static final int LAYOUT_ITEMCLASS = 44;

  private static final int LAYOUT_ITEMCMPADS = 45;

  private static final int LAYOUT_ITEMDESTINATIONHOTEL = 46;

  private static final int LAYOUT_ITEMFLIGHTDESTINATION = 47;

  private static final int LAYOUT_ITEMLOADERAD = 48;

  private static final int LAYOUT_ITEMMUTLIFLIGHTS = 49;

  private static final int LAYOUT_ITEMNATIVEAD = 50;

  private static final int LAYOUT_ITEMOFFERAD = 51;

  private static final int LAYOUT_OFFERITEM = 52;

  private static final int LAYOUT_RADIOITEM = 53;

  private static final int LAYOUT_REGIONITEM = 54;

  private static final int LAYOUT_TABKEYITEM = 55;

  /**
   * 56 is the highest code, which matches the initial capacity given to the lookup table on the
   * next line.
   */
  private static final int LAYOUT_TITLEITEM = 56;

  /**
   * The initial capacity of 56 equals the number of put calls in the static block, so the array
   * never has to grow while it is filled. SparseIntArray keeps its keys sorted and finds them by
   * binary search, so a lookup costs about six comparisons across 56 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // Runs once, at class initialization, before any method can read the table. Each key is an
    // R.layout id and each value is the local code defined above. If the same id were put twice,
    // only the last code would remain, and the earlier case would become unreachable for that id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar_flight, LAYOUT_ACTIVITYCALENDARFLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar_hotel, LAYOUT_ACTIVITYCALENDARHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_detail, LAYOUT_ACTIVITYCARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_currency, LAYOUT_ACTIVITYCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_destination, LAYOUT_ACTIVITYDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flight_loc, LAYOUT_ACTIVITYFLIGHTLOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guests, LAYOUT_ACTIVITYGUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hotel_loc, LAYOUT_ACTIVITYHOTELLOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding_end, LAYOUT_ACTIVITYONBOARDINGEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passenger, LAYOUT_ACTIVITYPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_region, LAYOUT_ACTIVITYREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_main, LAYOUT_ACTIVITYSEARCHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_ad, LAYOUT_ACTIVITYSHOWAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suppliers, LAYOUT_ACTIVITYSUPPLIERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_auto_rental_layout, LAYOUT_ADAUTORENTALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_layout, LAYOUT_ADLAYOUT);
    // The day and header layouts get their own entries, calendar_* at 25 and 26, calender_flight_*
    // at 27 and 28, and hotel_calendar_* at 42 and 43. Each one resolves to a different binding
    // class in the switch below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_day_layout, LAYOUT_CALENDARDAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_header_layout, LAYOUT_CALENDARHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calender_flight_day, LAYOUT_CALENDERFLIGHTDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calender_flight_month, LAYOUT_CALENDERFLIGHTMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_deal_item, LAYOUT_CARDEALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_item, LAYOUT_CARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_item_demo, LAYOUT_CARITEMDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_item, LAYOUT_CASHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chip_item, LAYOUT_CHIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dest_item, LAYOUT_DESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_notification, LAYOUT_FRAGMENTBOTTOMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flight, LAYOUT_FRAGMENTFLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_force_update_bottom, LAYOUT_FRAGMENTFORCEUPDATEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hotel, LAYOUT_FRAGMENTHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer, LAYOUT_FRAGMENTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hotel_calendar_day_layout, LAYOUT_HOTELCALENDARDAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hotel_calendar_header_layout, LAYOUT_HOTELCALENDARHEADERLAYOUT);
    // The item_* layouts occupy codes 44 through 51. Each entry pairs with exactly one case in
    // getDataBinder, and that case checks the tag string built from the same layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class, LAYOUT_ITEMCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cmp_ads, LAYOUT_ITEMCMPADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_destination_hotel, LAYOUT_ITEMDESTINATIONHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flight_destination, LAYOUT_ITEMFLIGHTDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loader_ad, LAYOUT_ITEMLOADERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mutli_flights, LAYOUT_ITEMMUTLIFLIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_ad, LAYOUT_ITEMNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offer_ad, LAYOUT_ITEMOFFERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_item, LAYOUT_OFFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.radio_item, LAYOUT_RADIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.region_item, LAYOUT_REGIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_key_item, LAYOUT_TABKEYITEM);
    // The last put uses code 56, so every code from 1 to 56 now has exactly one key in the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_item, LAYOUT_TITLEITEM);
  }

  /**
   * Builds the binding for a layout with a single root view. It works in three steps: translate
   * the layout id into a local code, demand a non-null tag on the root view, then let the case for
   * that code check the tag and construct the binding. A layout id that is not in the table
   * returns null without the view's tag ever being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_main yields 14 and leads to the LAYOUT_ACTIVITYMAIN case. An id
    // that was never put yields 0, fails the test below and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to this table. For a known layout, a null
      // tag ends the call with a RuntimeException before any case runs, so every case below can
      // rely on a non-null tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its expected string with the tag using equals on that string. A tag
      // that is not an equal String, including any non-String object, counts as a mismatch. A
      // match returns a new binding built from the view and component. A mismatch throws
      // IllegalArgumentException. Since every block either returns or throws, no case falls
      // through into the next.
      switch(localizedLayoutId) {
        // Example: for code 1, a tag of "layout/activity_about_0" yields an AboutBindingImpl. A
        // tag of "layout/activity_main_0" arriving with the activity_about id throws here rather
        // than building the binding for another layout.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new AboutBindingImpl(view, component);
          }
          // Throwing, rather than returning null, keeps a layout whose tag does not match apart
          // from an unknown layout. The received tag goes to MessageFormatter.concat with the
          // fixed prefix to build the exception message.
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_about is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCALENDAR: {
          if ("layout/activity_calendar_0".equals(tag)) {
            // This case constructs a CalendarFragmentBinding2 for activity_calendar, so a caller
            // that casts the result must expect that class.
            return new CalendarFragmentBinding2(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_calendar is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCALENDARFLIGHT: {
          if ("layout/activity_calendar_flight_0".equals(tag)) {
            // The activity_calendar_flight layout is bound by DepartureArrivalBinding, not by a
            // class that shares the layout's name.
            return new DepartureArrivalBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_calendar_flight is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCALENDARHOTEL: {
          if ("layout/activity_calendar_hotel_0".equals(tag)) {
            return new ActivityCalendarBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_calendar_hotel is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCARDETAIL: {
          if ("layout/activity_car_detail_0".equals(tag)) {
            return new CarDetailBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_car_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCURRENCY: {
          if ("layout/activity_currency_0".equals(tag)) {
            return new CashCurrencyBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_currency is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYDESTINATION: {
          if ("layout/activity_destination_0".equals(tag)) {
            return new DestinationBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_destination is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            // The activity_edit_profile layout yields an AccountBinding. Callers receive it typed
            // as ViewDataBinding and must cast to this class.
            return new AccountBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_edit_profile is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new FilterFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_filter is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFLIGHTLOC: {
          if ("layout/activity_flight_loc_0".equals(tag)) {
            return new FlightLocationBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_flight_loc is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYGUESTS: {
          if ("layout/activity_guests_0".equals(tag)) {
            return new GuestSelectionBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_guests is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYHOTELLOC: {
          if ("layout/activity_hotel_loc_0".equals(tag)) {
            return new HotelLocationBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_hotel_loc is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            // The activity_login layout yields a BookingDetailsBinding. Any change to that binding
            // class affects whatever inflates activity_login.
            return new BookingDetailsBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_login is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            // The activity_notification layout is bound by ButtonRowBindingImpl.
            return new ButtonRowBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_notification is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYONBOARDINGEND: {
          if ("layout/activity_on_boarding_end_0".equals(tag)) {
            return new ButtonLayoutBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_on_boarding_end is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPASSENGER: {
          if ("layout/activity_passenger_0".equals(tag)) {
            return new PassengerBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_passenger is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREGION: {
          if ("layout/activity_region_0".equals(tag)) {
            return new FragmentRegionBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_region is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSEARCHMAIN: {
          if ("layout/activity_search_main_0".equals(tag)) {
            return new SearchMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_search_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSHOWAD: {
          if ("layout/activity_show_ad_0".equals(tag)) {
            return new ShowAdBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_show_ad is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSUPPLIERS: {
          if ("layout/activity_suppliers_0".equals(tag)) {
            return new CategoryListBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_suppliers is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            // The activity_welcome layout is bound by TitleCardBinding.
            return new TitleCardBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_welcome is invalid. Received: ", tag));
        }
        case  LAYOUT_ADAUTORENTALLAYOUT: {
          if ("layout/ad_auto_rental_layout_0".equals(tag)) {
            return new DealItemBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for ad_auto_rental_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ADLAYOUT: {
          if ("layout/ad_layout_0".equals(tag)) {
            return new WebCardBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for ad_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_CALENDARDAYLAYOUT: {
          if ("layout/calendar_day_layout_0".equals(tag)) {
            // Three day layouts map to three different classes: calendar_day_layout to
            // CalendarDayBinding3 here, calender_flight_day to CalendarDayBindingImpl, and
            // hotel_calendar_day_layout to CalendarDayBinding2. Swapping any two of them would
            // hand a cell the wrong view references.
            return new CalendarDayBinding3(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for calendar_day_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_CALENDARHEADERLAYOUT: {
          if ("layout/calendar_header_layout_0".equals(tag)) {
            // The header layouts split the same way: calendar_header_layout goes to
            // CalendarMonthBindingImpl2, calender_flight_month to CalendarMonthBindingImpl, and
            // hotel_calendar_header_layout to ItemCalendarMonthBindingImpl.
            return new CalendarMonthBindingImpl2(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for calendar_header_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_CALENDERFLIGHTDAY: {
          if ("layout/calender_flight_day_0".equals(tag)) {
            return new CalendarDayBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for calender_flight_day is invalid. Received: ", tag));
        }
        case  LAYOUT_CALENDERFLIGHTMONTH: {
          if ("layout/calender_flight_month_0".equals(tag)) {
            return new CalendarMonthBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for calender_flight_month is invalid. Received: ", tag));
        }
        case  LAYOUT_CARDEALITEM: {
          if ("layout/car_deal_item_0".equals(tag)) {
            return new ProviderCardBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for car_deal_item is invalid. Received: ", tag));
        }
        case  LAYOUT_CARITEM: {
          if ("layout/car_item_0".equals(tag)) {
            // Both car_item and car_item_demo are bound here, to ListingCardBindingImpl and
            // ItemCarAdBindingImpl respectively. Each one checks its own tag, so a view inflated
            // from one layout cannot be bound as the other.
            return new ListingCardBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for car_item is invalid. Received: ", tag));
        }
        case  LAYOUT_CARITEMDEMO: {
          if ("layout/car_item_demo_0".equals(tag)) {
            return new ItemCarAdBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for car_item_demo is invalid. Received: ", tag));
        }
        case  LAYOUT_CASHITEM: {
          if ("layout/cash_item_0".equals(tag)) {
            return new ImageTextBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for cash_item is invalid. Received: ", tag));
        }
        case  LAYOUT_CHIPITEM: {
          if ("layout/chip_item_0".equals(tag)) {
            return new ChipBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for chip_item is invalid. Received: ", tag));
        }
        case  LAYOUT_DESTITEM: {
          if ("layout/dest_item_0".equals(tag)) {
            return new LocationListItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for dest_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBOTTOMNOTIFICATION: {
          if ("layout/fragment_bottom_notification_0".equals(tag)) {
            return new NotificationBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_bottom_notification is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTFLIGHT: {
          if ("layout/fragment_flight_0".equals(tag)) {
            return new FragmentFlightSearchBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_flight is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTFORCEUPDATEBOTTOM: {
          if ("layout/fragment_force_update_bottom_0".equals(tag)) {
            return new UpdateCardBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_force_update_bottom is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHOTEL: {
          if ("layout/fragment_hotel_0".equals(tag)) {
            return new HotelSearchBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_hotel is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTOFFER: {
          if ("layout/fragment_offer_0".equals(tag)) {
            return new OfferBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_offer is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new SearchFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_search is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new SettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_HOTELCALENDARDAYLAYOUT: {
          if ("layout/hotel_calendar_day_layout_0".equals(tag)) {
            return new CalendarDayBinding2(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for hotel_calendar_day_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_HOTELCALENDARHEADERLAYOUT: {
          if ("layout/hotel_calendar_header_layout_0".equals(tag)) {
            return new ItemCalendarMonthBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for hotel_calendar_header_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCLASS: {
          if ("layout/item_class_0".equals(tag)) {
            return new RadioOptionBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_class is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCMPADS: {
          if ("layout/item_cmp_ads_0".equals(tag)) {
            return new CompareItemBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_cmp_ads is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMDESTINATIONHOTEL: {
          if ("layout/item_destination_hotel_0".equals(tag)) {
            return new DestinationItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_destination_hotel is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMFLIGHTDESTINATION: {
          if ("layout/item_flight_destination_0".equals(tag)) {
            return new FlightLocationItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_flight_destination is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMLOADERAD: {
          if ("layout/item_loader_ad_0".equals(tag)) {
            // The three ad item layouts go to three different classes: item_loader_ad to
            // AdsItemBinding, item_native_ad to AdsItemBinding2, and item_offer_ad to
            // AdsDetailBinding.
            return new AdsItemBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_loader_ad is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMUTLIFLIGHTS: {
          if ("layout/item_mutli_flights_0".equals(tag)) {
            return new FlightCountBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_mutli_flights is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMNATIVEAD: {
          if ("layout/item_native_ad_0".equals(tag)) {
            return new AdsItemBinding2(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_native_ad is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMOFFERAD: {
          if ("layout/item_offer_ad_0".equals(tag)) {
            return new AdsDetailBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_offer_ad is invalid. Received: ", tag));
        }
        case  LAYOUT_OFFERITEM: {
          if ("layout/offer_item_0".equals(tag)) {
            return new OfferItemBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for offer_item is invalid. Received: ", tag));
        }
        case  LAYOUT_RADIOITEM: {
          if ("layout/radio_item_0".equals(tag)) {
            return new OptionItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for radio_item is invalid. Received: ", tag));
        }
        case  LAYOUT_REGIONITEM: {
          if ("layout/region_item_0".equals(tag)) {
            // The region_item layout yields a SplashBinding, and it is the only layout that maps
            // to that class.
            return new SplashBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for region_item is invalid. Received: ", tag));
        }
        case  LAYOUT_TABKEYITEM: {
          if ("layout/tab_key_item_0".equals(tag)) {
            return new KeyTabBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for tab_key_item is invalid. Received: ", tag));
        }
        case  LAYOUT_TITLEITEM: {
          if ("layout/title_item_0".equals(tag)) {
            // This last case, code 56, binds title_item with ParentLayoutBinding. With it, every
            // code from 1 to 56 has a case.
            return new ParentLayoutBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for title_item is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the lookup gave 0, meaning a layout id this table does not hold. Every
    // positive code has a case that returns or throws. A caller that asks with an unknown id must
    // therefore be ready for null.
    return null;
  }

  /**
   * Handles the form of the request that passes several root views. It checks the first view's tag
   * for a known layout, but never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The conditions are ordered so that views[0] is read only when the array is non-null and
    // non-empty and the layout id is in the table. A null or empty array, or an unknown id, skips
    // the check and returns null.
    if(views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // No layout in the table has a case that builds a binding from several root views. Every path
    // that does not throw above therefore ends with null, even for a known layout whose views are
    // tagged.
    return null;
  }

  /**
   * Works in the opposite direction from getDataBinder, from a tag string back to a layout id.
   * Both a null tag and a tag absent from LayoutFileMap.layoutIds give 0, the same "unknown" value
   * that the lookup table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The cast expects an Integer value. The null test must come before the value is returned,
    // because auto-unboxing a null Integer to int would throw a NullPointerException.
    Integer tmpVal = (Integer) LayoutFileMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name recorded for a numeric binding id in DataBindingKeys.keyNames. Unlike
   * getLayoutId there is no fallback value: whatever the lookup returns for an id is passed on
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The cast throws ClassCastException if the stored value is not a String.
    String tmpVal = (String) DataBindingKeys.keyNames.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one freshly made instance of the androidx base
   * adapters mapper. Nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name as this one.
    // An import would clash with the declaration here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
