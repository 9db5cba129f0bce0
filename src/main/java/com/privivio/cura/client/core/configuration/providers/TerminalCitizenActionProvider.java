/*
 * Menu action that opens the screen for marking the current citizen as terminal. It passes a
 * navigation target so the app returns to the citizen context's basic info page afterwards.
 */
package com.privivio.cura.client.core.configuration.providers;

import android.content.Context;

import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.util.CuraDefaultActionProvider;

/**
 * Action that navigates to marking the citizen as terminal.
 */
public class TerminalCitizenActionProvider extends CuraDefaultActionProvider {

    public TerminalCitizenActionProvider(final Context context) {
        super(context);
    }

    @Override
    public boolean onPerformDefaultAction() {
        NavigationService navigationService = CoreServiceLocator.get().getNavigationService();

        // Afterwards, return to the citizen's basic info page.
        CreateNavigationParameter parameter = new CreateNavigationParameter();
        parameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, BasicInfoPageViewModel.class));
        // The parameter carries the follow-up target, the navigation itself is handed to the
        // navigation service, and the action is always reported as handled.
        navigationService.navigateTo(NavigationNameValue.MARK_CITIZEN_TERMINAL, parameter);
        return true;
    }
}
