/*
 * Navigation parameter holding a resource context and an edit flag, both fixed at construction,
 * plus two optional text values that callers may set afterwards.
 */
package com.privivio.cura.client.component.observations.drilldown;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;

public class DynamicObservationDrillDownSubgoalNavigationParameter implements NavigationParameter
{
    private final boolean allowEdit;
    private final ResourceContext context;
    /**
     * Both text fields stay null until their setters are called, so readers must handle null.
     */
    private String subInfo;
    private String additionalInfo;

    /**
     * Without an explicit flag, editing is allowed.
     */
    public DynamicObservationDrillDownSubgoalNavigationParameter(ResourceContext context)
    {
        this.context = context;
        this.allowEdit = true;
    }

    /**
     * Use this overload to open the target with editing turned off.
     */
    public DynamicObservationDrillDownSubgoalNavigationParameter(ResourceContext context, boolean allowEdit)
    {
        this.context = context;
        this.allowEdit = allowEdit;
    }

    public ResourceContext getContext()
    {
        return context;
    }

    public boolean isAllowEdit()
    {
        return allowEdit;
    }

    public String getSubInfo()
    {
        return subInfo;
    }

    public void setSubInfo(String subInfo)
    {
        this.subInfo = subInfo;
    }

    public String getAdditionalInfo()
    {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo)
    {
        this.additionalInfo = additionalInfo;
    }
}
