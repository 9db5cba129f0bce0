/*
 * Holds the editable state of one delivery instructions DTO on top of
 * SingleVersionedDialogViewModel. A load hook for each kind of navigation parameter returns the
 * DTO, either from the service, from a new DTO built for the parent, or from a DTO carried inside
 * the parameter. modelToViewModel copies the DTO into widget view models, and viewModelToModel
 * copies their values back before saveModel passes the DTO to the service. Follow-up date and
 * organization are delegated to an UpcomingFollowupViewModel. Validation runs through
 * actionButtonModel, which checks the links, the follow-up fields and a hidden check that fails
 * when nothing has changed, and shows an error dialog on failure.
 */
package com.privivio.cura.client.component.deliveryinstruction;

import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.deliveryinstructions.DeliveryInstructionsService;
import com.privivio.cura.client.core.domain.deliveryinstructions.dto.DeliveryInstructionsDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.SingleVersionedDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ConditionallyMandatoryValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelLinkValidator;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.configuration.followup.ActivityFollowupType;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

import java.io.Serializable;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.lang3.StringUtils;

/**
 * View model for editing and creating delivery instructions.
 */
public class EditDeliveryInstructionsViewModel extends SingleVersionedDialogViewModel<DeliveryInstructionsDTO> {

    private final TextValueWidgetViewModel        descriptionViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel        goalDescriptionViewModel = new TextValueWidgetViewModel();
    /**
     * The two link fields hold at most the first two entries of the DTO's link list.
     */
    private final TextValueWidgetViewModel        link1ViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel        link2ViewModel = new TextValueWidgetViewModel();

    private final ResourceManager                    resourceManager;
    private final UserContext                        userContext;
    private final DeliveryInstructionsService        deliveryInstructionsService;
    /**
     * Taken once from the injected Provider in the constructor; that single instance is used for
     * all later follow-up work.
     */
    private final UpcomingFollowupViewModel          followupViewModel;
    private final StringViewModel                    titleViewModel;
    private final NavigationService                navigationService;
    /**
     * Only written from the model and never copied back, so the parent name cannot be changed
     * here.
     */
    private final LabelWidgetViewModel parentNameViewModel = new LabelWidgetViewModel();

    @Inject
    public EditDeliveryInstructionsViewModel(
            ResourceManager resourceManager,
            UserContext userContext,
            DeliveryInstructionsService deliveryInstructionsService,
            Provider<UpcomingFollowupViewModel> followupViewModel,
            NavigationService navigationService) {

        super(deliveryInstructionsService);
        this.resourceManager = resourceManager;
        this.userContext = userContext;
        this.deliveryInstructionsService = deliveryInstructionsService;
        this.followupViewModel = followupViewModel.get();
        titleViewModel = new StringViewModel( resourceManager.getResource("edit_pathway_delivery_instructions"));
        this.navigationService = navigationService;
        link1ViewModel.setViewModelValidators(new ValueViewModelLinkValidator(resourceManager));
        link2ViewModel.setViewModelValidators(new ValueViewModelLinkValidator(resourceManager));
        setUnsavedChangesValidator();
        setFollowupViewModelValidator(resourceManager);
        // The follow-up models are added to actionButtonModel's validation, so an invalid
        // follow-up date also blocks saving.
        this.followupViewModel.addValidationViewModels(actionButtonModel);
        actionButtonModel.addModelsToValidate(link1ViewModel, link2ViewModel);
        // A VALIDATION_ERROR property change from actionButtonModel is turned into an error
        // dialog.
        actionButtonModel.addPropertyChangeListener(evt -> {
            if ("VALIDATION_ERROR".equals(evt.getPropertyName())) {
                displayValidationErrorDialog(actionButtonModel);
            }
        });
    }

    private void setUnsavedChangesValidator() {
        // This model is bound to no widget and not kept in a field; its validator ignores the
        // value and is valid only while hasUnsavedChanges(originalModel) is true, so saving
        // unchanged data fails with the no-changes error.
        TextValueWidgetViewModel validationViewModel = new TextValueWidgetViewModel();
        actionButtonModel.addModelsToValidate(validationViewModel);
        validationViewModel.setViewModelValidators(new ValueViewModelValidator<String>() {
            @Override
            public String getErrorText() {
                return resourceManager.getResource("delivery_instruction_no_changes_error");
            }

            @Override
            public boolean isValid(String value) {
                return hasUnsavedChanges(originalModel);
            }
        });
    }

    @Override
    protected DeliveryInstructionsDTO loadDataForCreate(CreateNavigationParameter navigationParameter) throws ServiceException {
        // The cast requires the create parameter to be a
        // CreateDeliveryInstructionsNavigationParameter; its parent id is used to build a new DTO
        // for that pathway.
        CreateDeliveryInstructionsNavigationParameter createParameter = (CreateDeliveryInstructionsNavigationParameter) navigationParameter;
        return deliveryInstructionsService.createNewDeliveryInstructionsForPathway(new FHIRId(createParameter.getParentId()));
    }
    @Override
    protected DeliveryInstructionsDTO loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter)  throws ServiceException {
        return deliveryInstructionsService.getDeliveryInstructionsForPathway(new FHIRId(navigationParameter.getId()));
    }

    @Override
    protected DeliveryInstructionsDTO loadDataForNeverEditable(NeverEditableNavigationParameter navigationParameter) throws ServiceException {
        // A configuration parameter already carries its DTO, so no service call is made; any other
        // never-editable parameter is loaded by id, as in read-only mode.
        if (navigationParameter instanceof NeverEditableDeliveryInstructionsFromConfigurationNavigationParameter) {
            return ((NeverEditableDeliveryInstructionsFromConfigurationNavigationParameter) navigationParameter).getDeliveryInstructionsDTO();
        }
        else {
            return deliveryInstructionsService.getDeliveryInstructionsForPathway(new FHIRId(navigationParameter.getId()));
        }
    }

    @Override
    protected void modelToViewModel(DeliveryInstructionsDTO model) {
        parentNameViewModel.setValue(model.parentName);
        descriptionViewModel.setValue(model.description);
        goalDescriptionViewModel.setValue(model.goal);
        // The first link goes to link1, and link2 is set only when the list has exactly two
        // entries; for ["a"] only link1 gets "a".
        if (!model.links.isEmpty()) {
            link1ViewModel.setValue(model.links.get(0));
            if (model.links.size() == 2) {
                link2ViewModel.setValue(model.links.get(1));
            }
        }
        followupViewModel.initialize(model.followupDate, ReferenceDTO.toReference(CuraOrganization.class, model.followupOrganization));
        // Follow-up visibility depends on the mode, on whether the follow-up type is STRUCTURED,
        // and on the follow-up date.
        followupViewModel.updateVisibility(mode, this.model.followupType == ActivityFollowupType.STRUCTURED, this.model.followupDate);
    }

    @Override
    protected DeliveryInstructionsDTO viewModelToModel(DeliveryInstructionsDTO model) {
        model.description = descriptionViewModel.getValue();
        model.goal = goalDescriptionViewModel.getValue();
        // The list is rebuilt from scratch and empty fields are skipped, so link1 "" with link2
        // "x" saves as ["x"], which is shown in link1 on the next load.
        model.links.clear();
        if (StringUtils.isNotEmpty(link1ViewModel.getValue())) model.links.add(link1ViewModel.getValue());
        if (StringUtils.isNotEmpty(link2ViewModel.getValue())) model.links.add(link2ViewModel.getValue());

        model.followupDate = followupViewModel.viewModelToModelFollowUpDate();
        model.followupOrganization = ReferenceDTO.valueOf(followupViewModel.viewModelToModelFollowUpOrganization());

        return model;
    }

    @Override
    protected void setEnablementFromMode() {
        super.setEnablementFromMode();
        // Enablement can be set before any model is loaded, so the follow-up visibility is only
        // refreshed once a model exists.
        if (model != null) {
            followupViewModel.updateVisibility(mode, model.followupType == ActivityFollowupType.STRUCTURED, model.followupDate);
        }
    }

    @Override
    public StringViewModel getTitleViewModel() {
        return titleViewModel;
    }

    @Override
    protected void setMode(DialogViewModel2.DialogMode dialogMode) {
        super.setMode(dialogMode);
        // When the mode becomes writable and the loaded model has no follow-up organization, the
        // login organization is filled in as the default.
        if (dialogMode.isWritable() && model != null && model.followupOrganization == null) followupViewModel.setFollowupOrganization(userContext.getLoginOrganization());
    }

    @Override
    protected void doFinishNavigation() {
        // The DTO is handed back as the navigation result when the dialog closes.
        navigationService.closeWithResult(model);
    }

    @Override
    protected void saveModel(DeliveryInstructionsDTO model) throws ServiceException {
        deliveryInstructionsService.saveDeliveryInstructions(model);
    }

    @Override
    protected boolean hasUnsavedChanges(DeliveryInstructionsDTO originalModel) {
        // Goal, description and the follow-up fields are compared first; a null original
        // organization is passed as a null reference.
        boolean result = UnsavedChangesFinder.hasModelChanged(originalModel.goal, goalDescriptionViewModel)
                || UnsavedChangesFinder.hasModelChanged(originalModel.description, descriptionViewModel)
                || followupViewModel.hasUnsavedChanges(
                        originalModel.followupOrganization == null ? null : originalModel.followupOrganization.getReference(),
                        originalModel.followupDate);

        // If the original had no links, any text in either link field counts as a change.
        if (originalModel.links.isEmpty() && (!link1ViewModel.isEmpty() || !link2ViewModel.isEmpty())) return true;

        // The links the original had are compared; a second link typed in when the original had
        // exactly one counts as a change.
        if (!originalModel.links.isEmpty()) {
             result |= UnsavedChangesFinder.hasModelChanged(originalModel.links.get(0), link1ViewModel);
             if (originalModel.links.size() == 2) result |= UnsavedChangesFinder.hasModelChanged(originalModel.links.get(1), link2ViewModel);
             else result |= !link2ViewModel.isEmpty();
        }
        return result;
    }

    @Override
    protected void setViewState(Serializable viewState) {
        // The only extra view state is the follow-up view model's, passed through as is.
        followupViewModel.setExtraViewState(viewState);
    }

    @Override
    protected Serializable getViewState() {
        return followupViewModel.getExtraViewState();
    }

    @Override
    protected ClientTimestampsDTO getTimestampDTOs(DeliveryInstructionsDTO model) {
        return model.clientTimestamps;
    }

    public TextValueWidgetViewModel getDescriptionViewModel() {
        return descriptionViewModel;
    }

    public TextValueWidgetViewModel getGoalDescriptionViewModel() {
        return goalDescriptionViewModel;
    }

    public TextValueWidgetViewModel getLink1ViewModel() { return link1ViewModel; }

    public TextValueWidgetViewModel getLink2ViewModel() { return link2ViewModel; }

    public DatePickerWidgetViewModel getFollowupDateViewModel() {
        // The date picker belongs to the follow-up view model, so the fragment's date field writes
        // directly into it.
        return followupViewModel.getFollowupDatePickerViewModel();
    }
    public UpcomingFollowupViewModel getFollowupViewModel() {
        return followupViewModel;
    }

    public LabelWidgetViewModel getParentNameViewModel() {
        return parentNameViewModel;
    }

    private void setFollowupViewModelValidator(ResourceManager resourceManager) {
        followupViewModel.getFollowupDatePickerViewModel().
                setViewModelValidators(new ConditionallyMandatoryValueViewModelValidator(resourceManager, "create_activity_followup_date_required") {
                    @Override
                    public boolean isMandatory() {
                        // The follow-up date is required only once a model is loaded and its
                        // follow-up type is not NONE; before loading it is never required.
                        return model != null && model.followupType != ActivityFollowupType.NONE;
                    }
                });
    }
}
