/*
 * Drives the dialog for creating, viewing and correcting a municipality letter request. One of the
 * loadDataFor methods builds a MunicipalityLetterRequestModel through the FHIR services.
 * modelToViewModel then spreads that model over label, text, date, search and consent view models,
 * and viewModelToModel copies the edited values back before saveModel passes the model to
 * MunicipalityLetterRequestService. Recipient and copy recipient are two linked
 * ExternalOrganizationSearchViewModel instances; a non-empty selection is resolved in a background
 * task, which refreshes the label and re-evaluates the consent radio buttons. Reference rows live
 * in an observable list whose url and description models join the action button's validation when
 * added and leave it when removed. In read-only mode the previous and next buttons load a
 * neighbouring request in the chain and replace the current model.
 */
package com.privivio.cura.client.component.municipalityletterrequest;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.correspondence.ExternalOrganizationActiveValidator;
import com.privivio.cura.client.component.correspondence.ExternalOrganizationWithEANValidator;
import com.privivio.cura.client.component.correspondence.cards.citizen.MunicipalityLetterNavigationCreateParameter;
import com.privivio.cura.client.component.correspondence.cards.citizen.MunicipalityLetterNavigationEditParameter;
import com.privivio.cura.client.component.correspondence.cards.citizen.MunicipalityLetterNavigationReadOnlyParameter;
import com.privivio.cura.client.component.correspondence.consentradiobuttons.CommunicationRequestConsentRadioButtonListViewModel;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownCommunicationRequestNavigationParameter;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.domain.communication.municipalityletter.MedcomExternalReferenceDTO;
import com.privivio.cura.client.core.domain.communication.municipalityletter.MunicipalityLetterRequestModel;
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
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.MunicipalityLetterRequestService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PositiveAction;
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
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityLetterRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Dialog view model whose base class supplies the model, originalModel, mode and action button
 * used throughout; the mode decides which loader runs, which widgets are shown and how saveModel
 * persists.
 */
public class MunicipalityLetterRequestViewModel extends DialogViewModel2<MunicipalityLetterRequestModel> {

    /**
     * Limit for the treatment name, counted by the same ExternalCorrespondenceLetterCounter as the
     * message limit.
     */
    private final int MAX_TREATMENT_NAME_LENGTH = 35;
    private final int MAX_MESSAGE_LENGTH = 31500;
    /**
     * Passed as the maximum count to findMainRelatedPersonsReferencesByCitizenId in both create
     * and edit/read-only loading.
     */
    private final int MAX_RELATED_PERSONS_NUMBER = 2;
    /**
     * Cap on reference rows: with 9 rows the add button is visible and enabled, adding the tenth
     * makes getReferenceButtonVisibility return GONE, and deleting one brings it back.
     */
    private final int MAX_REFERENCE_AMOUNT = 10;

    /**
     * Holds the display text of the resolved recipient organization, or an empty string when no
     * recipient is set.
     */
    private final LabelWidgetViewModel recipientLabelWidgetViewModel;
    private final LabelWidgetViewModel recipientCopyLabelWidgetViewModel;
    /**
     * Error labels start gone; their text is filled by the view model callbacks registered on the
     * two search models in the constructor.
     */
    private final LabelWidgetViewModel recipientErrorViewModel;
    private final LabelWidgetViewModel recipientCopyErrorViewModel;
    /**
     * Filled only in read-only mode with the requested-on time, practitioner and sender
     * organization.
     */
    private final LabelWidgetViewModel sentDateViewModel;
    /**
     * Status labels are set only in read-only mode, and only when the model's status DTO carries a
     * status for that recipient.
     */
    private final LabelWidgetViewModel statusRecipientViewModel;
    private final LabelWidgetViewModel statusRecipientCopyViewModel;
    /**
     * Switched by modelToViewModel: visible when the model has an incoming communication attached,
     * gone otherwise.
     */
    private final VisibilityAndEnablementViewModel diagnosesIncludedViewModel;
    /**
     * Status rows start gone; setEnablementFromMode shows the recipient row in read-only mode, and
     * modelToViewModel shows the copy row only when a copy recipient exists.
     */
    private final VisibilityAndEnablementViewModel recipientStatusVisibilityViewModel;
    private final VisibilityAndEnablementViewModel recipientCopyStatusVisibilityViewModel;
    private final DatePickerWidgetViewModel startDatePickerWidgetViewModel;
    private final DatePickerWidgetViewModel endDatePickerWidgetViewModel;
    private final TextValueWidgetViewModel messageValueWidgetViewModel;
    private final TextValueWidgetViewModel treatmentNameViewModel;
    /**
     * Step buttons start gone and are shown only in read-only mode: previous for a correction,
     * next when a later request exists.
     */
    private final VisibilityAndEnablementViewModel previousStepVisibilityAndEnablementModel;
    private final VisibilityAndEnablementViewModel nextStepVisibilityAndEnablementModel;
    /**
     * Hidden by modelToViewModel whenever the model has a next request, so editing is offered only
     * on a request without a successor.
     */
    private final VisibilityAndEnablementViewModel editButtonVisibilityAndEnablementViewModel;
    /**
     * Set gone in create mode, where the search fields are shown instead; outside create mode the
     * copy variant is set gone when the model has no copy recipient.
     */
    private final VisibilityAndEnablementViewModel recipientVisibilityAndEnablementViewModel;
    private final VisibilityAndEnablementViewModel recipientCopyVisibilityAndEnablementViewModel;
    /**
     * Dialog title text, rewritten by updateTitle on mode changes, loads and step navigation.
     */
    private final StringViewModel editingTitleStringViewModel;
    /**
     * Built on the common enablement model, so it follows the dialog mode; its value is recomputed
     * from the row count after every load, add and delete.
     */
    private final VisibilityAndEnablementViewModel addReferenceButtonEnablementViewModel;
    private final ButtonViewModel addReferenceButtonViewModel;
    private final ButtonViewModel addObservationButtonViewModel;
    /**
     * Editable reference rows in display order; convertToReferenceDTOs and convertToReferenceItems
     * translate between these rows and the model's DTO list.
     */
    private final ObservableArrayList<MunicipalityLetterRequestReferenceItemViewModel> referenceItems;
    /**
     * Used only by hasUnsavedChanges to tell equal DTOs from different ones: matching url and
     * description give 0, anything else gives -1.
     */
    private Comparator<MedcomExternalReferenceDTO> medcomExternalReferenceDTOComparator;

    private final MunicipalityLetterRequestService municipalityLetterRequestService;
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
    private final ValueSetService valueSetService;

    /**
     * Both search models start gone; setInitialRecipients makes them visible and enabled in create
     * mode.
     */
    private final ExternalOrganizationSearchViewModel recipientSearchViewModel;
    private final ExternalOrganizationSearchViewModel recipientCopySearchViewModel;
    private final CommunicationRequestConsentRadioButtonListViewModel communicationRequestConsentRadioButtonListViewModel;

    /**
     * Builds every widget model, passing the shared common enablement model to the date pickers,
     * text fields, add-observation button, reference button and consent list so they all follow
     * the dialog mode together. It then attaches validators, links the start and end dates,
     * creates and links the two recipient search models, and registers the models the action
     * button validates before saving.
     */
    @Inject
    public MunicipalityLetterRequestViewModel(FhirServiceWrapper fhirServiceWrapper,
                                              MunicipalityLetterRequestService municipalityLetterRequestService,
                                              UserContext userContext,
                                              ExternalOrganizationService externalOrganizationService,
                                              CommunicationService communicationService,
                                              RelatedPersonsService relatedPersonsService, CitizenService citizenService,
                                              ResourceManager resourceManager, CitizenContext citizenContext,
                                              NavigationService navigationService,
                                              DialogService dialogService,
                                              AsyncExecutor asyncExecutor, ValueSetService valueSetService) {
        this.municipalityLetterRequestService = municipalityLetterRequestService;
        this.userContext = userContext;
        this.recipientLabelWidgetViewModel = new LabelWidgetViewModel();
        this.recipientCopyLabelWidgetViewModel = new LabelWidgetViewModel();
        this.recipientErrorViewModel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());
        this.recipientCopyErrorViewModel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());
        this.sentDateViewModel = new LabelWidgetViewModel();
        this.statusRecipientViewModel = new LabelWidgetViewModel();
        this.statusRecipientCopyViewModel = new LabelWidgetViewModel();
        this.diagnosesIncludedViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        this.recipientStatusVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        this.recipientCopyStatusVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        this.startDatePickerWidgetViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME, this.getCommonEnablementViewModel());
        this.endDatePickerWidgetViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME, this.getCommonEnablementViewModel());
        this.messageValueWidgetViewModel = new TextValueWidgetViewModel(this.getCommonEnablementViewModel());
        this.treatmentNameViewModel = new TextValueWidgetViewModel(this.getCommonEnablementViewModel());
        this.previousStepVisibilityAndEnablementModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        this.nextStepVisibilityAndEnablementModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        this.editButtonVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        this.recipientVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        this.recipientCopyVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        this.editingTitleStringViewModel = new StringViewModel();
        this.addReferenceButtonEnablementViewModel = new VisibilityAndEnablementViewModel(this.getCommonEnablementViewModel());
        this.addReferenceButtonViewModel = new ButtonViewModel(new AddReferenceCallback(), addReferenceButtonEnablementViewModel);
        this.addObservationButtonViewModel = new ButtonViewModel(new AddObservationCallback(), this.getCommonEnablementViewModel());
        this.referenceItems = new ObservableArrayList<>();
        // The comparator reads url and description from both DTOs and compares them with equals.
        // For example, ("a", "x") against ("a", "x") gives 0, while ("a", "x") against ("a", "y")
        // gives -1, which hasModelListChanged counts as a difference.
        this.medcomExternalReferenceDTOComparator = new Comparator<MedcomExternalReferenceDTO>() {
            @Override
            public int compare(MedcomExternalReferenceDTO referenceDTO, MedcomExternalReferenceDTO referenceDTOTwo) {
                String url = referenceDTO.url;
                String urlOr = referenceDTOTwo.url;

                String description = referenceDTO.description;
                String descriptionOr = referenceDTOTwo.description;

                if (url.equals(urlOr) && description.equals(descriptionOr)) {
                    return 0;
                } else {
                    return -1;
                }
            }
        };

        this.citizenService = citizenService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.externalOrganizationService = externalOrganizationService;
        this.communicationService = communicationService;
        this.relatedPersonsService = relatedPersonsService;
        this.asyncExecutor = asyncExecutor;
        this.valueSetService = valueSetService;

        // One counter instance is shared by both max-length validators, so the message and the
        // treatment name are measured the same way.
        final ExternalCorrespondenceLetterCounter externalCorrespondenceLetterCounter = new ExternalCorrespondenceLetterCounter();

        // The message must be non-empty and at most MAX_MESSAGE_LENGTH characters as measured by
        // the counter.
        this.messageValueWidgetViewModel.setViewModelValidators(
                new ValueViewModelMandatoryString(resourceManager, "municipality_letter_validation_message_error"),
                new ValueViewModelMaxLengthString(resourceManager, "municipality_letter_validation_message_max", MAX_MESSAGE_LENGTH,
                        externalCorrespondenceLetterCounter));

        // The treatment name must be non-empty and within 35 counted characters; it reuses the
        // message-max resource key for its length error.
        this.treatmentNameViewModel.setViewModelValidators(
                new ValueViewModelMandatoryString(resourceManager, "municipality_letter_validation_treatment_name"),
                new ValueViewModelMaxLengthString(resourceManager, "municipality_letter_validation_message_max", MAX_TREATMENT_NAME_LENGTH, externalCorrespondenceLetterCounter));

        // The end date validator reads the start picker's date view model directly, so it compares
        // against whatever the start date currently holds.
        this.endDatePickerWidgetViewModel.setViewModelValidators(
                new EndDateNotBeforeStartDateValidation(resourceManager, startDatePickerWidgetViewModel.getDateViewModel()));

        // Registering the end picker as a depending model, and enabling processing of depending
        // models on the start value, re-runs end-date validation when the start changes. For
        // example, moving the start past an existing end date flags the end date without the end
        // field being touched.
        this.startDatePickerWidgetViewModel.addDependingViewModel(endDatePickerWidgetViewModel);
        this.startDatePickerWidgetViewModel.getValueViewModel().setTriggerProccesingDependingModels(true);

        // Both search models are created before initializeSearchViewModels runs, because each
        // one's validators and depending-model link refer to the other.
        this.recipientSearchViewModel = new ExternalOrganizationSearchViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE), externalOrganizationService, true);
        this.recipientCopySearchViewModel = new ExternalOrganizationSearchViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE), externalOrganizationService, true);

        this.initializeSearchViewModels(resourceManager);

        this.communicationRequestConsentRadioButtonListViewModel = new CommunicationRequestConsentRadioButtonListViewModel(valueSetService, resourceManager, this.getCommonEnablementViewModel());

        // Shows the recipient's error text when the search model is invalid and has an error text;
        // in every other case the label is cleared to an empty string.
        this.recipientSearchViewModel.addViewModelCallback((oldValue, newValue) -> {
            this.recipientErrorViewModel.setValue(!recipientSearchViewModel.isValid()
                    && recipientSearchViewModel.getErrorText() != null ? recipientSearchViewModel.getErrorText().toString() : "");
        });

        // The copy recipient label shows the error text whenever the copy search model is invalid,
        // and an empty string when it is valid.
        this.recipientCopySearchViewModel.addViewModelCallback((oldValue, newValue) -> {
            this.recipientCopyErrorViewModel.setValue(recipientCopySearchViewModel.isValid()
                    ? "" : recipientCopySearchViewModel.getErrorText().toString());
        });

        // Models checked by the action button before saving, including the consent switches'
        // validation model from the radio button list.
        this.getActionButtonModel().addModelsToValidate(
                this.messageValueWidgetViewModel,
                this.treatmentNameViewModel,
                this.startDatePickerWidgetViewModel,
                this.endDatePickerWidgetViewModel,
                this.treatmentNameViewModel,
                this.communicationRequestConsentRadioButtonListViewModel.getConsentSwitchesValidationViewModel());
    }

    /**
     * Puts both recipient search models under always-validate, so the active, EAN and not-equal
     * checks take part in the action button's validation. modelToViewModel calls this outside
     * read-only mode, and setMode calls it when a loaded dialog leaves read-only mode.
     */
    private void enableRecipientEANValidator() {
        this.getActionButtonModel().addModelToAlwaysValidate(this.recipientSearchViewModel);
        this.getActionButtonModel().addModelToAlwaysValidate(this.recipientCopySearchViewModel);
    }

    /**
     * Wires the recipient and copy recipient search models the same way: a value callback that
     * resolves the chosen organization, a validator chain, and a depending-model link to the other
     * search model so the mutual not-equal rule is re-checked from both sides.
     */
    private void initializeSearchViewModels(ResourceManager resourceManager) {
        recipientSearchViewModel.setViewModelCallback((oldValue, newValue) -> {
            // A null or empty reference clears the recipient at once; otherwise the organization
            // is fetched in the background under the dialog's busy lock, and onSuccess applies the
            // result through setRecipientValue.
            if (newValue == null || newValue.isEmpty()) {
                setRecipientValue(null, recipientLabelWidgetViewModel, recipientSearchViewModel);
            } else {
                asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<CuraExternalOrganization>(this.dialogService.busyLock()) {
                    @Override
                    public CuraExternalOrganization runBackground() throws ServiceException {
                        return externalOrganizationService.findOrganizationByReference(newValue);
                    }

                    @Override
                    public void onSuccess(CuraExternalOrganization organization) {
                        setRecipientValue(organization, recipientLabelWidgetViewModel, recipientSearchViewModel);
                    }
                });
            }
        });

        // Recipient validators run in this order: organization active, organization has an EAN,
        // and recipient not equal to the copy recipient's infix result.
        this.recipientSearchViewModel.setViewModelValidators(
                new ExternalOrganizationActiveValidator(resourceManager, "municipality_letter_request_validation_recipient_error", "municipality_letter_request_validation_inactive_receiver_alert",
                        false),
                new ExternalOrganizationWithEANValidator(resourceManager, "correspondence_ean_empty_error"),
                new SearchViewModelsNotEqualInfixResult(resourceManager, "municipality_letter_request_validation_recipient_equals_cc_error",
                        recipientCopySearchViewModel));

        // Make sure both validations run when either value changes
        this.recipientSearchViewModel.addDependingViewModel(recipientCopySearchViewModel);

        // Copy recipient handling mirrors the recipient: an empty value clears it immediately, and
        // a non-empty value is resolved in a background task before its label and infix result are
        // set.
        recipientCopySearchViewModel.setViewModelCallback((oldValue, newValue) -> {
            if (newValue == null || newValue.isEmpty()) {
                setRecipientValue(null, recipientCopyLabelWidgetViewModel, recipientCopySearchViewModel);
            } else {
                asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<CuraExternalOrganization>(this.dialogService.busyLock()) {
                    @Override
                    public CuraExternalOrganization runBackground() throws ServiceException {
                        return externalOrganizationService.findOrganizationByReference(newValue);
                    }

                    @Override
                    public void onSuccess(CuraExternalOrganization organization) {
                        setRecipientValue(organization, recipientCopyLabelWidgetViewModel, recipientCopySearchViewModel);
                    }
                });
            }
        });

        // Same validator chain as the recipient, but with the copy-specific error key, a true flag
        // for the active validator, and the not-equal check pointing back at the recipient search
        // model.
        recipientCopySearchViewModel.setViewModelValidators(
                new ExternalOrganizationActiveValidator(resourceManager, "municipality_letter_request_validation_copy_recipient_error", "municipality_letter_request_validation_inactive_receiver_alert",
                        true),
                new ExternalOrganizationWithEANValidator(resourceManager, "correspondence_ean_empty_error"),
                new SearchViewModelsNotEqualInfixResult(resourceManager, "municipality_letter_request_validation_recipient_equals_cc_error", recipientSearchViewModel));

        // Together with the link on the recipient, this makes a change on either side re-validate
        // both, so an equal pair is flagged on both fields.
        recipientCopySearchViewModel.addDependingViewModel(recipientSearchViewModel);
    }

    /**
     * Stores the organization as the search model's infix result (a reference carrying the
     * resource) and its display text in the label; null clears both to null and an empty string.
     * The consent radio buttons are then re-evaluated, because shouldConsentBeVisibleAndEditable
     * compares these infix results with originalModel.
     */
    private void setRecipientValue(CuraExternalOrganization organization, LabelWidgetViewModel labelWidgetViewModel, ExternalOrganizationSearchViewModel infixViewModel) {
        infixViewModel.setInfixResult(organization != null ? FHIRResourceHelper.getReferenceWithResource(organization) : null);
        labelWidgetViewModel.setValue(organization != null ? ExternalOrganizationService.getDisplayTextFromOrganization(organization) : "");
        setRadioButtonsVisibility();
    }

    /**
     * A null or empty reference clears the label and infix result directly without touching the
     * radio buttons; otherwise the resource is taken from the reference and applied through
     * setRecipientValue, which does re-evaluate them.
     */
    private void setGenericRecipientViewModel(Reference<CuraExternalOrganization> recipient, LabelWidgetViewModel labelWidgetViewModel, ExternalOrganizationSearchViewModel recipientSearchViewModel) {
        if (recipient == null || recipient.isEmpty()) {
            labelWidgetViewModel.setValue("");
            recipientSearchViewModel.setInfixResult(null);
        } else {
            setRecipientValue(recipient.getResource(CuraExternalOrganization.class), labelWidgetViewModel, recipientSearchViewModel);
        }
    }

    /**
     * The model's own resource wrapper supplies the timestamps the base dialog tracks.
     */
    @Override
    protected FhirWrapper getTimestampFhirWrapper(MunicipalityLetterRequestModel model) {
        return model.getResourceWrapper();
    }

    /**
     * Builds a fresh model from the logged-in organization, practitioner and role and the current
     * citizen, defaulting the recipient to the citizen's general practitioner organization when
     * one is found. For a reply to an incoming communication, that communication is loaded and
     * attached, and its sender becomes the copy recipient unless it already equals the recipient.
     * Example: general practitioner X and sender Y give recipient X and copy Y; sender X gives no
     * copy; no general practitioner gives a null recipient and the sender as copy.
     */
    @Override
    protected MunicipalityLetterRequestModel loadDataForCreate(CreateNavigationParameter navigationParameter) throws ServiceException {
        MunicipalityLetterNavigationCreateParameter parameter = (MunicipalityLetterNavigationCreateParameter) navigationParameter;
        MunicipalityLetterRequestModel municipalityLetterRequestModel = MunicipalityLetterRequestModel.createModelForNew(userContext.getLoginOrganization(), citizenContext.getCurrentCitizenReference(), userContext.getPractitionerReference(), userContext.getLoginRole());

        // Consent types are loaded here, during loading, so modelToViewModel can initialize the
        // radio buttons from them.
        this.communicationRequestConsentRadioButtonListViewModel.loadCommunicationRequestConsentTypes();

        CuraExternalOrganization generalPractitionerOrganization = citizenService.getGeneralPractitioner(citizenContext.getCurrentCitizenReference());
        municipalityLetterRequestModel.setRecipient(generalPractitionerOrganization != null ? generalPractitionerOrganization.getReference() : null);

        if (!parameter.isGeneralPractitionerMunicipalityLetter()) {
            IncomingCommunicationModel incomingCommunicationModel = communicationService.getIncomingCommunicationById(parameter.getCommunicationId());
            IncomingCommunication incomingCommunication = incomingCommunicationModel.getIncomingCommunication();
            municipalityLetterRequestModel.setCommunication(incomingCommunication);
            if (municipalityLetterRequestModel.getRecipient() == null || !municipalityLetterRequestModel.getRecipient().equals(incomingCommunication.getSender())) {
                municipalityLetterRequestModel.setRecipientCopyOrganization(incomingCommunication.getSender());
            }
        }

        // Attaches at most MAX_RELATED_PERSONS_NUMBER main related persons of the current citizen.
        municipalityLetterRequestModel.setRelatedPersonReferences(relatedPersonsService.findMainRelatedPersonsReferencesByCitizenId(citizenContext.getCurrentCitizenReference().getId(), MAX_RELATED_PERSONS_NUMBER));
        return municipalityLetterRequestModel;
    }

    /**
     * Casts to the read-only parameter type to read the incoming communication id and the general
     * practitioner flag, then shares loading with edit mode.
     */
    @Override
    protected MunicipalityLetterRequestModel loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException {
        IdDt idDt = navigationParameter.getId();
        MunicipalityLetterNavigationReadOnlyParameter param = (MunicipalityLetterNavigationReadOnlyParameter) navigationParameter;
        return createMunicipalityLetterRequestForEditOrReadOnly(idDt, param.getIncomingCommunicationId(), param.isGeneralPractitionerMunicipalityLetter());
    }

    /**
     * Casts to the edit parameter type and delegates to the same loader as read-only mode.
     */
    @Override
    protected MunicipalityLetterRequestModel loadDataForEdit(EditNavigationParameter navigationParameter) throws ServiceException {
        IdDt idDt = navigationParameter.getId();
        MunicipalityLetterNavigationEditParameter parameter = (MunicipalityLetterNavigationEditParameter) navigationParameter;
        return createMunicipalityLetterRequestForEditOrReadOnly(idDt, parameter.getIncomingCommunicationId(), parameter.isGeneralPractitionerMunicipalityLetter());
    }

    /**
     * Loads the stored request by id. When it is not a general practitioner letter, the linked
     * incoming communication is also fetched and attached, which drives the diagnoses section and
     * the consent rules. Consent types and up to two related persons are loaded in both cases.
     */
    private MunicipalityLetterRequestModel createMunicipalityLetterRequestForEditOrReadOnly(IdDt idDt, IdDt incomingCommunicationId, boolean generalPractitioner) throws ServiceException {
        MunicipalityLetterRequestModel municipalityLetterRequestModel;
        if (generalPractitioner) {
            municipalityLetterRequestModel = municipalityLetterRequestService.findById(idDt);
        } else {
            IncomingCommunicationModel incomingCommunicationModel = communicationService.getIncomingCommunicationById(incomingCommunicationId);
            municipalityLetterRequestModel = municipalityLetterRequestService.findById(idDt);
            IncomingCommunication incomingCommunication = incomingCommunicationModel.getIncomingCommunication();
            municipalityLetterRequestModel.setCommunication(incomingCommunication);
        }

        communicationRequestConsentRadioButtonListViewModel.loadCommunicationRequestConsentTypes();

        Reference<CuraCitizen> currentCitizenReference = citizenContext.getCurrentCitizenReference();
        municipalityLetterRequestModel.setRelatedPersonReferences(relatedPersonsService.findMainRelatedPersonsReferencesByCitizenId(currentCitizenReference.getId(), MAX_RELATED_PERSONS_NUMBER));

        return municipalityLetterRequestModel;
    }

    /**
     * Pushes the model into the widgets. The consent radio buttons are initialized before the
     * recipients are set, because setting a recipient calls setRadioButtonsVisibility on that
     * list.
     */
    @Override
    protected void modelToViewModel(MunicipalityLetterRequestModel model) {
        updateTitle();
        this.communicationRequestConsentRadioButtonListViewModel.initializeRadioButtons();
        this.setInitialRecipients(model);

        // Read-only mode fills the sent-info and status labels; editable modes instead switch on
        // the recipient validators.
        if (isReadOnly()) {
            this.sentDateViewModel.setValue(this.resourceManager.getResource("municipality_letter_request_send_info_format",
                    DateUtil.DATE_AND_TIME.format(model.getRequestedOn()),
                    model.getPractitionerName(),
                    model.getSenderOrganizationName()));

            // The status text is built from the generic status plus the word for a correction or a
            // plain request, depending on model.isCorrection().
            if (model.getStatusDTO().recipientStatus != null) {
                this.statusRecipientViewModel.setValue(GenericCommunicationStatus.addCommunicationStatusString(resourceManager,
                        GenericCommunicationStatus.getGenericCommunicationStatus(model.getStatusDTO().recipientStatus),
                        model.isCorrection() ? resourceManager.getResource("municipality_letter_request_correction") : resourceManager.getResource("municipality_letter_request")));
            }

            // The copy status row is shown only when a copy recipient exists, even if its status
            // is null and the label stays unset.
            if (!model.getRecipientCopyOrganization().isEmpty()) {
                if (model.getStatusDTO().recipientCopyStatus != null) {
                    this.statusRecipientCopyViewModel.setValue(GenericCommunicationStatus.addCommunicationStatusString(resourceManager,
                            GenericCommunicationStatus.getGenericCommunicationStatus(model.getStatusDTO().recipientCopyStatus),
                            model.isCorrection() ? resourceManager.getResource("municipality_letter_request_correction") : resourceManager.getResource("municipality_letter_request")));
                }
                this.recipientCopyStatusVisibilityViewModel.setVisibleAndDisabled();
            }
        } else {
            this.enableRecipientEANValidator();
        }
        this.messageValueWidgetViewModel.setValue(model.getMessage());
        this.treatmentNameViewModel.setValue(model.getTreatmentName());
        this.startDatePickerWidgetViewModel.setValue(model.getStartDate());
        this.endDatePickerWidgetViewModel.setValue(model.getEndDate());
        // Previous shows only for a read-only correction, and next only for a read-only request
        // that has a successor. For example, a correction that was itself corrected shows both in
        // read-only mode and neither in edit mode.
        this.previousStepVisibilityAndEnablementModel.setGone(!model.isCorrection() || !isReadOnly());
        this.nextStepVisibilityAndEnablementModel.setGone(!model.hasNextMunicipalityLetterRequest() || !isReadOnly());
        this.editButtonVisibilityAndEnablementViewModel.setGone(model.hasNextMunicipalityLetterRequest());

        this.setRadioButtonsVisibility();

        // Rebuilds all reference rows from the model; each new row registers its url and
        // description models for validation during conversion.
        referenceItems.replaceAll(convertToReferenceItems(model.getReferenceDTOs()));
        // Recomputed after the rows are replaced, so a model loaded with ten references opens with
        // the add button gone.
        addReferenceButtonEnablementViewModel.setValue(getReferenceButtonVisibility());
        diagnosesIncludedViewModel.setValue(model.getCommunication() == null ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    }

    /**
     * Create mode fills both recipients, then shows the editable search fields and hides the two
     * recipient visibility models. Other modes fill the recipient, and fill the copy recipient
     * only when the model has a non-empty one, otherwise hiding the copy row.
     */
    private void setInitialRecipients(MunicipalityLetterRequestModel model) {
        if (this.getMode().equals(DialogMode.CREATE)) {
            setGenericRecipientViewModel(model.getRecipient(), this.recipientLabelWidgetViewModel, recipientSearchViewModel);
            setGenericRecipientViewModel(model.getRecipientCopyOrganization(), this.recipientCopyLabelWidgetViewModel, recipientCopySearchViewModel);

            this.recipientSearchViewModel.setVisibleAndEnabled();
            this.recipientCopySearchViewModel.setVisibleAndEnabled();
            this.recipientVisibilityAndEnablementViewModel.setGone();
            this.recipientCopyVisibilityAndEnablementViewModel.setGone();
        } else {
            setGenericRecipientViewModel(model.getRecipient(), this.recipientLabelWidgetViewModel, recipientSearchViewModel);

            if (model.getRecipientCopyOrganization() != null && !model.getRecipientCopyOrganization().isEmpty()) {
                setGenericRecipientViewModel(model.getRecipientCopyOrganization(), this.recipientCopyLabelWidgetViewModel, recipientCopySearchViewModel);
            } else {
                this.recipientCopyVisibilityAndEnablementViewModel.setGone();
            }
        }
    }

    /**
     * After the base class applies mode enablement, the status rows are hidden in editable modes.
     * In read-only mode only the recipient status is shown here; the copy status is left to
     * modelToViewModel, which knows whether a copy exists.
     */
    @Override
    protected void setEnablementFromMode() {
        super.setEnablementFromMode();

        boolean isReadOnly = isReadOnly();

        if (!isReadOnly) {
            this.recipientStatusVisibilityViewModel.setGone();
            this.recipientCopyStatusVisibilityViewModel.setGone();
        } else {
            this.recipientStatusVisibilityViewModel.setVisibleAndDisabled();
        }
    }

    /**
     * When a loaded dialog switches into a non-read-only mode (for example from viewing to
     * editing), the step buttons are hidden, consent visibility is re-evaluated for the new mode,
     * and the recipient validators are enabled. The title is updated in every case, including
     * before any model exists.
     */
    @Override
    protected void setMode(DialogMode mode) {
        super.setMode(mode);

        if (this.model != null) {
            if (mode != DialogMode.READONLY) {
                this.nextStepVisibilityAndEnablementModel.setValue(VisibilityAndEnablement.GONE);
                this.previousStepVisibilityAndEnablementModel.setValue(VisibilityAndEnablement.GONE);

                this.setRadioButtonsVisibility();
                enableRecipientEANValidator();
            }
        }

        updateTitle();
    }

    /**
     * Copies the widget values, the rebuilt reference DTOs, both recipient infix results and the
     * selected consent type into the model. The proxy name is copied only when the consent list
     * has a proxy name model.
     */
    @Override
    protected MunicipalityLetterRequestModel viewModelToModel(MunicipalityLetterRequestModel model) {
        model.setMessage(this.messageValueWidgetViewModel.getValue());
        model.setTreatmentName(this.treatmentNameViewModel.getValue());
        model.setStartDate(this.startDatePickerWidgetViewModel.getDate());
        model.setEndDate(this.endDatePickerWidgetViewModel.getDate());
        model.setReferenceDTOs(convertToReferenceDTOs(referenceItems));
        model.setRecipient(recipientSearchViewModel.getInfixResult());
        model.setRecipientCopyOrganization(recipientCopySearchViewModel.getInfixResult());
        model.setConsentType(this.communicationRequestConsentRadioButtonListViewModel.getSelectedConsentType());
        if (this.communicationRequestConsentRadioButtonListViewModel.getConsentProxyName() != null) {
            model.setConsentProxyName(communicationRequestConsentRadioButtonListViewModel.getConsentProxyName().getValue());
        }
        return model;
    }

    /**
     * Create mode stamps the request time with the current time and saves a new request. Every
     * other mode saves a correction, passing the edited model, originalModel and the logged-in
     * practitioner, role and organization.
     */
    @Override
    protected void saveModel(MunicipalityLetterRequestModel model) throws ServiceException {
        if (this.getMode() == DialogMode.CREATE) {
            model.setRequestedOn(new Date());
            municipalityLetterRequestService.saveNewMunicipalityLetterRequest(model);
        } else {
            municipalityLetterRequestService.saveMunicipalityLetterRequestCorrection(model, originalModel, userContext.getPractitionerReference(), userContext.getLoginRole(), userContext.getLoginOrganization());
        }
    }

    /**
     * Reads this.model rather than a parameter, so callers must have set the model field first;
     * ShowPreviousNextStepTask does this before refreshing. A stored consent type is re-selected,
     * and the proxy name row follows the editable flag only when that type's code is
     * CONSENT_GIVEN.
     */
    private void setRadioButtonsVisibility() {
        boolean visibilityAndEnablement = shouldConsentBeVisibleAndEditable();
        this.communicationRequestConsentRadioButtonListViewModel.setVisibility(visibilityAndEnablement, !model.getConsentType().isEmpty());

        if (!this.model.getConsentType().isEmpty()) {
            this.communicationRequestConsentRadioButtonListViewModel
                    .setSelectedConsent(CodeDTO.mapDTO(this.model.getConsentType()));

            if (this.model.getConsentType().getCode().equals("CONSENT_GIVEN")) {
                this.communicationRequestConsentRadioButtonListViewModel.setConsentProxyNameVisibility(visibilityAndEnablement);

                if (this.model.getConsentProxyName() != null) {
                    this.communicationRequestConsentRadioButtonListViewModel.setConsentProxyName(this.model.getConsentProxyName());
                }
            }
        }
    }

    /**
     * Consent is editable only in create mode, and then only when there is no incoming
     * communication or a recipient has been changed. Example: answering an incoming communication
     * with the default recipients keeps consent hidden; picking a different recipient makes it
     * visible and editable.
     */
    private boolean shouldConsentBeVisibleAndEditable() {
        return this.getMode() == DialogMode.CREATE && (model.getCommunication() == null || hasRecipientOrCcRecipientBeenEdited());
    }

    /**
     * A recipient change always counts. A copy change counts only when the new copy is non-null,
     * so clearing the copy recipient does not by itself reopen the consent choice.
     */
    private boolean hasRecipientOrCcRecipientBeenEdited() {
        return UnsavedChangesFinder.hasModelChanged(originalModel.getRecipient(), this.recipientSearchViewModel.getInfixResult())
                || (UnsavedChangesFinder.hasModelChanged(originalModel.getRecipientCopyOrganization(), this.recipientCopySearchViewModel.getInfixResult())
                && this.recipientCopySearchViewModel.getInfixResult() != null);
    }

    /**
     * Read-only dialogs never report unsaved changes. Otherwise the dates, message, treatment
     * name, both recipient infix results and the reference list are compared with originalModel;
     * the list comparison uses freshly built DTOs and the url/description comparator.
     */
    @Override
    protected boolean hasUnsavedChanges(MunicipalityLetterRequestModel model) {
        return !isReadOnly() && (UnsavedChangesFinder.hasModelChanged(originalModel.getStartDate(), this.startDatePickerWidgetViewModel)
                || UnsavedChangesFinder.hasModelChanged(originalModel.getEndDate(), this.endDatePickerWidgetViewModel)
                || UnsavedChangesFinder.hasModelChanged(originalModel.getMessage(), this.messageValueWidgetViewModel)
                || UnsavedChangesFinder.hasModelChanged(originalModel.getTreatmentName(), this.treatmentNameViewModel)
                || UnsavedChangesFinder.hasModelChanged(originalModel.getRecipient(), this.recipientSearchViewModel.getInfixResult())
                || UnsavedChangesFinder.hasModelChanged(originalModel.getRecipientCopyOrganization(), this.recipientCopySearchViewModel.getInfixResult())
                || UnsavedChangesFinder.hasModelListChanged(originalModel.getReferenceDTOs(), convertToReferenceDTOs(referenceItems), medcomExternalReferenceDTOComparator));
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
        return this.previousStepVisibilityAndEnablementModel;
    }

    public VisibilityAndEnablementViewModel getNextStepVisibilityAndEnablementModel() {
        return this.nextStepVisibilityAndEnablementModel;
    }

    public VisibilityAndEnablementViewModel getEditButtonVisibilityAndEnablementViewModel() {
        return this.editButtonVisibilityAndEnablementViewModel;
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
     * Exposes the observable view of the rows, so the UI sees every add, delete and replaceAll.
     */
    public ObservableItems<MunicipalityLetterRequestReferenceItemViewModel> getReferenceItems() {
        return referenceItems.getObservableItems();
    }

    /**
     * Back uses the current request's own reference to find its predecessor, while forward uses
     * the model's next-request reference.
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
     * A correction shown read-only gets the correction title ahead of the mode-based titles; any
     * mode other than edit or read-only falls through to the create title.
     */
    private void updateTitle() {
        if (this.getMode() == DialogMode.READONLY && model != null && model.isCorrection()) {
            this.editingTitleStringViewModel.setValue(resourceManager.getResource("municipality_letter_request_correction"));
        } else {
            if (this.getMode() == DialogMode.EDIT) {
                this.editingTitleStringViewModel.setValue(resourceManager.getResource("municipality_letter_request_edit_title"));
            } else if (this.getMode() == DialogMode.READONLY) {
                this.editingTitleStringViewModel.setValue(resourceManager.getResource("municipality_letter_request_view_title"));
            } else {
                this.editingTitleStringViewModel.setValue(resourceManager.getResource("municipality_letter_request_create_title"));
            }
        }
    }

    /**
     * Appends the selected observations to the message, separated by one blank line; an empty
     * message is replaced instead. Example: message "A" and observations "B" give "A\n\nB". Null
     * or empty observations become "" first, so a non-empty message still gains the two line
     * breaks.
     */
    public final void observationsSelected(String observations) {
        if (StringUtils.isEmpty(observations)) {
            observations = "";
        }

        if (!this.messageValueWidgetViewModel.getValue().isEmpty()) {
            this.messageValueWidgetViewModel.setValue(this.messageValueWidgetViewModel.getValue() + "\n\n" + observations);
        } else {
            this.messageValueWidgetViewModel.setValue(observations);
        }
    }

    /**
     * Builds one row per DTO, each with its own delete callback, and registers the row's url and
     * description models for validation as it goes; the caller puts the rows into referenceItems.
     */
    private List<MunicipalityLetterRequestReferenceItemViewModel> convertToReferenceItems(List<MedcomExternalReferenceDTO> referenceDTOs) {
        List<MunicipalityLetterRequestReferenceItemViewModel> itemViewModels = new ArrayList<>(referenceDTOs.size());

        for (MedcomExternalReferenceDTO referenceDTO : referenceDTOs) {
            MunicipalityLetterRequestReferenceItemViewModel model = new MunicipalityLetterRequestReferenceItemViewModel(resourceManager, referenceDTO.url, referenceDTO.description, new DeleteReferenceButtonCallback(dialogService));
            addReferenceForValidation(model);
            itemViewModels.add(model);
        }

        return itemViewModels;
    }

    /**
     * Produces new DTOs on every call, in row order, so hasUnsavedChanges compares by value
     * through the comparator rather than by identity.
     */
    private List<MedcomExternalReferenceDTO> convertToReferenceDTOs(List<MunicipalityLetterRequestReferenceItemViewModel> items) {
        List<MedcomExternalReferenceDTO> referenceDTOs = new ArrayList<>(items.size());

        for (MunicipalityLetterRequestReferenceItemViewModel item : items) {
            MedcomExternalReferenceDTO referenceDTO = new MedcomExternalReferenceDTO();
            referenceDTO.url = item.getUrlViewModel().getValue();
            referenceDTO.description = item.getDescriptionViewModel().getValue();
            referenceDTOs.add(referenceDTO);
        }

        return referenceDTOs;
    }

    /**
     * The action button validates the row's url and description models, so incomplete rows block
     * saving until they are fixed or deleted.
     */
    private void addReferenceForValidation(MunicipalityLetterRequestReferenceItemViewModel model) {
        this.getActionButtonModel().addModelsToValidate(model.getUrlViewModel(), model.getDescriptionViewModel());
    }

    /**
     * Must be called before a row is dropped, or the removed row's models would still take part in
     * validation.
     */
    private void removeReferenceFromValidation(MunicipalityLetterRequestReferenceItemViewModel model) {
        this.getActionButtonModel().removeModelsFromValidation(model.getUrlViewModel(), model.getDescriptionViewModel());
    }

    /**
     * Example: with MAX_REFERENCE_AMOUNT at 10, sizes 0 to 9 give VISIBLE_AND_ENABLED and 10 or
     * more give GONE.
     */
    private VisibilityAndEnablement getReferenceButtonVisibility() {
        if (referenceItems.size() >= MAX_REFERENCE_AMOUNT) {
            return VisibilityAndEnablement.GONE;
        } else {
            return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
        }
    }

    /**
     * Delete button handler for one reference row. setViewModel must run before onClick, so the
     * confirmation dialog has a DeleteReferenceAction for the row to run on the positive answer.
     */
    public class DeleteReferenceButtonCallback implements ButtonViewModelCallback {
        protected PositiveAction action;
        private final DialogService dialogService;

        protected DeleteReferenceButtonCallback(DialogService dialogService) {
            this.dialogService = dialogService;
        }

        public void setViewModel(MunicipalityLetterRequestReferenceItemViewModel model) {
            this.action = new DeleteReferenceAction(model);
        }

        @Override
        public final void onClick() {
            this.dialogService.showConfirmation("municipality_letter_request_remove_reference_confirmation_message",
                    "municipality_letter_request_remove_reference_header", "yes", "no", action);
        }
    }

    /**
     * Carries the loaded neighbouring model from runBackground to onSuccess.
     */
    private class NextPrevResultContainer {
        MunicipalityLetterRequestModel municipalityLetterRequestModel;
    }

    /**
     * Removes one row from the list after the user confirms the deletion.
     */
    private class DeleteReferenceAction implements PositiveAction {

        private final MunicipalityLetterRequestReferenceItemViewModel referenceItemViewModel;

        public DeleteReferenceAction(MunicipalityLetterRequestReferenceItemViewModel referenceItemViewModel) {
            this.referenceItemViewModel = referenceItemViewModel;
        }

        /**
         * Finds the first row equal to the stored one, unregisters its validation, removes it and
         * recomputes the add button. If no row matches, nothing changes.
         */
        @Override
        public void execute() {
            for (int i = 0; i < referenceItems.size(); i++) {
                MunicipalityLetterRequestReferenceItemViewModel item = referenceItems.get(i);
                if (referenceItemViewModel.equals(item)) {
                    removeReferenceFromValidation(item);
                    referenceItems.remove(i);
                    addReferenceButtonEnablementViewModel.setValue(getReferenceButtonVisibility());
                    break;
                }
            }
        }
    }

    /**
     * Appends an empty row, registers it for validation and recomputes the add button, so adding
     * the tenth row hides the button.
     */
    private class AddReferenceCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            MunicipalityLetterRequestReferenceItemViewModel model = new MunicipalityLetterRequestReferenceItemViewModel(resourceManager, new DeleteReferenceButtonCallback(dialogService));
            referenceItems.add(model);
            addReferenceForValidation(model);
            addReferenceButtonEnablementViewModel.setValue(getReferenceButtonVisibility());
        }
    }

    /**
     * Opens the observation drill-down for a result, tagged with the drill-down's observation
     * request code.
     */
    private class AddObservationCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN),
                    new DynamicObservationDrillDownCommunicationRequestNavigationParameter(),
                    DynamicObservationDrillDownViewModel.OBSERVATION_REQUEST_CODE);
        }
    }

    /**
     * Background load of the previous or next request in a read-only chain, run under a busy lock
     * that finishes the activity if the load fails.
     */
    private class ShowPreviousNextStepTask extends CuraProgressAsyncTask2<NextPrevResultContainer> {

        private final boolean showNext;
        private final Reference<CuraMunicipalityLetterRequest> curaMunicipalityLetterRequest;

        /**
         * The reference used for the lookup is picked now, from the model passed in: the
         * next-request reference when moving forward, the request's own reference when moving
         * back.
         */
        public ShowPreviousNextStepTask(MunicipalityLetterRequestModel model, boolean showNext) {
            super(dialogService.busyLockFinishActivityOnError());
            this.showNext = showNext;

            if (showNext) {
                this.curaMunicipalityLetterRequest = model.getNextRequestReference();
            } else {
                this.curaMunicipalityLetterRequest = model.getReference();
            }
        }

        /**
         * Looks up the neighbour and loads its timestamps in the background, before the model
         * becomes current on the UI side.
         */
        @Override
        public NextPrevResultContainer runBackground() throws ServiceException {
            NextPrevResultContainer container = new NextPrevResultContainer();
            if (showNext) {
                container.municipalityLetterRequestModel = municipalityLetterRequestService.findNextById(curaMunicipalityLetterRequest);
            } else {
                container.municipalityLetterRequestModel = municipalityLetterRequestService.findPreviousByNextReference(curaMunicipalityLetterRequest);
            }

            loadTimestamps(container.municipalityLetterRequestModel);
            return container;
        }

        @Override
        public void onSuccess(NextPrevResultContainer container) {
            MunicipalityLetterRequestModel municipalityLetterRequestModel = container.municipalityLetterRequestModel;
            // The incoming communication is not returned by the lookup, so it is carried over from
            // the current model. The model field is replaced before the view is refreshed, so
            // the consent fields read from `model` show the new request.
            municipalityLetterRequestModel.setCommunication(model.getCommunication());
            // Timestamp view models are reset before the new model replaces the current one and is
            // pushed into the widgets.
            initializeTimestampViewModels();
            model = municipalityLetterRequestModel;
            modelToViewModel(municipalityLetterRequestModel);
            updateTitle();
        }
    }

    /**
     * Saves the consent list's view state together with the dialog's state.
     */
    @Override
    protected java.io.Serializable getExtraViewState() {
        return this.communicationRequestConsentRadioButtonListViewModel.getExtraViewState();
    }

    /**
     * Hands the saved extra state back to the consent list, matching getExtraViewState.
     */
    @Override
    protected void setExtraViewState(java.io.Serializable extraViewState) {
        this.communicationRequestConsentRadioButtonListViewModel.setExtraViewState(extraViewState);
    }


}
