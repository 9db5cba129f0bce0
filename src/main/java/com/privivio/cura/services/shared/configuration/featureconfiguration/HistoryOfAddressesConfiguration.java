/*
 * Holds one switch for keeping a history of citizen addresses, false unless
 * setHistoryOfCitizenAddressesEnabled is called.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class HistoryOfAddressesConfiguration extends FeatureConfigurationItem {

    private boolean isHistoryOfCitizenAddressesEnabled;

    public void setHistoryOfCitizenAddressesEnabled(boolean historyOfCitizenAddressesEnabled){
        this.isHistoryOfCitizenAddressesEnabled = historyOfCitizenAddressesEnabled;
    }

    public boolean isHistoryOfCitizenAddressesEnabled() {
        return isHistoryOfCitizenAddressesEnabled;
    }

}
