/*
 * Keeps two ready-made airport locations as shared constants, used as a default departure and
 * arrival.
 */
package app.flights;

import com.zennoto.rentalcars.dataprovider.DisplayTypeModel;
import com.zennoto.rentalcars.dataprovider.WelroNixModel;

/**
 * Default flight route for a "us" region with nothing stored: New York (all airports) to Los
 * Angeles. Arguments follow the WelroNixModel constructor order.
 */
public final class FlightDefaults {

    /**
     * Built once when the class loads, and every reader gets this same instance. Constructor
     * arguments are matched by position only, so each value must stay at the index of its
     * parameter.
     */
    public static final WelroNixModel defaultFrom = new WelroNixModel("NYC", "New York, NY (NYC)", "ap", "15830",
            "59560", "15830", "40.7128", "-74.0060", "US", "United States", "NY", "New York", "America/New_York",
            "-05:00", "All airports", "NYC", "NYC", "New York", null, new DisplayTypeModel("Airport", "airport"),
            "airport:NYC", "ANYC", true, "NYC", "airport", "New York", "New York", "NYC", null, null, "New York",
            "New York (NYC)", "New York, United States", "All airports", "New York (NYC)", "New York (NYC)");

    public static final WelroNixModel defaultTo = new WelroNixModel("LAX", "Los Angeles, CA (LAX)", "ap", "16078",
            "59559", "16078", "33.9416", "-118.4085", "US", "United States", "CA", "Los Angeles",
            "America/Los_Angeles", "-08:00", "Los Angeles Intl", "LAX", "LAX", "Los Angeles", null,
            new DisplayTypeModel("Airport", "airport"), "airport:LAX", "ALAX", false, "LAX", "airport",
            "Los Angeles Intl", "Los Angeles", "LAX", null, null, "California", "Los Angeles (LAX)",
            "Los Angeles, United States", "Los Angeles Intl", "Los Angeles (LAX)", "Los Angeles (LAX)");

    /**
     * The private constructor keeps this a pure holder of constants that cannot be instantiated
     * from outside.
     */
    private FlightDefaults() {
    }
}
