/*
 * Holds a feature switch, a lead time in minutes for the VDX SMS, and the single-visit codes to
 * send VDX for. The code list starts empty rather than null.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

import java.util.ArrayList;
import java.util.List;

public class MedComVdxVideoMeetingsConfiguration extends FeatureConfigurationItem {
    private boolean isFeatureEnabled;
    private int vdxSmsMinutesBefore;

    /**
     * The getter returns this list itself, so adding to the returned list changes the stored
     * configuration; passing null to the setter stores null.
     */
    private List<String> singleVisitCodesToSendVdx = new ArrayList<>();

    public boolean isFeatureEnabled() {
        return isFeatureEnabled;
    }

    public void setFeatureEnabled(boolean featureEnabled) {
        isFeatureEnabled = featureEnabled;
    }

    public int getVdxSmsMinutesBefore() {
        return vdxSmsMinutesBefore;
    }

    public void setVdxSmsMinutesBefore(int vdxSmsMinutesBefore) {
        this.vdxSmsMinutesBefore = vdxSmsMinutesBefore;
    }

    public List<String> getSingleVisitCodesToSendVdx() {
        return singleVisitCodesToSendVdx;
    }

    public void setSingleVisitCodesToSendVdx(List<String> singleVisitCodesToSendVdx) {
        this.singleVisitCodesToSendVdx = singleVisitCodesToSendVdx;
    }
}
