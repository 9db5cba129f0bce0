/*
 * Supplies the navigation parameter for creating a prepared report of admission, set to return to
 * the correspondence page of the citizen context once the flow ends.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.navigation;

import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;

public class CreatePreparedReportOfAdmissionNavigationParameter extends CreateNavigationParameter {

    /**
     * The constructor is private, so instances come only from the static factory, and each one
     * fixes its after-navigation target here.
     */
    private CreatePreparedReportOfAdmissionNavigationParameter() {
        super.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class));
    }

    public static CreatePreparedReportOfAdmissionNavigationParameter createReportOfAdmissionNavigationParameter() {
        return new CreatePreparedReportOfAdmissionNavigationParameter();
    }

}
