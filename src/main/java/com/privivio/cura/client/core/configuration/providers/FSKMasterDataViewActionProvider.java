/*
 * Menu action that hands off to navigateToFSK on the locator's FSK navigation service and always
 * returns true to mark the action handled.
 */
package com.privivio.cura.client.core.configuration.providers;

import android.content.Context;

import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.util.CuraDefaultActionProvider;

public class FSKMasterDataViewActionProvider extends CuraDefaultActionProvider
{
    public FSKMasterDataViewActionProvider(Context context)
    {
        super(context);
    }

    @Override
    public boolean onPerformDefaultAction()
    {
        CoreServiceLocator.get().getFSKNavigationService().navigateToFSK();
        return true;
    }
}
