/*
 * Injectable service that shows HealthcareRelatedAmountDialogFragment for a navigation parameter
 * under a fixed tag, through SpecializedDialogsUtil.showDialog. Unlike the edit-link service it
 * holds no state and sets no target fragment.
 */
package com.privivio.cura.client.component.activities.amounts;

import com.privivio.cura.client.component.specializeddialog.HealthcareRelatedAmountSpecializedDialogService;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

import javax.inject.Inject;

public class AndroidHealthCareRelatedSpecializedDialogService implements HealthcareRelatedAmountSpecializedDialogService {

    @Inject public AndroidHealthCareRelatedSpecializedDialogService () { }

    @Override
    public void showDialog(NavigationParameter navigationParameter) {
        SpecializedDialogsUtil.showDialog(HealthcareRelatedAmountDialogFragment.newInstance(navigationParameter), "healthcare_related_amount_dialog_tag");
    }
}
