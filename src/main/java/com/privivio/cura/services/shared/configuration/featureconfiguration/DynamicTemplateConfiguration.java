/*
 * Two public boolean fields, read and written directly, both false initially.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class DynamicTemplateConfiguration extends FeatureConfigurationItem {

    public boolean isDynamicTemplateIntegrationEnabled;
    public boolean useOmnidocs;
}
