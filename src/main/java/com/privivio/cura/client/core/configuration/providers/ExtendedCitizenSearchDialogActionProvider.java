/*
 * Menu action that opens the extended citizen search through the shared navigation service and
 * always reports the action as handled.
 */
package com.privivio.cura.client.core.configuration.providers;

import android.content.Context;

import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.util.CuraDefaultActionProvider;

public class ExtendedCitizenSearchDialogActionProvider extends CuraDefaultActionProvider
{
    public ExtendedCitizenSearchDialogActionProvider(Context context)
    {
        super(context);
    }

    @Override
    public boolean onPerformDefaultAction()
    {
        var navigationService = CoreServiceLocator.get().getNavigationService();
        // Calls navigate with a bare target instead of navigateTo, so no navigation parameter is
        // passed along.
        navigationService.navigate(new NavigationTarget(NavigationNameValue.EXTENDED_CITIZEN_SEARCH));
        return true;
    }
}
