/*
 * Wraps the id of a communication request as a never-editable navigation parameter for showing a
 * prepared report of admission. The factory takes the id from the request and sets the return
 * target to the correspondence page of the citizen context. The public constructor accepts any id
 * and target.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.navigation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;

public class ShowPreparedReportOfAdmissionNeverEditableNavigationParameter extends NeverEditableNavigationParameter {


    public ShowPreparedReportOfAdmissionNeverEditableNavigationParameter(IdDt objectId, NavigationTarget navigateTo) {
        super(objectId, navigateTo);
    }

    /**
     * The request is used only for its id; the rest of its content is left for the target screen
     * to load.
     */
    public static ShowPreparedReportOfAdmissionNeverEditableNavigationParameter showPreparedReportOfAdmissionNeverEditableNavigationParameter(CuraCommunicationRequest curaCommunicationRequest) {
        return new ShowPreparedReportOfAdmissionNeverEditableNavigationParameter(curaCommunicationRequest.getId(), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class));
    }
}
