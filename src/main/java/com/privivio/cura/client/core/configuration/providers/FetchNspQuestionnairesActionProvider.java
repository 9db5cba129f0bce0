/*
 * Menu action that opens the NSP document list for questionnaires, using the same NSP_DOCUMENTS
 * target as the care-plan action with a parameter that names the document type.
 */
package com.privivio.cura.client.core.configuration.providers;

import android.content.Context;

import com.privivio.cura.client.component.nsp.NspDocumentListNavigationParameter;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.service.fhir.nspdocument.NspDocumentService;
import com.privivio.cura.client.core.util.CuraDefaultActionProvider;

public class FetchNspQuestionnairesActionProvider extends CuraDefaultActionProvider
{
    public FetchNspQuestionnairesActionProvider(Context context)
    {
        super(context);
    }

    @Override
    public boolean onPerformDefaultAction()
    {
        // The list screen receives QUESTIONNAIRE as its type, and the action returns true whether
        // or not any documents exist.
        CoreServiceLocator.get().getNavigationService().navigateTo(NavigationNameValue.NSP_DOCUMENTS, new NspDocumentListNavigationParameter(NspDocumentService.NspDocumentType.QUESTIONNAIRE));

        return true;
    }
}
