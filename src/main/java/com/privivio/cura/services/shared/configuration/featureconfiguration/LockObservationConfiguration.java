/*
 * An enabled flag and an integer threshold for locking observations, starting at false and 0.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class LockObservationConfiguration extends FeatureConfigurationItem  {

    private boolean isEnabled = false;

    /**
     * The setter applies no range check, so zero or negative values are stored as given.
     */
    private int lockObservationAfter = 0;

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public int getLockObservationAfter() {
        return lockObservationAfter;
    }

    public void setLockObservationAfter(int lockObservationAfter) {
        this.lockObservationAfter = lockObservationAfter;
    }
}
