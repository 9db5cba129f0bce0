/*
 * Shows the split-absolute-amount dialog on Android by wrapping a
 * SplitAbsoluteAmountDialogFragment created from the given navigation parameter. It has no state
 * of its own and is created through its @Inject constructor.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.component.specializeddialog.SplitAbsoluteAmountSpecializedDialogService;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

import javax.inject.Inject;

public class AndroidSplitAbsoluteAmountSpecializedDialogService implements SplitAbsoluteAmountSpecializedDialogService {

    @Inject
    public AndroidSplitAbsoluteAmountSpecializedDialogService() {
    }

    @Override
    public void showDialog(NavigationParameter navigationParameter) {
        // The fragment is shown under the tag given as the second argument.
        SpecializedDialogsUtil.showDialog(SplitAbsoluteAmountDialogFragment.newInstance(navigationParameter), "split_absolute_amount_fragment");
    }
}
