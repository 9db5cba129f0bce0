/*
 * Keeps one ServiceLocatorComponent for the process, built on top of the core locator's component
 * and returned by every call to get().
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.core.ioc.CoreServiceLocator;

public class ServiceLocator {
    private final static Object mutex = new Object();
    static private ServiceLocatorComponent component = null;

    // Builds the component lazily on first access
    public static ServiceLocatorComponent get() {
        if(component == null) {
            synchronized (mutex) {
                // Rechecks under the lock so a thread that waited returns the component another
                // thread built, instead of building a second one.
                if(component != null) return component;
                component = DaggerServiceLocatorComponent.builder()
                        .coreServiceLocatorComponent(CoreServiceLocator.get())
                        .build();
            }
        }
        return component;
    }
}
