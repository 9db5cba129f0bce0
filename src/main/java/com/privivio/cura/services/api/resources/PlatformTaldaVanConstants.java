package com.privivio.cura.services.api.resources;

/**
 * Constants for use when creating named search parameters
 */
public class PlatformTaldaVanConstants {

    /**
     * Named searches use this base with a trailing slash, so a suffix can be appended directly to
     * form the full identifier.
     */
    public static final String HTTP_ID_VERSION_LIST = "http://curafhir.dk/x/idVersionList/";

}
