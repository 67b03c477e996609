/*
 * A Gson serializer that writes a flight model as a JSON object. Departure and arrival are
 * delegated to the context, and the start and end dates are written as ISO year-month-day strings.
 * These are the same keys the kind 0 branch of DeserializerAdapter reads.
 */
package app.analytics;

import com.zennoto.rentalcars.dataprovider.FlightModel;
import com.zennoto.rentalcars.dataprovider.SelectedFlightDateModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public final class FlightModelSerializer implements JsonSerializer {
    public JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
        FlightModel flightModel = (FlightModel) src;
        JsonObject jsonObject = new JsonObject();
        // All four keys are added even for a null model or a null context. Gson's JsonObject
        // stores a null value as JsonNull.
        jsonObject.add("departure", context != null ? context.serialize(flightModel != null ? flightModel.getDeparture() : null) : null);
        jsonObject.add("arrival", context != null ? context.serialize(flightModel != null ? flightModel.getArrival() : null) : null);
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE;
        String format;
        SelectedFlightDateModel date;
        LocalDate start;
        String str = null;
        // A null anywhere in the chain of model, date and start leaves start null, so a partial
        // model still serializes.
        if (flightModel == null || (date = flightModel.getDate()) == null || (start = date.getStart()) == null) {
            format = null;
        } else {
            format = start.format(dateTimeFormatter);
        }
        jsonObject.addProperty("start", format);
        SelectedFlightDateModel date2;
        LocalDate end;
        if (flightModel != null && (date2 = flightModel.getDate()) != null && (end = date2.getEnd()) != null) {
            str = end.format(dateTimeFormatter);
        }
        jsonObject.addProperty("end", str);
        return jsonObject;
    }
}
