/*
 * Menu action that navigates to the Flexview screen by name with no navigation parameter and
 * always reports the action as handled.
 */
package com.privivio.cura.client.core.configuration.providers;

import android.content.Context;

import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.CuraDefaultActionProvider;

public class FlexviewActionProvider extends CuraDefaultActionProvider
{
    public FlexviewActionProvider(Context context)
    {
        super(context);
    }

    @Override
    public boolean onPerformDefaultAction()
    {
        // The navigation service is looked up from the locator on each click instead of being held
        // in a field.
        CoreServiceLocator.get()
                .getNavigationService()
                .navigateTo(NavigationNameValue.FLEXVIEW);
        return true;
    }
}
