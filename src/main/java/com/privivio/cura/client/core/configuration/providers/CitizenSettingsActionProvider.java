/*
 * Menu action that opens the citizen settings screen with an edit parameter whose after-navigation
 * target is the citizen context, and always reports the action as handled.
 */
package com.privivio.cura.client.core.configuration.providers;

import android.content.Context;

import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.util.CuraDefaultActionProvider;

public class CitizenSettingsActionProvider extends CuraDefaultActionProvider
{
    public CitizenSettingsActionProvider(Context context)
    {
        super(context);
    }

    @Override
    public boolean onPerformDefaultAction()
    {
        NavigationService navigationService = CoreServiceLocator.get().getNavigationService();
        // The edit parameter is given null as its argument; setNavigateToAfter is how the settings
        // screen learns where to go next.
        var navParam = new EditNavigationParameter(null);
        navParam.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT));
        navigationService.navigateTo(NavigationNameValue.CITIZEN_SETTINGS
                , navParam);
        return true;
    }
}
