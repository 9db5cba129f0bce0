/*
 * Holds practitioner-administration switches and per-field settings for the create and edit forms.
 * The class offers getters but no setters. Transfer is on by default, while the other four
 * switches start off.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

import java.io.Serializable;
import java.util.Map;

public class AdministerPractitionerConfiguration extends FeatureConfigurationItem {
    private boolean enabledTransferPractitioner = true;
    private boolean enabledCreatePractitioner = false;
    private boolean enabledCreateInternalPractitioner = false;
    private boolean enabledSalaryId = false;
    private boolean showAdministrativeAdData = false;
    /**
     * Both maps start as null, so their getters return null until something fills them; each
     * string key maps to a Field entry.
     */
    private Map<String, Field> createPractitioner;
    private Map<String, Field> editPractitioner;

    public boolean isEnabledTransferPractitioner() {
        return enabledTransferPractitioner;
    }

    public boolean isEnabledCreatePractitioner() {
        return enabledCreatePractitioner;
    }

    public boolean isEnabledCreateInternalPractitioner() {
        return enabledCreateInternalPractitioner;
    }

    public boolean isEnabledSalaryId() {
        return enabledSalaryId;
    }

    public Map<String, Field> getCreatePractitioner() {
        return createPractitioner;
    }

    public Map<String, Field> getEditPractitioner() {
        return editPractitioner;
    }

    public boolean isShowAdministrativeAdData() {
        return showAdministrativeAdData;
    }

    /**
     * readOnly has neither an initializer nor a setter here, so it stays false in any instance
     * created by the shown code.
     */
    public static class Field implements Serializable {
        private boolean readOnly;

        public boolean isReadOnly() {
            return readOnly;
        }
    }
}
