/*
 * Groups housing case types into five separate lists. Each list starts empty and is held in a
 * final field, so the list object is never replaced. Each add method wraps its string in a new
 * HousingCaseConfiguration and appends it to its own list only. For example, two calls to
 * addRespiteCase with the same value leave two equal entries in respiteCases and leave the other
 * four lists untouched. Getters return the live lists, so callers can also add or remove entries
 * directly.
 */
package com.privivio.cura.services.api.configuration.housing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HousingCasesConfiguration implements Serializable
{
    private final List<HousingCaseConfiguration> residenceCases = new ArrayList<>();
    private final List<HousingCaseConfiguration> daycareCases = new ArrayList<>();
    private final List<HousingCaseConfiguration> respiteCases = new ArrayList<>();
    private final List<HousingCaseConfiguration> permanentCases = new ArrayList<>();
    private final List<HousingCaseConfiguration> unavailablePeriodOnDeathCases = new ArrayList<>();

    public List<HousingCaseConfiguration> getResidenceCases()
    {
        return residenceCases;
    }

    public List<HousingCaseConfiguration> getDaycareCases()
    {
        return daycareCases;
    }

    public List<HousingCaseConfiguration> getRespiteCases()
    {
        return respiteCases;
    }

    public List<HousingCaseConfiguration> getPermanentCases()
    {
        return permanentCases;
    }

    public List<HousingCaseConfiguration> getUnavailablePeriodOnDeathCases()
    {
        return unavailablePeriodOnDeathCases;
    }

    /**
     * Accepts both null and duplicates, since ArrayList keeps them; the same holds for the other
     * four add methods.
     */
    public void addResidenceCase(String caseType)
    {
        residenceCases.add(new HousingCaseConfiguration(caseType));
    }

    public void addDaycareCase(String caseType)
    {
        daycareCases.add(new HousingCaseConfiguration(caseType));
    }

    public void addRespiteCase(String caseType)
    {
        respiteCases.add(new HousingCaseConfiguration(caseType));
    }

    public void addPermanentCase(String caseType)
    {
        permanentCases.add(new HousingCaseConfiguration(caseType));
    }

    public void addUnavailablePeriodOnDeathCase(String caseType)
    {
        unavailablePeriodOnDeathCases.add(new HousingCaseConfiguration(caseType));
    }
}
