/*
 * Holds observation settings: whether the prefilled observation list is hidden on Android, and two
 * step limits. The limits are ints with no initializer, so they read 0 until set, and nothing here
 * rejects negative values.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class GeneralObservationsConfiguration extends FeatureConfigurationItem {
    private boolean hidePrefilledObservationListOnAndroid;
    private int maxNumberOfSteps;
    private int maxNumberOfPreliminarySteps;

    public void setHidePrefilledObservationListOnAndroid(boolean enabled){
        hidePrefilledObservationListOnAndroid = enabled;
    }

    /**
     * Uses a get prefix for a boolean, unlike the is prefix used elsewhere in these configuration
     * classes.
     */
    public boolean getHidePrefilledObservationListOnAndroid(){
        return hidePrefilledObservationListOnAndroid;
    }

    public int getMaxNumberOfSteps() {
        return maxNumberOfSteps;
    }

    public void setMaxNumberOfSteps(int maxNumberOfSteps) {
        this.maxNumberOfSteps = maxNumberOfSteps;
    }

    public int getMaxNumberOfPreliminarySteps() {
        return maxNumberOfPreliminarySteps;
    }

    public void setMaxNumberOfPreliminarySteps(int maxNumberOfPreliminarySteps) {
        this.maxNumberOfPreliminarySteps = maxNumberOfPreliminarySteps;
    }
}
