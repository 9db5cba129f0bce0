/*
 * Presents one InternalContact as a card row. It holds the name, the organization, the work phone
 * labels, visibilities for three role flags, a popup menu with a single delete action and a click
 * action that opens the contact. Every derived value is computed once in the constructor, so later
 * changes to the InternalContact are not reflected until a new item is built. Deleting goes
 * through a confirmation dialog, and the owner's DeleteContactCallback runs only after the user
 * confirms. That callback receives this item, which the owner can use to find the row to remove.
 */
package com.privivio.cura.client.component.internalcontacts.card;

import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.component.internalcontacts.InternalContactsContactPointFormatter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.contacts.InternalContact;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.stream.Collectors;

public class InternalContactsCardItemViewModel {

    /**
     * Created empty when the object is initialized and filled as the last step of the constructor.
     * Nothing else in this class adds to it or removes from it.
     */
    private final ObservableArrayList<LabelWidgetViewModel> workPhoneNumbers = new ObservableArrayList<>();
    private final InternalContact internalContact;
    private final ResourceManager resourceManager;
    private final DialogService dialogService;
    private final NavigationService navigationService;
    private final LabelWidgetViewModel internalContactNameViewModel;
    private final LabelWidgetViewModel internalContactOrganizationViewModel;
    private final InternalContactsCardViewModel.DeleteContactCallback deleteContactCallback;
    private final VisibilityAndEnablementViewModel internalContactPathwayResponsibleVisibilityViewModel;
    private final VisibilityAndEnablementViewModel internalContactPreventiveHomecareResponsibleVisibilityViewModel;
    private final VisibilityAndEnablementViewModel internalContactPrimaryContactVisibilityViewModel;
    private final ObservableArrayList<PopupAction> actions;

    /**
     * The order of assignments matters. internalContact must be set before the three visibility
     * helpers run, because they read it. resourceManager must be set before DeleteContactAction is
     * constructed, because that inner constructor reads the outer field for its label.
     */
    public InternalContactsCardItemViewModel(InternalContact internalContact, ResourceManager resourceManager, DialogService dialogService, NavigationService navigationService, InternalContactsCardViewModel.DeleteContactCallback deleteContactCallback, InternalContactsContactPointFormatter internalContactsContactPointFormatter) {
        this.internalContact = internalContact;
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.navigationService = navigationService;
        // The display name includes the practitioner's status and is localized through
        // resourceManager, so the text is fixed at construction time.
        this.internalContactNameViewModel = new LabelWidgetViewModel(internalContact.getPractitioner().getDisplayNameWithStatus(resourceManager));
        this.internalContactOrganizationViewModel = new LabelWidgetViewModel(internalContact.getOrganizationName());
        this.deleteContactCallback = deleteContactCallback;
        // Each flag is turned into a fixed VisibilityAndEnablementViewModel here. Toggling a flag
        // on the contact afterwards does not update the label.
        this.internalContactPathwayResponsibleVisibilityViewModel = new VisibilityAndEnablementViewModel(getPathwayResponsibleLabelVisibility());
        this.internalContactPreventiveHomecareResponsibleVisibilityViewModel = new VisibilityAndEnablementViewModel(getPreventiveHomecareResponsibleLabelVisibility());
        this.internalContactPrimaryContactVisibilityViewModel = new VisibilityAndEnablementViewModel(getPrimaryContactLabelVisibility());
        this.actions = new ObservableArrayList<>();
        // The delete action is the only popup entry. A new action would be added here, after
        // resourceManager is assigned.
        this.actions.add(new DeleteContactAction());
        // Each formatted work phone string becomes its own LabelWidgetViewModel. A practitioner
        // without work phones yields an empty list, not null.
        this.workPhoneNumbers.addAll(internalContactsContactPointFormatter.getWorkPhoneNumbersAsStrings(internalContact.getPractitioner()).stream()
                .map(LabelWidgetViewModel::new)
                .collect(Collectors.toList()));
    }

    /**
     * @return The view model associated with internal contact name
     */
    public LabelWidgetViewModel getInternalContactNameViewModel() {
        return internalContactNameViewModel;
    }

    /**
     * @return the actions that are associated with this {@link InternalContact}
     */
    public ObservableItems<PopupAction> getActions() {
        // Hands out the observable items view of the internal list, not the list itself.
        return actions.getObservableItems();
    }

    /**
     * @return the action that will be associated with a click on this item.
     */
    public SimpleAction getOnClickAction() {
        // Returns a new action on each call. When run, it navigates to INTERNAL_CONTACT with the
        // contact's ID as a read-only parameter and a NavigationTarget that names CITIZEN_CONTEXT
        // and BasicInfoPageViewModel.
        return new SimpleAction() {
            @Override
            public void execute() {
                navigationService.navigateTo(NavigationNameValue.INTERNAL_CONTACT,
                        new ReadOnlyNavigationParameter(internalContact.getId(), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, BasicInfoPageViewModel.class)));
            }
        };
    }

    public InternalContact getInternalContact() {
        return internalContact;
    }

    /**
     * @return The work phone numbers that should be displayed for the corresponding {@link InternalContact}
     */
    public ObservableItems<LabelWidgetViewModel> getWorkPhoneNumbers() {
        // Returns the observable view of the labels built in the constructor. It is empty when the
        // practitioner has no PHONE entries with WORK use.
        return workPhoneNumbers.getObservableItems();
    }

    /**
     * @return The view model associated with internal contact organization name
     */
    public LabelWidgetViewModel getInternalContactOrganizationViewModel() {
        return internalContactOrganizationViewModel;
    }

    /**
     * @return The view model associated with Pathway Responsible flag
     */
    public VisibilityAndEnablementViewModel getInternalContactPathwayResponsibleVisibilityViewModel() {
        return internalContactPathwayResponsibleVisibilityViewModel;
    }

    /**
     * @return The view model associated with Preventive Homecare Responsible flag
     */
    public VisibilityAndEnablementViewModel getInternalContactPreventiveHomecareResponsibleVisibilityViewModel() {
        return internalContactPreventiveHomecareResponsibleVisibilityViewModel;
    }

    /**
     * @return The view model associated with the Primary Contact Flag
     */
    public VisibilityAndEnablementViewModel getInternalContactPrimaryContactVisibilityViewModel() {
        return internalContactPrimaryContactVisibilityViewModel;
    }

    /**
     * A true flag maps to VISIBLE_AND_ENABLED and a false flag to GONE. The next two helpers
     * follow the same rule for their own flags.
     */
    private VisibilityAndEnablement getPathwayResponsibleLabelVisibility() {
        if(internalContact.isPathwayResponsible()) {
            return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
        } else {
            return VisibilityAndEnablement.GONE;
        }
    }

    private VisibilityAndEnablement getPreventiveHomecareResponsibleLabelVisibility() {
        if (internalContact.isPreventiveHomecareResponsible()) {
            return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
        } else {
            return VisibilityAndEnablement.GONE;
        }
    }

    private VisibilityAndEnablement getPrimaryContactLabelVisibility() {
        if(internalContact.isPrimaryContact()) {
            return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
        } else {
            return VisibilityAndEnablement.GONE;
        }
    }

    /**
     * Action that will be associated with the delete contact popup item.
     */
    final class DeleteContactAction extends DefaultPopupAction {

        /**
         * Takes its popup label from the same resource key used for the dialog header, through the
         * enclosing item's resourceManager.
         */
        public DeleteContactAction() {
            super(resourceManager.getResource("internal_contact_delete_dialog_header"));
        }

        @Override
        public void execute() {
            // Arguments are resource keys for the message, the header, the positive button and the
            // negative button. Only the PositiveAction is supplied, so cancelling does nothing.
            dialogService.showConfirmation("internal_contact_delete_dialog_confirmation_message",
                    "internal_contact_delete_dialog_header", "delete_imperative",
                    "cancel_meaning_do_nothing", new PositiveAction() {
                        @Override
                        public void execute() {
                            // Passes the enclosing item rather than the InternalContact, so the
                            // callback receives the whole row view model.
                            deleteContactCallback.deleteContact(InternalContactsCardItemViewModel.this);
                        }
                    });
        }
    }
}
