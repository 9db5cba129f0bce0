/*
 * Navigation parameter that bundles a case type dialog data model with the value set of case
 * types, so both travel together to the next screen. Both are final and set only in the
 * constructor.
 */
package com.privivio.cura.client.component.request.casetypeselector;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;

public class SelectRequestCaseTypesNavigationParameter implements NavigationParameter {

    private final RequestCaseTypeDialogDataModel requestCaseTypeDialogDataModel;
    private final ValueSet<CuraCaseTypes> caseTypesValueSet;

    public SelectRequestCaseTypesNavigationParameter(final RequestCaseTypeDialogDataModel requestCaseTypeDialogDataModel, final ValueSet<CuraCaseTypes> caseTypesValueSet) {
        this.requestCaseTypeDialogDataModel = requestCaseTypeDialogDataModel;
        this.caseTypesValueSet = caseTypesValueSet;
    }

    public RequestCaseTypeDialogDataModel getRequestCaseTypeDialogDataModel() {
        return requestCaseTypeDialogDataModel;
    }

    public ValueSet<CuraCaseTypes> getCaseTypesValueSet() {
        return caseTypesValueSet;
    }
}
