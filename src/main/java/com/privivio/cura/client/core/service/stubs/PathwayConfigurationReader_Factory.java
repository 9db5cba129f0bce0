/*
 * Dagger factory that builds PathwayConfigurationReader from two providers: one for the setting
 * service wrapper and one for the value set service. The providers are stored and are asked for
 * values only when get runs. Each get call queries both providers again and constructs a new
 * reader. The two create overloads accept either javax.inject or Dagger providers, and newInstance
 * builds a reader directly from ready dependencies.
 */
package com.privivio.cura.client.core.service.stubs;

import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PathwayConfigurationReader_Factory implements Factory<PathwayConfigurationReader> {

    private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

    private final Provider<ValueSetService> valueSetServiceProvider;

    public PathwayConfigurationReader_Factory(Provider<SettingServiceWrapper> settingServiceWrapperProvider, Provider<ValueSetService> valueSetServiceProvider) {
        this.settingServiceWrapperProvider = settingServiceWrapperProvider;
        this.valueSetServiceProvider = valueSetServiceProvider;
    }

    /**
     * Provides an instance for the type {@link PathwayConfigurationReader}.
     *
     * @return {@link PathwayConfigurationReader}
     */
    @Override
    public PathwayConfigurationReader get() {
        // The setting service provider is asked before the value set service provider. If the
        // first provider throws, the second is never asked.
        return newInstance(settingServiceWrapperProvider.get(), valueSetServiceProvider.get());
    }

    public static PathwayConfigurationReader_Factory create(javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider, javax.inject.Provider<ValueSetService> valueSetServiceProvider) {
        // Providers.asDaggerProvider adapts each javax.inject provider to the Dagger Provider type
        // that the constructor expects.
        return new PathwayConfigurationReader_Factory(Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(valueSetServiceProvider));
    }

    public static PathwayConfigurationReader_Factory create(Provider<SettingServiceWrapper> settingServiceWrapperProvider, Provider<ValueSetService> valueSetServiceProvider) {
        // Dagger providers need no adapting and are stored as given.
        return new PathwayConfigurationReader_Factory(settingServiceWrapperProvider, valueSetServiceProvider);
    }

    /**
     * Provides an instance for the type {@link PathwayConfigurationReader}.
     *
     * @return {@link PathwayConfigurationReader}
     */
    public static PathwayConfigurationReader newInstance(SettingServiceWrapper settingServiceWrapper, ValueSetService valueSetService) {
        return new PathwayConfigurationReader(settingServiceWrapper, valueSetService);
    }

}
