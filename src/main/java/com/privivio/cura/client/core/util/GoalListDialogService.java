package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalSelectionDTO;

import java.util.List;

/**
 * Platform specific dialog service.
 */
public interface GoalListDialogService {

    /**
     * Shows dialog with list of initiative goals from given options. Dialog will be closed when one of items is selected.
     *
     * @param options initiative goals to show
     */
    <T> void showGoalListDialog(List<InitiativeGoalSelectionDTO> options);

}
