/*
 * Topic id that information notifications use as their topic resource id.
 */
package com.privivio.cura.services.api.notification;

public class CuraInformationTopic {

	public static final String CURA_INFORMATION_TOPIC = "cura_information";
}
