/*
 * Turns a granted procedure request into a LetterDataActivity. Plain values are copied through
 * null-tolerant helpers, and the two organization references are mapped only when they point to a
 * loaded resource.
 */
package com.privivio.cura.services.shared.letter.activity;

import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.organization.LetterDataOrganizationMapper;

import java.util.Date;

public class LetterDataActivityMapper {
	/**
	 * Each call builds a new object. Because of the date and paragraph helpers, those fields are
	 * never null, while the organizations may be.
	 */
	public static LetterDataActivity map(CuraGrantedProcedureRequest activity) {				
		LetterDataActivity ydelse = new LetterDataActivity();
		ydelse.name = getActivityName(activity);
		ydelse.paragraph = LetterData.safeString(activity.getLegalParagraph());
		// The period is read for both ends without a null check, so the request must carry a
		// period even when its dates are empty.
		ydelse.start = safeDateOnly(activity.getPeriod().getStart());
		ydelse.end = safeDateOnly(activity.getPeriod().getEnd());
		ydelse.followupDate = safeDateOnly(activity.getFollowUpDate());
		// Both checks must pass, a non-empty reference and a non-null resource, before the
		// resource is cast to CuraOrganization and mapped.
		if (!activity.getResponsibleFollowupOrganization().isEmpty() && activity.getResponsibleFollowupOrganization().getResource()!=null) {
			ydelse.followupOrganization = LetterDataOrganizationMapper.map(activity.getResponsibleFollowupOrganization().getResource(CuraOrganization.class));
		}
		if (!activity.getPerformer().isEmpty() && activity.getPerformer().getResource()!=null) {
			ydelse.supplier = LetterDataOrganizationMapper.map(activity.getPerformer().getResource(CuraOrganization.class));
		}
		return ydelse;
	}
	
	/**
	 * A null date gives "" instead of throwing from the formatter.
	 */
	private static String safeDateOnly(Date date) {
		return (date != null ? LetterData.SHORT_DATE_FORMAT.format(date):"");
	}

	/**
	 * Uses the display text of the first coding in the request's code.
	 */
	private static String getActivityName(CuraGrantedProcedureRequest activity) {
		return activity.getCode().getCodingFirstRep().getDisplay();
	}

}
