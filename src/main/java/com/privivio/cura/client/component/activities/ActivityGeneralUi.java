package com.privivio.cura.client.component.activities;

import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.DateUtil;

import java.util.Date;

public class ActivityGeneralUi {

	/**
	 * Builds two lines: the name with variant and aid, the supplier and a draft marker on the
	 * first, then the active period on the second.
	 */
	public static String getActivityLabel(final Activity activity, final ResourceManager resourceManager) {
		StringBuilder activityTextBuilder = new StringBuilder();
		// Set the name of the activity with variant and aid
		activityTextBuilder.append(activity.getActivityNameAndVariantAndAid());

		// Set supplier name
		if (activity.getSupplier() != null) {
			activityTextBuilder.append(", ");
			activityTextBuilder.append(activity.getSupplier().getName());
		}

		// A granted request still in DRAFT status is marked as never ordered.
		if (activity.getCuraGrantedProcedureRequest().getStatus() == ProcedureRequestStatusEnum.DRAFT) {
			activityTextBuilder.append(" ");
			activityTextBuilder.append(resourceManager.getResource("activity_never_ordered"));
		}
		activityTextBuilder.append("\n");
		activityTextBuilder.append(resourceManager.getResource("activity_active_period")).append(" ");
		// false means the period is always shown as not paused here.
		activityTextBuilder.append(DateUtil.getPeriodString(activity.getPeriodStart(), activity.getPeriodEnd(), false));
		return activityTextBuilder.toString();
	}


	/**
	 * Return a display text for an {@link Activity.ActivityPlan}, built from its display text
	 * with alternative name and whether it has been paused.
	 *
	 * @param activityPlan The activity plan for which a display text should be returned.
	 *
	 * @param resourceManager ResourceManager instance.
	 *
	 * @param isPaused If the activity plan should be flagged as paused.
	 *
	 * @return A display text.
	 */
	public static String getActivityDisplayText(final Activity.ActivityPlan activityPlan, final ResourceManager resourceManager, boolean isPaused){
		return getDisplayText(activityPlan.getDisplayTextWithAlternativeName(), resourceManager, isPaused);
	}

	/**
	 * Gets the activity period as a displayable string.
	 *
	 * @param activityPlan The activity plan to use start and end date from.
	 *
	 * @return The activity period display string.
	 */
	public static String getActivityPeriodDisplayText( final Activity.ActivityPlan activityPlan, boolean isPaused ) {
		// isPaused is passed to DateUtil, so the period string can differ for paused plans.
		return DateUtil.getPeriodString(activityPlan.getStartDate(), activityPlan.getEndDate(), isPaused);
	}

	/**
	 * Check if the activity is starting in the future.
	 *
	 * @param activityPlan The activity to check.
	 *
	 * @return True if the activity is starting in the future.
	 */
	public static boolean isActivityStartingInTheFuture( final Activity.ActivityPlan activityPlan ) {
		// Check if the start date is after today
		return DateUtil.isAfterDay(activityPlan.getStartDate(), new Date());
	}

	/**
	 * Appends the paused label after a space only when isPaused is true; otherwise the text is
	 * returned unchanged.
	 */
	private static String getDisplayText(String text, final ResourceManager resourceManager, boolean isPaused) {
		StringBuilder builder = new StringBuilder();
		builder.append(text);
		if (isPaused) {
			builder.append(" ").append(resourceManager.getResource("plan_activity_paused_label"));
		}

		return builder.toString();
	}

}
