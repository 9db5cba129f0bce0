package com.privivio.cura.services.api.configuration.childrenandyouth;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Configuration of case types that use the children and youth understanding of a Case
 */
public class ChildrenAndYouthCasesConfiguration implements Serializable {

    /**
     * Final and pre-initialised, so the list is never null and entries only ever accumulate.
     */
    private final List<ChildrenAndYouthCaseConfiguration> childrenAndYouthCases = new ArrayList<>();

    public List<ChildrenAndYouthCaseConfiguration> getChildrenAndYouthCases() {
        return childrenAndYouthCases;
    }

    /**
     * Adds without a duplicate check, so the same case type can appear more than once.
     */
    public void addChildrenAndYouthCases(ChildrenAndYouthCaseConfiguration caseType) {
        this.childrenAndYouthCases.add(caseType);
    }
}
