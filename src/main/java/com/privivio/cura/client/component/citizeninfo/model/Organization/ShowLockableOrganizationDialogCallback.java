/*
 * Button callback that passes its fixed organization to the supplied dialog action on every click.
 */
package com.privivio.cura.client.component.citizeninfo.model.Organization;

import com.privivio.cura.client.core.service.fhir.model.LockableOrganization;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;

@SuppressWarnings("unused")
public class ShowLockableOrganizationDialogCallback implements ButtonViewModelCallback {
    private final LockableOrganization lockableOrganization;
    /**
     * Protected and not final, so subclasses may replace the action after construction.
     */
    protected ConfirmActionWithValue<LockableOrganization> showLockableOrganizationDialogAction;

    public ShowLockableOrganizationDialogCallback(LockableOrganization lockableOrganization,
                                                  ConfirmActionWithValue<LockableOrganization> showLockableOrganizationDialogAction) {
        this.lockableOrganization = lockableOrganization;
        this.showLockableOrganizationDialogAction = showLockableOrganizationDialogAction;
    }

    @Override
    public final void onClick() {
        // Passes the organization given at construction each time, even if it is null.
        showLockableOrganizationDialogAction.execute(lockableOrganization);
    }
}
