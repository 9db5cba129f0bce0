/*
 * Declares the singleton-scoped component assembled from three modules, exposing the bindings of
 * both locator API interfaces.
 */
package com.privivio.cura.client.core.ioc;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {CoreIocModule.class, AndroidCoreIocModule.class, AndroidCoreIocContextModule.class})
public interface CoreServiceLocatorComponent extends AndroidCoreServiceLocatorAPI, CoreServiceLocatorAPI {
}
