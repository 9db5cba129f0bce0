/*
 * Menu action that delegates to the locator's GoToLinkedCitizenViewModel; true is returned at
 * once, before that view model's asynchronous lookup completes.
 */
package com.privivio.cura.client.core.configuration.providers;

import android.content.Context;

import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.util.CuraDefaultActionProvider;

public class GoToLinkedCitizenActionProvider extends CuraDefaultActionProvider
{
    public GoToLinkedCitizenActionProvider(Context context)
    {
        super(context);
    }

    @Override
    public boolean onPerformDefaultAction()
    {
        CoreServiceLocator.get().getGoToLinkedCitizenViewModel().navigateToValidRecord();
        return true;
    }
}
