/*
 * Handles a click on an organization's delete button, first checking whether the organization is
 * locked against removal. When removal is allowed and the organization's lock reasons are still
 * null, onClick fetches them in a background task behind the dialog service's busy lock and stores
 * them on the shared LockableOrganization. A locked result runs updateAction and then opens the
 * lock dialog; an unlocked result, or any click that skips the fetch, shows a confirmation whose
 * positive action is deleteAction. Subclasses must assign the three protected actions before the
 * first click, because onClick calls them directly.
 */
package com.privivio.cura.client.component.citizeninfo.model.Organization;

import com.privivio.cura.client.component.organizations.AbstractOrganizationListEditItemViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganization;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganizationReasons;
import com.privivio.cura.client.core.service.masterdata.LockableOrganizationService;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;

@SuppressWarnings("unused")
public abstract class DeleteOrganizationCallback implements ButtonViewModelCallback {
    private final LockableOrganizationService lockableOrganizationService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final CitizenContext citizenContext;
    private final LockableOrganization lockableOrganization;
    /**
     * When false, onClick skips the lock lookup and goes straight to the delete confirmation.
     */
    private final boolean canRemoveAffiliation;

    /**
     * Assigned by subclasses. deleteAction is handed to the confirmation dialog, and the other two
     * run only in the locked branch.
     */
    protected PositiveAction deleteAction;
    protected PositiveAction updateAction;
    protected ConfirmActionWithValue<LockableOrganization> showLockableOrganizationDialogAction;

    protected DeleteOrganizationCallback(LockableOrganizationService lockableOrganizationService,
                                         AsyncExecutor asyncExecutor,
                                         DialogService dialogService,
                                         CitizenContext citizenContext,
                                         LockableOrganization lockableOrganization,
                                         boolean canRemoveAffiliation) {
        this.lockableOrganizationService = lockableOrganizationService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.citizenContext = citizenContext;
        this.lockableOrganization = lockableOrganization;
        this.canRemoveAffiliation = canRemoveAffiliation;
    }

    public LockableOrganization getLockableOrganization() {
        return lockableOrganization;
    }

    @Override
    public final void onClick() {
        // A null reasons value means the lock state has not been fetched yet. Once it is set,
        // later clicks take the else branch and show the confirmation without checking the lock
        // state again.
        if(canRemoveAffiliation && lockableOrganization != null && lockableOrganization.getReasons() == null){
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<LockableOrganization>(dialogService.busyLock()) {
                @Override
                public LockableOrganization runBackground() throws ServiceException {
                    LockableOrganizationReasons reasons = lockableOrganizationService.getLockableOrganizationReasons(
                            citizenContext.getCurrentCitizenId(),
                            lockableOrganization.getId());
                    // Writes the reasons onto the shared instance, so getLockableOrganization
                    // callers see them and later clicks skip the fetch.
                    lockableOrganization.setReasons(reasons);
                    return lockableOrganization;
                }

                @Override
                public void onSuccess(LockableOrganization result) {
                    boolean isLocked = result.isLocked();
                    if(isLocked){
                        // The update action runs before the lock dialog opens.
                        updateAction.execute();
                        showLockableOrganizationDialogAction.execute(result);
                    }
                    else{
                        showConfirmationDialog();
                    }
                }
            });
        }
        else{
            showConfirmationDialog();
        }
    }

    private void showConfirmationDialog(){
        // The four strings are keys for the message, header, confirm label and cancel label, and
        // deleteAction is passed as the confirming action.
        dialogService.showConfirmation("delete_organization_confirmation_message",
                "delete_organization_header",
                "delete_imperative",
                "cancel_meaning_do_nothing",
                deleteAction);
    }

    /**
     * Lets subclasses bind to the list item view model that owns this button.
     */
    public abstract void setViewModel(AbstractOrganizationListEditItemViewModel viewModel);
}
