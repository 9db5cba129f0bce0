/*
 * Dagger factory for FeatureConfigurationReader that holds a single provider of the setting
 * service wrapper. Each get call asks that provider once and builds a new reader through
 * newInstance, so this factory keeps no reader between calls. The two create overloads differ only
 * in provider type. javax.inject providers are wrapped with Providers.asDaggerProvider, while
 * Dagger providers are stored as given.
 */
package com.privivio.cura.client.core.service.stubs.featureconfiguration;

import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FeatureConfigurationReader_Factory implements Factory<FeatureConfigurationReader> {

    private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

    public FeatureConfigurationReader_Factory(Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
        this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    }

    /**
     * Provides an instance for the type {@link FeatureConfigurationReader}.
     *
     * @return {@link FeatureConfigurationReader}
     */
    @Override
    public FeatureConfigurationReader get() {
        // The provider is asked only at call time, not when the factory is built. Its value is
        // therefore looked up again on every get.
        return newInstance(settingServiceWrapperProvider.get());
    }

    public static FeatureConfigurationReader_Factory create(javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
        return new FeatureConfigurationReader_Factory(Providers.asDaggerProvider(settingServiceWrapperProvider));
    }

    public static FeatureConfigurationReader_Factory create(Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
        return new FeatureConfigurationReader_Factory(settingServiceWrapperProvider);
    }

    /**
     * Provides an instance for the type {@link FeatureConfigurationReader}.
     *
     * @return {@link FeatureConfigurationReader}
     */
    public static FeatureConfigurationReader newInstance(SettingServiceWrapper settingServiceWrapper) {
        return new FeatureConfigurationReader(settingServiceWrapper);
    }

}
