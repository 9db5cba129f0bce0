/*
 * Builds LoginService instances for the Dagger dependency graph. It keeps one Provider for each of
 * the eleven LoginService constructor parameters. Each call to get pulls a fresh value from every
 * provider and hands them to newInstance, which calls the constructor. The two create overloads
 * accept either javax.inject providers, which are wrapped with Providers.asDaggerProvider, or
 * Dagger providers, which are used as given. The factory keeps no LoginService of its own, so
 * every call to get builds a new one.
 */
package com.privivio.cura.client.core.service.security;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.service.database.LoginInfoDBService;
import com.privivio.cura.client.core.service.httpclient.OKHttpUtil;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.service.security.app.LoginInitializationService;
import com.privivio.cura.client.core.util.security.LoginTokenExpirationNotificationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoginService_Factory implements Factory<LoginService> {
    /**
     * Each of the eleven provider fields matches one LoginService constructor parameter, in the
     * same order the constructor takes them.
     */
    private final Provider<ConfigurationService> configurationServiceProvider;

    private final Provider<OKHttpUtil> okHttpUtilProvider;

    private final Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider;

    private final Provider<PullNotificationService> pullNotificationServiceProvider;

    private final Provider<LoginContextService> loginContextServiceProvider;

    private final Provider<LoginInitializationService> loginInitializationServiceProvider;

    private final Provider<LoginInfoDBService> loginInfoDBServiceProvider;

    private final Provider<PincodeValidation> pincodeValidationProvider;

    private final Provider<SecurityService> securityServiceProvider;

    private final Provider<ViewModelStorage> viewModelStorageProvider;

    private final Provider<LoginTokenExpirationNotificationService> loginTokenExpirationNotificationServiceProvider;

    /**
     * Only stores the providers. No dependency is requested from them until get is called.
     */
    public LoginService_Factory(Provider<ConfigurationService> configurationServiceProvider,
            Provider<OKHttpUtil> okHttpUtilProvider,
            Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
            Provider<PullNotificationService> pullNotificationServiceProvider,
            Provider<LoginContextService> loginContextServiceProvider,
            Provider<LoginInitializationService> loginInitializationServiceProvider,
            Provider<LoginInfoDBService> loginInfoDBServiceProvider,
            Provider<PincodeValidation> pincodeValidationProvider,
            Provider<SecurityService> securityServiceProvider,
            Provider<ViewModelStorage> viewModelStorageProvider,
            Provider<LoginTokenExpirationNotificationService> loginTokenExpirationNotificationServiceProvider) {
        this.configurationServiceProvider = configurationServiceProvider;
        this.okHttpUtilProvider = okHttpUtilProvider;
        this.curaPerformanceLoggerProvider = curaPerformanceLoggerProvider;
        this.pullNotificationServiceProvider = pullNotificationServiceProvider;
        this.loginContextServiceProvider = loginContextServiceProvider;
        this.loginInitializationServiceProvider = loginInitializationServiceProvider;
        this.loginInfoDBServiceProvider = loginInfoDBServiceProvider;
        this.pincodeValidationProvider = pincodeValidationProvider;
        this.securityServiceProvider = securityServiceProvider;
        this.viewModelStorageProvider = viewModelStorageProvider;
        this.loginTokenExpirationNotificationServiceProvider = loginTokenExpirationNotificationServiceProvider;
    }

    /**
     * Queries all eleven providers on every call and builds a new LoginService from the values, in
     * constructor order. Whether repeated calls share dependencies depends on what each provider
     * returns.
     */
    @Override
    public LoginService get() {
        return newInstance(configurationServiceProvider.get(), okHttpUtilProvider.get(), curaPerformanceLoggerProvider.get(),
                pullNotificationServiceProvider.get(), loginContextServiceProvider.get(),
                loginInitializationServiceProvider.get(), loginInfoDBServiceProvider.get(),
                pincodeValidationProvider.get(), securityServiceProvider.get(), viewModelStorageProvider.get(),
                loginTokenExpirationNotificationServiceProvider.get());
    }

    /**
     * Accepts standard javax.inject providers and wraps each one with Providers.asDaggerProvider
     * before building the factory, so callers holding either kind can create it.
     */
    public static LoginService_Factory create(
            javax.inject.Provider<ConfigurationService> configurationServiceProvider,
            javax.inject.Provider<OKHttpUtil> okHttpUtilProvider,
            javax.inject.Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
            javax.inject.Provider<PullNotificationService> pullNotificationServiceProvider,
            javax.inject.Provider<LoginContextService> loginContextServiceProvider,
            javax.inject.Provider<LoginInitializationService> loginInitializationServiceProvider,
            javax.inject.Provider<LoginInfoDBService> loginInfoDBServiceProvider,
            javax.inject.Provider<PincodeValidation> pincodeValidationProvider,
            javax.inject.Provider<SecurityService> securityServiceProvider,
            javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
            javax.inject.Provider<LoginTokenExpirationNotificationService> loginTokenExpirationNotificationServiceProvider) {
        return new LoginService_Factory(Providers.asDaggerProvider(configurationServiceProvider),
                Providers.asDaggerProvider(okHttpUtilProvider), Providers.asDaggerProvider(curaPerformanceLoggerProvider),
                Providers.asDaggerProvider(pullNotificationServiceProvider), Providers.asDaggerProvider(loginContextServiceProvider),
                Providers.asDaggerProvider(loginInitializationServiceProvider), Providers.asDaggerProvider(loginInfoDBServiceProvider),
                Providers.asDaggerProvider(pincodeValidationProvider), Providers.asDaggerProvider(securityServiceProvider),
                Providers.asDaggerProvider(viewModelStorageProvider),
                Providers.asDaggerProvider(loginTokenExpirationNotificationServiceProvider));
    }

    /**
     * Takes Dagger providers and passes them straight to the constructor without any wrapping or
     * other changes.
     */
    public static LoginService_Factory create(
            Provider<ConfigurationService> configurationServiceProvider,
            Provider<OKHttpUtil> okHttpUtilProvider,
            Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
            Provider<PullNotificationService> pullNotificationServiceProvider,
            Provider<LoginContextService> loginContextServiceProvider,
            Provider<LoginInitializationService> loginInitializationServiceProvider,
            Provider<LoginInfoDBService> loginInfoDBServiceProvider,
            Provider<PincodeValidation> pincodeValidationProvider,
            Provider<SecurityService> securityServiceProvider,
            Provider<ViewModelStorage> viewModelStorageProvider,
            Provider<LoginTokenExpirationNotificationService> loginTokenExpirationNotificationServiceProvider) {
        return new LoginService_Factory(configurationServiceProvider, okHttpUtilProvider, curaPerformanceLoggerProvider,
                pullNotificationServiceProvider, loginContextServiceProvider, loginInitializationServiceProvider,
                loginInfoDBServiceProvider, pincodeValidationProvider, securityServiceProvider, viewModelStorageProvider,
                loginTokenExpirationNotificationServiceProvider);
    }

    /**
     * Calls the LoginService constructor directly with values already resolved, bypassing the
     * providers. The argument order must match the constructor's order exactly, because several
     * parameters must line up by position.
     */
    public static LoginService newInstance(ConfigurationService configurationService, OKHttpUtil okHttpUtil,
            CuraPerformanceLogger curaPerformanceLogger, PullNotificationService pullNotificationService,
            LoginContextService loginContextService, LoginInitializationService loginInitializationService,
            LoginInfoDBService loginInfoDBService, PincodeValidation pincodeValidation, SecurityService securityService,
            ViewModelStorage viewModelStorage,
            LoginTokenExpirationNotificationService loginTokenExpirationNotificationService) {
        return new LoginService(configurationService, okHttpUtil, curaPerformanceLogger, pullNotificationService, loginContextService, loginInitializationService, loginInfoDBService, pincodeValidation, securityService, viewModelStorage, loginTokenExpirationNotificationService);
    }
}
