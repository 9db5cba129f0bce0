/*
 * Holds one constant entity URI string in the platform: scheme.
 */
package com.privivio.cura.services.api.resources.platformresource;

public class MasterSystemSettingEntity {
	
    /**
     * Entity URI
     */
	public static final String URI = "platform:MasterSystemSetting";

}
