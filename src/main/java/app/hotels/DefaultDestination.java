/*
 * Provides one prebuilt DestinationModel that describes New York, United States as a city. It
 * holds the city's names, codes, time zone and UTC offset, latitude and longitude, display type
 * "city", and a pair of thumbnail image addresses in JPEG and WEBP form.
 */
package app.hotels;

import com.zennoto.rentalcars.dataprovider.DestinationImage;
import com.zennoto.rentalcars.dataprovider.DestinationModel;
import com.zennoto.rentalcars.dataprovider.DisplayTypeModel;

public abstract class DefaultDestination {
    /**
     * Built once when the class loads, and every reader gets this same instance.
     */
    public static final DestinationModel defaultDestination = new DestinationModel("United States", null,
            "United States", "New York", "America/New_York", Integer.valueOf(150), "city", "United States", "59560",
            "15830", Double.valueOf(40.75693875868037), "15830", "New York", "US", Integer.valueOf(15830),
            Double.valueOf(-73.98778466540523), "-04:00", "New York", "place:New_York_City", "59560", "Z15830",
            "United States", "NY", new DisplayTypeModel("City", "city"), "New York, United States", "city", "New York",
            "New York", "New York, United States", "New York", null, "P49192", Integer.valueOf(253),
            new DestinationImage("https://content.r9cdn.net/rimg/dimg/8c/a9/d1b21b20-city-15830-16eb6a60801.jpg?width=128&height=128&xhint=1887&yhint=913&outputtype=JPEG&crop=true",
            "https://content.r9cdn.net/rimg/dimg/8c/a9/d1b21b20-city-15830-16eb6a60801.jpg?width=128&height=128&xhint=1887&yhint=913&outputtype=WEBP&crop=true"));
}
