/*
 * Edits one professional contact of the current citizen (name, a single address line, postal code,
 * city, remark, an association code with free text for an other choice, and contact points) by
 * overriding DialogViewModel2 hooks. The load hooks fetch the association choices and the citizen
 * id that modelToViewModel and saveModel use; the choices also travel through the extra view
 * state. modelToViewModel fills the child view models, viewModelToModel writes them back, and
 * hasUnsavedChanges compares the two. Each contact point sits in the item list, the primary group
 * and the action button's validation, which addContactPoint and removeContactPoint update
 * together.
 */
package com.privivio.cura.client.component.professionalcontacts;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointEditItemViewModel;
import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointEditItemViewModelFactory;
import com.privivio.cura.client.component.contactpoint.ContactPointRemover;
import com.privivio.cura.client.component.deletecontactpoint.DeleteContactPointButtonCallback;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTO;
import com.privivio.cura.client.core.domain.masterdata.PersonAddressDTO;
import com.privivio.cura.client.core.domain.professionalcontact.ProfessionalContactDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.model.contacts.ProfessionalContactHelper;
import com.privivio.cura.client.core.service.fhir.professionalcontact.ProfessionalContactsService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements ContactPointRemover so that each DeleteContactPointButtonCallback built here can
 * receive this view model as its remover.
 */
public class ProfessionalContactEditViewModel extends DialogViewModel2<ProfessionalContactDTO> implements ContactPointRemover {
    private final CitizenService citizenService;
    private final ProfessionalContactsService professionalContactsService;
    private final ContactPointEditItemViewModelFactory itemViewModelFactory;
    private final DialogService dialogService;
    private final CitizenContext citizenContext;
    private final ResourceManager resourceManager;
    private final TextValueWidgetViewModel contactNameViewModel;
    private final TextValueWidgetViewModel addressViewModel;
    private final TextValueWidgetViewModel postalCodeViewModel;
    private final TextValueWidgetViewModel cityViewModel;
    private final TextValueWidgetViewModel remarkViewModel;
    private final ObservableArrayList<ContactPointEditItemViewModel> contactPointItems;
    private final ProfessionalContactAssociationComboboxViewModel associationViewModel;
    private final StringViewModel associationValidationModel;
    /**
     * Free-text association that viewModelToModel reads instead of the combobox selection when
     * ProfessionalContactHelper classifies the selected code as other.
     */
    private final TextValueWidgetViewModel otherAssociationFreeTextViewmodel;
    private final ButtonViewModel addContactInformationButtonViewModel;

    /**
     * Set by every load hook and used as the target citizen in saveModel.
     */
    private FHIRId citizenId;
    /**
     * Choices for the association combobox; filled by the load hooks or by setExtraViewState, and
     * handed to the combobox in modelToViewModel.
     */
    private List<CodeDTO<?>> associations;
    /**
     * Groups the primary flags of the contact point items; created by createContactPointItems, and
     * it must exist before addContactPoint or removeContactPoint runs, since both dereference it.
     */
    private MutuallyExclusiveBooleanViewModels<BooleanViewModel> mutuallyExclusivePrimaries;

    @Inject
    public ProfessionalContactEditViewModel(CitizenService citizenService, ProfessionalContactsService professionalContactsService,
                                            ResourceManager resourceManager, CitizenContext citizenContext,
                                            DialogService dialogService, ContactPointEditItemViewModelFactory itemViewModelFactory) {
        this.citizenService = citizenService;
        this.professionalContactsService = professionalContactsService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.dialogService = dialogService;
        this.itemViewModelFactory = itemViewModelFactory;
        this.contactPointItems = new ObservableArrayList<>();
        this.contactNameViewModel = new TextValueWidgetViewModel();
        this.addressViewModel = new TextValueWidgetViewModel();
        this.postalCodeViewModel = new TextValueWidgetViewModel();
        this.cityViewModel = new TextValueWidgetViewModel();
        this.remarkViewModel = new TextValueWidgetViewModel();
        this.associationViewModel = new ProfessionalContactAssociationComboboxViewModel();
        // Starts visible but disabled; modelToViewModel and AssociationSelectedListener then
        // change this according to the selected association.
        this.otherAssociationFreeTextViewmodel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED));
        this.associationValidationModel = new StringViewModel();
        // The validator reads the combobox and the free text directly, so this string model only
        // carries the result that the action button validates and the floating label shows.
        this.associationValidationModel.setViewModelCallback(new AssociationValueValidator());
        actionButtonModel.addModelToValidate(associationValidationModel);
        // Adds a blank contact point. The factory needs the callback and the callback needs the
        // item, so the callback is built first and linked afterwards; the random UUID gives the
        // new item's original contact point an id before it is ever saved.
        this.addContactInformationButtonViewModel = new ButtonViewModel(() -> {
            DeleteContactPointButtonCallback callback = new DeleteContactPointButtonCallback(dialogService, contactPointItems, this);
            ContactPointEditItemViewModel itemViewModel = itemViewModelFactory.createViewModel(callback);
            itemViewModel.getOriginalContactPoint().contactPointId = UUID.randomUUID().toString();
            callback.setViewModel(itemViewModel);
            addContactPoint(itemViewModel);
        });
    }

    public TextValueWidgetViewModel getAddressViewModel() {
        return addressViewModel;
    }

    public TextValueWidgetViewModel getPostalCodeViewModel() {
        return postalCodeViewModel;
    }

    public TextValueWidgetViewModel getOtherAssociationFreeTextViewmodel() {
        return otherAssociationFreeTextViewmodel;
    }

    public TextValueWidgetViewModel getCityViewModel() {
        return cityViewModel;
    }

    public TextValueWidgetViewModel getRemarkViewModel() {
        return remarkViewModel;
    }

    public ObservableItems<ContactPointEditItemViewModel> getContactInformationItems() {
        return contactPointItems.getObservableItems();
    }

    public TextValueWidgetViewModel getContactNameViewModel() {
        return contactNameViewModel;
    }

    public ProfessionalContactAssociationComboboxViewModel getAssociationViewModel() {
        return associationViewModel;
    }

    public StringViewModel getAssociationValidationModel() {
        return associationValidationModel;
    }

    public ButtonViewModel getAddContactInformationButtonViewModel() {
        return addContactInformationButtonViewModel;
    }

    private PersonAddressDTO getAddress() {
        PersonAddressDTO personAddress = new PersonAddressDTO();
        AddressDTO address = new AddressDTO();
        // Only one address line is edited, so the saved address always has exactly one line, even
        // if the loaded contact had more.
        address.lines = Collections.singletonList(addressViewModel.getValue());
        address.postalCode = postalCodeViewModel.getValue();
        address.city = cityViewModel.getValue();
        personAddress.address = address;
        return personAddress;
    }

    private List<ContactPointDTO> getContactPointList() {
        // Items are converted in the order of contactPointItems, so the saved contact points keep
        // that order.
        return contactPointItems.stream().map(ContactPointEditItemViewModel::getContactForPersistence).collect(Collectors.toList());
    }

    /**
     * Null leaves the existing items untouched and only builds an empty primary group if none
     * exists yet.
     */
    private void createContactPointItems(List<ContactPointDTO> contactPoints) {
        if (contactPoints == null) {
            if (mutuallyExclusivePrimaries == null) {
                // An empty group still has to exist because addContactPoint adds every new item's
                // primary flag to it.
                mutuallyExclusivePrimaries = MutuallyExclusiveBooleanViewModels.group((Collection) new ArrayList<BooleanViewModel>());
            }
            return;
        }

        // Example: two loaded contact points produce two item view models, two primary flags
        // grouped together, and two value view models added to the action button's validation.
        List<BooleanViewModel> primaryViewModels = new ArrayList<>();
        List<ContactPointEditItemViewModel> viewModels = new ArrayList<>();
        for (ContactPointDTO contactPoint : contactPoints) {
            // Each item gets its own callback, linked only after creation because the factory
            // takes the callback as an argument.
            DeleteContactPointButtonCallback callback = new DeleteContactPointButtonCallback(dialogService, contactPointItems, this);
            ContactPointEditItemViewModel itemViewModel = itemViewModelFactory.createViewModel(contactPoint, callback);
            callback.setViewModel(itemViewModel);
            viewModels.add(itemViewModel);
            primaryViewModels.add((BooleanViewModel) itemViewModel.getPrimaryViewModel().getValueViewModel());
            actionButtonModel.addModelToValidate(itemViewModel.getValueViewModel());
        }
        // The list is replaced as a whole and the primary group is rebuilt from these items alone,
        // so items from an earlier call drop out of both.
        contactPointItems.replaceAll(viewModels);
        mutuallyExclusivePrimaries = MutuallyExclusiveBooleanViewModels.group((Collection) primaryViewModels);
    }

    @Override
    protected ProfessionalContactDTO loadDataForCreate(CreateNavigationParameter navigationParameter) throws ServiceException {
        associations = professionalContactsService.getPossibleAssociations();
        // Looks up the current citizen through the service and keeps its id as a FHIRId for
        // saveModel.
        citizenId = new FHIRId(citizenService.findCitizenById(citizenContext.getCurrentCitizenId().getIdDt()).getId());
        // Associations are loaded in this method itself, because the create path does not go
        // through loadExistingContact.
        return ProfessionalContactHelper.create();
    }

    @Override
    protected ProfessionalContactDTO loadDataForEdit(EditNavigationParameter navigationParameter) throws ServiceException {
        citizenId = new FHIRId(citizenService.findCitizenById(citizenContext.getCurrentCitizenId().getIdDt()).getId());
        // The parameter must be the edit subtype; any other EditNavigationParameter makes this
        // cast throw ClassCastException.
        String contactElementId = ((ProfessionalContactNavigationParameters.ProfessionalContactEditNavigationParameter) navigationParameter).getContactElementId();
        return loadExistingContact(citizenId, contactElementId);
    }

    @Override
    protected ProfessionalContactDTO loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException {
        citizenId = new FHIRId(citizenService.findCitizenById(citizenContext.getCurrentCitizenId().getIdDt()).getId());
        // The parameter must be the read-only subtype, or the cast throws ClassCastException.
        String contactElementId = ((ProfessionalContactNavigationParameters.ProfessionalContactReadOnlyNavigationParameter) navigationParameter).getContactElementId();
        return loadExistingContact(citizenId, contactElementId);
    }


    private ProfessionalContactDTO loadExistingContact(FHIRId citizenId, String contactElementId) throws ServiceException {
        // Loaded for both edit and read-only so the combobox has its choices even when the form
        // cannot be changed.
        associations = professionalContactsService.getPossibleAssociations();
        return professionalContactsService.findProfessionalContact(citizenId, contactElementId);
    }


    @Override
    protected Serializable getExtraViewState() {
        // Wraps the association choices so that setExtraViewState can put them back on a restored
        // instance.
        return new ContactAssociationInstanceModel(associations);
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        // Expects the object built by getExtraViewState; anything else throws ClassCastException.
        ContactAssociationInstanceModel instanceModel = (ContactAssociationInstanceModel) extraViewState;
        this.associations = instanceModel.associations;
    }

    @Override
    protected void modelToViewModel(ProfessionalContactDTO contact) {
        contactNameViewModel.setValue(contact.name);
        remarkViewModel.setValue(contact.remark);
        // contact.address and its inner address must not be null; a missing or empty lines list
        // shows as an empty string.
        AddressDTO address = contact.address.address;
        addressViewModel.setValue(address.lines != null && !address.lines.isEmpty() ? address.lines.get(0) : "");
        postalCodeViewModel.setValue(address.postalCode);
        cityViewModel.setValue(address.city);
        associationViewModel.setComboboxValues(associations);
        associationViewModel.setSelectedValue(contact.association);
        // The listener is attached only after the loaded selection is set, so setting that
        // selection cannot reach AssociationSelectedListener, which clears the free text on every
        // change.
        associationViewModel.getValueViewModel().addPropertyChangeListener(new AssociationSelectedListener());
        // The free text is filled from association.value before visibility is decided, then hidden
        // with setGone unless the selection counts as other.
        otherAssociationFreeTextViewmodel.setValue(contact.association != null ? contact.association.value : null);
        if (!isOtherAssociationSelected()) {
            otherAssociationFreeTextViewmodel.setGone();
        }
        createContactPointItems(contact.contactPoints);

    }

    @Override
    protected ProfessionalContactDTO viewModelToModel(ProfessionalContactDTO contact) {
        // Mutates and returns the same contact instance it was given.
        contact.contactPoints = getContactPointList();
        contact.address = getAddress();
        contact.name = contactNameViewModel.getValue();
        contact.remark = remarkViewModel.getValue();
        // For an other association the stored code is a new CodingDt that has only the free text
        // as its display, not the code chosen in the combobox.
        contact.association = !isOtherAssociationSelected() ?
                associationViewModel.getSelectedValue() : CodeDTO.mapDTO(new CodingDt().setDisplay(otherAssociationFreeTextViewmodel.getValue()));
        return contact;
    }

    @Override
    protected void saveModel(ProfessionalContactDTO modelToSave) throws ServiceException {
        professionalContactsService.saveProfessionalContactForCitizen(citizenId, modelToSave);
    }

    @Override
    protected boolean hasUnsavedChanges(ProfessionalContactDTO contact) {
        AddressDTO address = contact.address.address;
        // Each field is compared with its view model, using an empty string for a missing first
        // address line as modelToViewModel does; the first difference found skips the remaining
        // checks, and contact point items are checked last.
        return UnsavedChangesFinder.hasModelChanged(contact.name, contactNameViewModel)
                || UnsavedChangesFinder.hasModelChanged(address.lines == null || address.lines.isEmpty() ? "" : address.lines.get(0), addressViewModel)
                || UnsavedChangesFinder.hasModelChanged(address.postalCode, postalCodeViewModel)
                || UnsavedChangesFinder.hasModelChanged(address.city, cityViewModel)
                || UnsavedChangesFinder.hasModelChanged(contact.remark, remarkViewModel)
                || UnsavedChangesFinder.hasModelChanged(contact.association, associationViewModel)
                || UnsavedChangesFinder.hasModelChanged(contact.association != null ? contact.association.value : "", otherAssociationFreeTextViewmodel)
                || hasUnsavedContactInformationChanges()
                ;
    }

    private boolean hasUnsavedContactInformationChanges() {
        // Returns on the first item that reports changes; an empty list gives false.
        for (ContactPointEditItemViewModel item : contactPointItems) {
            if (item.hasUnsavedChanged()) {
                return true;
            }
        }
        return false;
    }

    private boolean isOtherAssociationSelected() {
        return ProfessionalContactHelper.isOtherCode(associationViewModel.getSelectedValue());
    }

    private void addContactPoint(ContactPointEditItemViewModel editItemViewModel) {
        // The first contact point added to an empty list is made primary before it joins the
        // group. Example: on a contact with no points the first add sets its primary flag to true,
        // while a second add leaves its flag as created.
        if (contactPointItems.isEmpty()) {
            editItemViewModel.getPrimaryViewModel().setValue(true);
        }
        // The group, the list and validation are updated in this order; removeContactPoint undoes
        // the same three steps.
        mutuallyExclusivePrimaries.addToGroup(editItemViewModel.getPrimaryViewModel().getValueViewModel());
        contactPointItems.add(editItemViewModel);
        actionButtonModel.addModelToValidate(editItemViewModel.getValueViewModel());
    }

    @Override
    public void removeContactPoint(ContactPointEditItemViewModel editItemViewModel) {
        // Mirrors addContactPoint, so a removed item leaves the primary group, the item list and
        // the action button's validation.
        mutuallyExclusivePrimaries.removeFromGroup(editItemViewModel.getPrimaryViewModel().getValueViewModel());
        contactPointItems.remove(editItemViewModel);
        actionButtonModel.removeModelFromValidation(editItemViewModel.getValueViewModel());
    }

    /**
     * Combobox over association codes that shows each code by its coding's display text; the
     * no-argument constructor starts with an empty list that modelToViewModel later fills.
     */
    public static final class ProfessionalContactAssociationComboboxViewModel extends ComboboxViewModel<CodeDTO<?>> {
        public ProfessionalContactAssociationComboboxViewModel() {
            this(new ArrayList<>());
        }

        public ProfessionalContactAssociationComboboxViewModel(List<CodeDTO<?>> codeDTOS) {
            super(codeDTOS, new VisibilityAndEnablementViewModel());
        }

        @Override
        public String translateComboboxValueToDisplayText(CodeDTO codeDTO) {
            // Every listed code needs a non-null coding, otherwise getDisplay throws
            // NullPointerException.
            return codeDTO.getCoding().getDisplay();
        }
    }

    /**
     * Serializable holder for the association list, passed between getExtraViewState and
     * setExtraViewState.
     */
    public static class ContactAssociationInstanceModel implements Serializable {
        public final List<CodeDTO<?>> associations;

        public ContactAssociationInstanceModel(List<CodeDTO<?>> associations) {
            this.associations = associations;
        }
    }

    /**
     * Judges the association from the combobox selection and the free text rather than from the
     * string it is given.
     */
    private class AssociationValueValidator implements ValueViewModelValidator<String> {
        @Override
        public String getErrorText() {
            // The error text is looked up under the resource key must_provide_association.
            return resourceManager.getResource("must_provide_association");
        }

        @Override
        public boolean isValid(String modelValue) {
            // Example: a selection counted as other with free text "  " fails because the text is
            // blank; any other selection with a coding passes whatever the free text holds; no
            // selection fails.
            CodeDTO<?> value = associationViewModel.getSelectedValue();
            return value != null && value.getCoding() != null
                    && (!isOtherAssociationSelected() || StringUtils.isNotBlank(otherAssociationFreeTextViewmodel.getValue()));
        }
    }

    private class AssociationSelectedListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Every change clears the free text first, even when the change leaves the same
            // association selected.
            otherAssociationFreeTextViewmodel.setValue(null);

            if (isOtherAssociationSelected()) {
                // An other choice shows and enables the free-text field; any other choice makes it
                // invisible.
                otherAssociationFreeTextViewmodel.setVisibleAndEnabled();
            } else {
                otherAssociationFreeTextViewmodel.setInvisible();
            }
            // Only a real change to a choice that is not other forces the validation model valid;
            // switching to other leaves the blank-text check to AssociationValueValidator.
            if (!Objects.equals(evt.getNewValue(), evt.getOldValue())) {
                if (!isOtherAssociationSelected()) {
                    associationValidationModel.ensureValid();
                }
            }
        }
    }
}
