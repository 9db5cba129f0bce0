package com.privivio.cura.client.core.util;

/**
 * Service interface used to navigate to myMedicin and proMedicin
 */
public interface ExternalLinksService {

    /**
     * Navigate to myMedicin with page or external link
     */
    void navigateToMyMedicin(String externalLinkOrCoCareId);

    /**
     * Navigate to proMedicin with page or external link
     */
    void navigateToProMedicin(String externalLinkOrCoCareId);

}
