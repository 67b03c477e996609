/*
 * A static map from layout tag strings such as "layout/activity_about_0" to layout resource ids,
 * built once at class load. Each putLayouts call hands two resource ids and their tag strings,
 * with the shared map, to LayoutRegistry.putLayouts. The map's contents therefore depend on how
 * that method stores what it is given.
 */
package app.databinding;

import com.zennoto.rentalcars.R;

import java.util.HashMap;

import app.hotels.LayoutRegistry;

public abstract class LayoutFileMap {
    /**
     * Raw HashMap filled only by the static block below. There are 28 calls with two layouts each,
     * so 56 layouts are passed in, which matches the initial capacity given here.
     */
    public static final HashMap layoutIds = new HashMap(56);

    static {
        // Argument order is first id, map, first tag, second id, second tag. A new layout added
        // here has to keep that order, and its tag must follow the "layout/<name>_0" form shown.
        LayoutRegistry.putLayouts(R.layout.activity_about, layoutIds, "layout/activity_about_0", R.layout.activity_calendar, "layout/activity_calendar_0");
        LayoutRegistry.putLayouts(R.layout.activity_calendar_flight, layoutIds, "layout/activity_calendar_flight_0", R.layout.activity_calendar_hotel, "layout/activity_calendar_hotel_0");
        LayoutRegistry.putLayouts(R.layout.activity_car_detail, layoutIds, "layout/activity_car_detail_0", R.layout.activity_currency, "layout/activity_currency_0");
        LayoutRegistry.putLayouts(R.layout.activity_destination, layoutIds, "layout/activity_destination_0", R.layout.activity_edit_profile, "layout/activity_edit_profile_0");
        LayoutRegistry.putLayouts(R.layout.activity_filter, layoutIds, "layout/activity_filter_0", R.layout.activity_flight_loc, "layout/activity_flight_loc_0");
        LayoutRegistry.putLayouts(R.layout.activity_guests, layoutIds, "layout/activity_guests_0", R.layout.activity_hotel_loc, "layout/activity_hotel_loc_0");
        LayoutRegistry.putLayouts(R.layout.activity_login, layoutIds, "layout/activity_login_0", R.layout.activity_main, "layout/activity_main_0");
        LayoutRegistry.putLayouts(R.layout.activity_notification, layoutIds, "layout/activity_notification_0", R.layout.activity_on_boarding_end, "layout/activity_on_boarding_end_0");
        LayoutRegistry.putLayouts(R.layout.activity_passenger, layoutIds, "layout/activity_passenger_0", R.layout.activity_region, "layout/activity_region_0");
        LayoutRegistry.putLayouts(R.layout.activity_search_main, layoutIds, "layout/activity_search_main_0", R.layout.activity_show_ad, "layout/activity_show_ad_0");
        LayoutRegistry.putLayouts(R.layout.activity_suppliers, layoutIds, "layout/activity_suppliers_0", R.layout.activity_welcome, "layout/activity_welcome_0");
        LayoutRegistry.putLayouts(R.layout.ad_auto_rental_layout, layoutIds, "layout/ad_auto_rental_layout_0", R.layout.ad_layout, "layout/ad_layout_0");
        LayoutRegistry.putLayouts(R.layout.calendar_day_layout, layoutIds, "layout/calendar_day_layout_0", R.layout.calendar_header_layout, "layout/calendar_header_layout_0");
        LayoutRegistry.putLayouts(R.layout.calender_flight_day, layoutIds, "layout/calender_flight_day_0", R.layout.calender_flight_month, "layout/calender_flight_month_0");
        LayoutRegistry.putLayouts(R.layout.car_deal_item, layoutIds, "layout/car_deal_item_0", R.layout.car_item, "layout/car_item_0");
        LayoutRegistry.putLayouts(R.layout.car_item_demo, layoutIds, "layout/car_item_demo_0", R.layout.cash_item, "layout/cash_item_0");
        LayoutRegistry.putLayouts(R.layout.chip_item, layoutIds, "layout/chip_item_0", R.layout.dest_item, "layout/dest_item_0");
        LayoutRegistry.putLayouts(R.layout.fragment_bottom_notification, layoutIds, "layout/fragment_bottom_notification_0", R.layout.fragment_flight, "layout/fragment_flight_0");
        LayoutRegistry.putLayouts(R.layout.fragment_force_update_bottom, layoutIds, "layout/fragment_force_update_bottom_0", R.layout.fragment_hotel, "layout/fragment_hotel_0");
        LayoutRegistry.putLayouts(R.layout.fragment_offer, layoutIds, "layout/fragment_offer_0", R.layout.fragment_search, "layout/fragment_search_0");
        LayoutRegistry.putLayouts(R.layout.fragment_setting, layoutIds, "layout/fragment_setting_0", R.layout.hotel_calendar_day_layout, "layout/hotel_calendar_day_layout_0");
        LayoutRegistry.putLayouts(R.layout.hotel_calendar_header_layout, layoutIds, "layout/hotel_calendar_header_layout_0", R.layout.item_class, "layout/item_class_0");
        LayoutRegistry.putLayouts(R.layout.item_cmp_ads, layoutIds, "layout/item_cmp_ads_0", R.layout.item_destination_hotel, "layout/item_destination_hotel_0");
        LayoutRegistry.putLayouts(R.layout.item_flight_destination, layoutIds, "layout/item_flight_destination_0", R.layout.item_loader_ad, "layout/item_loader_ad_0");
        LayoutRegistry.putLayouts(R.layout.item_mutli_flights, layoutIds, "layout/item_mutli_flights_0", R.layout.item_native_ad, "layout/item_native_ad_0");
        LayoutRegistry.putLayouts(R.layout.item_offer_ad, layoutIds, "layout/item_offer_ad_0", R.layout.offer_item, "layout/offer_item_0");
        LayoutRegistry.putLayouts(R.layout.radio_item, layoutIds, "layout/radio_item_0", R.layout.region_item, "layout/region_item_0");
        // This last call brings the count to 56 layouts, so a layout added here takes the count
        // past the capacity passed to the constructor.
        LayoutRegistry.putLayouts(R.layout.tab_key_item, layoutIds, "layout/tab_key_item_0", R.layout.title_item, "layout/title_item_0");
    }
}
