/*
 * Menu action that asks for confirmation before logging out, leaving the logout itself to the
 * permanent logout action supplied by the locator.
 */
package com.privivio.cura.client.core.configuration.providers;

import android.content.Context;

import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.util.CuraDefaultActionProvider;

public class LogOutActionProvider extends CuraDefaultActionProvider
{
    public LogOutActionProvider(Context context)
    {
        super(context);
    }

    @Override
    public boolean onPerformDefaultAction()
    {
        var dialogService = CoreServiceLocator.get().getDialogService();
        // The logout action is passed to the confirmation dialog rather than run here, and true is
        // returned before the user makes any choice.
        dialogService.showConfirmation(
                "logout_dialog_message",
                "logout_dialog_title",
                "logout_dialog_logout_but",
                "logout_dialog_stay_but",
                CoreServiceLocator.get().getPermanentLogoutAction());
        return true;
    }
}
