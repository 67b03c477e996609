/*
 * A Gson serializer that writes a date range as start and end ISO year-month-day strings, the form
 * the kind 1 branch of DeserializerAdapter parses.
 */
package app.analytics;

import com.zennoto.rentalcars.dataprovider.SelectDateModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public final class SelectDateModelSerializer implements JsonSerializer {
    public JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
        SelectDateModel selectDateModel = (SelectDateModel) src;
        JsonObject jsonObject = new JsonObject();
        // A null model yields an empty object with no keys, whereas FlightModelSerializer always
        // writes all of its keys.
        if (selectDateModel != null) {
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE;
            String format;
            LocalDate start;
            LocalDate end;
            String str = null;
            // A null start or end is written as JsonNull. The kind 1 deserializer cannot read that
            // back, because it requires both as strings.
            if ((start = selectDateModel.getStart()) != null) {
                format = start.format(dateTimeFormatter);
            } else {
                format = null;
            }
            jsonObject.addProperty("start", format);
            if ((end = selectDateModel.getEnd()) != null) {
                str = end.format(dateTimeFormatter);
            }
            jsonObject.addProperty("end", str);
        }
        return jsonObject;
    }
}
