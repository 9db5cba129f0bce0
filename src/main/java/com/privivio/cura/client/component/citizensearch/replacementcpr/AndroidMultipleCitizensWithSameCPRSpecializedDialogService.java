/*
 * Implements the dialog service for a CPR number shared by several citizens: it builds a
 * MultipleCitizensWithSameCPRDialogFragment from the navigation parameter and passes it to
 * SpecializedDialogsUtil under a fixed fragment tag. The injectable constructor takes no
 * dependencies.
 */
package com.privivio.cura.client.component.citizensearch.replacementcpr;

import com.privivio.cura.client.component.specializeddialog.MultipleCitizensWithSameCPRSpecializedDialogService;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

import javax.inject.Inject;

public class AndroidMultipleCitizensWithSameCPRSpecializedDialogService implements MultipleCitizensWithSameCPRSpecializedDialogService {

    @Inject
    public AndroidMultipleCitizensWithSameCPRSpecializedDialogService() {
    }

    @Override
    public void showDialog(NavigationParameter navigationParameter) {
        SpecializedDialogsUtil.showDialog(
                MultipleCitizensWithSameCPRDialogFragment.newInstance(navigationParameter),
                "multiple_replacement_cpr_dialog_fragment");
    }

}
