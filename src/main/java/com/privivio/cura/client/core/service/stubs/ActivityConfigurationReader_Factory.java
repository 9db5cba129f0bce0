/*
 * Creates ActivityConfigurationReader instances for Dagger from three providers of its
 * dependencies. get() pulls a value from each provider and hands all three to newInstance, which
 * calls the reader's constructor directly. The two create overloads build the factory from either
 * Dagger's own Provider type or javax.inject.Provider, and adapt the latter with
 * Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.service.stubs;

import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityConfigurationReader_Factory implements Factory<ActivityConfigurationReader> {
    private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

    private final Provider<ValueSetService> valueSetServiceProvider;

    private final Provider<DynamicObservationProvider> dynamicObservationProvider;

    public ActivityConfigurationReader_Factory(Provider<SettingServiceWrapper> settingServiceWrapperProvider,
            Provider<ValueSetService> valueSetServiceProvider,
            Provider<DynamicObservationProvider> dynamicObservationProvider) {
        this.settingServiceWrapperProvider = settingServiceWrapperProvider;
        this.valueSetServiceProvider = valueSetServiceProvider;
        this.dynamicObservationProvider = dynamicObservationProvider;
    }

    /**
     * Builds a new reader on every call. Any single-instance behavior comes from the scope the
     * factory is used under, not from this method.
     */
    @Override
    public ActivityConfigurationReader get() {
        return newInstance(settingServiceWrapperProvider.get(), valueSetServiceProvider.get(), dynamicObservationProvider.get());
    }

    public static ActivityConfigurationReader_Factory create(Provider<SettingServiceWrapper> settingServiceWrapperProvider,
            Provider<ValueSetService> valueSetServiceProvider,
            Provider<DynamicObservationProvider> dynamicObservationProvider) {
        return new ActivityConfigurationReader_Factory(settingServiceWrapperProvider, valueSetServiceProvider, dynamicObservationProvider);
    }

    /**
     * Wraps each javax.inject provider so both provider types reach the same constructor.
     */
    public static ActivityConfigurationReader_Factory create(javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
            javax.inject.Provider<ValueSetService> valueSetServiceProvider,
            javax.inject.Provider<DynamicObservationProvider> dynamicObservationProvider) {
        return new ActivityConfigurationReader_Factory(Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(dynamicObservationProvider));
    }

    /**
     * Static, so a reader can be built from ready dependencies without a factory instance.
     */
    public static ActivityConfigurationReader newInstance(SettingServiceWrapper settingServiceWrapper, ValueSetService valueSetService,
            DynamicObservationProvider dynamicObservationProvider) {
        return new ActivityConfigurationReader(settingServiceWrapper, valueSetService, dynamicObservationProvider);
    }
}
