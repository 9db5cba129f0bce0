/*
 * Carries a wait-period overview UI model to the screen that shows a case's waiting periods. The
 * superclass receives null, and the model is read back through the getter.
 */
package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.component.request.waits.WaitPeriodOverviewUIModel;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;

/**
 * Navigation parameter for viewing the waiting periods of a case.
 */
public class CaseWaitingNavigationParameter extends EditNavigationParameter {

    private final WaitPeriodOverviewUIModel overviewUIModel;

    public CaseWaitingNavigationParameter(WaitPeriodOverviewUIModel overviewUIModel) {
        super(null);
        this.overviewUIModel = overviewUIModel;
    }

    @Deprecated
    public WaitPeriodOverviewUIModel getOverviewUIModel() {
        return overviewUIModel;
    }
}
