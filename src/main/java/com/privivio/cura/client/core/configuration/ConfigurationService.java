package com.privivio.cura.client.core.configuration;

/**
 * Configures the server which the application should access and connectivity timeouts.
 */
public interface ConfigurationService
{
    /**
     * @return Root container of the FHIR server (everything located hierarchically under it).
     */
    String getFhirServerBase();

    /**
     * Timeouts are in milliseconds: 15 s to connect and 130 s for socket reads.
     */
    int CONNECT_TIMEOUT = 15 * 1000;
    int SOCKET_TIMEOUT = 130 * 1000;
    /**
     * Audit log requests get a longer 610 s socket timeout; the default getter returns it unless
     * an implementation overrides it.
     */
    int AUDIT_LOGS_SOCKET_TIMEOUT = 610 * 1000;

    /**
     * @return Root container for the servers used for the application (other calls than fhir)
     */
    String getServerBase();

    /**
     * @return The Cura API key which should be sent as the apikey header
     */
    String getCuraApiKey();

    /**
     * @return The major version of the released version of the application.
     */
    int getMajorVersion();

    /**
     *
     * @return Connection timeout in milliseconds
     */
    int getConnectionTimeout();

    /**
     *
     * @return Socket timeout in milliseconds
     */
    int getSocketTimeout();

    /**
     * @return Socket timeout in milliseconds for audit logs
     */
    default int getAuditLogsSocketTimeout()
    {
        return AUDIT_LOGS_SOCKET_TIMEOUT;
    }

    /**
     * @return The build version of the application.
     */
    String getBuildVersion();

    /**
     * @return A version suitable for display to the user
     */
    String getReleaseVersionForDisplay();
}
