/*
 * Navigation parameter that opens the order screen for a pathway. It carries the pathway, its
 * activity configurations and a reference to the initially chosen supplier organization, and it
 * uses the pathway id as the edited entity id.
 */
package com.privivio.cura.client.component.ordering;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPathwayActivityConfiguration;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.List;

public class OrderPathwayActivitiesNavigationParameter extends EditNavigationParameter {
    public final Pathway pathway;
    public final ArrayList<CuraPathwayActivityConfiguration> pathwaysActivities;
    public final Reference<CuraOrganization> organizationReference;

    public OrderPathwayActivitiesNavigationParameter(Pathway pathway, List<CuraPathwayActivityConfiguration> activities, Reference<CuraOrganization> organizationReference) {
        // pathway must be non-null, because its id is read before any field is set.
        super(pathway.getId());
        this.pathway =  pathway;
        // Copied so that later changes to the passed list do not reach this parameter.
        this.pathwaysActivities = new ArrayList<>(activities);
        this.organizationReference = organizationReference;
    }
}
