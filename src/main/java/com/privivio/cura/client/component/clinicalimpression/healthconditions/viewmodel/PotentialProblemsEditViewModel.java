/*
 * Backs a dialog that creates, edits or shows the potential-problems description of one health
 * problem area for the current citizen. The hooks it overrides from SingleVersionedDialogViewModel
 * divide the work. loadDataForEdit or loadDataForReadOnly produces a PotentialProblemsDTO,
 * modelToViewModel pushes its area name and description into the widgets, viewModelToModel copies
 * the edited description back, and saveModel creates or updates the record through
 * PotentialProblemsService. A DTO with no id stands for a new record. Two visibility models switch
 * between a finished state and a description state, depending on the mode and the loaded data.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel;

import com.privivio.cura.client.component.clinicalimpression.healthconditions.PotentialProblemsCreateEditNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.PotentialProblemsReadonlyNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.potentialproblems.PotentialProblemsDTO;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.potentialproblems.PotentialProblemsService;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.viewmodel.SingleVersionedDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

import java.util.Objects;

import javax.inject.Inject;

public class PotentialProblemsEditViewModel
        extends SingleVersionedDialogViewModel<PotentialProblemsDTO>
        implements UnsavedChangesModel {
    private final StringViewModel titleViewModel = new StringViewModel();
    /**
     * Shown but disabled from the start, so the area name is display-only in every mode. It is set
     * only from the model and never read back into it.
     */
    private final LabelWidgetViewModel areaName = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED));
    private final TextValueWidgetViewModel description = new TextValueWidgetViewModel();
    /**
     * Starts visible. In a non-writable mode modelToViewModel may hide it, and
     * setEnablementFromMode makes it visible again whenever the mode is writable.
     */
    private VisibilityAndEnablementViewModel potentialProblemsFinishedVisibilityViewModel = VisibilityAndEnablementViewModel.createVisibleAndEnabled();
    /**
     * Starts gone and stays gone in writable modes. After modelToViewModel runs in a non-writable
     * mode, it is always the inverse of the finished visibility model.
     */
    private VisibilityAndEnablementViewModel potentialProblemsDescriptionVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
    private final PotentialProblemsService potentialProblemsService;
    private final CitizenContext citizenContext;
    private final ResourceManager resourceManager;

    @Inject
    public PotentialProblemsEditViewModel(PotentialProblemsService potentialProblemsService, CitizenContext citizenContext, ResourceManager resourceManager) {
        super(potentialProblemsService);
        this.potentialProblemsService = potentialProblemsService;
        this.citizenContext = citizenContext;
        this.resourceManager = resourceManager;
        // Adds description to the models the action button validates. The next line gives it the
        // mandatory-string validator, so the button's validation depends on the description field.
        this.actionButtonModel.addModelsToValidate(description);
        this.description.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager));
    }

    @Override
    public StringViewModel getTitleViewModel() {
        return titleViewModel;
    }

    @Override
    protected PotentialProblemsDTO loadDataForEdit(EditNavigationParameter editNavigationParameter) throws ServiceException {
        // The cast assumes every caller passes a PotentialProblemsCreateEditNavigationParameter;
        // any other EditNavigationParameter throws ClassCastException here.
        PotentialProblemsCreateEditNavigationParameter parameter = (PotentialProblemsCreateEditNavigationParameter) editNavigationParameter;

        // A null id marks creation. The DTO is built locally, carrying only the area from the
        // navigation parameter, and nothing is fetched. Its id stays null, so saveModel later
        // takes the create branch.
        if (parameter.getId() == null) {
            PotentialProblemsDTO potentialProblemsDTO = new PotentialProblemsDTO();
            potentialProblemsDTO.healthProblemArea = parameter.healthProblemArea;
            return potentialProblemsDTO;
        }

        return potentialProblemsService.getPotentialProblemsById(FHIRId.valueOf(parameter.getId()));
    }

    @Override
    protected PotentialProblemsDTO loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException {
        // Read-only mode always shows an existing record, so the id is converted and fetched with
        // no null-id branch.
        PotentialProblemsReadonlyNavigationParameter parameter = (PotentialProblemsReadonlyNavigationParameter) navigationParameter;
        return potentialProblemsService.getPotentialProblemsById(FHIRId.valueOf(parameter.getId()));
    }

    @Override
    protected void modelToViewModel(PotentialProblemsDTO model) {
        // healthProblemArea must be set on every model that reaches this line; on the create path
        // it comes from the navigation parameter. The localized name serves as both the dialog
        // title and the area label.
        String healthArea = model.healthProblemArea.getProblemAreaForLocale();
        this.areaName.setValue(healthArea);
        this.titleViewModel.setValue(healthArea);
        this.description.setValue(model.description);

        // Only non-writable modes change visibility here. For example, an existing record (id set)
        // with a null description hides the finished model and shows the description model. A new
        // record, or one with any description, shows the finished model and hides the description
        // model.
        if (!this.mode.isWritable()) {
            this.potentialProblemsFinishedVisibilityViewModel.setGone(model.id != null && model.description == null);
            this.potentialProblemsDescriptionVisibilityViewModel.setGone(!this.potentialProblemsFinishedVisibilityViewModel.isGone());
        }
    }

    @Override
    protected PotentialProblemsDTO viewModelToModel(PotentialProblemsDTO model) {
        // Only the description flows back; every other DTO field keeps the value it was loaded
        // with.
        model.description = this.description.getValue();
        return model;
    }

    @Override
    protected void saveModel(PotentialProblemsDTO model) throws ServiceException {
        if (model.id == null) {
            // A new record takes its citizen from the current citizen context and is marked active
            // before create. The description is copied from the widget again on this path.
            model.citizenId = FHIRId.valueOf(citizenContext.getCurrentCitizenReference());
            model.description = this.description.getValue();
            model.isActive = Boolean.TRUE;
            potentialProblemsService.createPotentialProblems(model);
        } else {
            // Existing records go to updatePotentialProblemsDescription; citizenId and isActive
            // are not touched on this path.
            potentialProblemsService.updatePotentialProblemsDescription(model);
        }
    }

    @Override
    protected boolean hasUnsavedChanges(PotentialProblemsDTO model) {
        // Compares the given model's description with the loaded this.model, mapping null to ""
        // first, so null and empty count as the same. For example, loaded null and typed ""
        // compare as "" and "", so there are no unsaved changes, while loaded null and typed "x"
        // is a change. Fields other than description are ignored.
        return !Objects.equals(nullToBlank(model.description), nullToBlank(this.model.description));
    }

    @Override
    protected ClientTimestampsDTO getTimestampDTOs(PotentialProblemsDTO model) {
        return model.clientTimestampsDTO;
    }

    @Override
    protected void setEnablementFromMode() {
        // super runs first. Writable modes then force the finished model visible and the
        // description model gone, undoing any hiding that modelToViewModel did in an earlier
        // non-writable pass.
        super.setEnablementFromMode();
        if (this.mode.isWritable()) {
            this.potentialProblemsFinishedVisibilityViewModel.setVisibleAndEnabled();
            this.potentialProblemsDescriptionVisibilityViewModel.setGone();
        }
    }

    private String nullToBlank(String value) {
        return value == null ? "" : value;
    }

    public LabelWidgetViewModel getAreaName() {
        return areaName;
    }

    public TextValueWidgetViewModel getDescription() {
        return description;
    }

    @Override
    public boolean isReadOnly() {
        return this.mode.isReadOnly();
    }

    public VisibilityAndEnablementViewModel getPotentialProblemsFinishedVisibilityViewModel() {
        return potentialProblemsFinishedVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getPotentialProblemsDescriptionVisibilityViewModel() {
        return potentialProblemsDescriptionVisibilityViewModel;
    }
}
