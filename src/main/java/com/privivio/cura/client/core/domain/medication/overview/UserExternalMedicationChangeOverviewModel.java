/*
 * Builds one row of the external medication change overview from a citizen and that citizen's set
 * of external change flags. The constructor wraps the citizen, builds an
 * ExternalMedicationChangeModel from the flags, and derives the row's group once from the model's
 * highlight type. The date and citizen reference getters delegate to these wrapped objects.
 */
package com.privivio.cura.client.core.domain.medication.overview;

import com.privivio.cura.client.core.context.overview.model.OverviewDialogDataModel;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.medication.ExternalMedicationChangeModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalMedicationChangeFlag;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

public class UserExternalMedicationChangeOverviewModel implements OverviewDialogDataModel {
	private final Citizen citizen;
	private final ExternalMedicationChangeModel externalFlag;
	private final MedicationChangeFlagOverviewGroupType groupType;

	public UserExternalMedicationChangeOverviewModel(Set<CuraExternalMedicationChangeFlag> externalFlags, CuraCitizen citizen) {
		this.citizen = Citizen.wrap(citizen);
		// The set is copied into a new list for the model, together with the raw citizen's id.
		this.externalFlag = new ExternalMedicationChangeModel(new ArrayList<>(externalFlags), citizen.getId());
		// Must run after externalFlag is assigned, since the group is read from that model.
		this.groupType = getGroupType(externalFlag);
	}

	/**
	 * Maps highlight to group: OK to NORMAL, IMPORTANT to IMPORTANT, NO_HIGHLIGHT to INACTIVE and
	 * INFORMATION to NON_IMPORTANT. Any other value throws, so a new highlight type makes
	 * construction fail until it is added here.
	 */
	private MedicationChangeFlagOverviewGroupType getGroupType(ExternalMedicationChangeModel flagModel) {
		ItemHighlightType highlightType = flagModel.getHighlightType();
		return switch (highlightType) {
			case OK -> MedicationChangeFlagOverviewGroupType.NORMAL;
			case IMPORTANT -> MedicationChangeFlagOverviewGroupType.IMPORTANT;
			case NO_HIGHLIGHT -> MedicationChangeFlagOverviewGroupType.INACTIVE;
			case INFORMATION -> MedicationChangeFlagOverviewGroupType.NON_IMPORTANT;
			default -> throw new IllegalArgumentException("Unexpected highlight type " + highlightType);
		};
	}

	public MedicationChangeFlagOverviewGroupType getGroupType() {
		return groupType;
	}

	public ExternalMedicationChangeModel getExternalFlag() {
		return externalFlag;
	}

	public Date getFlagChangedDate() {
		return externalFlag.getFlagChangedDate();
	}

	public Citizen getCitizen() {
		return citizen;
	}

	@Override
	public Reference<CuraCitizen> getCitizenReference() {
		return citizen.getReference();
	}
}
