/*
 * Carries the id of an existing communication request into the edit flow for a prepared report of
 * admission, along with the place to go afterwards.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.navigation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;

public class EditPreparedReportOfAdmissionNavigationParameter extends EditNavigationParameter {

    public EditPreparedReportOfAdmissionNavigationParameter(IdDt objectId, NavigationTarget navigateTo) {
        super(objectId, navigateTo);
    }

    /**
     * Takes the id from the given request and always sets the return target to the correspondence
     * page in the citizen context; the public constructor is the route for any other target.
     */
    public static EditPreparedReportOfAdmissionNavigationParameter editPreparedReportOfAdmissionNavigationParameter(CuraCommunicationRequest curaCommunicationRequest) {
        return new EditPreparedReportOfAdmissionNavigationParameter(curaCommunicationRequest.getId(), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class));
    }
}
