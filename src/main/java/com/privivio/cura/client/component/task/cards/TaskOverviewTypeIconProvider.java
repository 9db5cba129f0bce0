/*
 * Chooses the icon for a task-overview task type by folding many types onto a few shared glyphs:
 * citizen, case (Mylife), medicine, aid, life-of-citizen, correspondence and calendar.
 * Organizational and KOMBIT mounting-point tasks get a CommunityMaterial city icon.
 */
package com.privivio.cura.client.component.task.cards;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewTaskType;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

public class TaskOverviewTypeIconProvider implements IconicsIconAdapter.IconSelector<TaskOverviewTaskType> {

	@Override
	public IIcon getIconImage(final TaskOverviewTaskType type) {
		// Unlike the other selectors in this package, a null type yields a null icon instead of an
		// exception.
		if (type == null) {
			return null;
		}
		switch (type) {
			case REMINDER:
			case DECEASED_HOUSING_VALIDATION_ERROR:
			case INVOICING_ERROR:
			case HOUSING:
			case ORDER_REMINDER:
				return CuraFont.Icon.Cura_font_Citizen;
			case DEADLINE:
			case CASE_WORK_FOLLOW_UP:
			case DECISION:
				return CuraFont.Icon.Cura_font_Mylife;
			case ADMINISTRATION_NOTE_FOLLOW_UP:
				return CuraFont.Icon.Cura_font_Medicine;
			case AID_PURCHASE:
				return CuraFont.Icon.Cura_font_Aid;
			// This case returns the same glyph as the group below it, and CANCELLED_APPOINTMENT,
			// ADMISSION and DISCHARGE return the same glyph as the first group; for example,
			// DISCHARGE yields Cura_font_Citizen.
			case OBSERVATION_FOLLOW_UP:
				return CuraFont.Icon.Cura_font_Life_Of_Citizen;
			case FAILED_REQUISITION_FOLLOW_UP:
			case REJECTED_REQUISITION_FOLLOW_UP:
			case EARLY_IDENTIFICATION_FOLLOW_UP:
			case AID_REMINDER_TASK:
				return CuraFont.Icon.Cura_font_Life_Of_Citizen;
			case CORRESPONDENCE:
			case NEW_MESSAGE_IN_CHAT:
				return CuraFont.Icon.Cura_font_Correspondence;
			case CANCELLED_APPOINTMENT:
				return CuraFont.Icon.Cura_font_Citizen;
			case VISIT_DEVIATION:
			case CITIZEN_CANCELLED_APPOINTMENT:
			case CITIZEN_BOOKING_REQUEST:
			case CITIZEN_REBOOKING_REQUEST:
				return CuraFont.Icon.Cura_font_Calendar;
			case ORGANIZATIONAL:
			case KOMBIT_INVALID_MOUNTING_POINT:
				return CommunityMaterial.Icon2.cmd_home_city;
			case ADMISSION:
			case DISCHARGE:
				return CuraFont.Icon.Cura_font_Citizen;
		}
		// Only a non-null constant with no case reaches this throw.
		throw new IllegalArgumentException("Unknown type : " + type);
	}

}
