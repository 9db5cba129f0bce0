/*
 * Editable view model for one contact point row. init copies a ContactPointDTO into combobox,
 * text, radio button and delete button models, and keeps the DTO as the baseline. Selecting a type
 * also switches the text input between telephone and email, and the value validator is given that
 * same combobox. getContactForPersistence builds a new DTO from the current edits,
 * hasUnsavedChanged compares the edits against the baseline, and isSameContact matches rows by
 * stored id.
 */
package com.privivio.cura.client.component.citizeninfo.model.ContactPoint;

import ca.uhn.fhir.model.dstu2.valueset.ContactPointUseEnum;

import com.privivio.cura.client.core.domain.contactpoint.ContactPointTypeResources;
import com.privivio.cura.client.core.domain.contactpoint.ContactPointUseResources;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.contacts.ContactInfoType;
import com.privivio.cura.client.core.service.fhir.model.contacts.ContactPointHelper;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.TextInputTypeModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ViewModelIsMailOrPhoneValid;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class ContactPointEditItemViewModel {

    private final ResourceManager resourceManager;

    private ComboboxViewModel<ContactInfoType> contactTypeViewModel;

    private ComboboxViewModel<ContactPointUseEnum> contactUseViewModel;

    private RadioButtonValueWidgetViewModel primaryViewModel;

    private LabelWidgetViewModel contactValueStringModel;

    /**
     * Assigned last in init; the type combobox's setSelectedValue override writes to it, so it
     * must exist before any later selection.
     */
    private TextInputTypeModel textInputTypeModel;

    private ButtonViewModel deleteButtonViewModel;

    /**
     * The DTO passed to init, never null after init. It is not modified here and serves as the
     * baseline for change detection and as the identity for isSameContact.
     */
    private ContactPointDTO originalContactPoint;

    @Inject
    public ContactPointEditItemViewModel(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public ContactPointEditItemViewModel init(ContactPointDTO contactPoint, DeleteContactPointCallback deleteCallback) {
        // Rejects null with NullPointerException; the single-argument overload passes a fresh
        // empty DTO instead.
        Objects.requireNonNull(contactPoint);
        this.originalContactPoint = contactPoint;

        // Missing values get defaults: type TELEPHONE, use HOME and an empty value string, so a
        // blank DTO opens as a home telephone entry.
        ContactInfoType selectedValue = contactPoint.system != null
                ? contactPoint.system
                : ContactInfoType.TELEPHONE;
        contactTypeViewModel = new ContactPointTypeComboboxModel(
                new ArrayList<>(ContactInfoType.CITIZEN_CONTACT_TYPES),
                selectedValue
        );

        contactUseViewModel = new ContactPointUseComboboxModel(Arrays.asList(ContactPointUseEnum.values()),
                contactPoint.use != null ? contactPoint.use : ContactPointUseEnum.HOME);

        contactValueStringModel = new LabelWidgetViewModel(contactPoint.value == null ? "" : contactPoint.value);
        // Attaches a mandatory-string validator and an email-or-phone validator with their message
        // keys; the second is given the type combobox, so it can consult whichever type is
        // selected when validation runs.
        contactValueStringModel.setViewModelCallbacks(
                new ValueViewModelMandatoryString(resourceManager, "contact_point_invalid"),
                new ViewModelIsMailOrPhoneValid(resourceManager, "contact_point_email_or_phone_invalid", contactTypeViewModel));

        // The callback is bound to this item before the delete button wraps it, so it already
        // knows its item when the button is created.
        deleteCallback.setViewModel(this);
        deleteButtonViewModel = ButtonViewModel.createVisibleAndEnabled(deleteCallback);

        primaryViewModel = new RadioButtonValueWidgetViewModel(contactPoint.isPrimary);
        // The input type mirrors the initial selection: TELEPHONE gives a telephone field and
        // EMAIL an email field.
        textInputTypeModel = new TextInputTypeModel(getInputType(selectedValue));

        return this;
    }

    public ContactPointEditItemViewModel init(DeleteContactPointCallback deleteCallback) {

        // Used for a new contact: the empty DTO carries no system, use or value, so the defaults
        // in the other overload apply.
        return init(new ContactPointDTO(), deleteCallback);
    }

    public RadioButtonValueWidgetViewModel getPrimaryViewModel() {
        return primaryViewModel;
    }

    public ComboboxViewModel<ContactInfoType> getTypeViewModel() {
        return contactTypeViewModel;
    }

    public ComboboxViewModel<ContactPointUseEnum> getUseViewModel() {
        return contactUseViewModel;
    }

    public ContactInfoType getContactPointType() {
        return contactTypeViewModel.getSelectedValue();
    }

    public ContactPointUseEnum getContactPointUse() { return contactUseViewModel.getSelectedValue(); }

    public ContactPointDTO getOriginalContactPoint() {
        return originalContactPoint;
    }

    /**
     * Built only from the four edited values (text, type, use and primary flag); the original DTO
     * is left untouched.
     */
    public ContactPointDTO getContactForPersistence() {

        return ContactPointHelper.createContactPoint(contactValueStringModel.getValue(),
                contactTypeViewModel.getSelectedValue(),
                contactUseViewModel.getSelectedValue(),
                primaryViewModel.getValue());
    }

    public LabelWidgetViewModel getValueViewModel() {
        return contactValueStringModel;
    }

    public TextInputTypeModel getTextInputTypeModel() {
        return textInputTypeModel;
    }

    public ButtonViewModel getDeleteButtonViewModel() {
        return deleteButtonViewModel;
    }

    /**
     * False whenever this item's original DTO has no contactPointId, so two new contacts never
     * match, not even an item with itself. When this item has an id, other must already be
     * initialized, because its original DTO is dereferenced.
     */
    public boolean isSameContact(ContactPointEditItemViewModel other) {

        return originalContactPoint != null
                && originalContactPoint.contactPointId != null
                && originalContactPoint.contactPointId.equals(other.originalContactPoint.contactPointId);
    }

    /**
     * Maps TELEPHONE and EMAIL to the matching input type. Any other type throws
     * IllegalArgumentException, and a null type throws NullPointerException from the switch.
     */
    private TextInputTypeModel.TextInputType getInputType(ContactInfoType contactType) {
        switch (contactType) {
            case TELEPHONE:
                return TextInputTypeModel.TextInputType.TELEPHONE;
            case EMAIL:
                return TextInputTypeModel.TextInputType.EMAIL;
            default:
                throw new IllegalArgumentException("Unexpected contact info type " + contactType);
        }
    }

    /**
     * Stops at the first of type, use, value and primary flag that differs from the original DTO;
     * how a difference is judged is left to UnsavedChangesFinder.
     */
    public boolean hasUnsavedChanged() {

        return UnsavedChangesFinder.hasModelChanged(originalContactPoint.system, contactTypeViewModel)
                || UnsavedChangesFinder.hasModelChanged(originalContactPoint.use, contactUseViewModel)
                || UnsavedChangesFinder.hasModelChanged(originalContactPoint.value, contactValueStringModel)
                || UnsavedChangesFinder.hasModelChanged(originalContactPoint.isPrimary, primaryViewModel);
    }

    /**
     * Type combobox whose labels come from ContactPointTypeResources and whose selection also
     * drives textInputTypeModel.
     */
    private class ContactPointTypeComboboxModel extends ComboboxViewModel<ContactInfoType> {

        public ContactPointTypeComboboxModel(List<ContactInfoType> validValues, ContactInfoType selectedValue) {
            super(validValues, new VisibilityAndEnablementViewModel());
            // Calls the base setter, not the override, because in init this combobox is built
            // before textInputTypeModel exists, and the override would dereference that null
            // field.
            super.setSelectedValue(selectedValue);
        }

        @Override
        public String translateComboboxValueToDisplayText(ContactInfoType value) {
            return ContactPointTypeResources.getResource(value, resourceManager);
        }

        @Override
        public void setSelectedValue(ContactInfoType newValue) {
            super.setSelectedValue(newValue);
            // Keeps the input type in step with the chosen contact type; for example, choosing
            // EMAIL switches the input to EMAIL.
            textInputTypeModel.setValue(getInputType(newValue));
        }
    }

    /**
     * Use combobox offering every ContactPointUseEnum value, with labels from
     * ContactPointUseResources.
     */
    private class ContactPointUseComboboxModel extends ComboboxViewModel<ContactPointUseEnum> {

        public ContactPointUseComboboxModel(List<ContactPointUseEnum> validValues, ContactPointUseEnum selectedValue) {
            super(validValues, new VisibilityAndEnablementViewModel());
            super.setSelectedValue(selectedValue);
        }

        @Override
        public String translateComboboxValueToDisplayText(ContactPointUseEnum value) {
            return ContactPointUseResources.getResource(value, resourceManager);
        }
    }
}
