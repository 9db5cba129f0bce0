/*
 * Edit dialog model for a citizen's drug-allergy record, built on DialogViewModel2. It loads a
 * DrugAllergyModel through DrugAllergiesService in one of three ways: for create it reads the
 * citizen's current allergies, for read-only it reads by id, and for merge it reads by
 * unsynchronized-data id. modelToViewModel fills the widget models, viewModelToModel copies them
 * back, and saveModel sets the record's relevance from the radio choice before saving. Two radio
 * models, "known" and "no known" allergies, decide whether the description is shown, whether it is
 * validated, and whether it counts toward unsaved changes. Merge callbacks attached in the
 * constructor let the description and date widgets take a chosen merge value or show a conflict.
 */
package com.privivio.cura.client.component.drugallergies;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.MergeNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.DrugAllergiesService;
import com.privivio.cura.client.core.service.fhir.MergeConflicts;
import com.privivio.cura.client.core.service.fhir.model.allergy.DrugAllergyModel;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.merge.FHIRModelName;
import com.privivio.cura.client.core.util.viewmodel.merge.MergeCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.outcome.MergeOperationOutcome;
import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.Date;
import java.util.Objects;

import javax.inject.Inject;

public class DrugAllergiesEditViewModel extends DialogViewModel2<DrugAllergyModel> {

    /**
     * Holds the free-text allergy description. Its visibility model also drives the fragment's
     * description label.
     */
    @FHIRModelName("substance")
    private final TextValueWidgetViewModel drugAllergyDescriptionModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel());
    /**
     * Both radio models start false; modelToViewModel later sets them to opposite values from
     * hasKnownAllergies.
     */
    private final RadioButtonValueWidgetViewModel noKnownDrugAllergyModel = new RadioButtonValueWidgetViewModel(false);
    private final RadioButtonValueWidgetViewModel knownDrugAllergyModel = new RadioButtonValueWidgetViewModel(false);
    @FHIRModelName("period")
    private final DatePickerWidgetViewModel recordedDateModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, getCommonEnablementViewModel());
    private final DrugAllergiesService drugAllergiesService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;

    @Inject
    public DrugAllergiesEditViewModel(final DrugAllergiesService drugAllergiesService, final ResourceManager resourceManager, final CitizenContext citizenContext) {
        super();
        this.drugAllergiesService = drugAllergiesService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;

        MutuallyExclusiveBooleanViewModels.group(noKnownDrugAllergyModel, knownDrugAllergyModel);
        // The action button validates only the description and date; the radio models have no
        // validators.
        getActionButtonModel().addModelsToValidate(drugAllergyDescriptionModel, recordedDateModel);
        drugAllergyDescriptionModel.setMergeCallback(getMergeCallbackForDescriptionModel());
        recordedDateModel.setMergeCallback(getMergeCallbackForRecordedDate());

    }

    @Override
    protected DrugAllergyModel loadDataForCreate(CreateNavigationParameter navigationParameter) throws ServiceException {
        // Create mode starts from the citizen's existing allergies record, not from an empty
        // model, so a new entry is built on what is already recorded.
        return drugAllergiesService.getCitizensAllergies(citizenContext.getCurrentCitizenReference());
    }

    @Override
    protected void initializeForCreate(DrugAllergyModel initialModel) {
        modelToViewModel(initialModel);
    }

    @Override
    protected DrugAllergyModel loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException {
        return drugAllergiesService.getCuraModel(navigationParameter.getId(), citizenContext.getCurrentCitizenReference());
    }

    @Override
    protected DrugAllergyModel loadDataForMerge(MergeNavigationParameter navigationParameter) throws ServiceException {
        return drugAllergiesService.getMergedCuraModel(navigationParameter.getUnsynchronizedDataId());
    }

    @Override
    public FhirWrapper getTimestampFhirWrapper(DrugAllergyModel model) {
        // Returns the recorded-date wrapper only when it exists and its period has a start.
        // Example: a record whose period start is null gets no timestamp wrapper and returns null.
        if (model.getRecordedAllergyDate() != null && model.getRecordedAllergyDate().getPeriod().getStart() != null) {
            return model.getRecordedAllergyDate();
        }
        return null;
    }

    @Override
    protected void modelToViewModel(DrugAllergyModel model) {
        // When the record is not active, the field is cleared instead of showing the stored
        // description.
        if (model.isActive()) {
            drugAllergyDescriptionModel.setValue(model.getDescription());
        } else {
            drugAllergyDescriptionModel.setValue("");
        }
        // Example: hasKnownAllergies() true sets "no known" to false and "known" to true.
        noKnownDrugAllergyModel.setValue(!model.hasKnownAllergies());
        knownDrugAllergyModel.setValue(model.hasKnownAllergies());
        // Enablement is computed here directly because the change listener below is attached only
        // afterwards and would not fire for this initial state.
        setDescriptionEnablement();

        knownDrugAllergyModel.setViewModelCallback(getDescriptionEnabler());
        // A null recorded date leaves the date widget unchanged.
        if (model.getRecordedDate() != null) {
            recordedDateModel.setValue(model.getRecordedDate());
        }

        // Validators are set on every load; the description validator reads both radio models each
        // time it runs.
        drugAllergyDescriptionModel.setViewModelValidators(getDescriptionValidator(resourceManager, "drug_allergies_edit_no_description_error"));
        recordedDateModel.setViewModelValidators(
                new ValueViewModelMandatoryNotNull(resourceManager, "drug_allergies_edit_no_recorded_date_error"),
                new NotFutureValueViewModelDateValidation(resourceManager, "drug_allergies_edit_recorded_date_in_future_error"));
    }

    @Override
    protected DrugAllergyModel viewModelToModel(DrugAllergyModel model) {
        // The citizen reference is always overwritten with the current citizen. The description is
        // copied even when "no known" is selected, in which case the field may be empty.
        model.setCitizen(citizenContext.getCurrentCitizenReference());
        model.setDescription(drugAllergyDescriptionModel.getValue());
        model.setRecordedDate(recordedDateModel.getDate());
        return model;
    }

    @Override
    protected void saveModel(DrugAllergyModel model) throws ServiceException {
        // "No known" selected marks the record no longer relevant; otherwise it is marked
        // relevant. The service then saves it.
        if (noKnownDrugAllergyModel.getValue()) {
            model.markAsNoLongerRelevant();
        } else {
            model.markAsRelevant();
        }
        drugAllergiesService.saveCuraModel(model);
    }

    @Override
    protected void setMode(DialogMode mode) {
        // The base class switches mode first. Only a change to EDIT then resets the date and
        // reopens the description.
        super.setMode(mode);
        if (mode == DialogMode.EDIT) {
            dialogChangedToEditMode();
        }
    }

    /**
     * Three cases, checked in order: with "no known" selected the description is gone; in
     * read-only mode it is shown but disabled; otherwise it is shown and editable.
     */
    private void setDescriptionEnablement() {
        if (noKnownDrugAllergyModel.getValue()) {
            drugAllergyDescriptionModel.setGone();
        } else if (getMode() == DialogMode.READONLY) {
            drugAllergyDescriptionModel.setVisibleAndDisabled();
        } else {
            drugAllergyDescriptionModel.setVisibleAndEnabled();
        }
    }

    /**
     * Example: a record loaded with known allergies, then switched by the user to "no known",
     * gives true != false, so it reports changes. When "no known" stays selected, description
     * edits are ignored because that branch is skipped.
     */
    @Override
    public boolean hasUnsavedChanges(final DrugAllergyModel initialModel) {
        boolean hasUnsavedChanges = false;
        final boolean knownAllergyChecked = knownDrugAllergyModel.getValue();

        if (knownAllergyChecked) {
            hasUnsavedChanges |= UnsavedChangesFinder.hasModelChanged(initialModel.getDescription(), drugAllergyDescriptionModel);
        }
        // The widget date is aligned with DateUtil.createAlignedDate before comparing, and a null
        // date stays null. Objects.equals treats two nulls as equal.
        final Date viewModelRecordedDate = recordedDateModel.getDate() != null ? DateUtil.createAlignedDate(recordedDateModel.getDate()) : null;
        hasUnsavedChanges |= (!Objects.equals(initialModel.getRecordedDate(), viewModelRecordedDate)
                || initialModel.hasKnownAllergies() != knownAllergyChecked);
        return hasUnsavedChanges;
    }

    protected void dialogChangedToEditMode() {
        // Entering edit mode sets the recorded date to the current date and time, replacing the
        // loaded date.
        recordedDateModel.setValue(new Date());
        if (!noKnownDrugAllergyModel.getValue()) {
            drugAllergyDescriptionModel.setVisibleAndEnabled();
        }
    }

    public TextValueWidgetViewModel getDrugAllergyDescriptionModel() {
        return drugAllergyDescriptionModel;
    }

    public RadioButtonValueWidgetViewModel getNoKnownDrugAllergyModel() {
        return noKnownDrugAllergyModel;
    }

    public RadioButtonValueWidgetViewModel getKnownAllergyModel() {
        return knownDrugAllergyModel;
    }

    public DatePickerWidgetViewModel getRecordedDateModel() {
        return recordedDateModel;
    }

    /**
     * Ignores the old and new values and recomputes visibility from the current radio state.
     */
    private ValueViewModelChangeListener<Boolean> getDescriptionEnabler() {
        return new ValueViewModelChangeListener<Boolean>() {
            @Override
            public void valueChanged(Boolean oldValue, Boolean newValue) {
                setDescriptionEnablement();
            }
        };
    }

    private ValueViewModelMandatoryString getDescriptionValidator(ResourceManager resourceManager, String errorMessageKey) {
        return new ValueViewModelMandatoryString(resourceManager, errorMessageKey) {
            // A description is only required when known allergies is selected
            @Override
            public boolean isValid(String value) {
                // && binds tighter than ||, so this is (non-empty && known) || noKnown. Example:
                // "no known" true with an empty value is valid; "known" true with an empty value
                // is invalid.
                return super.isValid(value) && knownDrugAllergyModel.getValue() || noKnownDrugAllergyModel.getValue();
            }
        };
    }

    private MergeCallback<CodeableConceptDt> getMergeCallbackForDescriptionModel() {
        return new MergeCallback<CodeableConceptDt>() {
            @Override
            public void setSelectedValue(CodeableConceptDt value) {
                // A chosen merge value fills the field with the concept's text only.
                drugAllergyDescriptionModel.setValue(value.getText());
            }

            @Override
            public void setConflict(String fhirModelName, MergeOperationOutcome.SimpleMergeConflict mergeConflict, MergeConflicts mergeConflicts) {
                // Both conflicting versions are cast to CodeableConceptDt and shown by their text.
                String value1 = ((CodeableConceptDt) mergeConflict.getVersion1Value()).getText();
                String value2 = ((CodeableConceptDt) mergeConflict.getVersion2Value()).getText();
                drugAllergyDescriptionModel.getValueViewModel().getMergeConflictWidgetViewModel().setSimpleMergeConflict(fhirModelName, mergeConflict, value1, value2);
            }

            @Override
            public void setConflict(String fhirModelName, MergeOperationOutcome.ListMergeConflict mergeConflict, MergeConflicts mergeConflicts) {

            }
        };
    }

    private MergeCallback<PeriodDt> getMergeCallbackForRecordedDate() {
        return new MergeCallback<PeriodDt>() {
            @Override
            public void setSelectedValue(PeriodDt value) {
                // Only the period start is used as the recorded date.
                recordedDateModel.setValue(value.getStart());
            }

            @Override
            public void setConflict(String fhirModelName, MergeOperationOutcome.SimpleMergeConflict mergeConflict, MergeConflicts mergeConflicts) {
                // Both conflicting periods are shown as their start dates, formatted with
                // DATE_ONLY to match the picker.
                String value1 = DateUtil.DATE_ONLY.format(((PeriodDt) mergeConflict.getVersion1Value()).getStart());
                String value2 = DateUtil.DATE_ONLY.format(((PeriodDt) mergeConflict.getVersion2Value()).getStart());
                recordedDateModel.getValueViewModel().getMergeConflictWidgetViewModel().setSimpleMergeConflict(fhirModelName, mergeConflict, value1, value2);
            }

            @Override
            public void setConflict(String fhirModelName, MergeOperationOutcome.ListMergeConflict mergeConflict, MergeConflicts mergeConflicts) {
            }
        };
    }
}
