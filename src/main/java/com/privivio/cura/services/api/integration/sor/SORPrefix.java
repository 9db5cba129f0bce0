package com.privivio.cura.services.api.integration.sor;

/**
 * Holds the prefix ext_ used for ids of data imported from external datasources.
 */
public class SORPrefix {

    public static final String PREFIX_EXT = "ext_";

    /**
     * Assumes sorId starts with PREFIX_EXT and drops its first four characters without checking
     * them; a null or shorter id throws.
     */
    public static String stripPrefix(String sorId) {
        return sorId.substring(SORPrefix.PREFIX_EXT.length());
    }

}
