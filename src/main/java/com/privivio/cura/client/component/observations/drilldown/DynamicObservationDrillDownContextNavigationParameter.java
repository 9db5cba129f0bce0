/*
 * Navigation parameter that opens the drill-down for one ResourceContext. The constructor chain
 * sets allowEdit to true and the input source to null by default. When a source is given, it is
 * one of the four DynamicObservationSourceParameter values. subInfo and additionalInfo are the
 * only mutable fields; they start as null and are set after construction.
 */
package com.privivio.cura.client.component.observations.drilldown;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;

public class DynamicObservationDrillDownContextNavigationParameter implements NavigationParameter {
    private final ResourceContext context;
    private final boolean allowEdit;
    private DynamicObservationSourceParameter inputSource;
    private String subInfo;
    private String additionalInfo;


    /**
     * Tells where the drill-down was entered from; this class only stores and returns the value.
     */
    public enum DynamicObservationSourceParameter {
        REQUEST_CASE,
        ACTIVITY,
        PATHWAY,
        CLOSED_OBSERVATIONS;
    }

    public DynamicObservationDrillDownContextNavigationParameter(ResourceContext context) {
        // Delegates with allowEdit set to true, which in turn passes a null input source.
        this(context, true);
    }

    public DynamicObservationDrillDownContextNavigationParameter(ResourceContext context, boolean allowEdit) {
        this(context, allowEdit, null);
    }

    public DynamicObservationDrillDownContextNavigationParameter(ResourceContext context, boolean allowEdit, DynamicObservationSourceParameter inputSource) {
        this.context = context;
        this.allowEdit = allowEdit;
        this.inputSource = inputSource;
    }

    public ResourceContext getContext() {
        return context;
    }

    public boolean isAllowEdit() {
        return allowEdit;
    }

    public String getSubInfo() {
        return subInfo;
    }

    public void setSubInfo(String subInfo) {
        this.subInfo = subInfo;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public DynamicObservationSourceParameter getInputSource() {
        return inputSource;
    }
}
