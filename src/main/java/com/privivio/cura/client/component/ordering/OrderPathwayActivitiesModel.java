/*
 * Serializable state of one pathway-activities order: the chosen supplier organization, the start
 * date, each offered activity configuration mapped to whether it is selected, the pathway being
 * ordered for, and a saved flag. The view model creates it when loading, writes view values back
 * into it, and sets the flag when it finishes navigation after saving.
 */
package com.privivio.cura.client.component.ordering;

import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPathwayActivityConfiguration;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

class OrderPathwayActivitiesModel implements Serializable {

    private CuraOrganization organization;
    private Date startDate;
    /**
     * Iteration order is the order activities are shown in; the constructor copies into a
     * LinkedHashMap to keep it.
     */
    private Map<CuraPathwayActivityConfiguration, Boolean> selectedActivitiesAndSelectionMap;
    private Pathway pathway;
    /**
     * Starts false; the view model sets it to true in doFinishNavigation.
     */
    private boolean isSaved;

    public OrderPathwayActivitiesModel(CuraOrganization organization, Date startDate, Map<CuraPathwayActivityConfiguration, Boolean> selectedActivitiesAndSelectionMap, final Pathway pathway) {
        this.organization = organization;
        this.startDate = startDate;
        // Copying means later changes to the caller's map do not affect this model.
        this.selectedActivitiesAndSelectionMap = new LinkedHashMap<>(selectedActivitiesAndSelectionMap);
        this.pathway = pathway;
    }

    public CuraOrganization getOrganization() {
        return organization;
    }

    public void setOrganization(CuraOrganization organization) {
        this.organization = organization;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Map<CuraPathwayActivityConfiguration, Boolean> getSelectedActivitiesAndSelectionMap() {
        return selectedActivitiesAndSelectionMap;
    }

    public void setSelectedActivitiesAndSelectionMap(Map<CuraPathwayActivityConfiguration, Boolean> selectedActivitiesAndSelectionMap) {
        // Unlike the constructor, this stores the given map without copying it.
        this.selectedActivitiesAndSelectionMap = selectedActivitiesAndSelectionMap;
    }

    public Pathway getPathway() {
        return pathway;
    }

    public void setPathway(Pathway pathway) {
        this.pathway = pathway;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }
}
