/*
 * Builds the model for one overview row about an external medication change for a citizen. The
 * base row model gets the flag change date, the citizen and the admission flag. One flag item is
 * made per active flag type, and its detail lists the drugs modified under that type. The row
 * keeps the external flag's highlight type. That type orders rows before the base ordering and
 * decides the important and custom highlight answers.
 */
package com.privivio.cura.client.component.medication.overview.model;

import com.privivio.cura.client.core.context.overview.model.OverviewDialogElementItemModel;
import com.privivio.cura.client.core.domain.medication.overview.UserExternalMedicationChangeOverviewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.services.api.resources.wrapper.common.DrugMedicationModification;
import com.privivio.cura.services.api.valuesets.ExternalMedicationFlagTypeValueSet;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class UserExternalMedicationChangeOverviewItemModel extends OverviewDialogElementItemModel<UserExternalMedicationChangeOverviewItemModel> {
    private final ItemHighlightType highlight;
    private final List<UserExternalMedicationChangeOverviewFlagItemModel> flagItems = new ArrayList<>();

    public UserExternalMedicationChangeOverviewItemModel(UserExternalMedicationChangeOverviewModel userExternalMedicationChangeOverviewModel, ResourceManager resourceManager, CitizenAdmissionFlagModel citizenAdmissionFlagModel) {
        super(userExternalMedicationChangeOverviewModel.getFlagChangedDate(), userExternalMedicationChangeOverviewModel.getCitizen(), citizenAdmissionFlagModel);

        // Flag items follow the order of the active flags. Each flag type gets its own filtered
        // drug list from the same modification list.
        for (ExternalMedicationFlagTypeValueSet flagType : userExternalMedicationChangeOverviewModel.getExternalFlag().getActiveFlags()) {
            String modifiedMedication = getModifiedDrugsForCurrentFlag(resourceManager, flagType, userExternalMedicationChangeOverviewModel.getExternalFlag().getResource().getDrugMedicationModifications());

            this.flagItems.add(new UserExternalMedicationChangeOverviewFlagItemModel(flagType, modifiedMedication, resourceManager));
        }

        // The highlight type is read from the external flag, not from the flag items.
        this.highlight = userExternalMedicationChangeOverviewModel.getExternalFlag().getHighlightType();
    }

    /**
     * Collects the name with strength of each modification whose flag type equals the given one,
     * skipping null or blank names, and joins them with newlines. If at least one matching
     * modification has no usable name, the not-transferred resource text is added once at the end.
     * For example, two named and three unnamed matches give three lines. No matches give an empty
     * string, which the flag item treats as no detail.
     */
    private String getModifiedDrugsForCurrentFlag(ResourceManager resourceManager, ExternalMedicationFlagTypeValueSet externalMedicationFlagTypeValueSet, List<DrugMedicationModification> drugMedicationModifications) {

        List<String> modifiedMedication = drugMedicationModifications.stream()
                .filter(modification -> modification.getFlagType().equals(externalMedicationFlagTypeValueSet) && modification.getNameWithStrength() != null && !modification.getNameWithStrength().isBlank())
                .map(modification -> modification.getNameWithStrength())
                .collect(Collectors.toList());

        // This is a separate pass over the list, so the not-transferred text is added once however
        // many unnamed matches there are.
        if (drugMedicationModifications.stream().anyMatch(modification -> modification.getFlagType().equals(externalMedicationFlagTypeValueSet) && (modification.getNameWithStrength() == null || modification.getNameWithStrength().isBlank()))) {
            modifiedMedication.add(resourceManager.getResource("medication_external_change_type_medication_not_transferred"));
        }

        return String.join("\n", modifiedMedication);
    }

    public ItemHighlightType getHighlight() {
        return highlight;
    }

    public List<UserExternalMedicationChangeOverviewFlagItemModel> getFlagItems() {
        return flagItems;
    }

    @Override
    public int compareTo(UserExternalMedicationChangeOverviewItemModel o) {
        // Highlight type decides first; only equal types fall back to the base comparison. A null
        // highlight on this row would throw here.
        int compareTo = this.highlight.compareTo(o.highlight);
        if (compareTo == 0) {
            return super.compareTo(o);
        }
        return compareTo;
    }


    @Override
    public boolean highlightAsImportant() {
        // Only the IMPORTANT type counts as important; every other type, including null, returns
        // false.
        return highlight == ItemHighlightType.IMPORTANT;
    }

    @Override
    public boolean highlightAsInformative() {
        // Never informative; highlighting for this row comes only from importance and the custom
        // highlight.
        return false;
    }

    @Override
    public boolean hasCustomHighlight() {
        // Always true, paired with getCustomHighlight returning the stored highlight type.
        return true;
    }

    @Override
    public ItemHighlightType getCustomHighlight() {
        return highlight;
    }

}
