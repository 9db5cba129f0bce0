/*
 * Per-server status report that adds cluster mode, host name and server home directory to the
 * shared build and schema fields.
 */
package com.privivio.cura.services.internalapi.deploymentstatus.server;

import com.privivio.cura.services.internalapi.deploymentstatus.common.ServerMasterCommonStatusJSON;

public class ServerStatusJSON extends ServerMasterCommonStatusJSON {

    /**
     * Primitive boolean, so getClusterMode returns false until setClusterMode is called.
     */
    private boolean clusterMode;
    private String hostname;
    private String serverHome;

    public void setServerHome (String serverHome) {
        this.serverHome = serverHome;
    }

    public void setHostname (String hostname) {
        this.hostname = hostname;
    }

    public String getServerHome () {
        return this.serverHome;
    }

    public String getHostname () {
        return this.hostname;
    }

    /**
     * Set cluster mode
     * @param clusterMode Cluster mode
     */
    public void setClusterMode (boolean clusterMode) {
        this.clusterMode = clusterMode;
    }

    public boolean getClusterMode () {
        return this.clusterMode;
    }
}
