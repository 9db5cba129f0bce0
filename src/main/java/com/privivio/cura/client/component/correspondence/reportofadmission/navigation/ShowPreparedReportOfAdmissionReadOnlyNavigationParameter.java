/*
 * Wraps the id of a communication request as a read-only navigation parameter for showing a
 * prepared report of admission. The factory takes the id from the request and points the return
 * target at the correspondence page of the citizen context, while the public constructor lets
 * callers pass any target.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.navigation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;

public class ShowPreparedReportOfAdmissionReadOnlyNavigationParameter extends ReadOnlyNavigationParameter {


    public ShowPreparedReportOfAdmissionReadOnlyNavigationParameter(IdDt objectId, NavigationTarget navigateTo) {
        super(objectId, navigateTo);
    }

    /**
     * Differs from the never-editable variant only in its base class; the id and return target are
     * built the same way.
     */
    public static ShowPreparedReportOfAdmissionReadOnlyNavigationParameter showPreparedReportOfAdmissionReadOnlyNavigationParameter(CuraCommunicationRequest curaCommunicationRequest) {
        return new ShowPreparedReportOfAdmissionReadOnlyNavigationParameter(curaCommunicationRequest.getId(), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class));
    }
}
