/*
 * Decides whether a wrapper class may be read or written while resource profiles are locked, using
 * a lock list held by the injected cache manager. Each lock names a profile, which is mapped
 * through FhirProfileMap to a class and then through WrapperMap's inverse map to a wrapper class;
 * that wrapper class must equal the checked class exactly. The assert methods turn a locked result
 * into ServiceLockedResourceException, and a missing lock list means everything is unlocked.
 */
package com.privivio.cura.client.core.service.lockedresources;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.core.cache.LockedResourcesCacheUpdateManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceLockedResourceException;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.FhirProfileMap;
import com.privivio.cura.services.api.resources.wrapper.WrapperMap;
import com.privivio.cura.services.internalapi.functionalitydisabling.LockType;
import com.privivio.cura.services.internalapi.functionalitydisabling.LockedResourcesJson;
import com.privivio.cura.services.internalapi.functionalitydisabling.ProfileWithLock;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class LockedResourcesService {

	/**
	 * Holds the current lock list; setLockedResources and clearLockedResources change what every
	 * later check through this service sees.
	 */
	private final LockedResourcesCacheUpdateManager lockedResourcesCache;
	
	@Inject
	public LockedResourcesService(LockedResourcesCacheUpdateManager lockedResourcesCache) {
		this.lockedResourcesCache = lockedResourcesCache;
	}
	
	public void setLockedResources (LockedResourcesJson lockedResources) {
		this.lockedResourcesCache.setLockedResources(lockedResources);
	}
	
	public void clearLockedResources () {
		this.lockedResourcesCache.clearLockedResources();
	}
	
	/**
	 * Checks each wrapper's runtime class, so a lock matches only that exact class; the first
	 * locked one throws and the wrappers after it go unchecked.
	 */
	public void assertResourcesAreUnlocked (Collection<? extends FhirWrapper> wrappers, OperationType operationType) throws ServiceException {
		
		for (FhirWrapper wrapper:wrappers) {
			assertResourceIsUnlocked(wrapper.getClass(), operationType);
		}
	}
	
	public void assertResourceTypesAreUnlocked (Collection<Class<? extends FhirWrapper>> types, OperationType operationType) throws ServiceException {
		
		for (Class<? extends FhirWrapper> c:types) {
			assertResourceIsUnlocked(c, operationType);
		}
	}
	
	public void assertResourceIsUnlocked (Class<? extends FhirWrapper> type, OperationType operationType) throws ServiceException {
		
		if (!isResourceTypeUnlocked(type, operationType)) {
			throw new ServiceLockedResourceException("Resource: "+type.getName()+" is currently being migrated and locked on "+operationType.name());
		}
	}
	
	/**
	 * Returns false at the first lock that matches both the class and the operation; a null lock
	 * list in the cache counts as no locks at all.
	 */
	public boolean isResourceTypeUnlocked (Class<? extends FhirWrapper> type, OperationType operationType) {
		
		LockedResourcesJson lockedResources = this.lockedResourcesCache.getLockedResources();
		
		if (lockedResources == null) {
			return true;
		}
		
		for(ProfileWithLock lock:lockedResources.getLockedResources()) {
			
			if (isProfileLocked(lock, operationType, type)) {
				
				return false;
			}
		}
		
		return true;
	}
	
	public LockedResourcesJson getLockedResources() {
		
		return this.lockedResourcesCache.getLockedResources();
	}

	/**
	 * Selects the locks whose profile maps to one of the card's wrapper classes, whatever their
	 * lock type; a null lock list gives an empty set. It works on the lock list passed in, not on
	 * the cache.
	 */
	public Set<ProfileWithLock> getLockedResourcesForCard(List<Class<? extends FhirWrapper<? extends BaseResource>>> wrappersUsed,
														  LockedResourcesJson lockedResourcesJson) {

		if (lockedResourcesJson == null) {
			return new HashSet<>();
		}

		return lockedResourcesJson.getLockedResources().stream()
				.filter(lock -> {
					Class c = (Class) WrapperMap.getInverseMap().get(FhirProfileMap.get(lock.getProfile()));
					return wrappersUsed.stream().anyMatch(c2 -> Objects.equals(c2, c));
				})
				.collect(Collectors.toSet());
	}

	private boolean isProfileLocked (ProfileWithLock profileWithLock, OperationType operationType, Class<? extends FhirWrapper> fhirWrapperToCheck) {
		
		Class c = FhirProfileMap.get(profileWithLock.getProfile());
		
		return Objects.equals(fhirWrapperToCheck, WrapperMap.getInverseMap().get(c)) && isOperationLocked(profileWithLock.getLockType(), operationType); 
	}
	
	/**
	 * A READ is blocked only by a READ_WRITE lock, while a WRITE is blocked by any lock type; for
	 * example a READ_WRITE lock blocks both operations, and any other lock type blocks only WRITE.
	 */
	private boolean isOperationLocked (LockType lockType, OperationType operationType) {
		
		if (OperationType.READ == operationType) {
			
			return LockType.READ_WRITE == lockType;
		}
		
		return true;
	}
}
