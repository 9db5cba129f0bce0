/*
 * A never-editable navigation parameter that shows a report of admission, identified by id, as
 * HTML.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.navigation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

public class ShowReportOfAdmissionAsHTMLNavigationParameter extends NeverEditableNavigationParameter {

    /**
     * The return target uses the citizen master-data navigation name, not citizen context, paired
     * with the correspondence page view model.
     */
    public ShowReportOfAdmissionAsHTMLNavigationParameter(IdDt id) {
        super(id, new NavigationTarget(NavigationNameValue.CITIZEN_MASTERDATA, CorrespondencePageViewModel.class));
    }
}
