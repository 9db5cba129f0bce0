/*
 * Navigation parameter holding just an NSP document type; it is the parameter type of
 * NspDocumentListFragment's StandardFragment base.
 */
package com.privivio.cura.client.component.nsp;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.service.fhir.nspdocument.NspDocumentService;

public class NspDocumentListNavigationParameter implements NavigationParameter {

    /**
     * Set once in the constructor and only read afterwards, through getDocumentType.
     */
    private NspDocumentService.NspDocumentType documentType;

    public NspDocumentListNavigationParameter(NspDocumentService.NspDocumentType documentType) {
        this.documentType = documentType;
    }

    public NspDocumentService.NspDocumentType getDocumentType() {
        return documentType;
    }
}
