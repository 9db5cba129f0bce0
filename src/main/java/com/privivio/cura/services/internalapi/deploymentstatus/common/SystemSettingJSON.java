package com.privivio.cura.services.internalapi.deploymentstatus.common;

/**
 * A system setting as the deployment status reports it.
 */
public class SystemSettingJSON {
}
