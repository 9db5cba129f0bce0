/*
 * Holds a single constant entity URI in the platform: scheme.
 */
package com.privivio.cura.services.api.resources.platformresource;

public class CodeSystemEntity {

	public static final String URI = "platform:CodeSystem";
}
