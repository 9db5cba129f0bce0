/*
 * Carries a care-home task reference and an online flag to the task-delivery overview screen.
 * Instances are immutable and can only be made through the two factory methods, since the
 * constructor is private.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class TaskDeliveryOverviewNavigationParameter implements NavigationParameter {
    
    private final Reference<CuraCareHomeTask> careHomeTask;
    private final boolean isOnline;

    /**
     * Sets the online flag to false.
     */
    public static TaskDeliveryOverviewNavigationParameter createForTask(Reference<CuraCareHomeTask> careHomeTask) {
        return new TaskDeliveryOverviewNavigationParameter(careHomeTask, false);
    }
    
    /**
     * Passes the flag through as given, so a caller may still pass false.
     */
    public static TaskDeliveryOverviewNavigationParameter createForOnlineTask(Reference<CuraCareHomeTask> careHomeTask, boolean isOnline) {
        return new TaskDeliveryOverviewNavigationParameter(careHomeTask, isOnline);
    }
    
    private TaskDeliveryOverviewNavigationParameter(Reference<CuraCareHomeTask> careHomeTask, boolean isOnline) {
        this.careHomeTask = careHomeTask;
        this.isOnline = isOnline;
    }

    public Reference<CuraCareHomeTask> getCareHomeTask() {
        return careHomeTask;
    }
    
    public boolean isOnline() {
        return isOnline;
    }
}
