/*
 * Turns one GuardianInfoDTO into the view model for a guardian card: init stores the guardian,
 * fills the name-and-relation label, telephone and extra-info sub-models and the attachment
 * indicator, and builds the popup actions the user is allowed. Card clicks and the edit action
 * both open the EDIT_GUARDIAN page through navigationParameter, which picks edit, read-only or
 * never-editable mode; in each case the page returns to the citizen context's basic info page. The
 * delete action first shows a confirmation dialog, whose positive action expires the guardian on a
 * background task and maps reference-violation failures to specific error messages. The inner
 * action classes are non-static so they use this instance's injected services.
 */
package com.privivio.cura.client.component.guardian.card;

import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.component.contactpoint.TelephoneDisplayViewModel;
import com.privivio.cura.client.component.guardianextrainfo.GuardianExtraInfoViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.guardian.GuardianInfoDTO;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ResourceReferenceViolationException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianHelper;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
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
import com.privivio.cura.services.api.valuesets.GuardianTypeValueSet;

import javax.inject.Inject;

public class GuardianCardItemViewModel {
    /**
     * Sub-view models are created once per instance and filled by modelToViewModel; the getters
     * hand out these same objects.
     */
    private final LabelWidgetViewModel nameAndRelationViewModel = new LabelWidgetViewModel();
    private final TelephoneDisplayViewModel telephoneDisplayViewModel = new TelephoneDisplayViewModel();
    private final GuardianExtraInfoViewModel guardianExtraInfo = new GuardianExtraInfoViewModel();
    private final VisibilityAndEnablementViewModel attachmentVisibilityViewModel = new VisibilityAndEnablementViewModel();

    /**
     * Popup actions for the card; stays empty unless modelToViewModel grants edit rights, and is
     * only appended to, never cleared.
     */
    private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final GuardianService guardianService;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final UserAuthorizer userAuthorizer;
    /**
     * The guardian last passed to init; null until then, and read by getOnClickAction and the
     * navigation helpers.
     */
    private GuardianInfoDTO guardian;

    @Inject
    public GuardianCardItemViewModel(AsyncExecutor asyncExecutor, DialogService dialogService, GuardianService guardianService, NavigationService navigationService, ResourceManager resourceManager, UserAuthorizer userAuthorizer) {
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.guardianService = guardianService;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.userAuthorizer = userAuthorizer;
    }

    /**
     * Returns this so the factory can create and initialise in one expression; the factory calls
     * it once per instance it takes from the provider, and a second call would add a second set of
     * actions.
     */
    public GuardianCardItemViewModel init(GuardianInfoDTO guardian) {
        modelToViewModel(guardian);
        return this;
    }

    private void modelToViewModel(GuardianInfoDTO guardian) {
        this.guardian = guardian;

        // Worked case: a non-parental guardian seen by a GuardianAdministrator gets edit, plus
        // delete while GuardianHelper.isActive is true; a PARENTAL_RIGHTS_HOLDER guardian, or a
        // user without the permission, gets no actions, leaving the card view-only.
        if (guardian.guardianship != GuardianTypeValueSet.PARENTAL_RIGHTS_HOLDER &&
                userAuthorizer.hasPermission(CuraPermissions.GuardianAdministrator)) {
            // Only permit edits if relationship is not ParentalRightsHolder and a user with suitable permissions
            actions.add(new EditGuardianAction(guardian));
            if (GuardianHelper.isActive(guardian)) {
                actions.add(new DeleteGuardianAction(guardian));
            }
        }

        nameAndRelationViewModel.setValue(GuardianHelper.getNameAndRelation(guardian));
        // Null and empty attachment lists both yield GONE; the null check comes first so size() is
        // never called on null.
        attachmentVisibilityViewModel.setValue(guardian.attachments != null && guardian.attachments.size() > 0
                ? VisibilityAndEnablement.VISIBLE_AND_ENABLED
                : VisibilityAndEnablement.GONE
        );

        telephoneDisplayViewModel.initViewModel(guardian.contactPoints, resourceManager);

        guardianExtraInfo.initViewModel(guardian, resourceManager);
    }

    public ObservableItems<PopupAction> getActions() {
        return actions.getObservableItems();
    }

    public LabelWidgetViewModel getNameAndRelationViewModel() {
        return nameAndRelationViewModel;
    }

    public TelephoneDisplayViewModel getTelephoneDisplayViewModel() {
        return telephoneDisplayViewModel;
    }

    public GuardianExtraInfoViewModel getGuardianExtraInfo() {
        return guardianExtraInfo;
    }

    public VisibilityAndEnablementViewModel getAttachmentVisibilityViewModel() {
        return attachmentVisibilityViewModel;
    }

    /**
     * Builds a new action on each call, capturing the current guardian; it must follow init,
     * because with guardian still null the navigation would dereference guardian.id.
     */
    public SimpleAction getOnClickAction() {
        return new ShowGuardianAction(guardian);
    }

    private void navigateToGuardian(GuardianInfoDTO guardian, boolean editable) {
        navigationService.navigateTo(NavigationNameValue.EDIT_GUARDIAN, navigationParameter(guardian, editable));
    }

    /**
     * Mode choice: editable true gives EditNavigationParameter; otherwise a PARENTAL_RIGHTS_HOLDER
     * guardian gets NeverEditableNavigationParameter and every other guardian
     * ReadOnlyNavigationParameter. All three carry the guardian id from getIdDt and the same
     * return target.
     */
    private NavigationParameter navigationParameter(GuardianInfoDTO guardian, boolean editable) {
        if (editable) {
            return new EditNavigationParameter(guardian.id.getIdDt(), navigationTarget());
        } else {
            if (guardian.guardianship == GuardianTypeValueSet.PARENTAL_RIGHTS_HOLDER) {
                return new NeverEditableNavigationParameter(guardian.id.getIdDt(), navigationTarget());
            } else {
                // Vis
                return new ReadOnlyNavigationParameter(guardian.id.getIdDt(), navigationTarget());
            }
        }
    }

    /**
     * Return target after leaving the guardian page: the citizen context navigation entry, with
     * BasicInfoPageViewModel as the page class.
     */
    private NavigationTarget navigationTarget() {
        return new NavigationTarget(
                NavigationNameValue.CITIZEN_CONTEXT,
                BasicInfoPageViewModel.class
        );
    }

    /**
     * Card click: always opens the guardian non-editable, so read-only or never-editable depending
     * on guardianship.
     */
    private final class ShowGuardianAction implements SimpleAction {
        private final GuardianInfoDTO guardian;

        public ShowGuardianAction(GuardianInfoDTO guardian) {
            this.guardian = guardian;
        }

        @Override
        public void execute() {
            navigateToGuardian(guardian, false);
        }
    }

    /**
     * Menu entry labelled from the guardian_edit resource that opens the guardian in edit mode; it
     * is only added for users who pass the checks in modelToViewModel.
     */
    private final class EditGuardianAction extends DefaultPopupAction {
        private final GuardianInfoDTO guardian;

        public EditGuardianAction(GuardianInfoDTO guardian) {
            super(resourceManager.getResource("guardian_edit"));
            this.guardian = guardian;
        }

        @Override
        public void execute() {
            navigateToGuardian(guardian, true);
        }
    }

    /**
     * Runs from the confirmation dialog's positive choice. The guardian is expired through
     * GuardianService rather than removed, on a background task given the dialog service's busy
     * lock.
     */
    private final class DeleteGuardianPositiveAction implements PositiveAction {
        private final GuardianInfoDTO guardian;

        public DeleteGuardianPositiveAction(GuardianInfoDTO guardian) {
            this.guardian = guardian;
        }

        @Override
        public void execute() {
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                @Override
                public Void runBackground() throws ServiceException {
                    guardianService.expireGuardian(guardian.id);
                    return null;
                }

                // Every ResourceReferenceViolationException returns true after showing the message
                // for its cause, CONSENT or LETTER; a cause the switch does not list shows nothing
                // but still returns true. Any other ServiceException returns false.
                @Override
                public boolean onFailure(ServiceException exception) {
                    if (exception instanceof ResourceReferenceViolationException) {
                        ResourceReferenceViolationException violationException = (ResourceReferenceViolationException) exception;
                        switch (violationException.getViolationCause()) {
                            case CONSENT: {
                                dialogService.showErrorWithResources("related_person_guardian_consent_reference_violation_description");
                                break;
                            }
                            case LETTER: {
                                dialogService.showErrorWithResources("related_person_guardian_letter_reference_violation_description");
                                break;
                            }
                        }

                        return true;
                    }

                    return false;
                }
            });
        }
    }

    /**
     * Labelled with the confirmation title resource; executing it only opens the confirmation
     * dialog, and the expiry itself runs in DeleteGuardianPositiveAction.
     */
    private final class DeleteGuardianAction extends DefaultPopupAction {
        private final GuardianInfoDTO guardian;

        public DeleteGuardianAction(GuardianInfoDTO guardian) {
            super(resourceManager.getResource("guardian_delete_confirmation_title"));
            this.guardian = guardian;
        }

        @Override
        public void execute() {
            dialogService.showConfirmation("guardian_delete_confirmation_message", "guardian_delete_confirmation_title", "ok_continue", "cancel_meaning_do_nothing", new DeleteGuardianPositiveAction(guardian));
        }
    }
}
