/*
 * Converts a profile name to and from the form used inside chained search parameter names.
 * Encoding turns dots into underscores and then URL-encodes. Decoding URL-decodes and then turns
 * every underscore into a dot.
 */
package com.privivio.cura.services.api.clientparam;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class ChainedSearchParameterProfileEncoder {

    private static final String ENCODING_UTF_8 = "UTF-8";

    public static String encodeProfile(String profile) {
        try {
            // replaceAll takes a regex, hence the escaped dot; "a.b" encodes to "a_b". An
            // underscore already in the profile decodes as a dot.
            return URLEncoder.encode(profile.replaceAll("\\.", "_"), ENCODING_UTF_8);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException("URLEncoder does not support encoding " + ENCODING_UTF_8, e);
        }
    }

    public static String decodeProfile(String encodedProfile) {
        try {
            return URLDecoder.decode(encodedProfile, ENCODING_UTF_8).replaceAll("_", "\\.");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException("URLDecoder does not support encoding " + ENCODING_UTF_8, e);
        }
    }
}
