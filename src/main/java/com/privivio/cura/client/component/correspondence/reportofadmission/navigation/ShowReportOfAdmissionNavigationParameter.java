/*
 * A never-editable navigation parameter that shows a report of admission by id.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.navigation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

public class ShowReportOfAdmissionNavigationParameter extends NeverEditableNavigationParameter {

    /**
     * As in the HTML variant, the return target pairs citizen master data with the correspondence
     * page view model.
     */
    public ShowReportOfAdmissionNavigationParameter(IdDt id) {
        super(id, new NavigationTarget(NavigationNameValue.CITIZEN_MASTERDATA, CorrespondencePageViewModel.class));
    }
}
