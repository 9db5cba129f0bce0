/*
 * Drives the dialog that creates, shows, merges and edits a citizen's allergy record. Data is
 * loaded through AllergiesService according to the navigation mode and copied into the widget view
 * models by modelToViewModel. viewModelToModel writes the values back, and saveModel sets the
 * record's relevance from the radio choice before saving it. The two radio buttons are grouped so
 * that only one can be selected, and a change listener on the "known" button shows, disables or
 * hides the description. The description and recorded-date widgets are checked by the action
 * button, and each has a merge callback that either takes a chosen value or shows the conflict
 * between two versions.
 */
package com.privivio.cura.client.component.allergies;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.MergeNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AllergiesService;
import com.privivio.cura.client.core.service.fhir.MergeConflicts;
import com.privivio.cura.client.core.service.fhir.model.AllergyModel;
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

public class AllergiesEditViewModel extends DialogViewModel2<AllergyModel> {

    /**
     * The annotation links this widget to a FHIR element name, and its merge callback expects
     * CodeableConceptDt values. It has its own visibility model, separate from the dialog's common
     * enablement model, so it can be hidden on its own with setGone.
     */
    @FHIRModelName("substance")
    private final TextValueWidgetViewModel allergyDescriptionModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel());
    /**
     * Both radio buttons start false. The constructor groups them so that selecting one clears the
     * other.
     */
    private final RadioButtonValueWidgetViewModel noKnownAllergyModel = new RadioButtonValueWidgetViewModel(false);
    private final RadioButtonValueWidgetViewModel knownAllergyOrDrugAllergyModel = new RadioButtonValueWidgetViewModel(false);
    /**
     * Tied to the "period" element; its merge callback reads the start of a PeriodDt.
     */
    @FHIRModelName("period")
    private final DatePickerWidgetViewModel recordedDateModel;

    private final AllergiesService allergiesService;
    private final CitizenContext citizenContext;
    private final ResourceManager resourceManager;

    @Inject
    public AllergiesEditViewModel(final AllergiesService allergiesService,
                                  final CitizenContext citizenContext,
                                  final ResourceManager resourceManager) {
        // Formats the date with DATE_ONLY and shares the base dialog's common enablement view
        // model, so it follows the dialog mode instead of the radio buttons.
        this.recordedDateModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, getCommonEnablementViewModel());
        this.allergiesService = allergiesService;
        this.citizenContext = citizenContext;
        this.resourceManager = resourceManager;

        MutuallyExclusiveBooleanViewModels.group(noKnownAllergyModel, knownAllergyOrDrugAllergyModel);

        // Only the description and the recorded date are checked before the action runs; the radio
        // buttons are not.
        getActionButtonModel().addModelsToValidate(
                allergyDescriptionModel,
                recordedDateModel);

        allergyDescriptionModel.setMergeCallback(getMergeCallbackForDescriptionModel());
        recordedDateModel.setMergeCallback(getMergeCallbackForRecordedDate());
    }

    @Override
    protected AllergyModel loadDataForCreate(final CreateNavigationParameter parameter) throws ServiceException {
        // The create path starts from whatever the service returns for the current citizen, not
        // from an empty model.
        return allergiesService.getCitizensAllergies(citizenContext.getCurrentCitizenReference());
    }

    @Override
    protected void initializeForCreate(final AllergyModel model) {
        modelToViewModel(model);
    }

    @Override
    protected AllergyModel loadDataForReadOnly(final ReadOnlyNavigationParameter parameter) throws ServiceException {
        // Looks up the record by the navigation id, together with the id of the current citizen.
        return allergiesService.getCuraModel(parameter.getId(), citizenContext.getCurrentCitizenReference().getId());
    }

    @Override
    protected AllergyModel loadDataForMerge(final MergeNavigationParameter parameter) throws ServiceException {
        // Merge mode loads the merged model stored under the unsynchronized data id.
        return allergiesService.getMergedCuraModel(parameter.getUnsynchronizedDataId());
    }

    /**
     * Returns null when there is no flag or its period has no start, so no timestamp is shown for a
     * record without a recorded date.
     */
    @Override
    public FhirWrapper getTimestampFhirWrapper(final AllergyModel model) {
        if (model.getRecordedAllergyDate() != null && model.getRecordedAllergyDate().getPeriod().getStart() != null) {
            return model.getRecordedAllergyDate();
        }
        return null;
    }

    @Override
    protected void modelToViewModel(final AllergyModel model) {
        // An inactive record shows an empty description, so text from a record marked no longer
        // relevant is not filled in.
        if (model.isActive()) {
            allergyDescriptionModel.setValue(model.getDescription());
        } else {
            allergyDescriptionModel.setValue("");
        }
        // The radios are set before the listener is attached below, so these calls do not fire it.
        // That is why the visibility is computed directly on the next line.
        noKnownAllergyModel.setValue(!model.hasKnownAllergies());
        knownAllergyOrDrugAllergyModel.setValue(model.hasKnownAllergies());
        setDescriptionEnablement();
        knownAllergyOrDrugAllergyModel.setViewModelCallback(getDescriptionEnabler());

        // If the model has no recorded date, the picker keeps its current value.
        if (model.getRecordedDate() != null) {
            recordedDateModel.setValue(model.getRecordedDate());
        }

        // The validators are attached every time a model is loaded into the dialog, each with its
        // own error message key.
        allergyDescriptionModel.setViewModelValidators(getDescriptionValidator(resourceManager, "allergies_edit_no_description_error"));
        recordedDateModel.setViewModelValidators(
                new ValueViewModelMandatoryNotNull(resourceManager, "allergies_edit_no_recorded_date_error"),
                new NotFutureValueViewModelDateValidation(resourceManager, "allergies_edit_recorded_date_in_future_error"));
    }

    @Override
    protected AllergyModel viewModelToModel(final AllergyModel model) {
        // The citizen reference is always replaced with the current citizen from the context.
        // Relevance is not set here but in saveModel.
        model.setCitizen(citizenContext.getCurrentCitizenReference());
        model.setDescription(allergyDescriptionModel.getValue());
        model.setRecordedDate(recordedDateModel.getDate());
        return model;
    }

    @Override
    protected void saveModel(final AllergyModel model) throws ServiceException {
        // Example: if "no known allergy" is selected, the record is marked no longer relevant and
        // then saved. The description copied by viewModelToModel is still written to it.
        if (noKnownAllergyModel.getValue()) {
            model.markAsNoLongerRelevant();
        } else {
            model.markAsRelevant();
        }
        allergiesService.saveCuraModel(model);
    }

    @Override
    protected void setMode(final DialogMode mode) {
        // The base mode is set first, so getMode() called later in the dialog flow already returns
        // EDIT.
        super.setMode(mode);
        if (mode == DialogMode.EDIT) {
            dialogChangedToEditMode();
        }
    }

    /**
     * There are three outcomes. With "no known allergy" selected the description is gone; in
     * READONLY mode it is visible but disabled; otherwise it is visible and enabled.
     */
    private void setDescriptionEnablement() {
        if (noKnownAllergyModel.getValue()) {
            allergyDescriptionModel.setGone();
        } else {
            final DialogMode mode = getMode();
            if (mode == DialogMode.READONLY) {
                allergyDescriptionModel.setVisibleAndDisabled();
            } else {
                allergyDescriptionModel.setVisibleAndEnabled();
            }
        }
    }

    @Override
    public boolean hasUnsavedChanges(final AllergyModel model) {
        // The description counts as a change only while "known allergy" is selected, so text left
        // in a hidden field is ignored.
        final boolean allergyToSave = knownAllergyOrDrugAllergyModel.getValue();
        final boolean descriptionHasChanged = allergyToSave && UnsavedChangesFinder.hasModelChanged(model.getDescription(), allergyDescriptionModel);
        // The picker date goes through DateUtil.createAlignedDate before Objects.equals compares
        // it with the model date. A null picker date matches only a null model date.
        final boolean recordedDateHasChanged = !Objects.equals(model.getRecordedDate(), recordedDateModel.getDate() != null ? DateUtil.createAlignedDate(recordedDateModel.getDate()) : null);
        final boolean allergyHasChanged = model.hasKnownAllergies() != allergyToSave;
        // Example: the model has known allergies and the user selects "no known allergy".
        // allergyToSave is false, so the description is ignored, but allergyHasChanged is true and
        // the method returns true.
        return descriptionHasChanged | recordedDateHasChanged || allergyHasChanged;
    }

    /**
     * Entering edit mode always sets the recorded date to today. The description becomes editable
     * only if "no known allergy" is not selected; otherwise it stays hidden.
     */
    protected void dialogChangedToEditMode() {
        recordedDateModel.setValue(new Date());
        if (!noKnownAllergyModel.getValue()) {
            allergyDescriptionModel.setVisibleAndEnabled();
        }
    }

    public TextValueWidgetViewModel getAllergyDescriptionModel() {
        return allergyDescriptionModel;
    }

    public RadioButtonValueWidgetViewModel getNoKnownAllergyModel() {
        return noKnownAllergyModel;
    }

    /**
     * Returns the radio button held as knownAllergyOrDrugAllergyModel.
     */
    public RadioButtonValueWidgetViewModel getKnownAllergyModel() {
        return knownAllergyOrDrugAllergyModel;
    }

    public DatePickerWidgetViewModel getRecordedDateModel() {
        return recordedDateModel;
    }

    /**
     * The listener recomputes the description's visibility on every change of the "known" button.
     * Because the buttons are grouped, selecting either one fires it.
     */
    private ValueViewModelChangeListener<Boolean> getDescriptionEnabler() {
        return new ValueViewModelChangeListener<Boolean>() {
            @Override
            public void valueChanged(final Boolean oldValue, final Boolean newValue) {
                setDescriptionEnablement();
            }
        };
    }

    private ValueViewModelMandatoryString getDescriptionValidator(final ResourceManager resourceManager, final String messagekey) {
        return new ValueViewModelMandatoryString(resourceManager, messagekey) {
            @Override
            public boolean isValid(final String value) {
                // This evaluates as (non-empty description and "known" selected) or "no known"
                // selected. Example: an empty description passes when "no known allergy" is
                // selected and fails when "known allergy" is selected.
                return super.isValid(value) && knownAllergyOrDrugAllergyModel.getValue() || noKnownAllergyModel.getValue();
            }
        };
    }

    /**
     * When a merge is resolved, the description takes the text of the chosen CodeableConcept. For
     * a simple conflict, both versions are cast to CodeableConceptDt and their texts are shown
     * side by side. List conflicts are ignored.
     */
    private MergeCallback<CodeableConceptDt> getMergeCallbackForDescriptionModel() {
        return new MergeCallback<CodeableConceptDt>() {
            @Override
            public void setSelectedValue(final CodeableConceptDt value) {
                allergyDescriptionModel.setValue(value.getText());
            }

            @Override
            public void setConflict(final String key, final MergeOperationOutcome.SimpleMergeConflict simpleMergeConflict, final MergeConflicts mergeConflicts) {
                final String version1Text = ((CodeableConceptDt) simpleMergeConflict.getVersion1Value()).getText();
                final String version2Text = ((CodeableConceptDt) simpleMergeConflict.getVersion2Value()).getText();
                allergyDescriptionModel.getValueViewModel().getMergeConflictWidgetViewModel().setSimpleMergeConflict(key, simpleMergeConflict, version1Text, version2Text);
            }

            @Override
            public void setConflict(final String key, final MergeOperationOutcome.ListMergeConflict listMergeConflict, final MergeConflicts mergeConflicts) {
                // Not supported
            }
        };
    }

    /**
     * The date merge works only on the start of each PeriodDt. Any end date in the period is not
     * used.
     */
    private MergeCallback<PeriodDt> getMergeCallbackForRecordedDate() {
        return new MergeCallback<PeriodDt>() {
            @Override
            public void setSelectedValue(final PeriodDt value) {
                recordedDateModel.setValue(value.getStart());
            }

            @Override
            public void setConflict(final String key, final MergeOperationOutcome.SimpleMergeConflict simpleMergeConflict, final MergeConflicts mergeConflicts) {
                // Both conflicting start dates are formatted with DATE_ONLY, so they appear as
                // plain dates in the conflict widget.
                final String version1Text = DateUtil.DATE_ONLY.format(((PeriodDt) simpleMergeConflict.getVersion1Value()).getStart());
                final String version2Text = DateUtil.DATE_ONLY.format(((PeriodDt) simpleMergeConflict.getVersion2Value()).getStart());
                recordedDateModel.getValueViewModel().getMergeConflictWidgetViewModel().setSimpleMergeConflict(key, simpleMergeConflict, version1Text, version2Text);
            }

            @Override
            public void setConflict(final String key, final MergeOperationOutcome.ListMergeConflict listMergeConflict, final MergeConflicts mergeConflicts) {
                // Not supported
            }
        };
    }

}
