/*
 * Implements the reorder-selection dialog service for Android. It builds a
 * SelectReorderDialogFragment from the given navigation parameter and hands it to
 * SpecializedDialogsUtil under the fixed tag "select_reorders_fragment". The empty injectable
 * constructor lets Dagger create the service without any dependencies.
 */
package com.privivio.cura.client.component.medication.prescriptions;

import com.privivio.cura.client.component.specializeddialog.SelectReorderSpecializedDialogService;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

import javax.inject.Inject;

public class AndroidSelectReorderSpecializedDialogService implements SelectReorderSpecializedDialogService {

    @Inject
    public AndroidSelectReorderSpecializedDialogService() {
    }

    @Override
    public void showDialog(NavigationParameter navigationParameter) {
        SpecializedDialogsUtil.showDialog(SelectReorderDialogFragment.newInstance(navigationParameter), "select_reorders_fragment");
    }
}
