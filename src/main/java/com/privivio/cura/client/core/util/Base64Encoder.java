package com.privivio.cura.client.core.util;

/**
 * Service to encode content to Base64.
 */
public interface Base64Encoder {

    /**
     * Decodes the contents of an encoded string into a byte array.
     *
     * @param base64String
     * @return byte array of the base64 string content.
     */
    byte[] decode(String base64String);

    /**
     * Encodes a byte array into a string.
     *
     * @param byteArrayContentToEncode
     * @return a string of the byte array.
     */
    String encode(byte[] byteArrayContentToEncode);

}
