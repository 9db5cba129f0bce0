/*
 * Shows the managing organizations dialog by wrapping the navigation parameter in a new dialog
 * fragment and passing it to the shared dialog helper.
 */
package com.privivio.cura.client.component.medication.fmkoverview.managingorganizations;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

import javax.inject.Inject;

/**
 * Android implementation for some {@link FMKManagingOrganizationsDialogService}
 */


public class AndroidFMKManagingOrganizationsDialogService implements FMKManagingOrganizationsDialogService {

	@Inject
	public AndroidFMKManagingOrganizationsDialogService() {
    }

    @Override
    public void showDialog(NavigationParameter parameter) {
    	 // A new fragment is built on every call and shown under one fixed tag string.
    	 SpecializedDialogsUtil.
    	 	showDialog(FMKManagingOrganizationsDialogFragment.newInstance(parameter), "managing_organizations_dialog_fragment");
    }
}
