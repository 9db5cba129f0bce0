/*
 * Shows the select-activities dialog on Android by wrapping a SelectActivitiesDialogFragment built
 * from the given navigation parameter. It is built through its @Inject constructor and has no
 * state of its own.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.component.specializeddialog.SelectActivitiesSpecializedDialogService;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

import javax.inject.Inject;

public class AndroidSelectActivitiesSpecializedDialogService implements SelectActivitiesSpecializedDialogService {

    @Inject
    public AndroidSelectActivitiesSpecializedDialogService() {
    }

    @Override
    public void showDialog(NavigationParameter navigationParameter) {
        // The second argument is the fragment tag under which SpecializedDialogsUtil shows the
        // dialog.
        SpecializedDialogsUtil.showDialog(SelectActivitiesDialogFragment.newInstance(navigationParameter), "select_activities_fragment");
    }
}
