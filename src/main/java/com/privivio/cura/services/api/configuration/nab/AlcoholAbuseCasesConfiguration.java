/*
 * Collects AlcoholAbuseCaseConfiguration entries in a list that starts empty and grows through
 * addAlcoholAbuseCases, keeping insertion order and allowing duplicates and nulls.
 */
package com.privivio.cura.services.api.configuration.nab;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlcoholAbuseCasesConfiguration implements Serializable {

    private final List<AlcoholAbuseCaseConfiguration> alcoholAbuseCases;

    /**
     * Constructor of the AlcoholAbuseCasesConfiguration.
     */
    public AlcoholAbuseCasesConfiguration() {
        alcoholAbuseCases = new ArrayList<>();
    }

    public List<AlcoholAbuseCaseConfiguration> getAlcoholAbuseCases() {
        // Returns the live list, so changes a caller makes to it are seen here.
        return alcoholAbuseCases;
    }

    public void addAlcoholAbuseCases(AlcoholAbuseCaseConfiguration alcoholAbuseCase) {
        alcoholAbuseCases.add(alcoholAbuseCase);
    }
}
