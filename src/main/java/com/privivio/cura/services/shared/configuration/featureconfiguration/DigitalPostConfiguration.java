/*
 * Holds a digital post switch and two identifier strings, a sending system id and a material id.
 * Both ids start null and are stored without checks, so the switch can be true while either id is
 * missing.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class DigitalPostConfiguration extends FeatureConfigurationItem {

    private boolean isDigitalPostEnabled;

    public boolean isDigitalPostEnabled() {
        return isDigitalPostEnabled;
    }

    public void setDigitalPostEnabled(boolean digitalPostEnabled) {
        isDigitalPostEnabled = digitalPostEnabled;
    }

    public String getSendingSystemId() {
        return sendingSystemId;
    }

    public void setSendingSystemId(String sendingSystemId) {
        this.sendingSystemId = sendingSystemId;
    }

    private String sendingSystemId;


    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    private String materialId;
}
