/*
 * Handles a click on an organization's edit button by fetching its lock reasons the first time and
 * reacting only if it is locked. While reasons is null, onClick loads them in a background task
 * behind the busy lock and attaches them to the organization. In onSuccess, a locked organization
 * runs updateAction and then opens the lock dialog, and an unlocked one gets no further action
 * here. Once reasons are set, later clicks do nothing. Subclasses must assign updateAction and
 * showLockableOrganizationDialogAction before a click that can reach the locked branch.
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
public abstract class EditOrganizationCallback implements ButtonViewModelCallback {
    private final LockableOrganizationService lockableOrganizationService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final CitizenContext citizenContext;
    /**
     * Not final because onSuccess reassigns it to the task result.
     */
    private LockableOrganization lockableOrganization;

    protected PositiveAction updateAction;
    protected ConfirmActionWithValue<LockableOrganization> showLockableOrganizationDialogAction;

    protected EditOrganizationCallback(LockableOrganizationService lockableOrganizationService,
                                      AsyncExecutor asyncExecutor,
                                      DialogService dialogService,
                                      CitizenContext citizenContext,
                                      LockableOrganization lockableOrganization) {
        this.lockableOrganizationService = lockableOrganizationService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.citizenContext = citizenContext;
        this.lockableOrganization = lockableOrganization;
    }

    public LockableOrganization getLockableOrganization() {
        return lockableOrganization;
    }

    @Override
    public final void onClick() {
        // A null organization, or one whose reasons are already loaded, makes the click a no-op.
        if(lockableOrganization != null && lockableOrganization.getReasons() == null){
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<LockableOrganization>(dialogService.busyLock()) {
                @Override
                public LockableOrganization runBackground() throws ServiceException {
                    LockableOrganizationReasons reasons = lockableOrganizationService.getLockableOrganizationReasons(
                            citizenContext.getCurrentCitizenId(),
                            lockableOrganization.getId());
                    // Attaches the fetched reasons to the same instance that is returned, so the
                    // null check above fails on later clicks.
                    lockableOrganization.setReasons(reasons);
                    return lockableOrganization;
                }

                @Override
                public void onSuccess(LockableOrganization result) {
                    // result is the instance returned from runBackground, so this assignment keeps
                    // the field on that same object.
                    lockableOrganization = result;
                    boolean isLocked = result.isLocked();
                    if(isLocked){
                        // Runs the update action before the lock dialog opens, mirroring the
                        // delete callback.
                        updateAction.execute();
                        showLockableOrganizationDialogAction.execute(result);
                    }
                }
            });
        }
    }

    /**
     * Lets subclasses bind to the list item view model that owns this button.
     */
    public abstract void setViewModel(AbstractOrganizationListEditItemViewModel viewModel);
}
