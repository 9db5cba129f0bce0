/*
 * Carries one page of fetched effectuations together with a total count and a token for requesting
 * the next page. The fields are public and are also exposed through getters.
 */
package com.privivio.cura.client.core.domain.prescription;

import java.io.Serializable;
import java.util.List;

public class ExternalEffectuationFetchDTO implements Serializable {

    public List<ExternalEffectuation> effectuations;

    public Long numerOfEffectuations;

    public String paginationToken;

    /**
     * Stores the arguments exactly as given, without copying the list or checking any of them for
     * null.
     */
    public ExternalEffectuationFetchDTO(final List<ExternalEffectuation> effectuations,
                                        final Long numerOfEffectuations,
                                        final String paginationToken) {
        this.effectuations = effectuations;
        this.numerOfEffectuations = numerOfEffectuations;
        this.paginationToken = paginationToken;
    }

    public List<ExternalEffectuation> getEffectuations() {
        return effectuations;
    }

    public Long getNumerOfEffectuations() {
        return numerOfEffectuations;
    }

    public String getPaginationToken() {
        return paginationToken;
    }
}
