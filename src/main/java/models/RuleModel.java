package models;

import com.facebook.appevents.ml.MTensor;

import java.util.HashMap;
import java.util.Map;

/**
 * The Facebook SDK's on-device rule model, built from the named weight tensors of a weights file.
 * KEY_ALIASES renames the file's keys to the names the model reads them by.
 */
public final class RuleModel {
    public static final Map<String, String> KEY_ALIASES = new HashMap<>();

    static {
        KEY_ALIASES.put("embedding.weight", "embed.weight");
        KEY_ALIASES.put("dense1.weight", "fc1.weight");
        KEY_ALIASES.put("dense2.weight", "fc2.weight");
        KEY_ALIASES.put("dense3.weight", "fc3.weight");
        KEY_ALIASES.put("dense1.bias", "fc1.bias");
        KEY_ALIASES.put("dense2.bias", "fc2.bias");
        KEY_ALIASES.put("dense3.bias", "fc3.bias");
    }

    public final Map<String, MTensor> weights;

    public RuleModel(Map<String, MTensor> weights) {
        this.weights = new HashMap<>(weights);
    }
}
