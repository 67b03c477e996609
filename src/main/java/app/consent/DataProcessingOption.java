/*
 * Each constant carries a fixed string key, exposed through the public `key` field.
 */
package app.consent;

// Enum for Data Processing Options
public enum DataProcessingOption {
    OPTIONS("data_processing_options"),
    COUNTRY("data_processing_options_country"),
    STATE("data_processing_options_state");

    public final String key;

    DataProcessingOption(String key) {
        this.key = key;
    }
}
