/*
 * Wraps a single case type string that is fixed at construction, since no setter exists.
 */
package com.privivio.cura.services.api.configuration.housing;

import java.io.Serializable;

public class HousingCaseConfiguration implements Serializable
{
    private String caseType;

    /**
     * Leaves caseType null; the one-argument constructor is the only shown way to set it.
     */
    public HousingCaseConfiguration()
    {
    }

    public HousingCaseConfiguration(String caseType)
    {
        this.caseType = caseType;
    }

    public String getCaseType()
    {
        return caseType;
    }

    @Override
    public String toString()
    {
        return "HousingCaseConfiguration{" +
                "caseType='" + caseType +
                '}';
    }
}
