/*
 * Supplies InternalContactsContactPointFormatter instances to Dagger, built from a ResourceManager
 * provider. The ResourceManager is resolved only when get is called.
 */
package com.privivio.cura.client.component.internalcontacts;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InternalContactsContactPointFormatter_Factory implements Factory<InternalContactsContactPointFormatter> {
	private final Provider<ResourceManager> resourceManagerProvider;

	public InternalContactsContactPointFormatter_Factory(
			Provider<ResourceManager> resourceManagerProvider) {
		this.resourceManagerProvider = resourceManagerProvider;
	}

	/**
	 * Builds a new formatter on every call through newInstance, asking the provider for its
	 * ResourceManager each time; nothing is cached here.
	 */
	@Override
	public InternalContactsContactPointFormatter get() {
		return newInstance(resourceManagerProvider.get());
	}

	/**
	 * Adapts a javax.inject provider with Providers.asDaggerProvider, so both create overloads
	 * return the same kind of factory.
	 */
	public static InternalContactsContactPointFormatter_Factory create(
			javax.inject.Provider<ResourceManager> resourceManagerProvider) {
		return new InternalContactsContactPointFormatter_Factory(Providers.asDaggerProvider(resourceManagerProvider));
	}

	public static InternalContactsContactPointFormatter_Factory create(
			Provider<ResourceManager> resourceManagerProvider) {
		return new InternalContactsContactPointFormatter_Factory(resourceManagerProvider);
	}

	/**
	 * Lets callers that already hold a ResourceManager build a formatter without a provider; get
	 * uses this same path.
	 */
	public static InternalContactsContactPointFormatter newInstance(ResourceManager resourceManager) {
		return new InternalContactsContactPointFormatter(resourceManager);
	}
}
