/*
 * Menu action provider whose default action sends the user to the citizen NSP master data screen
 * through the core navigation service and then returns true.
 */
package com.privivio.cura.client.core.configuration;

import android.content.Context;

import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.CuraDefaultActionProvider;

public class NspMasterDataConfiguration extends CuraDefaultActionProvider{
    public NspMasterDataConfiguration(Context context) {
        super(context);
    }

    @Override
    public boolean onPerformDefaultAction() {
        CoreServiceLocator.get().getNavigationService().navigateTo(NavigationNameValue.CITIZEN_NSP_MASTER_DATA);
        return true;
    }

}
