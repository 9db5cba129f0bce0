/*
 * Carries the four values needed to fetch one NSP document: its type plus the unique, home
 * community and repository ids. NspDocumentAsHtmlViewModel passes them unchanged to
 * NspDocumentService.searchDocument, together with the current citizen.
 */
package com.privivio.cura.client.component.nsp;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.service.fhir.nspdocument.NspDocumentService;

/**
 * The view model returns this object as its Serializable extra view state, so any new field should
 * be of a serializable type for saved state to keep working.
 */
public class NspDocumentAsHtmlNavigationParameter implements NavigationParameter {

    private NspDocumentService.NspDocumentType documentType;
    private String uniqueId;
    private String homeCommunityId;
    private String repositoryUniqueId;

    public NspDocumentAsHtmlNavigationParameter(NspDocumentService.NspDocumentType documentType,
                                                String uniqueId,
                                                String homeCommunityId,
                                                String repositoryUniqueId) {
        this.documentType = documentType;
        this.uniqueId = uniqueId;
        this.homeCommunityId = homeCommunityId;
        this.repositoryUniqueId = repositoryUniqueId;
    }

    public NspDocumentService.NspDocumentType getDocumentType() {
        return documentType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getHomeCommunityId() {
        return homeCommunityId;
    }

    public String getRepositoryUniqueId() {
        return repositoryUniqueId;
    }
}
