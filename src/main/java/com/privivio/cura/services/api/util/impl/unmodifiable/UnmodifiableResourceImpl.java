/*
 * Makes FHIR elements read-only by wrapping them in javassist proxies whose handler rejects
 * modifying calls and forwards the rest to the original while holding its lock. Every value that
 * comes back is wrapped again on the way out: elements become further proxies, lists become
 * unmodifiable lazy views, dates become read-only dates, and meta and resource metadata get
 * dedicated wrappers. Nothing is copied, so reads through a proxy see later changes made to the
 * original. getModifiableElement and isUnmodifiableElement recognize a proxy by the type of its
 * handler.
 */
package com.privivio.cura.services.api.util.impl.unmodifiable;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.base.resource.ResourceMetadataMap;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraFhirResource;
import com.privivio.cura.services.api.resources.wrapper.WrapperMap;
import com.privivio.cura.services.api.util.UnmodifiableDateUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javassist.util.proxy.MethodFilter;
import javassist.util.proxy.MethodHandler;
import javassist.util.proxy.ProxyFactory;
import javassist.util.proxy.ProxyObject;

import org.hl7.fhir.instance.model.api.IBaseMetaType;
import org.hl7.fhir.instance.model.api.IBaseResource;

public class UnmodifiableResourceImpl {

    private UnmodifiableResourceImpl() {
    }

    /**
     * We use javassist to create proxy to make unmodifiable for FHIR Resource/Element
     *
     * @param elm Element to wrap in unmodifiable.
     * @return Unmodifiable element.
     */
    public static IElement wrap(IElement elm) {
        // The proxy subclasses the element's runtime class, so it passes the same instanceof
        // checks and casts as the original.
        return wrapFhirElement(elm, elm.getClass());
    }

    private static IElement wrapFhirElement(IElement elm, Class<? extends IElement> fhirClass) {
        return (IElement) createProxy(fhirClass, new UnmodifiableElementProxyHandler(elm));
    }

    /**
     * Used for resource metadata, where the proxy must be a ResourceMetadataMap but the delegate
     * is a plain Map view, so calls are forwarded by matching them to Map methods.
     */
    private static Object wrapInCallThroughOnInterfaceProxy(Object elm, Class<?> elmClass, Class<?> intrface) {
        return createProxy(elmClass, new CallThroughOnInterfaceProxyHandler(elm, intrface));
    }

    /**
     * An interface gets a proxy that implements it, and a class gets a subclass; create passes no
     * constructor arguments, so a class needs a no-argument constructor. Any construction failure
     * is rethrown as IllegalStateException.
     */
    private static Object createProxy(Class<?> clazz, MethodHandler handler) {
        ProxyFactory proxyFactory = new ProxyFactory();
        if (clazz.isInterface()) {
            proxyFactory.setInterfaces(new Class<?>[] { clazz });
        } else {
            proxyFactory.setSuperclass(clazz);
        }
        // interceptor will not be invoked for finalize
        proxyFactory.setFilter(new MethodFilter() {
            @Override
            public boolean isHandled(Method m) {
                // Leaving finalize unhandled keeps garbage collection of the proxy from running
                // the handler or reaching the original.
                return !m.getName().equals("finalize");
            }
        });
        Object proxy;
        try {
            proxy = proxyFactory.create(new Class<?>[0], new Object[0], handler);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e1) { // NOSONAR
            throw new IllegalStateException(e1); // NOSONAR
        }
        return proxy;
    }

    private static IBaseMetaType wrapMeta(IBaseResource resource) {
        IBaseMetaType meta;
        // Mutexing on resource here since meta is sharing resource state
        synchronized (resource) {
            meta = resource.getMeta();
        }
        // The proxy implements only IBaseMetaType, so callers see that interface and cannot cast
        // to the concrete meta class.
        return (IBaseMetaType) wrapFhirElement(meta, IBaseMetaType.class);
    }

    private static ResourceMetadataMap wrapResourceMetadata(IResource res) {
        ResourceMetadataMap map;
        // Mutexing on res here since resource metadata is sharing resource state
        synchronized (res) {
            map = res.getResourceMetadata();
        }

        // The transformed view wraps each value lazily on every lookup, and the outer
        // unmodifiableMap rejects puts and removes; ResourceMetadataMap methods that Map does not
        // declare throw IllegalStateException when called.
        return (ResourceMetadataMap) wrapInCallThroughOnInterfaceProxy(
                Collections.unmodifiableMap(Maps.transformValues(map, value -> wrapCollectionElement(value))),
                ResourceMetadataMap.class,
                Map.class);
    }

    private static FhirWrapper<?> fhirWrapper(CuraFhirResource res,
            Class<? extends CuraFhirResource> fhirClass) {
        try {
            // The inverse map goes from FHIR class to wrapper class; a missing entry throws
            // NullPointerException naming the class, and the wrapper needs a public constructor
            // that takes exactly that class.
            Class<?> wrapper = WrapperMap.getInverseMap().get(fhirClass);
            Objects.requireNonNull(wrapper, "wrapper for " + fhirClass);
            return (FhirWrapper<?>) wrapper.getConstructor(fhirClass).newInstance(res);
        } catch (InstantiationException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isWrapMethod(Method thisMethod) {
        // Matches a no-argument wrap() that returns a FhirWrapper on a CuraFhirResource, so the
        // handler can build the wrapper itself around the proxy.
        return CuraFhirResource.class.isAssignableFrom(thisMethod.getDeclaringClass()) &&
                thisMethod.getName().equals("wrap") &&
                FhirWrapper.class.isAssignableFrom(thisMethod.getReturnType()) &&
                thisMethod.getParameterTypes().length == 0;
    }

    private static boolean isMetaMethod(Method method) {
        return IBaseResource.class.isAssignableFrom(method.getDeclaringClass()) &&
                method.getName().equals("getMeta") &&
                IBaseMetaType.class.isAssignableFrom(method.getReturnType()) &&
                method.getParameterTypes().length == 0;
    }

    private static boolean isResourceMetadataMethod(Method method) {
        return IResource.class.isAssignableFrom(method.getDeclaringClass()) &&
                method.getName().equals("getResourceMetadata") &&
                ResourceMetadataMap.class.isAssignableFrom(method.getReturnType()) &&
                method.getParameterTypes().length == 0;
    }

    private static List<?> wrapList(List<?> list) {
        // Lists.transform gives a lazy view, so every get wraps the underlying element again and
        // reflects later changes to the source list, while the unmodifiable wrapper blocks
        // structural changes.
        return Collections.unmodifiableList(Lists.transform(list, new Function<Object, Object>() {
            @Override
            public Object apply(Object elm) {
                return wrapCollectionElement(elm);
            }
        }));
    }

    /**
     * Entries of lists and metadata maps become element proxies, are kept as they are for the
     * types in isImmutableType, or become nested list views; anything else, Date included, throws
     * UnsupportedOperationException.
     */
    private static Object wrapCollectionElement(Object elm) {
        if (IElement.class.isAssignableFrom(elm.getClass())) {
            return wrap((IElement) elm);
        } else if (isImmutableType(elm.getClass())) {
            return elm;
        } else if (List.class.isAssignableFrom(elm.getClass())) {
            return wrapList((List<?>) elm);
        } else {
            throw new UnsupportedOperationException("Cannot wrap element in unmodifiable wrapper: " + elm);
        }
    }

    /**
     * Values whose class is, or extends, one of these types are returned without a wrapper.
     */
    private static boolean isImmutableType(Class<?> returnType) {
        return String.class.isAssignableFrom(returnType) ||
                Number.class.isAssignableFrom(returnType) ||
                Enum.class.isAssignableFrom(returnType) ||
                Boolean.class.isAssignableFrom(returnType);
    }

    /**
     * The modifying check is made purely by name; together with isAdder, it covers names starting
     * with set, _set, add and _add.
     */
    private static boolean isSetter(Method thisMethod) {
        return thisMethod.getName().startsWith("set") || thisMethod.getName().startsWith("_set");
    }

    private static boolean isAdder(Method thisMethod) {
        return thisMethod.getName().startsWith("add") || thisMethod.getName().startsWith("_add");
    }

    /**
     * Precondition: elm must be a proxy made by this class, as isUnmodifiableElement checks; any
     * other object fails the casts with ClassCastException.
     */
    public static IElement getModifiableElement(IElement elm) {
        UnmodifiableElementProxyHandler handler = (UnmodifiableElementProxyHandler) (((ProxyObject) elm).getHandler());
        return handler.getElement();
    }

    public static boolean isUnmodifiableElement(IElement elm) {
        return elm instanceof ProxyObject && ((ProxyObject) elm).getHandler() instanceof UnmodifiableElementProxyHandler;
    }

    /**
     * Handler behind every element proxy: it holds the original and decides on each call whether
     * to reject it, route it to a dedicated wrapper, or forward it and wrap the result.
     */
    private static class UnmodifiableElementProxyHandler implements MethodHandler {
        private final IElement element;

        public UnmodifiableElementProxyHandler(IElement element) {
            this.element = element;
        }

        @Override
        public Object invoke(Object self, Method thisMethod, Method proceed, Object[] args) throws Throwable {
            // The check runs before any forwarding, so a call with a matching name never reaches
            // the original element.
            if (isSetter(thisMethod) || isAdder(thisMethod)) {
                throw new UnsupportedOperationException("Modifying method not supported on unmodifiable resource: " + thisMethod);
            }

            if (isWrapMethod(thisMethod)) {
                // self is the proxy, so the wrapper built here reads through the read-only proxy;
                // the wrapper class is chosen by the class that declares wrap(), not by the
                // element's runtime class.
                return fhirWrapper((CuraFhirResource) thisMethod.getDeclaringClass().cast(self),
                        thisMethod.getDeclaringClass().asSubclass(CuraFhirResource.class));
            } else if (isMetaMethod(thisMethod)) {
                // Meta and resource metadata go to their dedicated wrappers, which fetch them
                // under the resource's lock.
                return wrapMeta((IBaseResource) element);
            } else if (isResourceMetadataMethod(thisMethod)) {
                return wrapResourceMetadata((IResource) element);
            } else {

                Object result;

                // Calls on the same original are serialized on it, matching the locks taken in
                // wrapMeta and wrapResourceMetadata.
                try {
                    // Mutexing here since the element state may be shared
                    synchronized (element) {
                        result = thisMethod.invoke(element, args);
                    }

                    // Void methods come back from reflection as null and return null here; a child
                    // element gets a new proxy on each call, so two calls return different objects
                    // that wrap the same child.
                    if (result == null) {
                        return null;
                    } else if (IElement.class.isAssignableFrom(result.getClass())) {
                        return wrap((IElement) result);
                    } else if (isImmutableType(result.getClass())) {
                        return result;
                    } else if (Date.class.isAssignableFrom(result.getClass())) {
                        // Create unmodifiable date
                        return UnmodifiableDateUtil.unmodifiableDate((Date) result);
                    } else if (List.class.isAssignableFrom(result.getClass())) {
                        return wrapList((List<?>) result);
                    } else {
                        // Any other result type, such as a Map or an array, fails at call time
                        // instead of being returned in modifiable form.
                        throw new UnsupportedOperationException("Unhandled method: " + thisMethod + " and return value " + result);
                    }
                } catch (InvocationTargetException e) {
                    // Unwrapping the reflection exception lets callers see the exception that the
                    // original method threw.
                    throw e.getTargetException();
                }
            }
        }

        public IElement getElement() {
            return element;
        }
    }

    /**
     * Forwards every proxied call to the method with the same name and parameter types on the
     * given interface, invoked on the delegate while holding its lock.
     */
    private static class CallThroughOnInterfaceProxyHandler implements MethodHandler {
        private final Object object;
        private final Class<?> intrface;

        public CallThroughOnInterfaceProxyHandler(Object object, Class<?> intrface) {
            this.object = object;
            this.intrface = intrface;
        }

        @Override
        public Object invoke(Object self, Method thisMethod, Method proceed, Object[] args) throws Throwable {
            try {
                Method methodOnInterface = getMethodOnInterface(thisMethod);

                synchronized (object) {
                    return methodOnInterface.invoke(object, args);
                }
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }

        private Method getMethodOnInterface(Method thisMethod) {
            try {
                return intrface.getMethod(thisMethod.getName(), thisMethod.getParameterTypes());
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
