package com.privivio.cura.services.api.util;

/**
 * Utility class to get current API version, defined as {@value API_VERSION}.
 *
 */
public class ApiVersion
{
    /**
     * Returned as is by getVersion and shown in the class Javadoc through the value tag.
     */
    private static final String API_VERSION = "49.3";

    /**
     * @return the current API version, defined as {@value API_VERSION}.
     */
    public static String getVersion()
    {
        return API_VERSION;
    }
}
