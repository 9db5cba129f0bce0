/*
 * Holds the view-model logic shared by effectuation dialogs, each built on DialogViewModel2 over a
 * subclass of CreateFMKEffectuationBaseDTO. It keeps the selected catalogue drug and shows it as a
 * text label. The exchange button opens the medication catalogue for a result with
 * CODE_SUBSTITUTE_DRUG; the hosting activity receives the chosen drug and passes it back through
 * exchangeDrug. Subclasses supply the catalogue's target and use medicationCatalogueToDrug and
 * drugToText to copy a catalogue entry into their drug DTO and show it. The dosage and unit models
 * start hidden.
 */
package com.privivio.cura.client.component.medication.effectuation;

import com.privivio.cura.client.component.medication.medicationcatalogue.MedicationCatalogueNavigationParameter;
import com.privivio.cura.client.component.medication.medicationorder.DosageUnitSearchViewModel;
import com.privivio.cura.client.component.medication.medicationorder.MedicationOrderValueSetViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medication.MedicationCatalogueService;
import com.privivio.cura.client.core.service.fhir.medication.dto.MedicationCatalogueDTO;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DoubleValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public abstract class CreateFMKEffectuationBaseDialogViewModel<TCuraModel extends CreateFMKEffectuationBaseDTO> extends DialogViewModel2<TCuraModel> {

    /**
     * Request code for the substitute-drug lookup; CreateEffectuationActivity matches this value
     * in onActivityResult.
     */
    public static final int CODE_SUBSTITUTE_DRUG = 37;

    protected final NavigationService navigationService;
    protected final MedicationOrderValueSetHelper medicationOrderValueSetHelper;

    protected final MedicationCatalogueService medicationCatalogueService;

    protected final CitizenContext citizenContext;
    protected final UserContext userContext;
    protected final ResourceManager resourceManager;
    protected final MedicationOrderValueSetViewModel<MedicationOrderDosageUnitValueSet> dosageUnitModel;
    protected final LabelWidgetViewModel drugViewModel = LabelWidgetViewModel.createVisibleAndEnabled();
    protected final DoubleValueWidgetViewModel dosageModel = DoubleValueWidgetViewModel.createGone();
    /**
     * The click handler reads selectedDrug, so a drug must be set before the button can be used.
     */
    protected final ButtonViewModel exchangeDrugButton = ButtonViewModel.createVisibleAndEnabled(this::changeDrugAction);
    /**
     * Set by medicationCatalogueToDrug and replaced by exchangeDrug; changeDrugAction and
     * exchangeDrug both read its fields.
     */
    protected MedicationCatalogueDTO selectedDrug;

    protected CreateFMKEffectuationBaseDialogViewModel(NavigationService navigationService, MedicationOrderValueSetHelper medicationOrderValueSetHelper, MedicationCatalogueService medicationCatalogueService, CitizenContext citizenContext, UserContext userContext, ResourceManager resourceManager) {
        this.navigationService = navigationService;
        this.medicationOrderValueSetHelper = medicationOrderValueSetHelper;
        this.medicationCatalogueService = medicationCatalogueService;
        this.citizenContext = citizenContext;
        this.userContext = userContext;
        this.resourceManager = resourceManager;

        // The unit model starts hidden, and its values are initialized once, here.
        this.dosageUnitModel = new DosageUnitSearchViewModel(this.resourceManager, VisibilityAndEnablementViewModel.createGone(), userContext.getFeatureConfiguration().getReleaseConfiguration());
        this.dosageUnitModel.initializeValues();
    }

    protected void changeDrugAction() {
        MedicationCatalogueNavigationParameter navigationParameter = new MedicationCatalogueNavigationParameter(getChangeDrugActiontarget());
        // Asks the catalogue to finish with a result, so the choice returns to the calling
        // activity.
        navigationParameter.finishActivityForResultCode = true;
        navigationParameter.drugATC = selectedDrug.drugATC;
        navigationParameter.drugName = selectedDrug.drugName;
        navigationParameter.drugIngredient = selectedDrug.drugIngredient;
        // Validation is requested only when the current drug has a non-blank substitution group;
        // the catalogue gets the message keys to use for its warning.
        if (StringUtils.isNotBlank(selectedDrug.substitutionGroup)) {
            navigationParameter.substitutionGroupToValidate = new MedicationCatalogueNavigationParameter.SubstitutionGroupValidation();
            navigationParameter.substitutionGroupToValidate.group = selectedDrug.substitutionGroup;
            navigationParameter.substitutionGroupToValidate.warnMessageKey = "fmk_medication_selected_drug_has_different_substitute_group_warning";
            navigationParameter.substitutionGroupToValidate.warnTitleKey = "fmk_medication_selected_drug_has_different_substitute_group_warning_title";
        }
        this.navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.MEDICATION_CATALOGUE), navigationParameter, CODE_SUBSTITUTE_DRUG);
    }

    protected abstract NavigationTarget getChangeDrugActiontarget();

    /**
     * Besides copying the catalogue fields into the DTO, the entry is remembered as selectedDrug
     * so later exchanges compare against it.
     */
    protected void medicationCatalogueToDrug(CreateFMKEffectuationDrugWithIdDTO drugDTO, MedicationCatalogueDTO medicationCatalogueDTO) {
        this.selectedDrug = medicationCatalogueDTO;
        drugDTO.drugIdentifier = medicationCatalogueDTO.drugID;
        drugDTO.drugText = medicationCatalogueDTO.drugName;
        drugDTO.drugATC = medicationCatalogueDTO.drugATC;
        drugDTO.drugVersion = medicationCatalogueDTO.drugCatalogueVersion;
        drugDTO.substitutionGroup = medicationCatalogueDTO.substitutionGroup;
        drugDTO.drugIngredient = medicationCatalogueDTO.drugIngredient;
        drugDTO.strength = medicationCatalogueDTO.productStrengthQuantity;
        // Form text is the value-set presentation of the catalogue form, not the raw form value.
        drugDTO.formText = this.medicationOrderValueSetHelper.getPresentation(medicationCatalogueDTO.form, false);
    }

    /**
     * Joins the name, form text, strength and ingredient with ", ", skipping blank parts; for
     * example name "A", blank form, strength "10 mg" and ingredient "B" give "A, 10 mg, B".
     * Strength must not be null, since its display text is read.
     */
    protected String drugToText(CreateFMKEffectuationDrugWithIdDTO drugDTO) {
        List<CharSequence> token = new ArrayList<>();
        token.add(drugDTO.drugText);
        token.add(drugDTO.formText);
        token.add(drugDTO.strength.getDisplayText());
        token.add(drugDTO.drugIngredient);
        List<CharSequence> filteredToken = token.stream().filter(t -> StringUtils.isNotBlank(t)).collect(Collectors.toList());
        return StringUtils.join(filteredToken, ", ");
    }

    /**
     * Same joining as the DTO variant, but it works from a catalogue entry and computes the form's
     * presentation on the fly.
     */
    protected String drugToText(MedicationCatalogueDTO selectedDrug) {
        List<CharSequence> token = new ArrayList<>();
        token.add(selectedDrug.drugName);
        token.add(this.medicationOrderValueSetHelper.getPresentation(selectedDrug.form, false));
        token.add(selectedDrug.productStrengthQuantity.getDisplayText());
        token.add(selectedDrug.drugIngredient);
        List<CharSequence> filteredToken = token.stream().filter(t -> StringUtils.isNotBlank(t)).collect(Collectors.toList());
        return StringUtils.join(filteredToken, ", ");
    }

    public void exchangeDrug(MedicationCatalogueDTO selectedDrug) {
        // if new drug is part of other substitution group then remove unit
        if (!Objects.equals(this.selectedDrug.substitutionGroup, selectedDrug.substitutionGroup)) {
            // Objects.equals treats two null groups as equal, so the unit is kept then; moving
            // from group X to group Y clears it.
            this.dosageUnitModel.setValue(null);
        }


        this.selectedDrug = selectedDrug;
        // Refreshes the drug label from the new catalogue entry.
        this.drugViewModel.setValue(drugToText(selectedDrug));
    }

    public MedicationOrderValueSetViewModel<MedicationOrderDosageUnitValueSet> getDosageUnitModel() {
        return dosageUnitModel;
    }

    public DoubleValueWidgetViewModel getDosageModel() {
        return dosageModel;
    }

    public LabelWidgetViewModel getDrugViewModel() {
        return drugViewModel;
    }

    public ButtonViewModel getExchangeDrugButton() {
        return exchangeDrugButton;
    }

}
