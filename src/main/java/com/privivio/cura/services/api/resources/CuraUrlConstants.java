/*
 * Holds the base URI strings for code systems, concept maps, extensions, profiles and value sets,
 * each ending in a slash so a name can be appended directly.
 */
package com.privivio.cura.services.api.resources;

public class CuraUrlConstants {

    public static final String CODESYSTEM_BASEURL = "http://curafhir.dk/cs/";
    public static final String CONCEPTMAP_BASEURL = "http://curafhir.dk/cm/";
    public static final String CURA_BASEURL = "http://curafhir.dk/";
    public static final String EXTENSION_BASEURL = "http://curafhir.dk/x/";
    /**
     * Built from EXTENSION_BASEURL, so changing that base moves this and META_EXTENSION_BASEURL
     * too.
     */
    public static final String HTTP_ID_VERSION_LIST = EXTENSION_BASEURL + "idVersionList/";
    public static final String META_EXTENSION_BASEURL = EXTENSION_BASEURL + "meta/";
    public static final String PROFILE_BASEURL = "http://curafhir.dk/p/";
    public static final String VALUESET_BASEURL = "http://curafhir.dk/vs/";
}
