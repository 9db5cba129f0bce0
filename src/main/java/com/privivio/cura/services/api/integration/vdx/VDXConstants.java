/*
 * Holds path strings and query parameter names for VDX calls.
 */
package com.privivio.cura.services.api.integration.vdx;

public class VDXConstants {

	public static final String VDX_ROOT = "/vdx";

	/**
	 * Link lookup takes user, citizen and appointment ids.
	 */
	public static final String GET_LINK = "/getLink";
	public static final String USER_ID_QUERY_PARAM = "userId";
	public static final String CITIZEN_ID_QUERY_PARAM = "citizenId";
	public static final String APPOINTMENT_ID_QUERY_PARAM = "appointmentId";

	/**
	 * SMS resend takes a phone number parameter.
	 */
	public static final String RESEND_SMS = "/resendSms";
	public static final String PHONE_NUMBER_QUERY_PARAM = "phoneNumber";
}
