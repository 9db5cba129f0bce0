/*
 * Runs the dialog for writing, correcting and viewing a discharge summary that answers an incoming
 * communication, in create, edit and read-only modes. The load methods build a
 * DischargeSummaryModel from the services. modelToViewModel spreads it over the widget view
 * models, and viewModelToModel gathers the widgets back before saveModel stores either a new
 * summary or a correction. The recipient is handled by an organization search, a label and an
 * error label that are kept in step, and the search's callback resolves a chosen reference in a
 * background task. Diagnoses are kept as an observable list of item view models, and observations
 * chosen on the drill-down screen are appended to the message text. The previous and next buttons
 * load neighbouring summaries of a correction chain in the background and redisplay them in place.
 */
package com.privivio.cura.client.component.dischargesummary;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.correspondence.ExternalOrganizationActiveValidator;
import com.privivio.cura.client.component.correspondence.ExternalOrganizationWithEANValidator;
import com.privivio.cura.client.component.correspondence.cards.citizen.CreateOutgoingCommunicationNavigationParameter;
import com.privivio.cura.client.component.correspondence.consentradiobuttons.CommunicationRequestConsentRadioButtonListViewModel;
import com.privivio.cura.client.component.diagnosis.CreateDiagnosisForDischargeSummaryNavigationParameter;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownCommunicationRequestNavigationParameter;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.DischargeSummaryService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.service.fhir.model.DischargeDiagnosisModel;
import com.privivio.cura.client.core.service.fhir.model.DischargeSummaryModel;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ExternalOrganizationSearchViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateNotBeforeStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMaxLengthString;
import com.privivio.cura.client.core.util.viewmodel.text.ExternalCorrespondenceLetterCounter;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraDischargeSummaryCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class DischargeSummaryViewModel extends DialogViewModel2<DischargeSummaryModel> {
    /**
     * Upper bound handed to the max-length validator together with the letter counter, so the
     * limit is measured the way that counter counts the message.
     */
    private final int MAX_MESSAGE_LENGTH = 30_000;
    /**
     * Caps how many main related persons are fetched for the current citizen, in both the create
     * load and the edit/read-only load.
     */
    private final int MAX_RELATED_PERSONS_NUMBER = 2;
    /**
     * Shows the recipient's display text. setRecipientValue fills it and writes an empty string
     * when there is no organization.
     */
    private final LabelWidgetViewModel recipientLabelWidgetViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    private final LabelWidgetViewModel recipientCopyLabelWidgetViewModel = new LabelWidgetViewModel();
    /**
     * Starts gone. checkRecipientErrorMessages shows it with the search's error text while the
     * search is invalid, and hides it again once the search is valid.
     */
    private final LabelWidgetViewModel recipientErrorViewModel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());
    private final LabelWidgetViewModel sentDateViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel statusViewModel = new LabelWidgetViewModel();
    /**
     * Starts gone. setEnablementFromMode makes it visible but disabled in read-only mode and gone
     * in every other mode.
     */
    private final VisibilityAndEnablementViewModel statusVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    /**
     * The two pickers, the message and the add-observation button share the common enablement
     * model, so they switch on and off together with the add-diagnosis button, which returns the
     * same model.
     */
    private final DatePickerWidgetViewModel admissionDatePickerWidgetViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME, getCommonEnablementViewModel());
    private final DatePickerWidgetViewModel dischargeDatePickerWidgetViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME, getCommonEnablementViewModel());
    private final TextValueWidgetViewModel messageValueWidgetViewModel = new TextValueWidgetViewModel(getCommonEnablementViewModel());
    private final ButtonViewModel addObservationButtonViewModel = new ButtonViewModel(new AddObservationCallback(), getCommonEnablementViewModel());
    /**
     * Previous and next stay gone until modelToViewModel finds, in read-only mode, a correction or
     * a later summary to step to.
     */
    private final VisibilityAndEnablementViewModel previousStepVisibilityAndEnablementModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel nextStepVisibilityAndEnablementModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    /**
     * modelToViewModel hides this when a later summary exists in the chain.
     */
    private final VisibilityAndEnablementViewModel editButtonVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    private final VisibilityAndEnablementViewModel recipientVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    /**
     * modelToViewModel hides the copy-recipient row when the model has no copy organization.
     */
    private final VisibilityAndEnablementViewModel copyVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    private final StringViewModel editingTitleStringViewModel = new StringViewModel();
    /**
     * One item per diagnosis. viewModelToModel reads the items back in list order.
     */
    private final ObservableArrayList<DiagnosisItemViewModel> diagnosisList = new ObservableArrayList<>();
    /**
     * One shared instance is handed to every DiagnosisItemViewModel, so removing any item takes it
     * out of this same list.
     */
    private final RemoveDiagnosisCallback removeDiagnosisCallback = new RemoveDiagnosisCallback();

    private final DischargeSummaryService dischargeSummaryService;
    private final UserContext userContext;
    private final ExternalOrganizationService externalOrganizationService;
    private final CommunicationService communicationService;
    private final RelatedPersonsService relatedPersonsService;
    private final CitizenService citizenService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;

    /**
     * Built in the constructor as gone; setRecipientViewModel decides later whether it is shown in
     * place of the recipient label.
     */
    private final ExternalOrganizationSearchViewModel recipientSearchViewModel;

    private final CommunicationRequestConsentRadioButtonListViewModel communicationRequestConsentRadioButtonListViewModel;

    /**
     * Stores the services and then wires the validation. The message is mandatory and
     * length-limited. The discharge date may not be earlier than the admission date. The admission
     * picker lists the discharge picker as a depending model and triggers processing of depending
     * models. The recipient search refreshes the error label on every callback. The action button
     * validates the message, both dates and the consent switches.
     */
    @Inject
    public DischargeSummaryViewModel(DischargeSummaryService dischargeSummaryService, UserContext userContext, ExternalOrganizationService externalOrganizationService, CommunicationService communicationService, RelatedPersonsService relatedPersonsService, CitizenService citizenService, ResourceManager resourceManager, CitizenContext citizenContext, NavigationService navigationService, DialogService dialogService, AsyncExecutor asyncExecutor, ValueSetService valueSetService) {
        super();
        this.dischargeSummaryService = dischargeSummaryService;
        this.userContext = userContext;
        this.externalOrganizationService = externalOrganizationService;
        this.communicationService = communicationService;
        this.relatedPersonsService = relatedPersonsService;
        this.citizenService = citizenService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;

        ExternalCorrespondenceLetterCounter counter = new ExternalCorrespondenceLetterCounter();
        messageValueWidgetViewModel.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager, "correspondance_communication_validation_message_error"),
                new ValueViewModelMaxLengthString(resourceManager, "clinical_email_validation_message_max", MAX_MESSAGE_LENGTH, counter));
        // For example, an admission at 10:00 and a discharge at 09:00 on the same day fail this
        // check.
        dischargeDatePickerWidgetViewModel.setViewModelValidators(new EndDateNotBeforeStartDateValidation(resourceManager, admissionDatePickerWidgetViewModel.getDateViewModel()));
        // Without these two lines, changing the admission date after a discharge date was entered
        // would leave the discharge date's validation result stale.
        admissionDatePickerWidgetViewModel.addDependingViewModel(dischargeDatePickerWidgetViewModel);
        admissionDatePickerWidgetViewModel.getValueViewModel().setTriggerProccesingDependingModels(true);

        recipientSearchViewModel = new ExternalOrganizationSearchViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE), externalOrganizationService, true);

        this.communicationRequestConsentRadioButtonListViewModel = new CommunicationRequestConsentRadioButtonListViewModel(valueSetService, resourceManager, getCommonEnablementViewModel());

        // Each change reported by the search re-evaluates the recipient error label, so the
        // message shown follows the current validity.
        recipientSearchViewModel.addViewModelCallback((reference, infixResult) -> {
            checkRecipientErrorMessages();
        });
        // The recipient search is not listed here; it is added separately through
        // enableRecipientEANValidator.
        getActionButtonModel().addModelsToValidate(messageValueWidgetViewModel, admissionDatePickerWidgetViewModel, dischargeDatePickerWidgetViewModel, communicationRequestConsentRadioButtonListViewModel.getConsentSwitchesValidationViewModel());
    }

    /**
     * Uses the search's own validators, which are the active-organization check and the EAN check
     * set in setRecipientViewModel. The label is emptied and hidden when valid, and filled with
     * the error text and shown when not.
     */
    private void checkRecipientErrorMessages() {
        boolean valid = recipientSearchViewModel.isValid();
        if (valid) {
            recipientErrorViewModel.setValue("");
            recipientErrorViewModel.setGone();
        } else {
            recipientErrorViewModel.setValue(recipientSearchViewModel.getErrorText().toString());
            recipientErrorViewModel.setVisibleAndEnabled();
        }
    }

    /**
     * Registers the search with the action button's always-validated models. modelToViewModel and
     * setMode call this after setRecipientViewModel, so the search ends up registered in
     * non-read-only modes even where setRecipientViewModel has just removed it.
     */
    private void enableRecipientEANValidator() {
        getActionButtonModel().addModelToAlwaysValidate(recipientSearchViewModel);
    }


    /**
     * Hands the base dialog the model's resource wrapper as the source of its timestamp.
     */
    @Override
    protected FhirWrapper getTimestampFhirWrapper(DischargeSummaryModel dischargeSummaryModel) {
        return dischargeSummaryModel.getResourceWrapper();
    }

    @Override
    protected DischargeSummaryModel loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException {
        CreateOutgoingCommunicationNavigationParameter createParameter = (CreateOutgoingCommunicationNavigationParameter) parameter;
        DischargeSummaryModel model = DischargeSummaryModel.createModelForNew(userContext.getLoginOrganization(), citizenContext.getCurrentCitizenReference(), userContext.getPractitionerReference());
        communicationRequestConsentRadioButtonListViewModel.loadCommunicationRequestConsentTypes();
        IncomingCommunication incomingCommunication = communicationService.getIncomingCommunicationById(createParameter.getIncomingCommunicationId()).getIncomingCommunication();
        model.setCommunication(incomingCommunication);
        model.setRecipient(incomingCommunication.getSender());
        model.setRecipientOrganization(externalOrganizationService.findOrganizationByReference(incomingCommunication.getSender()));
        model.setRelatedPersonReferences(relatedPersonsService.findMainRelatedPersonsReferencesByCitizenId(citizenContext.getCurrentCitizenReference().getId(), MAX_RELATED_PERSONS_NUMBER));
        setGeneralPractitionerAsCopyRecipient(model);
        return model;
    }

    /**
     * A citizen with no general practitioner gets no copy recipient. The copy is also skipped when
     * the practitioner is the same resource as the recipient, so one organization is never both
     * recipient and copy. Relies on the recipient being set first, as loadDataForCreate does.
     */
    private void setGeneralPractitionerAsCopyRecipient(DischargeSummaryModel model) throws ServiceException {
        CuraExternalOrganization generalPractitioner = citizenService.getGeneralPractitioner(citizenContext.getCurrentCitizenReference());
        if (generalPractitioner != null) {
            if (!FHIRResourceHelper.isSameResource(generalPractitioner.getId(), model.getRecipient().getId())) {
                model.setRecipientCopy(generalPractitioner);
            }
        }

    }

    @Override
    protected DischargeSummaryModel loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException {
        return createDischargeForEditOrReadOnly(parameter.getId());
    }

    @Override
    protected DischargeSummaryModel loadDataForEdit(EditNavigationParameter parameter) throws ServiceException {
        return createDischargeForEditOrReadOnly(parameter.getId());
    }

    /**
     * The id names the incoming communication. The stored summary is found through that
     * communication's id, so recipient, dates and diagnoses come from what was saved earlier. Only
     * the communication and the related persons are set on it here.
     */
    private DischargeSummaryModel createDischargeForEditOrReadOnly(IdDt id) throws ServiceException {
        IncomingCommunicationModel incomingCommunicationModel = communicationService.getIncomingCommunicationById(id);
        DischargeSummaryModel model = dischargeSummaryService.findByCommunication(incomingCommunicationModel.getId());
        communicationRequestConsentRadioButtonListViewModel.loadCommunicationRequestConsentTypes();
        model.setCommunication(incomingCommunicationModel.getIncomingCommunication());
        model.setRelatedPersonReferences(relatedPersonsService.findMainRelatedPersonsReferencesByCitizenId(citizenContext.getCurrentCitizenReference().getId(), MAX_RELATED_PERSONS_NUMBER));
        return model;
    }

    @Override
    protected void modelToViewModel(DischargeSummaryModel model) {
        updateTitle();
        setRecipientViewModel(model);

        communicationRequestConsentRadioButtonListViewModel.initializeRadioButtons();
        if (model.getRecipientCopyOrganization() != null) {
            recipientCopyLabelWidgetViewModel.setValue(ExternalOrganizationService.getDisplayTextFromOrganization(model.getRecipientCopyOrganization()));
        } else {
            copyVisibilityAndEnablementViewModel.setGone();
        }
        messageValueWidgetViewModel.setValue(model.getMessage());
        admissionDatePickerWidgetViewModel.setValue(model.getAdmissionDate());
        dischargeDatePickerWidgetViewModel.setValue(model.getDischargeDate());
        // This local list shadows the field; the field is reached through this.diagnosisList
        // below.
        List<DiagnosisItemViewModel> diagnosisList = new ArrayList<>();
        for (DischargeDiagnosisModel dischargeDiagnosisModel : model.getDiagnosis()) {
            diagnosisList.add(new DiagnosisItemViewModel(dischargeDiagnosisModel, removeDiagnosisCallback));
        }
        this.diagnosisList.replaceAll(diagnosisList);

        if (isReadOnly()) {
            // Fills the send-info text from the requested date formatted as date and time, the
            // practitioner's name and the sender organization's name.
            sentDateViewModel.setValue(resourceManager.getResource("discharge_summary_send_info_format", DateUtil.DATE_AND_TIME.format(model.getRequestedOn()), model.getPractitionerName(), model.getSenderOrganizationName()));
            // The status text is built around the word for a correction or for a plain summary,
            // chosen by model.isCorrection().
            statusViewModel.setValue(GenericCommunicationStatus.addCommunicationStatusString(resourceManager, model.getStatus(), resourceManager.getResource(model.isCorrection() ? "discharge_summary_correction" : "discharge_summary")));
        } else {
            enableRecipientEANValidator();
            checkRecipientErrorMessages();
        }
        // For example, a correction shown read-only gives setGone(false) and the previous button
        // appears. The same correction opened for editing gives setGone(true).
        previousStepVisibilityAndEnablementModel.setGone(!(model.isCorrection() && isReadOnly()));
        nextStepVisibilityAndEnablementModel.setGone(!(model.hasNextDischargeSummary() && isReadOnly()));
        // Gone whenever a later summary exists, whatever the mode, so only the newest summary of a
        // chain offers editing.
        editButtonVisibilityAndEnablementViewModel.setGone(model.hasNextDischargeSummary());

        setRadioButtonsVisibility();

    }

    /**
     * The label is hidden, and the search shown instead, only when the recipient organization is
     * inactive and the mode is create or edit. For example, an inactive recipient in create mode
     * swaps the label for the search so another organization can be chosen, while in read-only
     * mode the label stays. The validators and value callback are set again on each call.
     */
    private void setRecipientViewModel(DischargeSummaryModel model) {
        setRecipientValue(model.getRecipientOrganization());
        boolean hideRecipientLabel = !ExternalOrganizationService.isExternalOrganizationActive(model.getRecipientOrganization()) && (getMode().equals(DialogMode.CREATE) || getMode().equals(DialogMode.EDIT));

        recipientVisibilityAndEnablementViewModel.setGone(hideRecipientLabel);
        recipientSearchViewModel.setGone(!hideRecipientLabel);
        recipientSearchViewModel.setViewModelValidators(new ExternalOrganizationActiveValidator(resourceManager, "discharge_summary_validation_recipient_error", "discharge_summary_inactive_receiver_alert", false),
                new ExternalOrganizationWithEANValidator(resourceManager, "correspondence_ean_empty_error"));

        // A cleared search empties the recipient at once. A chosen reference is resolved to an
        // organization in a background task under the busy lock, and the label and infix result
        // are updated only when that lookup succeeds.
        recipientSearchViewModel.setViewModelCallback((oldValue, newValue) -> {
            if (newValue == null || newValue.isEmpty()) {
                setRecipientValue(null);
            } else {
                asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<CuraExternalOrganization>(dialogService.busyLock()) {
                    @Override
                    public CuraExternalOrganization runBackground() throws ServiceException {
                        return externalOrganizationService.findOrganizationByReference(newValue);
                    }

                    @Override
                    public void onSuccess(CuraExternalOrganization organization) {
                        setRecipientValue(organization);
                    }
                });
            }
        });
        // When the label is shown and the search is gone, the search is dropped from the
        // always-validated models.
        if (!hideRecipientLabel) {
            getActionButtonModel().removeModelFromAlwaysValidation(recipientSearchViewModel);
        }
        // Recipient search is brought to a valid state once its validators and value are in place.
        recipientSearchViewModel.ensureValid();
    }

    /**
     * Keeps the label and the search's infix result in step. A null organization gives an empty
     * label and a null infix result, which viewModelToModel then writes to the model as the
     * recipient.
     */
    private void setRecipientValue(CuraExternalOrganization organization) {
        recipientLabelWidgetViewModel.setValue(organization != null ? ExternalOrganizationService.getDisplayTextFromOrganization(organization) : "");
        recipientSearchViewModel.setInfixResult(organization != null ? FHIRResourceHelper.getReferenceWithResource(organization) : null);
    }

    /**
     * Reads the model field, not a parameter. Consent choices are offered only while creating a
     * summary that has a copy organization and no status yet. When the model already carries a
     * consent type, that type is selected. A proxy name is shown only for the code CONSENT_GIVEN,
     * and only when consent is visible.
     */
    private void setRadioButtonsVisibility() {
        boolean consentVisible = getMode() == DialogMode.CREATE && model.getRecipientCopyOrganization() != null && model.getStatus() == null;
        communicationRequestConsentRadioButtonListViewModel.setVisibility(consentVisible, !model.getConsentType().isEmpty());

        if (!model.getConsentType().isEmpty()) {
            communicationRequestConsentRadioButtonListViewModel.setSelectedConsent(CodeDTO.mapDTO(model.getConsentType()));
            if (model.getConsentType().getCode().equals("CONSENT_GIVEN")) {
                communicationRequestConsentRadioButtonListViewModel.setConsentProxyNameVisibility(consentVisible);
                if (model.getConsentProxyName() != null) {
                    communicationRequestConsentRadioButtonListViewModel.setConsentProxyName(model.getConsentProxyName());
                }
            }
        }
    }

    @Override
    protected void setEnablementFromMode() {
        super.setEnablementFromMode();
        if (isReadOnly()) {
            statusVisibilityModel.setVisibleAndDisabled();
        } else {
            statusVisibilityModel.setGone();
        }
    }

    @Override
    protected void setMode(DialogMode mode) {
        super.setMode(mode);
        if (model != null && mode != DialogMode.READONLY) {
            nextStepVisibilityAndEnablementModel.setValue(VisibilityAndEnablement.GONE);
            previousStepVisibilityAndEnablementModel.setValue(VisibilityAndEnablement.GONE);
            setRecipientViewModel(model);
            enableRecipientEANValidator();
        }
        updateTitle();
    }

    @Override
    protected DischargeSummaryModel viewModelToModel(DischargeSummaryModel model) {
        model.setMessage(messageValueWidgetViewModel.getValue());
        model.setDischargeDate(dischargeDatePickerWidgetViewModel.getDate());
        model.setAdmissionDate(admissionDatePickerWidgetViewModel.getDate());
        model.setRecipient(recipientSearchViewModel.getInfixResult());
        model.setConsentType(communicationRequestConsentRadioButtonListViewModel.getSelectedConsentType());
        if (communicationRequestConsentRadioButtonListViewModel.getConsentProxyName() != null) {
            model.setConsentProxyName(communicationRequestConsentRadioButtonListViewModel.getConsentProxyName().getValue());
        }
        List<DischargeDiagnosisModel> dischargeDiagnosisModels = new ArrayList<>();
        for (DiagnosisItemViewModel diagnosisItem : diagnosisList) {
            dischargeDiagnosisModels.add(diagnosisItem.getDiagnosisCondition());
        }
        model.setDiagnosis(dischargeDiagnosisModels);
        return model;
    }

    @Override
    protected void saveModel(DischargeSummaryModel dischargeSummaryModel) throws ServiceException {
        if (getMode() == DialogMode.CREATE) {
            dischargeSummaryModel.setRequestedOn(new Date());
            dischargeSummaryService.saveNewDischargeSummary(model);
        } else {
            dischargeSummaryService.saveDischargeSummaryCorrection(model, originalModel, userContext.getPractitionerReference(), userContext.getLoginOrganization());
        }
    }

    @Override
    protected boolean hasUnsavedChanges(DischargeSummaryModel value) {
        return (!isReadOnly() && UnsavedChangesFinder.hasModelChanged(value.getMessage(), messageValueWidgetViewModel))
                || UnsavedChangesFinder.hasModelChanged(value.getRecipient(), recipientSearchViewModel.getInfixResult());
    }

    @Override
    protected Serializable getExtraViewState() {
        return communicationRequestConsentRadioButtonListViewModel.getExtraViewState();
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        communicationRequestConsentRadioButtonListViewModel.setExtraViewState(extraViewState);
    }

    public TextValueWidgetViewModel getMessageValueWidgetViewModel() {
        return messageValueWidgetViewModel;
    }

    public ButtonViewModel getAddObservationButtonViewModel() {
        return addObservationButtonViewModel;
    }

    /**
     * Same model the date pickers, the message and the add-observation button use.
     */
    public VisibilityAndEnablementViewModel getAddDiagnosisButtonEnablementViewModel() {
        return getCommonEnablementViewModel();
    }

    public VisibilityAndEnablementViewModel getPreviousStepVisibilityAndEnablementModel() {
        return previousStepVisibilityAndEnablementModel;
    }

    public LabelWidgetViewModel getRecipientErrorViewModel() {
        return recipientErrorViewModel;
    }

    public VisibilityAndEnablementViewModel getNextStepVisibilityAndEnablementModel() {
        return nextStepVisibilityAndEnablementModel;
    }

    public VisibilityAndEnablementViewModel getEditButtonVisibilityAndEnablementViewModel() {
        return editButtonVisibilityAndEnablementViewModel;
    }

    public LabelWidgetViewModel getRecipientLabelWidgetViewModel() {
        return recipientLabelWidgetViewModel;
    }

    public LabelWidgetViewModel getRecipientCopyLabelWidgetViewModel() {
        return recipientCopyLabelWidgetViewModel;
    }

    public LabelWidgetViewModel getSentDateViewModel() {
        return sentDateViewModel;
    }

    public LabelWidgetViewModel getStatusViewModel() {
        return statusViewModel;
    }

    public ExternalOrganizationSearchViewModel getRecipientSearchViewModel() {
        return recipientSearchViewModel;
    }

    public VisibilityAndEnablementViewModel getRecipientVisibilityAndEnablementViewModel() {
        return recipientVisibilityAndEnablementViewModel;
    }

    public VisibilityAndEnablementViewModel getStatusVisibilityViewModel() {
        return statusVisibilityModel;
    }

    public VisibilityAndEnablementViewModel getCopyVisibilityAndEnablementViewModel() {
        return copyVisibilityAndEnablementViewModel;
    }

    public DatePickerWidgetViewModel getAdmissionDatePickerWidgetViewModel() {
        return admissionDatePickerWidgetViewModel;
    }

    public DatePickerWidgetViewModel getDischargeDatePickerWidgetViewModel() {
        return dischargeDatePickerWidgetViewModel;
    }

    /**
     * Loads the summary that came before the current one, using the current model's own reference.
     */
    public void showPreviousStep() {
        asyncExecutor.executeAsyncTask(new ShowPreviousNextStepTask(this.model,false));
    }
    /**
     * Loads the summary that follows the current one, using its next-request reference.
     */
    public void showNextStep() {
        asyncExecutor.executeAsyncTask(new ShowPreviousNextStepTask(this.model,true));
    }

    public StringViewModel getEditingTitleStringViewModel() {
        return editingTitleStringViewModel;
    }

    /**
     * Returns the first item flagged as the main diagnosis, or null when none is.
     */
    private DiagnosisItemViewModel getMainDiagnosisItemViewModel() {
        for (DiagnosisItemViewModel itemViewModel : diagnosisList) {
            if (itemViewModel.isMainDiagnose()) {
                return itemViewModel;
            }
        }
        return null;
    }

    private boolean hasMainDiagnosis() {
        return getMainDiagnosisItemViewModel() != null;
    }

    public CommunicationRequestConsentRadioButtonListViewModel getConsentRadioButtonListViewModel() {
        return communicationRequestConsentRadioButtonListViewModel;
    }

    /**
     * Create mode gives the create title. Read-only gives the view title, and a read-only
     * correction gets the same view title. Edit gives the edit title, and any other mode falls
     * back to the create title.
     */
    private void updateTitle() {
        if (getMode() == DialogMode.CREATE) {
            editingTitleStringViewModel.setValue(resourceManager.getResource("discharge_summary_create_title"));
        } else {
            if (getMode() == DialogMode.READONLY && model != null && model.isCorrection()) {
                editingTitleStringViewModel.setValue(resourceManager.getResource("discharge_summary_view_title"));
            } else {
                if (getMode() == DialogMode.READONLY) {
                    editingTitleStringViewModel.setValue(resourceManager.getResource("discharge_summary_view_title"));
                } else {
                    if (getMode() == DialogMode.EDIT) {
                        editingTitleStringViewModel.setValue(resourceManager.getResource("discharge_summary_edit_title"));
                    } else {
                        editingTitleStringViewModel.setValue(resourceManager.getResource("discharge_summary_create_title"));
                    }

                }
            }
        }
    }

    /**
     * A null or empty selection becomes an empty string. Existing text gets the observations after
     * a blank line, so "Hello" plus "Pulse 80" becomes "Hello\n\nPulse 80"; an empty message takes
     * the observations as they are.
     */
    public final void observationsSelected(String observations) {
        if (StringUtils.isEmpty(observations)) {
            observations = "";
        }
        if (!messageValueWidgetViewModel.getValue().isEmpty()) {
            messageValueWidgetViewModel.setValue(messageValueWidgetViewModel.getValue() + "\n\n" + observations);
        } else {
            messageValueWidgetViewModel.setValue(observations);
        }
    }
    /**
     * Keeps at most one main diagnosis: when the new diagnosis is main and one already exists, the
     * old one is demoted first. The new item is always appended at the end.
     */
    public final void diagnosisCreated(DischargeDiagnosisModel model) {
        if (hasMainDiagnosis() && model.isMainDiagnosis()) {
            getMainDiagnosisItemViewModel().setMainDiagnose(false);
        }
        diagnosisList.add(new DiagnosisItemViewModel(model, removeDiagnosisCallback));
    }

    /**
     * Hands out the observable view of the list for binding rather than the list itself.
     */
    public ObservableItems<DiagnosisItemViewModel> getDiagnosisList() {
        return diagnosisList.getObservableItems();
    }

    /**
     * Tells the diagnosis screen whether a main diagnosis already exists, and sends navigation
     * back to this discharge summary screen afterwards.
     */
    public CreateDiagnosisForDischargeSummaryNavigationParameter getDiagnosisNavigationParameter() {
        CreateDiagnosisForDischargeSummaryNavigationParameter parameter = new CreateDiagnosisForDischargeSummaryNavigationParameter(hasMainDiagnosis());
        parameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.DISCHARGE_SUMMARY));
        return parameter;
    }

    /**
     * Public so each DiagnosisItemViewModel can call it from its remove action.
     */
    public class RemoveDiagnosisCallback {
        public void onClick(DiagnosisItemViewModel viewModel) {
            diagnosisList.remove(viewModel);
        }
    }

    /**
     * Wired to the add-observation button in the field declarations.
     */
    private class AddObservationCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            // The request code identifies this result when the drill-down
            // screen returns. Observations then arrive through observationsSelected.
            navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN),
                    new DynamicObservationDrillDownCommunicationRequestNavigationParameter(),
                    DynamicObservationDrillDownViewModel.OBSERVATION_REQUEST_CODE);
        }
    }

    /**
     * Fetches the next or previous summary of a correction chain in the background, then replaces
     * the displayed model. An error finishes the activity through the busy lock passed to the
     * superclass.
     */
    private class ShowPreviousNextStepTask extends CuraProgressAsyncTask2<NextPrevResultContainer>{
        private final boolean showNext;
        private final Reference<CuraDischargeSummaryCommunicationRequest> dischargeSummaryReference;
        public ShowPreviousNextStepTask(DischargeSummaryModel dischargeSummary, boolean showNext) {
            super(dialogService.busyLockFinishActivityOnError());
            this.showNext = showNext;
            // The next step uses the next-request reference. The previous step uses the summary's
            // own reference, from which the service finds the summary that it followed.
            if (showNext) {
                dischargeSummaryReference=dischargeSummary.getNextRequestReference();
            } else {
                dischargeSummaryReference=dischargeSummary.getReference();
            }
        }

        @Override
        public NextPrevResultContainer runBackground() throws ServiceException {
            NextPrevResultContainer result = new NextPrevResultContainer();
            if (showNext) {
                result.dischargeSummaryModel = dischargeSummaryService.findNextById(dischargeSummaryReference);
            } else {
                result.dischargeSummaryModel = dischargeSummaryService.findPreviousByNextReference(dischargeSummaryReference);
            }
            loadTimestamps(result.dischargeSummaryModel);
            return result;
        }

        @Override
        public void onSuccess(NextPrevResultContainer result) {
            DischargeSummaryModel dischargeSummaryModel = result.dischargeSummaryModel;
            dischargeSummaryModel.setCommunication(model.getCommunication());
            initializeTimestampViewModels();
            // model is replaced before modelToViewModel runs, because setRadioButtonsVisibility
            // reads the field model for the consent buttons.
            model = dischargeSummaryModel;
            modelToViewModel(dischargeSummaryModel);
            updateTitle();
        }

    }

    /**
     * Carries the fetched model from runBackground to onSuccess.
     */
    private class NextPrevResultContainer {
        DischargeSummaryModel dischargeSummaryModel;
    }

}
