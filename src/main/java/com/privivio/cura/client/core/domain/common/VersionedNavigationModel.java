/*
 * Contract for moving back and forward through a history, with view models governing both history
 * controls.
 */
package com.privivio.cura.client.core.domain.common;

import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

public interface VersionedNavigationModel {
    void navigateBack();

    void navigateForward();

    VisibilityAndEnablementViewModel getBackHistoryVisibility();

    VisibilityAndEnablementViewModel getForwardHistoryVisibility();

}
