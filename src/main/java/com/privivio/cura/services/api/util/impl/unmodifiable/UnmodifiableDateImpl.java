/*
 * Creates a javassist subclass proxy of Date that forwards every method except finalize to the
 * wrapped date, and throws on any method whose name starts with set. The proxy's own state, set up
 * by Date's no-argument constructor, is never seen through the forwarded methods. Because the
 * proxy is a Date subclass, it can be passed wherever a Date is expected.
 */
package com.privivio.cura.services.api.util.impl.unmodifiable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import javassist.util.proxy.MethodFilter;
import javassist.util.proxy.MethodHandler;
import javassist.util.proxy.ProxyFactory;

public class UnmodifiableDateImpl {
    private UnmodifiableDateImpl() {
    }

    public static Date wrap(Date date) {
        ProxyFactory proxyFactory = new ProxyFactory();
        proxyFactory.setSuperclass(Date.class);
        // interceptor will not be invoked for finalize
        proxyFactory.setFilter(new MethodFilter() {
            @Override
            public boolean isHandled(Method m) {
                return !m.getName().equals("finalize");
            }
        });
        MethodHandler handler = new MethodHandler() {
            @Override
            public Object invoke(Object self, Method thisMethod, Method proceed, Object[] args) throws Throwable {
                // Only the name prefix is checked, so calls such as setTime throw before reaching
                // the date, while every other method is forwarded.
                if (isSetter(thisMethod)) {
                    throw new UnsupportedOperationException("Set method not supported on unmodifiable Date: " + thisMethod);
                }

                // Forwarded calls lock on the wrapped date, which serializes them with any other
                // code that synchronizes on the same instance.
                synchronized (date) {
                    return thisMethod.invoke(date, args);
                }
            }
        };
        Object proxy;
        try {
            proxy = proxyFactory.create(new Class<?>[0], new Object[0], handler);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e1) { // NOSONAR
            // Proxy construction failures surface as an unchecked IllegalStateException, with the
            // original cause attached.
            throw new IllegalStateException(e1); // NOSONAR
        }
        return (Date) proxy;
    }

    private static boolean isSetter(Method thisMethod) {
        return thisMethod.getName().startsWith("set");
    }

}
