/*
 * One switch for FMK label printing, off by default until the setter turns it on.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class LabelPrinterFeatureConfiguration extends FeatureConfigurationItem {
    private boolean isFMKLabelPrintEnabled = false;

    public boolean isFMKLabelPrintEnabled() {
        return isFMKLabelPrintEnabled;
    }

    public void setFMKLabelPrintEnabled(boolean FMKLabelPrintEnabled) {
        isFMKLabelPrintEnabled = FMKLabelPrintEnabled;
    }
}
