/*
 * String constants for the root path, the token path, the URL and citizen query-parameter names, a
 * literal ${columnaAxonToken} link placeholder and an unconfigured-role marker.
 */
package com.privivio.cura.services.api.integration.axon;

public class ColumnaAxonConstants {

    public static final String ROOT_PATH = "/columnaaxon";
    public static final String AXON_TOKEN_PATH = "/token";
    public static final String AXON_URL_QUERY_PARAM = "axonUrl";
    public static final String CITIZEN_ID_QUERY_PARAM = "citizenId";
    public static final String COLUMNA_AXON_TOKEN_LINK_PARAMETER = "${columnaAxonToken}";
    public static final String CIS_ROLE_IS_NOT_CONFIGURED = "CIS_ROLE_IS_NOT_CONFIGURED";
}
