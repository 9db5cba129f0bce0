/*
 * Edits a follow-up made of a date and a responsible organization, using a date picker and an
 * organization search view model. The organization field starts hidden. When a date is set it
 * copies the date field's visibility and enablement, and when the date is cleared it is hidden
 * again. A validator makes the organization mandatory only while a date is present. Callers fill
 * the model with initialize, adjust it with updateVisibility for the dialog mode, register it with
 * a save button, and read results through the viewModelToModel methods.
 */
package com.privivio.cura.client.component.followup;

import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.FollowUp;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Registers itself as its own date picker's callback in the constructor, so date edits drive the
 * organization field through valueChanged.
 */
public final class UpcomingFollowupViewModel implements ValueViewModelChangeListener<Date> {

    private final DatePickerWidgetViewModel followUpDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);
    private final AllOrganizationSearchViewModel followUpInfixSearchViewModel;

    @Deprecated
    @Inject
    public UpcomingFollowupViewModel(ResourceManager resourceManager, OrganizationService organizationService, CitizenContext citizenContext, CitizenService citizenService) {
        this.followUpInfixSearchViewModel = AllOrganizationSearchViewModel.createWithSuggestions(organizationService, citizenService, false, citizenContext.getCurrentCitizenReference());
        this.followUpInfixSearchViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull<Reference<CuraOrganization>>(resourceManager, "followup_organization_is_missing") {
            @Override
            public boolean isValid(Reference<CuraOrganization> organization) {
                // The validator ignores its argument and checks the view model state instead. It
                // is valid when no date is set or an organization is chosen. A date with no
                // organization fails with the "followup_organization_is_missing" message.
                return followUpDateViewModel.getValue() == null || followUpInfixSearchViewModel.getInfixResult() != null;
            }
        });
        followUpDateViewModel.setViewModelCallback(this);

        // The field stays hidden until a date makes it visible through valueChanged or
        // updateVisibility.
        followUpInfixSearchViewModel.setGone();
    }

    /**
     * Both dates pass through DateUtil.createAlignedDate so they are compared in the same
     * normalized form, and null on either side stays null. The organization reference is compared
     * through UnsavedChangesFinder.hasValueChanged. Either difference reports unsaved changes.
     */
    public boolean hasUnsavedChanges(Reference<CuraOrganization> curaOrganizationReference, Date followupDate) {
        boolean hasChanged = !Objects.equals(followupDate != null ? DateUtil.createAlignedDate(followupDate) : null, followUpDateViewModel.getValue() != null ? DateUtil.createAlignedDate(followUpDateViewModel.getValue()) : null);
        return UnsavedChangesFinder.hasValueChanged(curaOrganizationReference, followUpInfixSearchViewModel.getInfixResult()) || hasChanged;
    }

    @Override
    public void valueChanged(Date oldValue, Date newValue) {
        // Clearing the date hides the organization field. Any other date makes the field mirror
        // the date field's current state.
        if ( newValue == null ) {
            followUpInfixSearchViewModel.setGone();
        } else {
            updateFollowupOrganizationVisibility();
        }
    }

    /**
     * Both fields are validated by the save button, including the organization validator that
     * depends on the date.
     */
    public void addValidationViewModels(ButtonViewModel saveButtonViewModel) {
        saveButtonViewModel.addModelsToValidate(followUpInfixSearchViewModel);
        saveButtonViewModel.addModelsToValidate(followUpDateViewModel);
    }

    public void setFollowupOrganization(Reference<CuraOrganization> organizationReference) {
        // An empty or null reference is ignored, so an organization that was already chosen stays
        // in place.
        if (!FHIRResourceHelper.isEmptyReference(organizationReference)) {
            followUpInfixSearchViewModel.setInfixResult(organizationReference);
        }
    }

    public DatePickerWidgetViewModel getFollowupDatePickerViewModel() {
        return followUpDateViewModel;
    }

    public AllOrganizationSearchViewModel getFollowUpInfixSearchViewModel() {
        return followUpInfixSearchViewModel;
    }

    public void initialize(FollowUp followUp) {
        initialize(followUp.getFollowupDate(), followUp.getResponsibleFollowupOrganization());
    }

    /**
     * The date is set before the organization.
     */
    public void initialize(Date followupDate, Reference<CuraOrganization> organizationReference) {
        followUpDateViewModel.setValue(followupDate);
        setFollowupOrganization(organizationReference);

        //Manually fire the mandatory change notification
        followUpDateViewModel.getValueViewModel().notifyMandatoryChange();
    }

    /**
     * Returns the organization only when the reference is non-empty and a date is set. An
     * organization left over after the date is cleared is therefore reported as null.
     */
    public Reference<CuraOrganization> viewModelToModelFollowUpOrganization() {
        if (!FHIRResourceHelper.isEmptyReference(followUpInfixSearchViewModel.getInfixResult()) && followUpDateViewModel.getValue() != null) {
            return followUpInfixSearchViewModel.getInfixResult();
        } else {
            return null;
        }
    }

    /**
     * Returns the picker value unchanged, which is null when no date is chosen.
     */
    public Date viewModelToModelFollowUpDate(){
        return followUpDateViewModel.getValue();
    }

    /**
     * Only the organization search's view state is returned. The date picker's state is not part
     * of it.
     */
    public Serializable getExtraViewState() {
        return followUpInfixSearchViewModel.getViewState();
    }

    public void setExtraViewState(Serializable viewState) {
        followUpInfixSearchViewModel.setViewState(viewState);
    }

    public void updateVisibility(DialogViewModel2.DialogMode dialogMode, boolean isNew, Date initialFollowupDate) {
        updateVisibility(dialogMode, isNew, initialFollowupDate, false);
    }

    public void updateVisibility(DialogViewModel2.DialogMode dialogMode, boolean isNew, Date initialFollowupDate, boolean updateGoneState) {
        updateVisibility(dialogMode, isNew, false, initialFollowupDate, updateGoneState);
    }

    /**
     * The date field is enabled when forceEnable is set. Otherwise it is enabled only in an
     * editable mode that is not a new follow-up with a preset date. For example, isNew with an
     * initial date in edit mode gives VISIBLE_AND_DISABLED. A non-empty date then makes the
     * organization field copy that state.
     */
    public void updateVisibility(DialogViewModel2.DialogMode dialogMode, boolean isNew, boolean forceEnable, Date initialFollowupDate, boolean updateGoneState) {
        if (updateGoneState) {
            // Hide fields if there is no data to show and we are in read only mode
            followUpDateViewModel.setGone(dialogMode.isReadOnly() && followUpDateViewModel.isEmpty());
        }

        // A gone date field keeps its previous visibility state untouched.
        if (!followUpDateViewModel.isGone()) {
            if (forceEnable || !(dialogMode.isReadOnly() || (isNew && initialFollowupDate != null))) {
                followUpDateViewModel.getVisibilityAndEnablementViewModel().setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
            } else {
                followUpDateViewModel.getVisibilityAndEnablementViewModel().setValue(VisibilityAndEnablement.VISIBLE_AND_DISABLED);
            }
        }

        if (!followUpDateViewModel.isEmpty()) {
            updateFollowupOrganizationVisibility();
        }
    }

    /**
     * Adds a second callback alongside valueChanged. Any date change, including clearing the date,
     * sets the default whenever viewModelToModelFollowUpOrganization returns null. That method
     * also returns null while the date is null.
     */
    public void setDefaultOrganizationWhenDateIsFirstEntered(Reference<CuraOrganization> defaultOrganizationReference) {
        // Propose the given organization as default when the followup date changes
        getFollowupDatePickerViewModel()
                .addViewModelCallback((oldValue, newValue) -> {
                    // Only set the default proposal for organization if there is not already an organization specified
                    if(viewModelToModelFollowUpOrganization() == null) {
                        setFollowupOrganization(defaultOrganizationReference);
                    }
                });
    }

    /**
     * Copies whatever state the date field holds at call time, so it must run after that state is
     * set to mirror it correctly.
     */
    private void updateFollowupOrganizationVisibility() {
        followUpInfixSearchViewModel.getVisibilityAndEnablementViewModel().setValue(followUpDateViewModel.getVisibilityAndEnablementViewModel().getValue());
    }

}
