/*
 * Holds two constant URI strings in the platform: scheme, one marked internal by its comment.
 */
package com.privivio.cura.services.api.resources.platformresource;

public class SystemSettingEntity {

	//entity URI
	public static final String SYSTEM_URI = "platform:SystemSetting";

	//Internal entity URI
	public static final String INTERNAL_URI = "platform:InternalSystemSetting";

}
