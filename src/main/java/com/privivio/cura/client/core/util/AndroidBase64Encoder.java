/*
 * Base64 encoding and decoding through android.util.Base64 with NO_WRAP, so no line breaks are
 * added.
 */
package com.privivio.cura.client.core.util;

import android.util.Base64;

import javax.inject.Inject;

public class AndroidBase64Encoder implements Base64Encoder {

    @Inject
    public AndroidBase64Encoder() {
    }

    @Override
    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP); // NO_WRAP to not add newlines chars
    }

    @Override
    public byte[] decode(String base64Text) {
        try {
            return Base64.decode(base64Text, Base64.NO_WRAP);
        } catch (IllegalArgumentException ex) {
            // Invalid input is rethrown as the same exception type, with the offending text in the
            // message and the original as its cause.
            throw new IllegalArgumentException("Could not decode " + base64Text, ex);
        }
    }
}
