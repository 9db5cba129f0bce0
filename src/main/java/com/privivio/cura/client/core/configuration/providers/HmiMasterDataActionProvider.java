/*
 * Menu action that opens the HMI aid search activity with a create-mode navigation parameter and
 * always reports the action as handled.
 */
package com.privivio.cura.client.core.configuration.providers;

import android.content.Context;

import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.CuraDefaultActionProvider;

public class HmiMasterDataActionProvider extends CuraDefaultActionProvider
{
    public HmiMasterDataActionProvider(Context context)
    {
        super(context);
    }

    @Override
    public boolean onPerformDefaultAction()
    {
        // A new CreateNavigationParameter is built on each click, so each launch gets its own
        // parameter object.
        CoreServiceLocator.get()
                .getNavigationService()
                .navigateTo(NavigationNameValue.AID_SEARCH_ACTIVITY_HMI, new CreateNavigationParameter());
        return true;
    }
}
