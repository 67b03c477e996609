package cct;

import java.net.URL;

/**
 * The backend's answer to an HttpRequest: the status code, the redirect target for 301, 302 and
 * 307, and how long the server asks the client to wait before the next request.
 */
public final class HttpResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
