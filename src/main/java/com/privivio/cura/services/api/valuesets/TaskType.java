/*
 * Enumerates task kinds, each emitting a stored code string. All of them share one system, id and
 * url, and one binder built from the enum class. Lookups by code must match the stored string
 * exactly, because the strings follow no single spelling rule. Some codes use spaces, some use
 * underscores, some mix both, and several begin with a capital letter.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum TaskType implements CuraInlineValueSet
{
	/**
	 * This code mixes an underscore and a space ("citizen_cancelled appointment"), so it cannot be
	 * produced by lower-casing the constant name.
	 */
	CITIZEN_CANCELLED_APPOINTMENT( "citizen_cancelled appointment" ),
	CITIZEN_BOOKING_REQUEST( "citizen_booking_request" ),
	CITIZEN_REBOOKING_REQUEST( "citizen_rebooking_request" ),
	CANCELLED_APPOINTMENT( "cancelled appointment" ),
	INCOMING_COMMUNICATION( "incoming communication" ),
	PENDING_COMMUNICATION( "pending communication" ),
	FAILED_COMMUNICATION( "failed communication" ), FAILED_RECORD_ACCESS_COMMUNICATION( "failed record access communication" ),
	OBSERVATION_FOLLOWUP( "observation followup" ),
	ADMINISTRATION_NOTE_FOLLOW_UP( "administration_note_follow_up" ),
	CASE_WORK_FOLLOW_UP( "case work follow up" ), REQUEST_DECISION( "request decision" ), SINGLE_VISIT_DEVIATION( "single visit deviation" ),
	REMINDER( "reminder" ),

	/**
	 * Codes from here on include sentence-like text with a leading capital, such as "Address
	 * changed for citizen with housing case". Case-sensitive matching must keep that exact
	 * spelling.
	 */
	ADDRESS_CHANGED_HOUSING( "Address changed for citizen with housing case" ),
	COHABITANT_DIED_HOUSING( "cohabitant died for citizen with housing case" ),
	HOUSING_OFFER_ACCEPTED_BY_ANOTHER( "housing offer accepted by another" ),
	HOUSING_OFFER_WITHDRAWN( "housing offer withdrawn" ),
	EARLY_IDENTIFICATION_FOLLOW_UP( "Early identification follow up" ),
	FAILED_REQUISITION_FOR_CITIZEN( "Failed requisition for citizen" ),
	FAILED_REQUISITION_FOR_LOCATION( "Failed requisition for location" ),
	AID_REQUISITION_REJECTED( "aid_requisition_rejected" ), AID_ASSESSMENT( "Aid assessment" ),

	/**
	 * These constants use codes equal to their lower-cased names, for example AID_REMINDER_TASK
	 * emitting "aid_reminder_task".
	 */
	AID_PURCHASE_FOLLOW_UP( "aid_purchase_follow_up" ),
	AID_PURCHASE_NEW_PURCHASE( "aid_purchase_new_purchase" ),
	AID_PURCHASE_MINIMUM_STOCK( "aid_purchase_minimum_stock" ),
	AID_REQUISITION_WITHOUT_DELIVERY_DATE( "aid_requisition_without_delivery_date" ),
	AID_REMINDER_TASK( "aid_reminder_task" ),
	ORDER_FOLLOW_UP_REMINDER( "order_follow_up_reminder" ),
	ORDER_STATUS_REMINDER( "order_status_reminder" ),
	DIGITAL_POST_FAILED_COMMUNICATION( "digital_post_failed_communication" ),
	INVOICING_ERROR( "invoicing_error" ),
	BLOCKING_INVOICING_ERROR( "blocking_invoicing_error" ),
	DECEASED_HOUSING_VALIDATION_ERROR( "deceased_housing_validation_error" ), NEW_MESSAGE_IN_CHAT( "new_message_in_chat" ),
	INCOMING_DIGITAL_POST_CITIZEN( "incoming_digital_post_citizen" ),
	INCOMING_DIGITAL_POST_ORGANIZATION( "incoming_digital_post_organization" ),
	KOMBIT_INVALID_MOUNTING_POINT( "kombit_invalid_mounting_point" ),

	CITIZEN_ADMITTED( "citizen_admitted" ),
	CITIZEN_DISCHARGED( "citizen_discharged" ),
	FAILED_SMDB_SCHEMA( "failed_smdb_schema" ),
	FAILED_NAB_SCHEMA( "failed_nab_schema" ),

	/**
	 * DEADLINE closes the constant list with the semicolon, so new constants go before it.
	 */
	DEADLINE( "deadline" );

	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/taskType";

	public static final String ID = "taskType";
	public static final String URL = "http://curafhir.dk/vs/taskType";
	public static final IValueSetEnumBinder<TaskType> VALUESET_BINDER = new CuraEnumBinder<>( TaskType.class );
	/**
	 * Holds the exact emitted text. Different constants must keep distinct codes, or a lookup by
	 * code could not tell them apart.
	 */
	private final String code;

	TaskType( String code )
	{
		this.code = code;
	}

	@Override
	public String getSystem()
	{
		return CODE_SYSTEM;
	}

	@Override
	public String getCode()
	{
		return code;
	}

	@Override
	public String getId()
	{
		return ID;
	}

	@Override
	public String getUrl()
	{
		return URL;
	}
}
