/*
 * Chooses the icon for a service-level task type, folding many types onto a few CuraFont glyphs by
 * theme: citizen, case (Mylife), medicine, aid, life-of-citizen, correspondence and calendar.
 */
package com.privivio.cura.client.component.task.cards;

import com.mikepenz.iconics.typeface.IIcon;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.services.api.valuesets.TaskType;

public class TaskTypeIconProvider implements IconicsIconAdapter.IconSelector<TaskType> {

	@Override
	public IIcon getIconImage(TaskType type) {
		// There is no null guard, so a null type throws NullPointerException here, whereas the
		// overview selector returns null.
		switch (type) {
			case CANCELLED_APPOINTMENT:
			case REQUEST_DECISION:
			case REMINDER:
			case SINGLE_VISIT_DEVIATION:
			case HOUSING_OFFER_ACCEPTED_BY_ANOTHER:
			case HOUSING_OFFER_WITHDRAWN:
			case ADDRESS_CHANGED_HOUSING:
			case COHABITANT_DIED_HOUSING:
			case FAILED_REQUISITION_FOR_CITIZEN:
			case AID_REQUISITION_REJECTED:
			case INVOICING_ERROR:
			case BLOCKING_INVOICING_ERROR:
			case DECEASED_HOUSING_VALIDATION_ERROR:
				return CuraFont.Icon.Cura_font_Citizen;
			case CASE_WORK_FOLLOW_UP:
			case AID_REMINDER_TASK:
			case DEADLINE:
				return CuraFont.Icon.Cura_font_Mylife;
			case ADMINISTRATION_NOTE_FOLLOW_UP:
				return CuraFont.Icon.Cura_font_Medicine;
			// Failed requisitions split by target: the location variant gets the aid glyph, while
			// FAILED_REQUISITION_FOR_CITIZEN falls in the citizen group above.
			case FAILED_REQUISITION_FOR_LOCATION:
			case AID_PURCHASE_MINIMUM_STOCK:
			case AID_PURCHASE_NEW_PURCHASE:
			case AID_PURCHASE_FOLLOW_UP:
				return CuraFont.Icon.Cura_font_Aid;
			case OBSERVATION_FOLLOWUP:
			case EARLY_IDENTIFICATION_FOLLOW_UP:
			case AID_REQUISITION_WITHOUT_DELIVERY_DATE:
				return CuraFont.Icon.Cura_font_Life_Of_Citizen;
			case INCOMING_COMMUNICATION:
			case FAILED_COMMUNICATION:
			case DIGITAL_POST_FAILED_COMMUNICATION:
			case INCOMING_DIGITAL_POST_CITIZEN:
			case INCOMING_DIGITAL_POST_ORGANIZATION:
			case NEW_MESSAGE_IN_CHAT:
				return CuraFont.Icon.Cura_font_Correspondence;
			case CITIZEN_CANCELLED_APPOINTMENT:
			case CITIZEN_BOOKING_REQUEST:
			case CITIZEN_REBOOKING_REQUEST:
				return CuraFont.Icon.Cura_font_Calendar;
			// These return the same glyph as the first group; for example, CITIZEN_DISCHARGED
			// yields Cura_font_Citizen.
			case CITIZEN_ADMITTED:
			case CITIZEN_DISCHARGED:
				return CuraFont.Icon.Cura_font_Citizen;
		}
		// Reached only by a non-null constant with no case, which throws rather than showing a
		// default icon.
		throw new IllegalArgumentException("Unknown type : " + type);
	}

}
