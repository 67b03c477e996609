/*
 * A Gson deserializer that turns JSON objects into one of three date-bearing models, chosen by the
 * kind passed at construction. Kind 0 builds a flight model from departure and arrival objects
 * plus optional start and end dates. Kind 1 builds a date range from required start and end
 * fields. Any other kind builds a pickup and drop-off date-time pair. Kind 0 falls back to empty
 * models on error, while the other kinds let failures reach Gson, and nested departure and arrival
 * objects are handed back to the context.
 */
package app.analytics;

import com.zennoto.rentalcars.dataprovider.WelroNixModel;
import com.zennoto.rentalcars.dataprovider.FlightModel;
import com.zennoto.rentalcars.dataprovider.SelectDateModel;
import com.zennoto.rentalcars.dataprovider.SelectedDateTimeModel;
import com.zennoto.rentalcars.dataprovider.SelectedFlightDateModel;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class DeserializerAdapter implements JsonDeserializer {
    /**
     * Picks the branch in deserialize, so one instance always produces the same model type.
     */
    public final int kind;

    public DeserializerAdapter(int kind) {
        this.kind = kind;
    }

    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject;


        switch (this.kind) {
            case 0:
                // This fallback, with all three parts null, is returned if anything below throws.
                FlightModel flightModel = new FlightModel(null, null, null);
                try {
                    if (element != null) {
                        jsonObject = element.getAsJsonObject();
                    } else {
                        jsonObject = null;
                    }
                    // Without a context, departure and arrival stay null instead of causing a
                    // failure.
                    WelroNixModel welroNixModel = context != null ? (WelroNixModel) context.deserialize(jsonObject != null ? jsonObject.get("departure") : null, WelroNixModel.class) : null;
                    WelroNixModel welroNixModel2 = context != null ? (WelroNixModel) context.deserialize(jsonObject != null ? jsonObject.get("arrival") : null, WelroNixModel.class) : null;
                    // The element parameter is reused as scratch for the field lookup. A missing
                    // object or a missing field gives a null string.
                    String asString = (jsonObject == null || (element = jsonObject.get("start")) == null) ? null : element.getAsString();
                    String asString2 = (jsonObject == null || (element = jsonObject.get("end")) == null) ? null : element.getAsString();
                    LocalDate parse;
                    DateTimeFormatter ofPattern;
                    SelectedFlightDateModel selectedFlightDateModel;
                    LocalDate localDate;
                    // Date parsing has its own try, so a bad date only blanks the dates and keeps
                    // the already-parsed departure and arrival.
                    try {
                        ofPattern = DateTimeFormatter.ISO_LOCAL_DATE;

                        if (asString != null) {
                            // A zero-length string is treated like an absent value and becomes a
                            // null date instead of a parse error.
                            if (asString.length() <= 0) {
                                asString = null;
                            }
                            if (asString != null) {
                                // Expects ISO year-month-day text, and anything else throws into
                                // the inner catch.
                                localDate = LocalDate.parse(asString, ofPattern);
                            } else {
                                localDate = null;
                            }
                        } else {
                            localDate = null;
                        }
                        if (asString2 != null) {
                            if (asString2.length() <= 0) {
                                asString2 = null;
                            }
                            if (asString2 != null) {
                                parse = LocalDate.parse(asString2, ofPattern);
                            } else {
                                parse = null;
                            }
                        } else {
                            parse = null;
                        }
                        selectedFlightDateModel = new SelectedFlightDateModel(localDate, parse);
                    } catch (Exception e) {
                        Throwable th = e;
                        Timber.tag("MFlow").e(th, "Error in FlightModelDeserializer ");
                        selectedFlightDateModel = new SelectedFlightDateModel(null, null);

                    }
                    return new FlightModel(welroNixModel, welroNixModel2, selectedFlightDateModel);
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.tag("MFlow").e(e, "Error in FlightModelDeserializer ");
                    return flightModel;
                }
            case 1:
                // Unlike kind 0, a null element raises JsonParseException. A missing start or end
                // field fails with a NullPointerException from getAsString on the null returned by
                // get.
                JsonObject asJsonObject = element != null ? element.getAsJsonObject() : null;
                if (asJsonObject == null) {
                    throw new JsonParseException("Invalid JSON");
                }
                String asString3 = asJsonObject.get("start").getAsString();
                String asString4 = asJsonObject.get("end").getAsString();
                DateTimeFormatter ofPattern2 = DateTimeFormatter.ISO_LOCAL_DATE;
                return new SelectDateModel(LocalDate.parse(asString3, ofPattern2), LocalDate.parse(asString4, ofPattern2));
            default:
                JsonObject asJsonObject2 = element != null ? element.getAsJsonObject() : null;
                if (asJsonObject2 == null) {
                    throw new JsonParseException("Invalid JSON");
                }
                // Both values must be ISO local date-times with a T separator. Parse errors
                // propagate to the caller.
                LocalDateTime parse2 = LocalDateTime.parse(asJsonObject2.get("pickUp").getAsString(), DateTimeFormatter.ISO_LOCAL_DATE_TIME);
                LocalDateTime parse3 = LocalDateTime.parse(asJsonObject2.get("dropOff").getAsString(), DateTimeFormatter.ISO_LOCAL_DATE_TIME);
                Intrinsics.checkNotNull(parse2);
                Intrinsics.checkNotNull(parse3);
                return new SelectedDateTimeModel(parse2, parse3);

        }
    }
}
