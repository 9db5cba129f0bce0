/*
 * Keeps NonCareCaseConfiguration entries in an insertion-ordered list that begins empty and grows
 * through addNonCareCase, with duplicates kept.
 */
package com.privivio.cura.services.api.configuration.nonactive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NonCareCasesConfiguration implements Serializable {

    private final List<NonCareCaseConfiguration> nonCareCases;

    /**
     * Constructor of the NonCareCasesConfiguration.
     */
    public NonCareCasesConfiguration() {
        nonCareCases = new ArrayList<>();
    }

    public List<NonCareCaseConfiguration> getNonCareCases() {
        // Exposes the internal list itself rather than a copy, so callers can also modify it.
        return nonCareCases;
    }

    public void addNonCareCase(NonCareCaseConfiguration caseType) {
        nonCareCases.add(caseType);
    }
}
