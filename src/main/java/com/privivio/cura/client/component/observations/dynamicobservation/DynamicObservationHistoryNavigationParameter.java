/*
 * Navigation parameter for viewing an observation's history. It holds the observation id and two
 * flags fixed at construction: whether to search online on back press and whether editing is
 * allowed. Step-wise back handling in history defaults to enabled and, like the icon target and
 * sub-header text, can be changed after construction.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;

public class DynamicObservationHistoryNavigationParameter extends AbstractNavigationParameter {

    private NavigationTarget navigateForIcon;
    private String subHeaderInfo;
    private final IdDt id;
    /**
     * Defaults to true, so step-wise back stays on unless a caller turns it off explicitly.
     */
    private boolean isStepWiseEnabledOnHistoryBackPressed = true;
    private final boolean searchOnlineOnBackPress;
    private final boolean editEnabled;

    public DynamicObservationHistoryNavigationParameter(final IdDt observationId, boolean searchOnlineOnBackPress, boolean editEnabled) {
        super();
        this.id = observationId;
        this.searchOnlineOnBackPress = searchOnlineOnBackPress;
        this.editEnabled = editEnabled;
    }

    public IdDt getId() {
        return id;
    }

    /**
     * Read-only after construction; neither constructor flag has a setter.
     */
    public boolean isSearchOnlineOnBackPressed() {
        return searchOnlineOnBackPress;
    }

    public boolean isEditEnabled() {
        return editEnabled;
    }

    public void setIsStepWiseEnabledOnHistoryBackPressed(boolean stepWiseEnabledOnHistoryBackPressed) {
        isStepWiseEnabledOnHistoryBackPressed = stepWiseEnabledOnHistoryBackPressed;
    }

    public boolean isStepWiseEnabledOnHistoryBackPressed() {
        return isStepWiseEnabledOnHistoryBackPressed;
    }

    public NavigationTarget getNavigateForIcon() {
        return navigateForIcon;
    }

    public void setNavigateForIcon(NavigationTarget navigateForIcon) {
        this.navigateForIcon = navigateForIcon;
    }

    public String getSubHeaderInfo() {
        return subHeaderInfo;
    }

    public void setSubHeaderInfo(String subHeaderInfo) {
        this.subHeaderInfo = subHeaderInfo;
    }
}
