/*
 * Drives a dialog that creates, corrects or displays an emergency municipality letter request for
 * the current citizen. The base dialog loads a model through one of the loadDataFor methods,
 * pushes it into widget view models in modelToViewModel, reads it back in viewModelToModel and
 * persists it in saveModel, either as a new request or as a correction. The recipient and copy
 * recipient are picked through two external organization search view models. These check each
 * other, look up organizations in the background and refresh the consent radio buttons whenever a
 * recipient changes. A list of up to ten reference rows is kept in step with the action button's
 * validation set. In read-only mode an async task can replace the shown model with the previous or
 * next request in its correction chain.
 */
package com.privivio.cura.client.component.municipalityletterrequest;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.correspondence.ExternalOrganizationActiveValidator;
import com.privivio.cura.client.component.correspondence.ExternalOrganizationWithEANValidator;
import com.privivio.cura.client.component.correspondence.cards.citizen.MunicipalityLetterNavigationCreateParameter;
import com.privivio.cura.client.component.correspondence.cards.citizen.MunicipalityLetterNavigationEditParameter;
import com.privivio.cura.client.component.correspondence.cards.citizen.MunicipalityLetterNavigationReadOnlyParameter;
import com.privivio.cura.client.component.correspondence.consentradiobuttons.CommunicationRequestConsentRadioButtonListViewModel;
import com.privivio.cura.client.component.observations.DynamicObservationSelectedEvent;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownCommunicationRequestNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.domain.communication.municipalityletter.EmergencyMunicipalityLetterRequestModel;
import com.privivio.cura.client.core.domain.communication.municipalityletter.MedcomEmergencyExternalReferenceDTO;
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
import com.privivio.cura.client.core.service.fhir.EmergencyMunicipalityLetterRequestService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ExternalOrganizationSearchViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateNotBeforeStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.SearchViewModelsNotEqualInfixResult;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMaxLengthString;
import com.privivio.cura.client.core.util.viewmodel.text.ExternalCorrespondenceLetterCounter;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityLetterReq;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmergencyMunicipalityRequestViewModel extends DialogViewModel2<EmergencyMunicipalityLetterRequestModel> {

    /**
     * Request code sent with the navigation to the observation drill-down in
     * AddObservationCallback.
     */
    public static final int observationsReqCode = 12345;

    /**
     * The treatment name limit of 35 is measured by the same ExternalCorrespondenceLetterCounter
     * as the message limit, so both limits count characters the same way.
     */
    private final int MAX_TREATMENT_NAME_LENGTH = 35;
    private final int MAX_MESSAGE_LENGTH = 31500;
    /**
     * Upper bound handed to the related-persons lookup, so at most two main related persons are
     * attached to a model.
     */
    private final int MAX_RELATED_PERSONS_NUMBER = 2;
    /**
     * Once the reference list holds this many rows, getReferenceButtonVisibility hides the
     * add-reference button.
     */
    private final int MAX_REFERENCE_AMOUNT = 10;

    private final LabelWidgetViewModel recipientLabelWidgetViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel recipientCopyLabelWidgetViewModel = new LabelWidgetViewModel();
    /**
     * Both error labels start hidden; the callbacks added in the constructor fill them with the
     * search view model's error text, or with an empty string when it has none.
     */
    private final LabelWidgetViewModel recipientErrorViewModel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());
    private final LabelWidgetViewModel recipientCopyErrorViewModel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());
    /**
     * The sent-date and status labels are filled only in read-only mode, in modelToViewModel.
     */
    private final LabelWidgetViewModel sentDateViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel statusRecipientViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel statusRecipientCopyViewModel = new LabelWidgetViewModel();

    /**
     * Shown only when the loaded model carries an incoming communication; set at the end of
     * modelToViewModel.
     */
    private final VisibilityAndEnablementViewModel diagnosesIncludedViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);

    /**
     * The recipient status row is shown by setEnablementFromMode in read-only mode. The copy
     * status row is shown by modelToViewModel only when the request has a copy organization.
     */
    private final VisibilityAndEnablementViewModel recipientStatusVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel recipientCopyStatusVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);

    /**
     * Both date pickers share the dialog's common enablement, so they lock and unlock together
     * with the other editable fields.
     */
    private final DatePickerWidgetViewModel startDatePickerWidgetViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME,
            getCommonEnablementViewModel());
    private final DatePickerWidgetViewModel endDatePickerWidgetViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME,
            getCommonEnablementViewModel());
    private final TextValueWidgetViewModel messageValueWidgetViewModel = new TextValueWidgetViewModel(getCommonEnablementViewModel());
    private final TextValueWidgetViewModel treatmentNameViewModel = new TextValueWidgetViewModel(getCommonEnablementViewModel());
    /**
     * Previous/next step buttons start hidden and become visible only in read-only mode, for
     * corrections and for requests that have a later request.
     */
    private final VisibilityAndEnablementViewModel previousStepVisibilityAndEnablementModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel nextStepVisibilityAndEnablementModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    /**
     * Hidden by modelToViewModel whenever a later request exists, so only the last request in a
     * chain offers editing.
     */
    private final VisibilityAndEnablementViewModel editButtonVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    /**
     * Recipient display rows. Both are hidden in create mode, where the search boxes take their
     * place. The copy row is also hidden in other modes when there is no copy organization.
     */
    private final VisibilityAndEnablementViewModel recipientVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    private final VisibilityAndEnablementViewModel recipientCopyVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    private final StringViewModel editingTitleStringViewModel = new StringViewModel();
    /**
     * Built on the common enablement; its value is recomputed by getReferenceButtonVisibility
     * after every add, delete or reload of references.
     */
    private final VisibilityAndEnablementViewModel addReferenceButtonEnablementViewModel = new VisibilityAndEnablementViewModel(getCommonEnablementViewModel());
    private final ButtonViewModel addReferenceButtonViewModel = new ButtonViewModel(new AddReferenceCallback(), addReferenceButtonEnablementViewModel);
    /**
     * Created without an enablement model, unlike the add-reference button.
     */
    private final ButtonViewModel addObservationButtonViewModel = new ButtonViewModel(new AddObservationCallback());


    /**
     * Each row's URL and description view models join the action button's validation when the row
     * is added and leave it when the row is deleted. convertToReferenceDTOs turns this list into
     * the model's references.
     */
    private final ObservableArrayList<EmergencyMunicipalityLetterReqRefItemViewModel> referenceItems = new ObservableArrayList<>();

    private final EmergencyMunicipalityLetterRequestService municipalityLetterRequestService;
    private final UserContext userContext;
    private final CuraBus curaBus;
    private final ExternalOrganizationService externalOrganizationService;
    private final CommunicationService communicationService;
    private final RelatedPersonsService relatedPersonsService;
    private final CitizenService citizenService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final ValueSetService valueSetService;
    private final CommunicationRequestConsentRadioButtonListViewModel communicationRequestConsentRadioButtonListViewModel;
    private final ExternalOrganizationSearchViewModel recipientSearchViewModel;
    private final ExternalOrganizationSearchViewModel recipientCopySearchViewModel;

    /**
     * Wires the validators and dependencies between the widget view models. It builds both
     * organization search view models, starting hidden, and registers the fields the action button
     * validates before saving.
     */
    @Inject
    public EmergencyMunicipalityRequestViewModel(FhirServiceWrapper fhirServiceWrapper,
                                                 EmergencyMunicipalityLetterRequestService municipalityLetterRequestService,
                                                 UserContext userContext,
                                                 ExternalOrganizationService externalOrganizationService,
                                                 CuraBus curaBus,
                                                 CommunicationService communicationService,
                                                 RelatedPersonsService relatedPersonsService,
                                                 CitizenService citizenService,
                                                 ResourceManager resourceManager,
                                                 CitizenContext citizenContext,
                                                 NavigationService navigationService, DialogService dialogService,
                                                 AsyncExecutor asyncExecutor, ValueSetService valueSetService) {

        this.municipalityLetterRequestService = municipalityLetterRequestService;
        this.userContext = userContext;
        this.curaBus = curaBus;
        this.externalOrganizationService = externalOrganizationService;
        this.communicationService = communicationService;
        this.relatedPersonsService = relatedPersonsService;
        this.citizenService = citizenService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.valueSetService = valueSetService;
        // The consent radio buttons share the common enablement, so they follow the dialog's mode
        // like the text fields.
        this.communicationRequestConsentRadioButtonListViewModel = new CommunicationRequestConsentRadioButtonListViewModel(this.valueSetService, this.resourceManager, getCommonEnablementViewModel());
        // One counter instance is shared by the message and treatment name length validators.
        final ExternalCorrespondenceLetterCounter counter = new ExternalCorrespondenceLetterCounter();

        // The message is mandatory and may not exceed 31500 characters as measured by the counter.
        messageValueWidgetViewModel.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager, "municipality_letter_validation_message_error"), new ValueViewModelMaxLengthString(resourceManager,
                        "municipality_letter_validation_message_max", MAX_MESSAGE_LENGTH, counter));

        treatmentNameViewModel.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager, "municipality_letter_validation_treatment_name"), new ValueViewModelMaxLengthString(resourceManager,
                        "municipality_letter_validation_message_max", MAX_TREATMENT_NAME_LENGTH, counter));

        // The end date validator reads the start date view model directly. Registering the end
        // picker as depending on the start picker, with depending-model processing switched on,
        // makes a change of the start date re-process the end date as well.
        endDatePickerWidgetViewModel.setViewModelValidators(new EndDateNotBeforeStartDateValidation(resourceManager, startDatePickerWidgetViewModel.getDateViewModel()));
        startDatePickerWidgetViewModel.addDependingViewModel(endDatePickerWidgetViewModel);
        startDatePickerWidgetViewModel.getValueViewModel().setTriggerProccesingDependingModels(true);

        // The search boxes stay hidden until setInitialRecipients makes them visible in create
        // mode.
        recipientSearchViewModel = new ExternalOrganizationSearchViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE), externalOrganizationService, true);
        recipientCopySearchViewModel = new ExternalOrganizationSearchViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE), externalOrganizationService, true);

        // The lookup callbacks are installed by setViewModelCallback inside this call; the
        // error-label callbacks below are added afterwards with addViewModelCallback.
        initializeSearchViewModels(resourceManager);
        // The label becomes empty when the recipient is valid or has no error text; otherwise it
        // shows the error text, e.g. the EAN-missing message when the chosen organization has no
        // EAN.
        recipientSearchViewModel.addViewModelCallback((modelId, newValue) -> recipientErrorViewModel.setValue(recipientSearchViewModel.isValid() || recipientSearchViewModel.getErrorText() == null ? "" : recipientSearchViewModel.getErrorText().toString()));
        // For the copy recipient the label is emptied only when the search view model is valid.
        recipientCopySearchViewModel.addViewModelCallback((modelId, newValue) -> recipientCopyErrorViewModel.setValue(recipientCopySearchViewModel.isValid() ? "" : recipientCopySearchViewModel.getErrorText().toString()));

        // The recipient search view models are left out here; they are added to always-validate by
        // enableRecipientEANValidator, and only outside read-only mode.
        getActionButtonModel().addModelsToValidate(messageValueWidgetViewModel, treatmentNameViewModel, startDatePickerWidgetViewModel,
                endDatePickerWidgetViewModel, treatmentNameViewModel, communicationRequestConsentRadioButtonListViewModel.getConsentSwitchesValidationViewModel());
    }

    /**
     * Registers both search view models so the action button validates them. Because
     * modelToViewModel calls this only when not read-only, their active, EAN and not-equal checks
     * do not run on a read-only request.
     */
    private void enableRecipientEANValidator() {
        getActionButtonModel().addModelToAlwaysValidate(recipientSearchViewModel);
        getActionButtonModel().addModelToAlwaysValidate(recipientCopySearchViewModel);
    }

    /**
     * Each search view model validates against the other through
     * SearchViewModelsNotEqualInfixResult and is registered as depending on the other. Changing
     * one re-checks both, so picking the same organization as recipient and copy flags the
     * equals-cc error.
     */
    private void initializeSearchViewModels(ResourceManager resourceManager) {
        recipientSearchViewModel.setViewModelCallback((modelId, newValue) -> {
            // A null or empty search value clears the recipient at once, without a service call.
            if (newValue == null || newValue.isEmpty()) {
                setRecipientValue(null, recipientLabelWidgetViewModel, recipientSearchViewModel);
            } else {
                // A non-empty value is resolved in the background under the dialog's busy lock.
                // The label and stored reference are updated only in onSuccess, so a failed lookup
                // leaves the previous recipient in place.
                asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<CuraExternalOrganization>(dialogService.busyLock()) {
                    @Override
                    public CuraExternalOrganization runBackground() throws ServiceException {
                        return externalOrganizationService.findOrganizationByReference(newValue);
                    }

                    @Override
                    public void onSuccess(CuraExternalOrganization curaExternalOrganization) {
                        setRecipientValue(curaExternalOrganization, recipientLabelWidgetViewModel, recipientSearchViewModel);
                    }
                });
            }
        });
        // The recipient validators check that the organization is active, that it has an EAN and
        // that it differs from the copy recipient. The copy's active validator differs only in its
        // message key and its final flag.
        recipientSearchViewModel.setViewModelValidators(new ExternalOrganizationActiveValidator(resourceManager, "municipality_letter_request_validation_recipient_error",
                        "municipality_letter_request_validation_inactive_receiver_alert",
                        false),
                new ExternalOrganizationWithEANValidator(resourceManager, "correspondence_ean_empty_error"),
                new SearchViewModelsNotEqualInfixResult(resourceManager, "municipality_letter_request_validation_recipient_equals_cc_error", recipientCopySearchViewModel));
        // Makes a change of the recipient re-process the copy recipient, so the not-equal check on
        // the copy is re-evaluated too.
        recipientSearchViewModel.addDependingViewModel(recipientCopySearchViewModel);

        recipientCopySearchViewModel.setViewModelCallback((modelId, newValue) -> {
            if (newValue == null || newValue.isEmpty()) {
                setRecipientValue(null, recipientCopyLabelWidgetViewModel, recipientCopySearchViewModel);
            } else {
                asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<CuraExternalOrganization>(dialogService.busyLock()) {
                    @Override
                    public CuraExternalOrganization runBackground() throws ServiceException {
                        return externalOrganizationService.findOrganizationByReference(newValue);
                    }

                    @Override
                    public void onSuccess(CuraExternalOrganization curaExternalOrganization) {
                        setRecipientValue(curaExternalOrganization, recipientCopyLabelWidgetViewModel, recipientCopySearchViewModel);
                    }
                });
            }
        });
        // These mirror the recipient validators, comparing against the recipient instead.
        recipientCopySearchViewModel.setViewModelValidators(new ExternalOrganizationActiveValidator(resourceManager, "municipality_letter_request_validation_copy_recipient_error",
                        "municipality_letter_request_validation_inactive_receiver_alert",
                        true),
                new ExternalOrganizationWithEANValidator(resourceManager, "correspondence_ean_empty_error"),
                new SearchViewModelsNotEqualInfixResult(resourceManager, "municipality_letter_request_validation_recipient_equals_cc_error", recipientSearchViewModel));
        recipientCopySearchViewModel.addDependingViewModel(recipientSearchViewModel);
    }

    /**
     * Stores the organization as the search view model's result, as a reference carrying the
     * resource, and shows its display text, or clears both for null. It then recomputes the
     * consent radio buttons, because their visibility depends on whether a recipient has changed.
     */
    private void setRecipientValue(CuraExternalOrganization organization, LabelWidgetViewModel label, ExternalOrganizationSearchViewModel searchViewModel) {
        searchViewModel.setInfixResult(organization != null ? FHIRResourceHelper.getReferenceWithResource(organization) : null);
        label.setValue(organization != null ? ExternalOrganizationService.getDisplayTextFromOrganization(organization) : "");
        setRadioButtonsVisibility();
    }

    /**
     * A null or empty reference clears the label and the stored result without recomputing consent
     * visibility. Otherwise the organization is resolved synchronously on the calling thread and
     * applied through setRecipientValue.
     */
    private void setGenericRecipientViewModel(Reference<CuraExternalOrganization> reference, LabelWidgetViewModel labelWidgetViewModel, ExternalOrganizationSearchViewModel searchViewModel){
        if(reference == null || reference.isEmpty()) {
            labelWidgetViewModel.setValue("");
            searchViewModel.setInfixResult(null);
        } else {
            setRecipientValue(externalOrganizationService.getOrganizationByReference(reference), labelWidgetViewModel, searchViewModel);
        }
    }

    /**
     * The model's own resource wrapper is what the base dialog reads timestamps from.
     */
    @Override
    protected FhirWrapper getTimestampFhirWrapper(EmergencyMunicipalityLetterRequestModel model) {
        return model.getResourceWrapper();
    }

    /**
     * Builds a new request from the logged-in organization, practitioner and role and the current
     * citizen. The citizen's general practitioner is preset as recipient. For letters tied to an
     * incoming communication, that communication is attached and its sender may become the copy
     * recipient.
     */
    @Override
    protected EmergencyMunicipalityLetterRequestModel loadDataForCreate(CreateNavigationParameter navigationParameter) throws ServiceException {
        // The navigation parameter must be a MunicipalityLetterNavigationCreateParameter; any
        // other type fails this cast with a ClassCastException.
        MunicipalityLetterNavigationCreateParameter parameter = (MunicipalityLetterNavigationCreateParameter) navigationParameter;
        EmergencyMunicipalityLetterRequestModel model = EmergencyMunicipalityLetterRequestModel.createModelForNew(userContext.getLoginOrganization(), citizenContext.getCurrentCitizenReference(), userContext.getPractitionerReference(), userContext.getLoginRole());

        // Consent types are loaded here, during data loading, so initializeRadioButtons in
        // modelToViewModel has them available.
        communicationRequestConsentRadioButtonListViewModel.loadCommunicationRequestConsentTypes();
        CuraExternalOrganization gposOrganization = citizenService.getGeneralPractitioner(citizenContext.getCurrentCitizenReference());
        // A citizen without a general practitioner leaves the recipient null, which
        // setGenericRecipientViewModel later shows as an empty recipient.
        model.setRecipient(gposOrganization != null ? gposOrganization.getReference() : null);

        if(!parameter.isGeneralPractitionerMunicipalityLetter()) {
            IncomingCommunication incomingCommunication = communicationService.getIncomingCommunicationById(parameter.getCommunicationId()).getIncomingCommunication();
            model.setCommunication(incomingCommunication);
            // A copy is set only when the sender of the incoming communication differs from the
            // general practitioner recipient, so the same organization is never preset as both
            // recipient and copy. If the citizen has no general practitioner, the recipient is
            // null and the sender is preset as the copy.
            if(model.getRecipient() == null || !model.getRecipient().equals(incomingCommunication.getSender()))
                model.setRecipientCopyOrganization(incomingCommunication.getSender());
        }
        // The related persons are fetched for the current citizen and capped at
        // MAX_RELATED_PERSONS_NUMBER, i.e. two.
        model.setRelatedPersonReferences(relatedPersonsService.findMainRelatedPersonsReferencesByCitizenId(citizenContext.getCurrentCitizenReference().getId(), MAX_RELATED_PERSONS_NUMBER));

        return model;
    }

    /**
     * Read-only and edit loading share one path; each casts its parameter to the matching
     * municipality-letter parameter type to read the communication id and letter kind.
     */
    @Override
    protected EmergencyMunicipalityLetterRequestModel loadDataForReadOnly(ReadOnlyNavigationParameter id) throws ServiceException {
        IdDt modelId = id.getId();
        MunicipalityLetterNavigationReadOnlyParameter parameter = (MunicipalityLetterNavigationReadOnlyParameter)id;
        return createMunicipalityLetterRequestForEditOrReadOnly(modelId, parameter.getIncomingCommunicationId(), parameter.isGeneralPractitionerMunicipalityLetter());
    }

    @Override
    protected EmergencyMunicipalityLetterRequestModel loadDataForEdit(EditNavigationParameter id) throws ServiceException {
        IdDt modelId = id.getId();
        MunicipalityLetterNavigationEditParameter parameter = (MunicipalityLetterNavigationEditParameter)id;
        return createMunicipalityLetterRequestForEditOrReadOnly(modelId, parameter.getIncomingCommunicationId(), parameter.isGeneralPractitionerMunicipalityLetter());
    }

    /**
     * Loads a saved request by id. Only requests tied to an incoming communication get that
     * communication attached; general practitioner letters are returned as stored. It also loads
     * consent types and attaches up to two related persons, like the create path.
     */
    private  EmergencyMunicipalityLetterRequestModel createMunicipalityLetterRequestForEditOrReadOnly(IdDt modelId, IdDt incomingCommunicationId, boolean isGeneralPractitionerMunicipalityLetter) throws ServiceException {
        EmergencyMunicipalityLetterRequestModel model;
        if(isGeneralPractitionerMunicipalityLetter){
            model = municipalityLetterRequestService.findById(modelId);
        } else {
            // The incoming communication is fetched before the request, so a failure there throws
            // a ServiceException before the request is loaded.
            IncomingCommunicationModel incomingCommunicationModel = communicationService.getIncomingCommunicationById(incomingCommunicationId);
            model = municipalityLetterRequestService.findById(modelId);
            model.setCommunication(incomingCommunicationModel.getIncomingCommunication());
        }
        communicationRequestConsentRadioButtonListViewModel.loadCommunicationRequestConsentTypes();

        Reference<CuraCitizen> currentCitizenReference = citizenContext.getCurrentCitizenReference();
        model.setRelatedPersonReferences(relatedPersonsService.findMainRelatedPersonsReferencesByCitizenId(currentCitizenReference.getId(), MAX_RELATED_PERSONS_NUMBER));

        return model;
    }

    /**
     * Pushes the model into the widgets in a set order. The title and radio buttons come first,
     * then the recipients; setRecipientValue already recomputes consent visibility. Read-only
     * status texts or recipient validation follow, then the fields, step buttons, references and
     * diagnoses indicator. ShowPreviousNextStepTask calls it again after swapping the model.
     */
    @Override
    protected void modelToViewModel(EmergencyMunicipalityLetterRequestModel model) {
        updateTitle();
        communicationRequestConsentRadioButtonListViewModel.initializeRadioButtons();
        setInitialRecipients(model);

        if (isReadOnly()) {
            // The sent-info text is formatted from the requested time, practitioner name, sender
            // role and sender organization.
            sentDateViewModel.setValue(resourceManager.getResource("emr_letter_request_send_info_format", DateUtil.DATE_AND_TIME.format(model.getRequestedOn()), model.getPractitionerName(), model.getSenderRole(), model.getSenderOrganizationName()));

            // The recipient status text is set only when a status exists. Its wording names either
            // a correction or a plain request, following model.isCorrection().
            if(model.getStatusDTO().recipientStatus != null)
                statusRecipientViewModel.setValue(GenericCommunicationStatus.addCommunicationStatusString(resourceManager, GenericCommunicationStatus.getGenericCommunicationStatus(model.getStatusDTO().recipientStatus), model.isCorrection() ? resourceManager.getResource("municipality_letter_request_correction") : resourceManager.getResource("municipality_letter_request")));

            // The copy status is handled only when a copy organization exists; only then is its
            // status row shown.
            if(!model.getRecipientCopyOrganization().isEmpty()) {
                if (model.getStatusDTO().recipientCopyStatus != null)
                    statusRecipientCopyViewModel.setValue(GenericCommunicationStatus.addCommunicationStatusString(resourceManager, GenericCommunicationStatus.getGenericCommunicationStatus(model.getStatusDTO().recipientCopyStatus), model.isCorrection() ? resourceManager.getResource("municipality_letter_request_correction") : resourceManager.getResource("municipality_letter_request")));

                recipientCopyStatusVisibilityViewModel.setVisibleAndDisabled();
            }
        } else {
            // Recipient validation is switched on only for create and edit.
            enableRecipientEANValidator();
        }

        messageValueWidgetViewModel.setValue(model.getMessage());
        treatmentNameViewModel.setValue(model.getTreatmentName());
        startDatePickerWidgetViewModel.setValue(model.getStartDate());
        endDatePickerWidgetViewModel.setValue(model.getEndDate());
        // Example: a correction shown read-only gives setGone(false || false), so the previous
        // button is visible. In any editable mode the second term is true and the button is
        // hidden.
        previousStepVisibilityAndEnablementModel.setGone(!model.isCorrection() || !isReadOnly());
        // The next button follows the same rule, keyed on whether a later request exists.
        nextStepVisibilityAndEnablementModel.setGone(!model.hasNextMunicipalityLetterRequest() || !isReadOnly());
        editButtonVisibilityAndEnablementViewModel.setGone(model.hasNextMunicipalityLetterRequest());
        setRadioButtonsVisibility();
        // Rebuilds every reference row from the model's DTOs; convertToReferenceItems registers
        // each new row for validation.
        referenceItems.replaceAll(convertToReferenceItems(model.getReferenceDTOs()));
        addReferenceButtonEnablementViewModel.setValue(getReferenceButtonVisibility());
        diagnosesIncludedViewModel.setValue(model.getCommunication() == null ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    }

    /**
     * In create mode both recipients are applied, the search boxes are shown and the display rows
     * hidden, so recipients can be chosen. In other modes the search boxes keep their initial
     * hidden state and only the display rows show recipients. The copy row is hidden when there is
     * no copy.
     */
    private void setInitialRecipients(EmergencyMunicipalityLetterRequestModel model){
        if (getMode().equals(DialogMode.CREATE)) {
            setGenericRecipientViewModel(model.getRecipient(), recipientLabelWidgetViewModel, recipientSearchViewModel);
            setGenericRecipientViewModel(model.getRecipientCopyOrganization(), recipientCopyLabelWidgetViewModel, recipientCopySearchViewModel);

            recipientSearchViewModel.setVisibleAndEnabled();
            recipientCopySearchViewModel.setVisibleAndEnabled();
            recipientVisibilityAndEnablementViewModel.setGone();
            recipientCopyVisibilityAndEnablementViewModel.setGone();
        } else {
            setGenericRecipientViewModel(model.getRecipient(), recipientLabelWidgetViewModel, recipientSearchViewModel);

            if(model.getRecipientCopyOrganization() == null || model.getRecipientCopyOrganization().isEmpty()) {
                recipientCopyVisibilityAndEnablementViewModel.setGone();
            } else {
                setGenericRecipientViewModel(model.getRecipientCopyOrganization(), recipientCopyLabelWidgetViewModel, recipientCopySearchViewModel);
            }
        }
    }

    /**
     * Read-only mode shows the recipient status row. The copy status row is left to
     * modelToViewModel, which shows it only when a copy exists. Editable modes hide both.
     */
    @Override
    protected void setEnablementFromMode() {
        super.setEnablementFromMode();
        if (isReadOnly()) {
            recipientStatusVisibilityViewModel.setVisibleAndDisabled();
        } else {
            recipientStatusVisibilityViewModel.setGone();
            recipientCopyStatusVisibilityViewModel.setGone();
        }
    }

    /**
     * When switching into an editable mode with a model already loaded, the step buttons are
     * hidden and consent visibility is recomputed for the new mode. The null check covers calls
     * that come before any model is loaded. The title is updated in every case.
     */
    @Override
    protected void setMode(DialogMode mode) {
        super.setMode(mode);
        if ((model != null) && mode != DialogMode.READONLY) {
            nextStepVisibilityAndEnablementModel.setValue(VisibilityAndEnablement.GONE);
            previousStepVisibilityAndEnablementModel.setValue(VisibilityAndEnablement.GONE);
            setRadioButtonsVisibility();
        }
        updateTitle();
    }

    /**
     * Copies the edited values back into the given model. References become a freshly built DTO
     * list, and the recipients are taken from the search view models' stored results. The proxy
     * name is copied only when the consent list currently has a proxy name view model.
     */
    @Override
    protected EmergencyMunicipalityLetterRequestModel viewModelToModel(EmergencyMunicipalityLetterRequestModel model) {
        model.setMessage(messageValueWidgetViewModel.getValue());
        model.setTreatmentName(treatmentNameViewModel.getValue());
        model.setStartDate(startDatePickerWidgetViewModel.getDate());
        model.setEndDate(endDatePickerWidgetViewModel.getDate());
        model.setReferenceDTOs(convertToReferenceDTOs(referenceItems));
        model.setRecipient(recipientSearchViewModel.getInfixResult());
        model.setRecipientCopyOrganization(recipientCopySearchViewModel.getInfixResult());
        model.setConsentType(communicationRequestConsentRadioButtonListViewModel.getSelectedConsentType());
        if(communicationRequestConsentRadioButtonListViewModel.getConsentProxyName() != null)
            model.setConsentProxyName(communicationRequestConsentRadioButtonListViewModel.getConsentProxyName().getValue());
        return model;
    }

    /**
     * A new request is stamped with the current time before saving. In any other mode the save is
     * a correction, which also receives the original model and the current practitioner, role and
     * organization.
     */
    @Override
    protected void saveModel(EmergencyMunicipalityLetterRequestModel letterRequestModel) throws ServiceException {
        if (getMode() == DialogMode.CREATE) {
            letterRequestModel.setRequestedOn(new Date());
            municipalityLetterRequestService.saveNewEmergencyMunicipalityLetterRequest(letterRequestModel);
        } else {
            municipalityLetterRequestService.saveEmergencyMunicipalityLetterRequestCorrection(letterRequestModel, originalModel, userContext.getPractitionerReference(), userContext.getLoginRole(), userContext.getLoginOrganization());
        }
    }

    /**
     * The first visibility argument decides whether consent is shown editable; the second tells
     * whether the model already has a consent type. A stored consent type is reselected, and for
     * CONSENT_GIVEN the proxy name field follows the same editability and is refilled from the
     * model. This reads the field model, so it must only run once a model is loaded.
     */
    private void setRadioButtonsVisibility() {
        boolean recipientOrCCRecipientHasChanged = shouldConsentBeVisibleAndEditable();
        communicationRequestConsentRadioButtonListViewModel.setVisibility(recipientOrCCRecipientHasChanged, !model.getConsentType().isEmpty());

        if (!model.getConsentType().isEmpty()) {
            communicationRequestConsentRadioButtonListViewModel.setSelectedConsent(CodeDTO.mapDTO(model.getConsentType()));
            if (model.getConsentType().getCode().equals("CONSENT_GIVEN")) {
                communicationRequestConsentRadioButtonListViewModel.setConsentProxyNameVisibility(recipientOrCCRecipientHasChanged);
                if (model.getConsentProxyName() != null){
                    communicationRequestConsentRadioButtonListViewModel.setConsentProxyName(model.getConsentProxyName());
                }
            }
        }
    }

    private boolean shouldConsentBeVisibleAndEditable() {
        // Only in create mode, and only if there is no incoming communication or the recipient or the cc recipient has changed
        return getMode().equals(DialogMode.CREATE) && (model.getCommunication() == null || hasRecipientOrCcRecipientChanged());
    }

    /**
     * A recipient change counts whenever the stored result differs from the original. A copy
     * change counts only when a copy is still set. Example: clearing a copy preset from the
     * incoming communication's sender makes the result null, so this returns false and consent
     * stays hidden.
     */
    private boolean hasRecipientOrCcRecipientChanged(){
        return (UnsavedChangesFinder.hasModelChanged(((EmergencyMunicipalityLetterRequestModel)originalModel).getRecipient(), recipientSearchViewModel.getInfixResult()) ||
                (UnsavedChangesFinder.hasModelChanged(((EmergencyMunicipalityLetterRequestModel)originalModel).getRecipientCopyOrganization(), recipientCopySearchViewModel.getInfixResult()) && recipientCopySearchViewModel.getInfixResult() != null));
    }

    /**
     * Compares each editable field, both recipients and the reference list against originalModel,
     * and reports unsaved changes as soon as one differs.
     */
    @Override
    protected boolean hasUnsavedChanges(EmergencyMunicipalityLetterRequestModel dialogDetailModel) {
        // Orders references by URL and then description for the list comparison.
        Comparator<MedcomEmergencyExternalReferenceDTO> referenceDTOComparator = Comparator.comparing((MedcomEmergencyExternalReferenceDTO medcomEmergencyExternalReferenceDTO) -> medcomEmergencyExternalReferenceDTO.url)
                .thenComparing(medcomEmergencyExternalReferenceDTO -> medcomEmergencyExternalReferenceDTO.description);
        return !isReadOnly() && UnsavedChangesFinder.hasModelChanged(originalModel.getStartDate(), startDatePickerWidgetViewModel)
                || UnsavedChangesFinder.hasModelChanged(originalModel.getEndDate(), endDatePickerWidgetViewModel)
                || UnsavedChangesFinder.hasModelChanged(originalModel.getMessage(), messageValueWidgetViewModel)
                || UnsavedChangesFinder.hasModelChanged(originalModel.getTreatmentName(), treatmentNameViewModel)
                || UnsavedChangesFinder.hasModelChanged(((EmergencyMunicipalityLetterRequestModel) originalModel).getRecipient(), recipientSearchViewModel.getInfixResult())
                || UnsavedChangesFinder.hasModelChanged(((EmergencyMunicipalityLetterRequestModel) originalModel).getRecipientCopyOrganization(), recipientCopySearchViewModel.getInfixResult())
                || UnsavedChangesFinder.hasModelListChanged(((EmergencyMunicipalityLetterRequestModel) originalModel).getReferenceDTOs(), convertToReferenceDTOs(referenceItems), referenceDTOComparator);
    }

    public TextValueWidgetViewModel getMessageValueWidgetViewModel() {
        return messageValueWidgetViewModel;
    }

    public TextValueWidgetViewModel getTreatmentNameViewModel() {
        return treatmentNameViewModel;
    }

    public ButtonViewModel getAddReferenceButtonViewModel() {
        return addReferenceButtonViewModel;
    }

    public ButtonViewModel getAddObservationButtonViewModel() {
        return addObservationButtonViewModel;
    }

    public VisibilityAndEnablementViewModel getPreviousStepVisibilityAndEnablementModel() {
        return previousStepVisibilityAndEnablementModel;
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

    public LabelWidgetViewModel getRecipientErrorViewModel() {
        return recipientErrorViewModel;
    }

    public LabelWidgetViewModel getRecipientCopyErrorViewModel() {
        return recipientCopyErrorViewModel;
    }

    public LabelWidgetViewModel getSentDateViewModel() {
        return sentDateViewModel;
    }

    public LabelWidgetViewModel getStatusRecipientViewModel() {
        return statusRecipientViewModel;
    }

    public LabelWidgetViewModel getStatusRecipientCopyViewModel() {
        return statusRecipientCopyViewModel;
    }

    public VisibilityAndEnablementViewModel getDiagnosesIncludedViewModel() {
        return diagnosesIncludedViewModel;
    }

    public VisibilityAndEnablementViewModel getRecipientStatusVisibilityViewModel() {
        return recipientStatusVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getRecipientCopyStatusVisibilityViewModel() {
        return recipientCopyStatusVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getRecipientVisibilityAndEnablementViewModel() {
        return recipientVisibilityAndEnablementViewModel;
    }

    public VisibilityAndEnablementViewModel getRecipientCopyVisibilityAndEnablementViewModel() {
        return recipientCopyVisibilityAndEnablementViewModel;
    }

    public DatePickerWidgetViewModel getStartDatePickerWidgetViewModel() {
        return startDatePickerWidgetViewModel;
    }

    public DatePickerWidgetViewModel getEndDatePickerWidgetViewModel() {
        return endDatePickerWidgetViewModel;
    }

    public StringViewModel getEditingTitleStringViewModel() {
        return editingTitleStringViewModel;
    }

    public ExternalOrganizationSearchViewModel getRecipientSearchViewModel() {
        return recipientSearchViewModel;
    }

    public ExternalOrganizationSearchViewModel getRecipientCopySearchViewModel() {
        return recipientCopySearchViewModel;
    }

    /**
     * Exposes the observable view of the rows rather than the mutable list itself.
     */
    public ObservableItems<EmergencyMunicipalityLetterReqRefItemViewModel> getReferenceItems() {
        return referenceItems.getObservableItems();
    }

    /**
     * Going back passes the shown request's own reference, which the service uses to find the
     * request it follows. Going forward passes the shown request's next reference.
     */
    public void navigateBack() {
        asyncExecutor.executeAsyncTask(new ShowPreviousNextStepTask(model, false));
    }

    public void navigateForward() {
        asyncExecutor.executeAsyncTask(new ShowPreviousNextStepTask(model, true));
    }

    public CommunicationRequestConsentRadioButtonListViewModel getConsentRadioButtonListViewModel() {
        return communicationRequestConsentRadioButtonListViewModel;
    }

    /**
     * Loads the neighbouring request of the shown one in the background, together with its
     * timestamps. On success it makes that request the dialog's model and redraws the widgets.
     */
    private class ShowPreviousNextStepTask extends CuraProgressAsyncTask2<NextPrevResultContainer> {

        private final boolean showNext;
        private final Reference<MedComEmergencyMunicipalityLetterReq> curaMunicipalityLetterRequest;

        public ShowPreviousNextStepTask(EmergencyMunicipalityLetterRequestModel sourceModel, boolean showNext) {
            super(dialogService.busyLockFinishActivityOnError());
            this.showNext = showNext;
            if (showNext) {
                curaMunicipalityLetterRequest = sourceModel.getNextRequestReference();
            } else {
                curaMunicipalityLetterRequest = sourceModel.getReference();
            }
        }

        @Override
        public NextPrevResultContainer runBackground() throws ServiceException {
            NextPrevResultContainer container = new NextPrevResultContainer();
            if (showNext) {
                container.municipalityLetterRequestModel = municipalityLetterRequestService.findNextById(curaMunicipalityLetterRequest);
            } else {
                container.municipalityLetterRequestModel = municipalityLetterRequestService.findPreviousByNextReference(curaMunicipalityLetterRequest);
            }
            // Timestamps for the loaded request are fetched on the background thread, before
            // onSuccess touches any view model.
            loadTimestamps(container.municipalityLetterRequestModel);
            return container;
        }

        @Override
        public void onSuccess(NextPrevResultContainer nextPrevResultContainer) {
            EmergencyMunicipalityLetterRequestModel municipalityLetterRequestModel = nextPrevResultContainer.municipalityLetterRequestModel;
            // Carries the shown request's incoming communication over to the loaded one, so the
            // diagnoses indicator and consent logic keep seeing it.
            municipalityLetterRequestModel.setCommunication(model.getCommunication());
            initializeTimestampViewModels();

            // The field is replaced before modelToViewModel because helpers such as
            // setRadioButtonsVisibility read the field model, not the parameter.
            model = municipalityLetterRequestModel;
            modelToViewModel(municipalityLetterRequestModel);
            updateTitle();
        }
    }

    /**
     * Holder for the result that runBackground passes to onSuccess.
     */
    private class NextPrevResultContainer {
        EmergencyMunicipalityLetterRequestModel municipalityLetterRequestModel;
    }

    /**
     * The read-only correction check comes first, so a correction gets the correction title
     * instead of the plain view title. Create mode, and any other mode, falls through to the
     * create title.
     */
    private void updateTitle() {
        if (getMode() == DialogMode.READONLY && model != null && model.isCorrection())
            editingTitleStringViewModel.setValue(resourceManager.getResource("emr_municipality_letter_request_correction"));
        else if (getMode() == DialogMode.EDIT)
            editingTitleStringViewModel.setValue(resourceManager.getResource("emr_municipality_letter_request_edit_title"));
        else if (getMode() == DialogMode.READONLY)
            editingTitleStringViewModel.setValue(resourceManager.getResource("emr_municipality_letter_request_view_title"));
        else
            editingTitleStringViewModel.setValue(resourceManager.getResource("emr_municipality_letter_request_create_title"));
    }

    /**
     * Holds the delete action for one reference row, set through setViewModel. A click opens a
     * yes/no confirmation and hands that action to the dialog.
     */
    public class DeleteReferenceButtonCallback implements ButtonViewModelCallback {
        protected PositiveAction action;
        private final DialogService dialogService;


        protected DeleteReferenceButtonCallback(DialogService dialogService) {
            this.dialogService = dialogService;
        }

        public void setViewModel(EmergencyMunicipalityLetterReqRefItemViewModel model) {
            action = new DeleteReferenceAction(model);
        }

        @Override
        public final void onClick() {
            dialogService.showConfirmation("municipality_letter_request_remove_reference_confirmation_message", "municipality_letter_request_remove_reference_header", "yes", "no", action);
        }
    }

    /**
     * Receives observation selections from the event bus on the main thread. The selection is
     * appended after a blank line, e.g. message "A" and selection "B" give "A\n\nB"; an empty
     * message is replaced by the selection. A null selection is treated as empty, so "A" becomes
     * "A\n\n".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void observationsSelected(DynamicObservationSelectedEvent selectedEvent) {
        String selectedFields = selectedEvent.getSelectedFields();
        if (StringUtils.isEmpty(selectedFields)) {
            selectedFields = "";
        }
        if (!messageValueWidgetViewModel.getValue().isEmpty()) {
            messageValueWidgetViewModel.setValue(messageValueWidgetViewModel.getValue() + "\n\n" + selectedFields);
        } else {
            messageValueWidgetViewModel.setValue(selectedFields);
        }
    }

    /**
     * Same appending rule as the event handler, for selection text passed in directly.
     */
    public final void observationsSelected(String commString) {
        String selectedFields = commString;
        if (StringUtils.isEmpty(selectedFields)) {
            selectedFields = "";
        }
        if (!messageValueWidgetViewModel.getValue().isEmpty()) {
            messageValueWidgetViewModel.setValue(messageValueWidgetViewModel.getValue() + "\n\n" + selectedFields);
        } else {
            messageValueWidgetViewModel.setValue(selectedFields);
        }
    }


    /**
     * Each DTO becomes a row with its own delete callback, and every row is registered with the
     * action button's validation as it is built.
     */
    private List<EmergencyMunicipalityLetterReqRefItemViewModel> convertToReferenceItems(List<MedcomEmergencyExternalReferenceDTO> dtoList) {
        List<EmergencyMunicipalityLetterReqRefItemViewModel> list = new ArrayList<>(dtoList.size());
        for (MedcomEmergencyExternalReferenceDTO dto : dtoList) {
            EmergencyMunicipalityLetterReqRefItemViewModel item = new EmergencyMunicipalityLetterReqRefItemViewModel(resourceManager, dto.url, dto.description, new DeleteReferenceButtonCallback(dialogService));
            addReferenceForValidation(item);
            list.add(item);
        }
        return list;
    }

    /**
     * Builds new DTOs on every call, so the list compared in hasUnsavedChanges or stored in the
     * model is separate from the rows.
     */
    private List<MedcomEmergencyExternalReferenceDTO> convertToReferenceDTOs(List<EmergencyMunicipalityLetterReqRefItemViewModel> itemList) {
        List<MedcomEmergencyExternalReferenceDTO> list = new ArrayList<>(itemList.size());
        for (EmergencyMunicipalityLetterReqRefItemViewModel item : itemList) {
            MedcomEmergencyExternalReferenceDTO external = new MedcomEmergencyExternalReferenceDTO();
            external.url = item.getUrlViewModel().getValue();
            external.description = item.getDescriptionViewModel().getValue();
            list.add(external);
        }
        return list;
    }

    private void addReferenceForValidation(EmergencyMunicipalityLetterReqRefItemViewModel item) {
        getActionButtonModel().addModelsToValidate(item.getUrlViewModel(), item.getDescriptionViewModel());
    }

    private void removeReferenceFromValidation(EmergencyMunicipalityLetterReqRefItemViewModel item) {
        getActionButtonModel().removeModelsFromValidation(item.getUrlViewModel(), item.getDescriptionViewModel());
    }

    private class AddReferenceCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // Adds an empty row and registers it for validation. The button is then recomputed:
            // with nine rows, adding one makes ten and the button becomes GONE.
            EmergencyMunicipalityLetterReqRefItemViewModel itemViewModel = new
                    EmergencyMunicipalityLetterReqRefItemViewModel(resourceManager, new DeleteReferenceButtonCallback(dialogService));
            referenceItems.add(itemViewModel);
            addReferenceForValidation(itemViewModel);
            addReferenceButtonEnablementViewModel.setValue(getReferenceButtonVisibility());
        }
    }

    private class AddObservationCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // Opens the observation drill-down for a result under observationsReqCode.
            navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN), new DynamicObservationDrillDownCommunicationRequestNavigationParameter(), observationsReqCode);
        }
    }

    /**
     * Removes the given reference item from the list and from validation.
     */
    private class DeleteReferenceAction implements PositiveAction {

        private final EmergencyMunicipalityLetterReqRefItemViewModel referenceItemViewModel;

        public DeleteReferenceAction(EmergencyMunicipalityLetterReqRefItemViewModel itemViewModel) {
            this.referenceItemViewModel = itemViewModel;
        }

        @Override
        public void execute() {
            // Finds the row by equals, removes its view models from validation before removing it
            // from the list, recomputes the add button and stops at the first match. If no row
            // matches, nothing changes.
            for (int i = 0; i < referenceItems.size(); i++) {
                EmergencyMunicipalityLetterReqRefItemViewModel itemViewModel = referenceItems.get(i);
                if (referenceItemViewModel.equals(itemViewModel)) {
                    removeReferenceFromValidation(itemViewModel);
                    referenceItems.remove(i);
                    addReferenceButtonEnablementViewModel.setValue(getReferenceButtonVisibility());
                    return;
                }
            }
        }
    }

    private VisibilityAndEnablement getReferenceButtonVisibility() {
        // Example: ten or more rows give GONE; nine or fewer keep the button visible and enabled.
        if (referenceItems.size() >= MAX_REFERENCE_AMOUNT) {
            return VisibilityAndEnablement.GONE;
        } else {
            return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
        }
    }

    /**
     * The extra view state saved and restored for this dialog is the consent list's own state.
     */
    @Override
    protected Serializable getExtraViewState() {
        return communicationRequestConsentRadioButtonListViewModel.getExtraViewState();
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        communicationRequestConsentRadioButtonListViewModel.setExtraViewState(extraViewState);
    }


}
