/*
 * Android implementation of the sub-goal list dialog contract that wraps the navigation parameter
 * in a new SubGoalListDialogFragment and passes it to SpecializedDialogsUtil under a fixed tag.
 */
package com.privivio.cura.client.component.subgoals;

import com.privivio.cura.client.component.specializeddialog.SubGoalListSpecializedDialogService;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

import javax.inject.Inject;

public class AndroidSubGoalListSpecializedDialogService implements SubGoalListSpecializedDialogService {

    @Inject
    public AndroidSubGoalListSpecializedDialogService() {
    }

    @Override
    public void showDialog(NavigationParameter parameter) {
        // The parameter must be a SubGoalListNavigationParameter, because newInstance casts it to
        // read the sub-goal list.
        SpecializedDialogsUtil.showDialog(SubGoalListDialogFragment.newInstance(parameter), "dialog_subgoal_selection");
    }
}
