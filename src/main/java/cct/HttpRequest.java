package cct;

import java.net.URL;

/**
 * One upload to the Google data-transport (CCT) backend: where it goes, the API key sent with it
 * and the batch to encode as its body.
 */
public final class HttpRequest {
    public final URL url;
    public final Object body;
    public final String apiKey;

    public HttpRequest(URL url, Object body, String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}
