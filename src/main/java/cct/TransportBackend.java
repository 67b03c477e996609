package cct;

import com.google.firebase.encoders.DataEncoder;

/**
 * The CCT backend's settings an upload uses: the encoder that writes a request body as JSON and the
 * read timeout of the connection.
 */
public final class TransportBackend {
    public final DataEncoder encoder;
    public final int readTimeout;

    public TransportBackend(DataEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }
}
