/*
 * Menu action that opens the mark-citizen-deceased screen with a read-only parameter whose
 * follow-up target is the citizen context on its basic info page, and always reports the action as
 * handled.
 */
package com.privivio.cura.client.core.configuration.providers;

import android.content.Context;

import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.util.CuraDefaultActionProvider;

public class MarkAsDeceasedActionProvider extends CuraDefaultActionProvider
{
    public MarkAsDeceasedActionProvider(Context context)
    {
        super(context);
    }

    @Override
    public boolean onPerformDefaultAction()
    {
        NavigationService navigationService = CoreServiceLocator.get().getNavigationService();
        // Unlike the settings action this uses a read-only parameter, also with a null argument;
        // the after target adds BasicInfoPageViewModel to pick the page within the citizen
        // context.
        var navParam = new ReadOnlyNavigationParameter(null);
        navParam.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, BasicInfoPageViewModel.class));
        navigationService.navigateTo(NavigationNameValue.MARK_CITIZEN_DECEASED, navParam);
        return true;
    }
}
