/*
 * Holds a single lazily created dependency component for the whole process, using double-checked
 * locking.
 */
package com.privivio.cura.client.core.ioc;

public class CoreServiceLocator {

    /**
     * volatile makes sure a thread that reads a non-null component also sees it fully constructed.
     */
    private static volatile CoreServiceLocatorComponent component = null;
    private static final Object mutex = new Object();

    public static CoreServiceLocatorComponent get(){
        if (component == null) {
            synchronized (mutex) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two components.
                if (component == null) {
                component = DaggerCoreServiceLocatorComponent.create();
            }
        }
        }
        return component;
    }

}
