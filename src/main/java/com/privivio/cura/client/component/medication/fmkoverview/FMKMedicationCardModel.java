/*
 * Wraps an FMKMedicationCard together with its orders grouped by integration state and an
 * update-flag model. It turns bundle fields into display strings through a ResourceManager. Every
 * text method reads the card's bundle directly on each call, so the results follow the card's
 * current state. getInaccurateMessage and getLastDosageDispenseInfo build their text from parts.
 * hasDosageDispenseInfo tests the same three conditions that decide which dosage-dispense rows are
 * added.
 */
package com.privivio.cura.client.component.medication.fmkoverview;

import static com.privivio.cura.client.core.util.DateUtil.DATE_ONLY;

import com.privivio.cura.client.core.domain.medication.ExternalMedicationChangeModel;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationCard;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.CuraFmkOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraFmkReview2;
import com.privivio.cura.services.api.resources.wrapper.common.CuraLatestDosageDispensingEffectuation;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FmkOrganizationTypeValueSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FMKMedicationCardModel {

	private FMKMedicationCard fmkMedicationCard;
	/**
	 * Orders grouped by integration state. The map is stored and returned as given, without
	 * copying.
	 */
	private Map<FMKIntegrationState, List<FMKMedicationOrdersItemViewModel>> fmkMedicationOrdersItemViewModels;
	/**
	 * Source of the last-approver reference and approval time used by getLastApprovedBy.
	 */
	private ExternalMedicationChangeModel medicationUpdateFlag;

	public FMKMedicationCardModel(FMKMedicationCard fmkMedicationCard,
								  Map<FMKIntegrationState, List<FMKMedicationOrdersItemViewModel>> fmkMedicationOrdersItemViewModels,
								  ExternalMedicationChangeModel medicationUpdateFlag) {
		this.fmkMedicationCard = fmkMedicationCard;
		this.fmkMedicationOrdersItemViewModels = fmkMedicationOrdersItemViewModels;
		this.medicationUpdateFlag = medicationUpdateFlag;
	}

	public ExternalMedicationChangeModel getMedicationUpdateFlag() {
		return medicationUpdateFlag;
	}

	public FMKMedicationCard getFmkMedicationCard() {
		return fmkMedicationCard;
	}

	public Map<FMKIntegrationState, List<FMKMedicationOrdersItemViewModel>> getFmkMedicationOrdersItemViewModels() {
		return fmkMedicationOrdersItemViewModels;
	}

	public boolean hasHiddenPrivateOrders() {
		return fmkMedicationCard.getCuraIntMedicationBundle().getPrivateOrders();
	}

	public boolean hasRegisteredPOR() {
		return fmkMedicationCard.hasRegisteredPOR();
	}

	public boolean isAccurate() {
		return fmkMedicationCard.isAccurate();
	}

	/**
	 * Returns an empty string when the card is accurate. Otherwise it starts with the general
	 * inaccurate text and adds each further part after a single space. For example, an invalid
	 * bundle with no organizations and a non-empty not-reviewed list gives "inaccurate not-valid
	 * discharged-without-review", each word being that part's resource text.
	 */
	public String getInaccurateMessage(ResourceManager resourceManager) {
		StringBuilder stringBuilder = new StringBuilder();
		if (!isAccurate()) {
			stringBuilder.append(resourceManager.getResource("medication_integration_orders_is_inaccurate_message"));

			if (!fmkMedicationCard.getCuraIntMedicationBundle().getValid()) {
				stringBuilder.append(" ").append(resourceManager.getResource("medication_integration_orders_is_inaccurate_not_valid_message"));
			}

			// With no organizations, only the not-reviewed case adds a line. With organizations,
			// each adds one formatted line and the not-reviewed check is skipped.
			List<CuraFmkOrganization> organizations = fmkMedicationCard.getRelationsToHospitalsAndOtherOrganizations();
			if (organizations.isEmpty()) {
				if (!fmkMedicationCard.getCuraIntMedicationBundle().getNotReviewed().isEmpty()) {
					stringBuilder.append(" ").append(resourceManager.getResource("medication_integration_orders_is_inaccurate_dischared_without_review"));
				}
			} else {
				for (CuraFmkOrganization organization : organizations) {
					String key = getFormatKeyByOrganizationType(organization.getType());
					// The organization's display text is passed as the argument of the
					// type-specific resource key.
					stringBuilder.append(" ").append(resourceManager
							.getResource(key, organization.getDisplay()));
				}
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * Only INDLAGT and ANDEN_TYPE have a key. Any other type throws, and the exception leaves
	 * getInaccurateMessage. A null type throws NullPointerException at the enum switch.
	 */
	private String getFormatKeyByOrganizationType(FmkOrganizationTypeValueSet fmkOrganizationTypeValueSet) {
		switch (fmkOrganizationTypeValueSet) {
		case INDLAGT:
			return "medication_integration_orders_is_inaccurate_imposed_on_organization_message";
		case ANDEN_TYPE:
			return "medication_integration_orders_is_inaccurate_other_organization_message";
		default:
			throw new IllegalArgumentException("Unknown type: " + fmkOrganizationTypeValueSet);
		}

	}

	public boolean areLoosePrescriptionsAvailable() {
		return fmkMedicationCard.getCuraIntMedicationBundle().getLooseCount() > 0;
	}

	/**
	 * areLoosePrescriptionsAvailable is true exactly when this count is above zero.
	 */
	public int getLoosePrescriptionCount() {
		return fmkMedicationCard.getCuraIntMedicationBundle().getLooseCount();
	}

	public String getCardHTMLDetails() {
		String payload = fmkMedicationCard.getCuraIntMedicationBundle().getPayload();
		// A missing payload becomes an empty string, so callers never get null.
		return payload == null ? "" : payload;
	}

	/**
	 * Builds up to three rows, joined with '\n': the last effectuation as "date, display", then an
	 * open-prescription note, then a paused note. For example, an effectuation that is present and
	 * paused gives "date, display\npaused text". When no condition holds the list is empty and the
	 * result is "".
	 */
	public String getLastDosageDispenseInfo(ResourceManager resourceManager) {
		CuraLatestDosageDispensingEffectuation latestDosageDispensingEffectuation = fmkMedicationCard.getCuraIntMedicationBundle()
				.getLatestDosageDispensingEffectuation();
		List<String> rows = new ArrayList<>();
		if (!latestDosageDispensingEffectuation.isEmpty()) {
			rows.add(DATE_ONLY.format(latestDosageDispensingEffectuation.getDateStamp()) + ", "
					+ latestDosageDispensingEffectuation.getDisplay());
		}

		if (hasOpenDDPrescription()) {
			rows.add(resourceManager.getResource("fmk_medication_last_dosage_dispense_has_open"));
		}

		if (isDosageDispensePaused()) {
			rows.add(generateDosageDispensedPauseString(resourceManager));
		}
		return StringUtils.join(rows, '\n');
	}

	private String generateDosageDispensedPauseString(ResourceManager resourceManager) {
		return resourceManager.getResource("fmk_medication_last_dosage_dispense_paused");
	}

	private boolean hasOpenDDPrescription() {
		// The bundle gives a Boolean. A null value is treated as false, which avoids an unboxing
		// NullPointerException.
		Boolean isHasOpenDosageDispensingPrescriptions = fmkMedicationCard.getCuraIntMedicationBundle()
				.getIsHasOpenDosageDispensingPrescriptions();
		if (isHasOpenDosageDispensingPrescriptions != null) {
			return isHasOpenDosageDispensingPrescriptions;
		}
		return false;
	}

	/**
	 * True exactly when getLastDosageDispenseInfo would add at least one row.
	 */
	public boolean hasDosageDispenseInfo() {
		return !fmkMedicationCard.getCuraIntMedicationBundle().getLatestDosageDispensingEffectuation().isEmpty()
				|| hasOpenDDPrescription() || isDosageDispensePaused();
	}

	public boolean isDosageDispensePaused() {
		// As with the open-prescription flag, a null on-hold value counts as not paused.
		Boolean isDoseDispensingOnHold = fmkMedicationCard.getCuraIntMedicationBundle().getDoseDispensingOnHold()
				.getIsDoseDispensingOnHold();
		if (isDoseDispensingOnHold != null) {
			return isDoseDispensingOnHold;
		}
		return false;
	}

	/**
	 * Returns "" when there is no approver reference or it is empty. Otherwise the approver's name
	 * with status is used, falling back to the reference's id part when the reference does not
	 * resolve to a CuraPractitioner. The approval date is then appended and the whole text is
	 * formatted into the "last approved by" resource.
	 */
	public String getLastApprovedBy(ResourceManager resourceManager) {
		Reference<CuraPractitioner> lastApprovedBy = medicationUpdateFlag.getLastApprovedBy();
		if (lastApprovedBy != null && !lastApprovedBy.isEmpty()) {
			CuraPractitioner curaPractitioner = lastApprovedBy.getResource(CuraPractitioner.class);

			String lastApprover = curaPractitioner != null ? new Practitioner(curaPractitioner).getNameWithStatus(resourceManager)
					: lastApprovedBy.getId().getIdPart();
			lastApprover += ", " + DATE_ONLY.format(medicationUpdateFlag.getLastApprovedAt());
			return resourceManager.getResource("medication_last_approved_by", lastApprover);
		} else {
			return "";
		}
	}

	public String getLastReviewedBy(ResourceManager resourceManager) {
		CuraFmkReview2 reviewed = fmkMedicationCard.getCuraIntMedicationBundle().getReviewed();
		// An empty review gives the not-reviewed message instead of a reviewer line.
		if (reviewed.isEmpty()) {
			return resourceManager.getResource("medication_integration_orders_is_inaccurate_not_reviewed");
		}
		String lastReviewer = reviewed.getDisplay() + ", " + DATE_ONLY.format(reviewed.getDateStamp());
		return resourceManager.getResource("fmk_medication_last_reviewed_by", lastReviewer);
	}
}
