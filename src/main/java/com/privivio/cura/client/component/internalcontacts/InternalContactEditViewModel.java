/*
 * Backs a dialog for adding or viewing one internal contact of the citizen in the current context:
 * a practitioner, one of that practitioner's organizations and roles (each picked by radio
 * buttons), two responsibility flags and a primary-contact flag. Data is loaded from the services
 * by loadDataForCreate or loadDataForReadOnly, then pushed into the widgets by modelToViewModel.
 * In create mode, picking a practitioner in the search triggers InternalContactSelectedCallback,
 * which loads the full practitioner in the background and rebuilds the organization and role
 * lists. On save, saveChanges first runs a validation check and up to two confirmation dialogs,
 * then hands over to the base class; viewModelToModel copies the widget choices back and saveModel
 * stores them. The working contact, the known primary contact, the known pathway responsible and
 * the citizen's organizations are shared by these steps and carried over through
 * get/setExtraViewState.
 */
package com.privivio.cura.client.component.internalcontacts;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.practitioner.PractitionerSearchViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.citizencontext.UpdateCitizenToolbarInfoEvent;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.internalcontact.CitizenInternalContactDTO;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceResourceNotFoundException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.service.fhir.model.contacts.InternalContact;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.ConfirmAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.InternalContactResponsibilityEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Viewmodel for editing single internal contacts
 *
 */
public class InternalContactEditViewModel extends DialogViewModel2<InternalContact> {

    /**
     * Created in the constructor and shown only in CREATE mode; each value it reports is handled
     * by InternalContactSelectedCallback.
     */
    private final PractitionerSearchViewModel practitionerSearchViewModel;

    /**
     * Only handed to the view through getRadioButtonVisibilityViewModel; apart from that it
     * follows the common enablement.
     */
    private final VisibilityAndEnablementViewModel internalContactRadioButtonVisibilityViewModel = new VisibilityAndEnablementViewModel(
            VisibilityAndEnablement.VISIBLE_AND_ENABLED, getCommonEnablementViewModel());

    /**
     * Read-only practitioner name, shown in EDIT and READONLY modes and set to gone in CREATE,
     * where the search widget takes its place.
     */
    private final TextValueWidgetViewModel practitionerNameViewModel = new TextValueWidgetViewModel(
            new VisibilityAndEnablementViewModel(
                    VisibilityAndEnablement.VISIBLE_AND_DISABLED, getCommonEnablementViewModel()));

    /**
     * Holds the practitioner's work phone numbers, one per line, and is reset to an empty string
     * when there is no practitioner.
     */
    private final TextValueWidgetViewModel pracitionerContacts = new TextValueWidgetViewModel(
            new VisibilityAndEnablementViewModel(
                    VisibilityAndEnablement.VISIBLE_AND_DISABLED, getCommonEnablementViewModel()));


    /**
     * Cannot be saved together with the preventive homecare box: saveChanges shows an error
     * instead of saving when both are ticked.
     */
    private final CheckBoxValueWidgetViewModel pathwayResponsibleCheckBoxViewModel = new CheckBoxValueWidgetViewModel(
            getCommonEnablementViewModel());

    private final CheckBoxValueWidgetViewModel preventiveHomecareResponsibleCheckBoxViewModel = new CheckBoxValueWidgetViewModel(
            getCommonEnablementViewModel());

    /**
     * Ticking this while the citizen already has a primary contact makes saveChanges ask for
     * confirmation before saving.
     */
    private final CheckBoxValueWidgetViewModel primaryContactCheckboxViewModel = new CheckBoxValueWidgetViewModel(
            getCommonEnablementViewModel());

    /**
     * One item per loaded organization of the selected practitioner, in name order, with the first
     * item preselected; the items' radio buttons form one mutually exclusive group.
     */
    private final ObservableArrayList<InternalContactItemViewModel<IdDt>> practitionerOrganizations = new ObservableArrayList<>();
    /**
     * One item per role coding of the selected practitioner, keyed by the CodingDt so a choice can
     * be matched back by code in getSelectedRoleRef.
     */
    private final ObservableArrayList<InternalContactItemViewModel<CodingDt>> practitionerRoles = new ObservableArrayList<>();

    private final AsyncExecutor asyncExecutor;

    private final PractitionerService practitionerService;
    private final CitizenInternalContactService citizenInternalContactService;
    private final CitizenCareProviderService citizenCareProviderService;

    private final ResourceManager resourceManager;

    private final CitizenContext citizenContext;

    private final DialogService dialogService;

    private final CuraBus curaBus;
    private final InternalContactsContactPointFormatter internalContactsContactPointFormatter;

    /**
     * Organizations of the citizen's care providers, filled only by loadDataForCreate or by
     * restored view state, and passed to the search as its organization filter; it stays null
     * until then.
     */
    private List<Reference<CuraOrganization>> citizenInternalContactsOrganizations;
    /**
     * Working contact for the dialog. In create mode it starts without a practitioner and carries
     * the citizen's existing contacts for the duplicate check; the search callback sets its
     * practitioner.
     */
    private InternalContact selectedInternalContact;
    /**
     * Practitioner of the citizen's first primary internal contact, or null if none was found; it
     * decides whether saving needs the replace-primary confirmation.
     */
    private Practitioner existingPrimaryContact;
    /**
     * Practitioner of the citizen's first pathway-responsible contact, or null if none was found;
     * it decides whether saving needs the replace confirmation.
     */
    private Practitioner existingPathwayResponsible;

    /**
     * Only stores the collaborators and wires the search widget. The mandatory-not-null validator
     * makes an empty practitioner selection invalid, but it only takes part in save validation
     * once modelToViewModel adds the search to actionButtonModel in CREATE mode.
     */
    @Inject
    public InternalContactEditViewModel(final AsyncExecutor asyncExecutor,
                                        final PractitionerService practitionerService,
                                        final CitizenInternalContactService citizenInternalContactService,
                                        final CitizenCareProviderService citizenCareProviderService,
                                        final ResourceManager resourceManager,
                                        final CitizenContext citizenContext,
                                        final DialogService dialogService,
                                        final CuraBus curaBus,
                                        final InternalContactsContactPointFormatter internalContactsContactPointFormatter) {
        this.asyncExecutor = asyncExecutor;
        this.practitionerService = practitionerService;
        this.citizenInternalContactService = citizenInternalContactService;
        this.citizenCareProviderService = citizenCareProviderService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.dialogService = dialogService;
        this.curaBus = curaBus;
        this.internalContactsContactPointFormatter = internalContactsContactPointFormatter;

        practitionerSearchViewModel = new PractitionerSearchViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()),
                practitionerService, Collections.emptyList(), resourceManager, true);

        practitionerSearchViewModel.setViewModelCallback(new InternalContactSelectedCallback());
        practitionerSearchViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager));
    }

    /**
     * Sets the organization filter from citizenInternalContactsOrganizations before the base
     * initialization runs, so the search works with whatever list that field holds at this point.
     */
    @Override
    protected void initializeForCreate(final InternalContact model) {
        practitionerSearchViewModel.setFilterOrganizations(citizenInternalContactsOrganizations);
        super.initializeForCreate(model);
    }

    /**
     * Needs the current citizen in context. Any ServiceException from the care-provider,
     * responsibility or contact lookups aborts the load.
     */
    @Override
    protected InternalContact loadDataForCreate(final CreateNavigationParameter parameter) throws ServiceException {
        // Only the organization reference of each care provider is kept, because that is what the
        // practitioner search filters on.
        citizenInternalContactsOrganizations = citizenCareProviderService.getCareProviders(citizenContext.getCurrentCitizenReference().getId())
                .stream()
                .map(CitizenCareProvider::getOrganization)
                .collect(Collectors.toList());

        updateExistingPathwayResponsible();
        updateExistingPrimaryContact();

        // The fresh contact has no practitioner yet. The existing contacts set on it are what
        // isAlreadyExistingPractitioner checks new picks against.
        selectedInternalContact = new InternalContact();
        selectedInternalContact.setExistingContacts(citizenInternalContactService.getInternalContactDtos(citizenContext.getCurrentCitizenReference().getId()));

        return selectedInternalContact;
    }

    /**
     * Loads a stored contact by the id from the navigation parameter. A missing DTO becomes
     * ServiceResourceNotFoundException, so the dialog never opens on an empty model. The
     * practitioner is fetched with its organizations included, so the organization radio buttons
     * can be built from loaded resources.
     */
    @Override
    protected InternalContact loadDataForReadOnly(final ReadOnlyNavigationParameter parameter) throws ServiceException {
        final IdDt userId = parameter.getId();

        final Optional<CitizenInternalContactDTO> contactDto = citizenInternalContactService.getInternalContactDtoById(userId);

        if (!contactDto.isPresent()) {
            throw new ServiceResourceNotFoundException("Could not find internal context by id " + userId);
        }

        final Practitioner practitionerWithOrganizationInclude = practitionerService.getPractitionerWithOrganizationInclude(contactDto.get().practitionerId.getReference(), false);
        selectedInternalContact = new InternalContact(contactDto.get(), practitionerWithOrganizationInclude);

        // Refreshed after the contact is built, so that the replacement checks in saveChanges
        // compare against the citizen's current holders of these roles.
        updateExistingPathwayResponsible();
        updateExistingPrimaryContact();

        return selectedInternalContact;
    }

    /**
     * The mode decides which practitioner widget is shown: CREATE shows the editable search,
     * seeded with the model's practitioner reference (or null), while EDIT and READONLY show the
     * fixed name. The three checkboxes are always set from the model, even when it has no
     * practitioner.
     */
    @Override
    protected void modelToViewModel(final InternalContact model) {
        selectedInternalContact = model;
        final Practitioner practitioner = model.getPractitioner();

        if (mode == DialogMode.CREATE) {
            practitionerSearchViewModel.setVisibleAndEnabled();
            practitionerNameViewModel.setGone();
            practitionerSearchViewModel.setInfixResult(practitioner != null ? practitioner.getReference() : null);
            actionButtonModel.addModelsToValidate(practitionerSearchViewModel);
        } else if (mode == DialogMode.EDIT || mode == DialogMode.READONLY) {
            practitionerSearchViewModel.setGone();
            practitionerNameViewModel.setVisibleAndDisabled();
        }

        if (practitioner != null) {
            practitionerNameViewModel.setValue(practitioner.getNameWithStatus(resourceManager));
            // The lists must be rebuilt before setRolesAndOrganization runs; otherwise its loops
            // would search the previous practitioner's items and find no match.
            updateOrganizationsAndRolesBasedOnPractitioner(practitioner);
            // Marks the stored role and organization in the freshly built lists, in which the
            // first item of each starts selected.
            setRolesAndOrganization(model);
        }

        pathwayResponsibleCheckBoxViewModel.setValue(model.isPathwayResponsible());
        preventiveHomecareResponsibleCheckBoxViewModel.setValue(model.isPreventiveHomecareResponsible());
        primaryContactCheckboxViewModel.setValue(model.isPrimaryContact());
    }

    /**
     * Repeats the EDIT-mode widget setup after the base class applies mode enablement, so the
     * search stays hidden and the name stays visible in that mode.
     */
    @Override
    protected void setEnablementFromMode() {
        super.setEnablementFromMode();

        if (mode == DialogMode.EDIT) {
            practitionerSearchViewModel.setGone();
            practitionerNameViewModel.setVisibleAndDisabled();
        }
    }

    @Override
    protected InternalContact viewModelToModel(InternalContact target) {
        // Nothing is written until a practitioner is chosen; the chosen one (picked from the
        // search, or the edited contact's own) goes to the target with the citizen and selections.
        if (selectedInternalContact.getPractitioner() != null) {
            target.setCitizenReference(citizenContext.getCurrentCitizenReference());
            target.setPractitioner(selectedInternalContact.getPractitioner());
            target.setResponsibility(pathwayResponsibleCheckBoxViewModel.getValue(), preventiveHomecareResponsibleCheckBoxViewModel.getValue());
            target.setPrimaryContact(primaryContactCheckboxViewModel.getValue());
            // Both lookups use the practitioner just set on target. Either can yield null when no
            // radio button is selected or the selection does not belong to that practitioner.
            target.setCuraOrganization(getSelectedOrganizationRef(target.getPractitioner()));
            target.setPractitionerRole(getSelectedRoleRef(target.getPractitioner()));
        }

        return target;
    }

    /**
     * Nothing is stored without a practitioner. The toolbar update event is posted only after
     * saveInternalContact returns, so a ServiceException from the save skips it.
     */
    @Override
    protected void saveModel(final InternalContact model) throws ServiceException {
        if (model.getPractitioner() != null) {
            updateCitizenInternalContact(model);

            curaBus.notifyChanged(new UpdateCitizenToolbarInfoEvent(citizenContext.getCurrentCitizenReference()));
        }
    }

    /**
     * A newly selected practitioner counts as a change on its own. The flags, role and
     * organization are compared only when both sides have a practitioner. For example,
     * target.isPathwayResponsible() false with the box ticked yields true.
     */
    @Override
    protected boolean hasUnsavedChanges(final InternalContact target) {
        boolean hasUnsavedChanged = hasUnsavedChangesInPractitioner(target);

        if (target.getPractitioner() != null && selectedInternalContact.getPractitioner() != null) {
            hasUnsavedChanged |= UnsavedChangesFinder.hasModelChanged(target.isPathwayResponsible(), pathwayResponsibleCheckBoxViewModel);
            hasUnsavedChanged |= UnsavedChangesFinder.hasModelChanged(target.isPreventiveHomecareResponsible(), preventiveHomecareResponsibleCheckBoxViewModel);
            hasUnsavedChanged |= UnsavedChangesFinder.hasModelChanged(target.isPrimaryContact(), primaryContactCheckboxViewModel);
            // The role term is negated like the organization term below, so only a differing role
            // counts as a change here.
            hasUnsavedChanged |= !FHIRResourceHelper.isCodeableConceptEqual(target.getPractitionerRole(), selectedInternalContact.getPractitionerRole());
            // getCuraOrganization may be null at this point.
            hasUnsavedChanged |= !Objects.equals(target.getCuraOrganization(), getSelectedOrganizationRef(selectedInternalContact.getPractitioner()));
        }

        return hasUnsavedChanged;
    }

    /**
     * Checks run in this order. Both responsibility boxes ticked shows an error and saves nothing.
     * Replacing both holders chains two confirmations: the pathway dialog's positive action opens
     * the primary-contact dialog, whose positive action saves. Replacing one holder needs one
     * confirmation. Otherwise the base save runs directly. READONLY mode never takes the
     * confirmation paths.
     */
    @Override
    public void saveChanges() {
        if (pathwayResponsibleCheckBoxViewModel.getValue() && preventiveHomecareResponsibleCheckBoxViewModel.getValue()) {
            String message = resourceManager.getResource("internal_contact_responsibility_error");
            String title = resourceManager.getResource("error");
            dialogService.showError(message, title);
        } else if (isPathwayResponsibleReplaced() && isPrimaryContactReplaced() && getMode() != DialogMode.READONLY) {
            replaceExistingPathwayResponsible(this::replaceExistingPrimaryContact);
        } else if (isPathwayResponsibleReplaced() && getMode() != DialogMode.READONLY) {
            replaceExistingPathwayResponsible(() -> super.saveChanges());
        } else if (isPrimaryContactReplaced() && getMode() != DialogMode.READONLY) {
            replaceExistingPrimaryContact();
        } else {
            super.saveChanges();
        }
    }

    /**
     * Takes the first practitioner listed with PATHWAY_RESPONSIBLE for the citizen. When the list
     * is empty the field keeps its previous value rather than being set to null.
     */
    private void updateExistingPathwayResponsible() throws ServiceException {
        List<CitizenInternalContactDTO> dtos = citizenInternalContactService.getInternalContactDtoWithResponsibility(citizenContext.getCurrentCitizenReference().getId(), InternalContactResponsibilityEnum.PATHWAY_RESPONSIBLE);

        if (!dtos.isEmpty()) {
            existingPathwayResponsible = practitionerService.getPractitioner(dtos.get(0).practitionerId.getReference(CuraPractitioner.class));
        }
    }

    /**
     * Takes the practitioner of the first primary contact DTO. When the list is empty the field
     * keeps its previous value.
     */
    private void updateExistingPrimaryContact() throws ServiceException {
        List<CitizenInternalContactDTO> dtos = citizenInternalContactService.getPrimaryInternalContactDtos(citizenContext.getCurrentCitizenReference().getId());

        if (!dtos.isEmpty()) {
            existingPrimaryContact = practitionerService.getPractitioner(dtos.get(0).practitionerId.getReference(CuraPractitioner.class));
        }
    }

    @Override
    protected Serializable getExtraViewState() {
        // The organization list is copied into an ArrayList so the state holder has a serializable
        // concrete type; null is kept if the list was never loaded.
        return new InternalContactExtractViewState(existingPrimaryContact, existingPathwayResponsible,
                citizenInternalContactsOrganizations != null ? new ArrayList<>(citizenInternalContactsOrganizations) : null, selectedInternalContact);
    }

    /**
     * Expects the object built by getExtraViewState; any other Serializable type fails the cast.
     * Only the four fields are restored, not the widget lists.
     */
    @Override
    protected void setExtraViewState(final Serializable extraViewState) {
        InternalContactExtractViewState viewState = (InternalContactExtractViewState) extraViewState;
        existingPrimaryContact = viewState.existingPrimaryContact;
        existingPathwayResponsible = viewState.existingPathwayResponsible;
        citizenInternalContactsOrganizations = viewState.citizenInternalContactsOrganizations;
        selectedInternalContact = viewState.selectedInternalContact;
    }

    /**
     * True only when the target has no practitioner and one has been selected; a switch from one
     * practitioner to another does not count here.
     */
    private boolean hasUnsavedChangesInPractitioner(final InternalContact target) {
        return target.getPractitioner() == null && selectedInternalContact.getPractitioner() != null;
    }

    /**
     * Immutable holder of the dialog's non-widget state. The outer class reads its fields
     * directly, and the organization list is typed as ArrayList so the holder keeps a serializable
     * concrete list type.
     */
    private static final class InternalContactExtractViewState implements Serializable {

        private final Practitioner existingPrimaryContact;
        private final Practitioner existingPathwayResponsible;
        private final ArrayList<Reference<CuraOrganization>> citizenInternalContactsOrganizations;
        private final InternalContact selectedInternalContact;

        public InternalContactExtractViewState(final Practitioner existingPrimaryContact,
                                               final Practitioner existingPathwayResponsible,
                                               final ArrayList<Reference<CuraOrganization>> citizenInternalContactsOrganizations,
                                               final InternalContact selectedInternalContact) {

            this.existingPrimaryContact = existingPrimaryContact;
            this.existingPathwayResponsible = existingPathwayResponsible;
            this.citizenInternalContactsOrganizations = citizenInternalContactsOrganizations;
            this.selectedInternalContact = selectedInternalContact;
        }
    }

    public CheckBoxValueWidgetViewModel getPathwayResponsibleCheckBoxViewModel() {
        return pathwayResponsibleCheckBoxViewModel;
    }

    public CheckBoxValueWidgetViewModel getPreventiveHomecareResponsibleCheckboxViewModel() {
        return preventiveHomecareResponsibleCheckBoxViewModel;
    }

    public CheckBoxValueWidgetViewModel getPrimaryContactCheckboxViewModel() {
        return primaryContactCheckboxViewModel;
    }

    /**
     * Maps null and FALSE to false, so the checkbox always receives a definite boolean.
     */
    public void setPathwayResponsibleCheckBoxViewModelValue(final Boolean value) {
        pathwayResponsibleCheckBoxViewModel.setValue(Boolean.TRUE.equals(value));
    }

    /**
     * Applies the same null-to-false mapping as the pathway setter.
     */
    public void setPreventiveHomecareResponsibleCheckBoxViewModelValue(final Boolean value) {
        preventiveHomecareResponsibleCheckBoxViewModel.setValue(Boolean.TRUE.equals(value));
    }

    /**
     * Converts the contact to its DTO and stores it; any ServiceException from the save reaches
     * saveModel.
     */
    private void updateCitizenInternalContact(final InternalContact internalContact) throws ServiceException {
        citizenInternalContactService.saveInternalContact(internalContact.getInternalContactDTO());
    }

    /**
     * Check if existing pathway responsible is about to be replaced.
     */
    private boolean isPathwayResponsibleReplaced() {
        // The comparison with originalModel keeps a contact that was already pathway responsible
        // from prompting again. For example, if the original flag was false, the box is now ticked
        // and another holder exists, the result is true and the confirmation appears.
        return pathwayResponsibleCheckBoxViewModel.getValue() &&
                existingPathwayResponsible != null &&
                UnsavedChangesFinder.hasModelChanged(originalModel.isPathwayResponsible(), pathwayResponsibleCheckBoxViewModel);
    }

    /**
     * Check if primary contact is about to be replaced.
     */
    private boolean isPrimaryContactReplaced() {
        // Unlike the pathway check, this does not compare against the original model, so the
        // confirmation appears whenever the box is ticked and any primary contact is known.
        return primaryContactCheckboxViewModel.getValue() && existingPrimaryContact != null;
    }

    /**
     * The resource keys are passed to the dialog service as they are, whereas saveChanges resolves
     * its error texts through resourceManager first. The supplied positiveAction is the next step
     * of the save chain.
     */
    private void replaceExistingPathwayResponsible(final PositiveAction positiveAction) {
        final String message = "internal_contact_replace_progressmanager_dialog_confirmation_message";
        final String title = "internal_contact_replace_progressmanager_dialog_header";
        final String positiveButton = "internal_contact_replace_progressmanager_dialog_yes";
        final String negativeButton = "cancel_meaning_do_nothing";

        dialogService.showConfirmation(message, title, positiveButton, negativeButton, positiveAction);
    }

    /**
     * The positive action calls the base class saveChanges, not this class's override, so
     * confirming saves without running the replacement checks again.
     */
    private void replaceExistingPrimaryContact() {
        final String message = "internal_contact_edit_dialog_primary_contact_dialog_text";
        final String title = "internal_contact_edit_dialog_primary_contact_dialog_title";
        final String positiveButton = "internal_contact_edit_dialog_primary_contact_dialog_button";
        final String negativeButton = "cancel_meaning_do_nothing";

        dialogService.showConfirmation(message, title, positiveButton, negativeButton, () -> super.saveChanges());
    }

    public PractitionerSearchViewModel getPractitionerSearchViewModel() {
        return practitionerSearchViewModel;
    }

    public TextValueWidgetViewModel getPractitionerName() {
        return practitionerNameViewModel;
    }

    /**
     * With a practitioner, both lists are replaced and the work numbers are joined with newlines;
     * for example, numbers A and B become the text "A\nB". With null, the lists are emptied and
     * the text is set to "".
     */
    private void updateOrganizationsAndRolesBasedOnPractitioner(final Practitioner practitioner) {
        if (practitioner ==  null) {
            practitionerOrganizations.clear();
            practitionerRoles.clear();
            pracitionerContacts.setValueAndChangeVisibility("");
        } else {
            addOrganizationButtons(practitioner);
            addRoleButtons(practitioner);
            final List<String> workPhoneNumbers = internalContactsContactPointFormatter.getWorkPhoneNumbersAsStrings(practitioner);
            pracitionerContacts.setValueAndChangeVisibility(String.join("\n", workPhoneNumbers));
        }
    }

    /**
     * Only the first organization in name order starts selected; for example, North and East give
     * East preselected. A practitioner with no loaded organizations leaves the list empty, and
     * getSelectedOrganizationRef then returns null.
     */
    private void addOrganizationButtons(final Practitioner practitioner) {
        List<InternalContactItemViewModel<IdDt>> organizationButtons = new ArrayList<>();
        List<RadioButtonValueWidgetViewModel> organizationRadioButtons = new ArrayList<>();
        boolean selected = true;

        for (CuraOrganization organization : sortOrganizations(practitioner.getOrganizations())) {
            final InternalContactItemViewModel<IdDt> organizationItemViewModel = new InternalContactItemViewModel<IdDt>(selected, organization.getName(), organization.getId(), getCommonEnablementViewModel());
            organizationButtons.add(organizationItemViewModel);
            organizationRadioButtons.add(organizationItemViewModel.getRadioButtonValueWidgetViewModel());
            selected = false;
        }

        practitionerOrganizations.replaceAll(organizationButtons);
        MutuallyExclusiveBooleanViewModels.groupWidgetViewModels(organizationRadioButtons);
    }

    /**
     * References whose resource is not a loaded CuraOrganization, including a null resource, are
     * dropped. The rest are ordered by name with Comparator.comparing, which throws on a null
     * name.
     */
    private List<CuraOrganization> sortOrganizations(final List<Reference<CuraOrganization>> practitionerOrganizations) {
        return practitionerOrganizations.stream()
                .filter(r -> r.getResource() instanceof CuraOrganization)
                .map(r -> (CuraOrganization) r.getResource())
                .sorted(Comparator.comparing(CuraOrganization::getName))
                .collect(Collectors.toList());
    }

    /**
     * The codings arrive already sorted by display, so the preselected first item is the
     * alphabetically first role. replaceAllSorted then orders the items once more, by their
     * display text through AlphabeticComparator.
     */
    private void addRoleButtons(final Practitioner practitioner) {
        List<InternalContactItemViewModel<CodingDt>> roleButtons = new ArrayList<>();
        List<RadioButtonValueWidgetViewModel> roleRadioButtons = new ArrayList<>();
        boolean selected = true;

        for (final CodingDt roleCoding : getSortedPractitionerRoleCoding(practitioner)) {
            final InternalContactItemViewModel<CodingDt> roleItemViewModel = new InternalContactItemViewModel<>(selected, roleCoding.getDisplay(), roleCoding, getCommonEnablementViewModel());
            roleButtons.add(roleItemViewModel);
            roleRadioButtons.add(roleItemViewModel.getRadioButtonValueWidgetViewModel());
            selected = false;
        }

        practitionerRoles.replaceAllSorted(roleButtons, new AlphabeticComparator<InternalContactItemViewModel<CodingDt>>() {
            @Override
            protected String getCompareText(final InternalContactItemViewModel<CodingDt> practitionerViewModel) {
                return practitionerViewModel.getDisplayText().getDisplayText();
            }
        });

        MutuallyExclusiveBooleanViewModels.groupWidgetViewModels(roleRadioButtons);
    }

    /**
     * Each role is turned into its coding through Practitioner.getRoleCoding. Sorting by
     * getDisplay throws on a null display.
     */
    private List<CodingDt> getSortedPractitionerRoleCoding(final Practitioner practitioner) {
        return practitioner
                .getPractitionerRoles()
                .stream()
                .map(role -> Practitioner.getRoleCoding(practitioner, role))
                .sorted(Comparator.comparing(CodingDt::getDisplay))
                .collect(Collectors.toList());
    }

    public VisibilityAndEnablementViewModel getRadioButtonVisibilityViewModel() {
        return internalContactRadioButtonVisibilityViewModel;
    }

    /**
     * Gives the view a read-only observable of the role items; the backing list is only replaced
     * whole or cleared by this class.
     */
    public ObservableItems<InternalContactItemViewModel<CodingDt>> getPractitionerRolls() {
        return practitionerRoles.getObservableItems();
    }

    public ObservableItems<InternalContactItemViewModel<IdDt>> getPractitionerOrganizations() {
        return practitionerOrganizations.getObservableItems();
    }

    /**
     * For each selected item, searches the practitioner's loaded organizations for one with the
     * same id part and returns the first match's reference. Comparing id parts ignores any base or
     * version in the ids. Returns null if nothing is selected or the selection is not among this
     * practitioner's organizations.
     */
    private Reference<CuraOrganization> getSelectedOrganizationRef(final Practitioner practitioner) {
        for (final InternalContactItemViewModel<IdDt> internalContactItemViewModel : practitionerOrganizations) {
            if (!internalContactItemViewModel.getRadioButtonValueWidgetViewModel().getValue()) {
                continue;
            }

            for (final Reference<CuraOrganization> organizationReference : practitioner.getOrganizations()) {
                if (organizationReference.getResource() instanceof CuraOrganization) {
                    CuraOrganization curaOrganization = (CuraOrganization) organizationReference.getResource();
                    if (internalContactItemViewModel.getItemId().getIdPart().equals(curaOrganization.getId().getIdPart())) {
                        return curaOrganization.getReference();
                    }
                }
            }
        }

        return null;
    }

    /**
     * Matches the selected item's code against the coding of each of the practitioner's roles and
     * returns the first role with that code, or null if none matches.
     */
    private CuraPractitioner.PractitionerRole getSelectedRoleRef(final Practitioner practitioner) {
        for (final InternalContactItemViewModel<CodingDt> internalContactItemViewModel : practitionerRoles) {
            if (!internalContactItemViewModel.getRadioButtonValueWidgetViewModel().getValue()) {
                continue;
            }

            for (final CuraPractitioner.PractitionerRole practitionerRole : practitioner.getPractitionerRoles()) {
                CodingDt roleCoding = Practitioner.getRoleCoding(practitioner, practitionerRole);
                if (internalContactItemViewModel.getItemId().getCode().equals(roleCoding.getCode())) {
                    return practitionerRole;
                }
            }
        }

        return null;
    }

    /**
     * Selects the first role and the first organization that the model accepts, then stops
     * looking. If nothing matches, the first-item default from the rebuild is left in place.
     */
    private void setRolesAndOrganization(final InternalContact model) {
        if (model.getPractitionerRole() != null) {
            for (final InternalContactItemViewModel<CodingDt> role : practitionerRoles) {
                if (model.isPractitionerRole(role.getItemId())) {
                    role.getRadioButtonValueWidgetViewModel().setValue(true);
                    break;
                }
            }
        }

        if (model.getCuraOrganization() != null) {
            for (final InternalContactItemViewModel<IdDt> organization : practitionerOrganizations) {
                if (model.isSameOrganization(organization.getItemId())) {
                    organization.getRadioButtonValueWidgetViewModel().setValue(true);
                    break;
                }
            }
        }
    }

    public TextValueWidgetViewModel getContactInformation() {
        return pracitionerContacts;
    }

    /**
     * Compares id parts only, so the same practitioner is found even when the reference and the
     * stored DTO differ in base or version.
     */
    private boolean isAlreadyExistingPractitioner(final Reference<CuraPractitioner> value) {
        for (CitizenInternalContactDTO dto : selectedInternalContact.getExistingContacts()) {
            if (value.getId().getIdPart().equals(dto.practitionerId.getIdPart())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Listens to the search selection. A null value, as on clearing, is ignored. A practitioner
     * who is already a contact gets an information dialog, and the selection is cleared when it is
     * closed. Any other pick is loaded in the background under the dialog's busy lock.
     */
    private class InternalContactSelectedCallback implements ValueViewModelChangeListener<Reference<CuraPractitioner>> {

        @Override
        public void valueChanged(final Reference<CuraPractitioner> oldValue, final Reference<CuraPractitioner> newValue) {
            if (newValue == null) {
               return;
            }

            boolean isExistingPractitioner = isAlreadyExistingPractitioner(newValue);

            if (isExistingPractitioner) {
                dialogService.showInformation(resourceManager.getResource("internal_contact_dialog_message_exists"), resourceManager.getResource("internal_contact_dialog_title_exists"), resourceManager.getResource("close_imperative"), new ConfirmAction() {

                    @Override
                    public void execute(final boolean confirmed) {
                        // selectedInternalContact keeps whatever practitioner it had, because only
                        // onSuccess below assigns one.
                        practitionerSearchViewModel.clearSelectionIfTextChanged(" ");
                    }
                });
            } else {
                asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Practitioner>(dialogService.busyLock()) {

                    @Override
                    public Practitioner runBackground() throws ServiceException {
                        return practitionerService.getPractitionerWithOrganizationInclude(newValue, false);
                    }

                    @Override
                    public void onSuccess(final Practitioner practitioner) {
                        // The practitioner is set first so that viewModelToModel and
                        // hasUnsavedChanges see it; rebuilding the lists then drops the previous
                        // practitioner's role and organization choices.
                        selectedInternalContact.setPractitioner(practitioner);
                        updateOrganizationsAndRolesBasedOnPractitioner(practitioner);
                    }
                });
            }
        }
    }
}
