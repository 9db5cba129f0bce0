package com.privivio.cura.client.core.domain.unfinished;

import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDisplayModel;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationModel;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;

import java.util.Date;
import java.util.List;

/**
 * Helper class for handling unfinished documentation on domain models
 * 
 */
public class UnfinishedDocumentation {

	/**
	 * Returns the unfinished documentation full description
	 * @param unfinishedDocumentationModel the unfinished documentation display model 
	 * @param resourceManager the resource manager
	 * @return the full description of the unfinished documentation
	 */
	public static String getUnfinishedDocumentationText(UnfinishedDocumentationDisplayModel unfinishedDocumentationModel, ResourceManager resourceManager) {
		// No null check on the model, unlike the DTO overload; a null model throws here, and an
		// unfinished model must carry an unfinishedBy practitioner.
		if (unfinishedDocumentationModel.isUnfinished()) {
			// Only the day is shown, e.g. "Name (date)"; the expanded DTO text below uses date and
			// time instead.
			return unfinishedDocumentationModel.getUnfinishedBy().getNameWithStatus(resourceManager) + " (" + DateUtil.DATE_ONLY.format(getUnfinishedDate(unfinishedDocumentationModel)) + ")";
		}
		// Returning null rather than an empty string lets callers hide the label; pair this with
		// getUnfinishedVisibility, which returns GONE in the same case.
		return null;
	}

	/**
	 * Returns the unfinished documentation full description
	 * @param unfinishedInfo the unfinished documentation info
	 * @param resourceManager the resource manager
	 * @return the full description of the unfinished documentation
	 */
	public static String getUnfinishedDocumentationText(final UnfinishedDocumentationDTO unfinishedInfo, ResourceManager resourceManager) {
		// For the DTO, a null instance itself means "not unfinished"; there is no separate flag as
		// on the display model.
		if (unfinishedInfo == null) {
			return null;
		}
		
		return Practitioner.getNameWithStatus(resourceManager, unfinishedInfo.practitionerName, unfinishedInfo.practitionerIsActive) + " (" + DateUtil.DATE_ONLY.format(unfinishedInfo.pinDate) + ")";
	}

	/**
	 * Return an expanded text of the unfinished documentation
	 * @param unfinishedInfo the unfinished documentation info
	 * @param resourceManager the resource manager
	 * @return the expanded string of the unfinished documentation
	 */
	public static String getUnfinishedDocumentationExpandedText(final UnfinishedDocumentationDTO unfinishedInfo, ResourceManager resourceManager) {
		if (unfinishedInfo == null) {
			return null;
		}

		final String practitionerName = Practitioner.getNameWithStatus(resourceManager, unfinishedInfo.practitionerName, unfinishedInfo.practitionerIsActive);
		// The resource key takes two arguments in order: the practitioner name with status, then
		// the date and time.
		return resourceManager.getResource("unfinished_unfinished_by", practitionerName, DateUtil.DATE_AND_TIME.format(unfinishedInfo.pinDate));
	}
	
	/**
	 * Returns the visibility state depending on whether the documentation is unfinished
	 * @param unfinishedDocumentationModel the unfinished documentation display model 
	 * @return visible and enabled if unfinished, otherwise gone
	 */
	public static VisibilityAndEnablement getUnfinishedVisibility(UnfinishedDocumentationDisplayModel unfinishedDocumentationModel) {
		if (unfinishedDocumentationModel.isUnfinished()) {
			return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
		}
		return VisibilityAndEnablement.GONE;
	}

	/**
	 * Returns the visibility state depending on whether the unfinished info is null or not
	 * @param unfinishedInfo the unfinished documentation info
	 * @return visible and enabled if the info is present, otherwise gone
	 */
	public static VisibilityAndEnablement getUnfinishedVisibility(UnfinishedDocumentationDTO unfinishedInfo) {
		// Must agree with the DTO text methods, which return null exactly when this returns GONE.
		return unfinishedInfo != null ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE;
	}

	/**
	 * Returns the unfinished date
	 * @param unfinishedDocumentationModel the unfinished documentation display model
	 * @return the date the documentation was marked as 'unfinished'
	 */
	public static Date getUnfinishedDate(UnfinishedDocumentationDisplayModel unfinishedDocumentationModel) {
		return unfinishedDocumentationModel.getUnfinishedDate();
	}

	/**
	 * Returns the unfinished date
	 * @param unfinishedInfo, the unfinished documentation info
	 * @return the date the documentation was marked as 'unfinished'
	 */
	public static Date getUnfinishedDate(UnfinishedDocumentationDTO unfinishedInfo) {
		return unfinishedInfo != null ? unfinishedInfo.pinDate : null;
	}

	/**
	 * Sets unfinished date and the practitioner on the unfinished documentation model
	 * @param unfinishedBy the practitioner
	 * @param unfinishedDocumentationModel the unfinished documentation model
	 */
	public static void markAsUnfinished(Practitioner unfinishedBy, UnfinishedDocumentationModel unfinishedDocumentationModel) {
		// The existing CuraUnfinished is edited in place and then set back, so
		// getUnfinished().getUnfinished() must not be null here.
		CuraUnfinished unfinished = unfinishedDocumentationModel.getUnfinished().getUnfinished();
		// The date is the client's current time at the moment of marking, not a server time.
		unfinished.setDate(new Date());
		unfinished.setPractitioner(unfinishedBy.getReference());
		unfinishedDocumentationModel.setUnfinishedBy(unfinishedBy);
		// Setting the object back after editing it makes sure the model stores the change even if
		// the getter handed out a detached value.
		unfinishedDocumentationModel.setUnfinished(unfinished);
	}

	/**
	 * Checks if a documentation is marked as 'unfinished'
	 * @param supportsUnfinished FHIR wrapper for the unfinished extension
	 * @return true if the the documentation is marked as 'unfinished', otherwise false
	 */
	public static boolean isUnfinished(SupportsCuraUnfinished supportsUnfinished) {
		// "Unfinished" means the wrapper's unfinished value is non-empty; the wrapper must not be
		// null.
		return !supportsUnfinished.getUnfinished().isEmpty();
	}
	/**
	 * Clears unfinished object (date, practitioner) on the unfinished documentation model
	 * @param unfinishedDocumentationModel the unfinished documentation model
	 */
	public static void clearUnfinished(UnfinishedDocumentationModel unfinishedDocumentationModel) {
		// Both the extension and the cached practitioner are cleared, so isUnfinished and the
		// display text stay consistent.
		unfinishedDocumentationModel.getUnfinished().setUnfinished(null);
		unfinishedDocumentationModel.setUnfinishedBy(null);
	}

	/**
	 * Clears all unfinished objects (date, practitioner) on the unfinished documentation models
	 * @param unfinishedDocumentationModels the unfinished documentation models
	 */
	public static void clearAllUnfinished(List<UnfinishedDocumentationModel> unfinishedDocumentationModels) {
		// A null list throws; an empty list does nothing.
		for (UnfinishedDocumentationModel unfinishedDocumentationModel : unfinishedDocumentationModels) {
			clearUnfinished(unfinishedDocumentationModel);
		}
	}
}
