/*
 * Records what one synchronization run changed, so that listeners on the bus can ask whether the
 * event concerns them. Each addSynchronizeEvent call stores an entry in an ordered list and files
 * citizen reference ids under the class name in a multimap. If a call gives no citizen, the class
 * name gets the NO_CITIZEN_ID value instead, so the class still counts as synchronized. Class and
 * citizen queries read the multimap, and resource-id queries read the list. clear empties both
 * collections but keeps the synchronized date and the card fetch status.
 */
package com.privivio.cura.client.core.util;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.google.common.collect.Sets;
import com.privivio.cura.client.core.context.CardFetchStatus;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ServerSynchronizedEvent extends CuraBus.DataChangedEvent {

	/**
	 * One synchronized entry holding a class name and an id. addSynchronizeEvent never fills the
	 * message; only setMessage does.
	 */
	public class SyncronizedObject {
		private String className;
		private IdDt id;
		private String message;

		public String getClassName() {
			return className;
		}

		public void setClassName(String className) {
			this.className = className;
		}

		public IdDt getId() {
			return id;
		}

		public void setId(IdDt id) {
			this.id = id;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public String getMessage() {
			return message;
		}

	}

	/**
	 * Gets one entry per add call, in call order, and keeps duplicates.
	 */
	private final List<SyncronizedObject> syncronizedObjectList = new ArrayList<SyncronizedObject>();
	private Date synchronizedDate;
	/**
	 * Keyed by class name. The values are citizen reference ids, or NO_CITIZEN_ID for an entry
	 * added without citizens.
	 */
	private final MultiMap<String, String> synchronizedClassesToCitizens = new HashMultiMap<String, String>();
	/**
	 * Stored as the only value when a call gives no citizens, so that containsKey still reports
	 * the class.
	 */
	private static String NO_CITIZEN_ID = "NO_CITIZEN";
	private CardFetchStatus cardFetchStatus;

	public void addSynchronizeEvent(final String className, final IdDt newId, final String citizenReferenceId) {
		// A null id becomes a one-element set holding null. That set is not empty, so
		// NO_CITIZEN_ID is not used for it.
		addSynchronizeEvent(className, newId, Sets.newHashSet(citizenReferenceId));
	}

	public void addSynchronizeEvent(final Class clazz, final IdDt newId, final Set<String> citizenReferenceIds) {
		addSynchronizeEvent(clazz.getName(), newId, citizenReferenceIds);
	}

	public void addSynchronizeEvent(final String className, final IdDt newId, final Set<String> citizenReferenceIds) {
		final SyncronizedObject syncronizedObject = addSynchronizeEventCommon(className, newId);

		// A null or empty set falls through to the NO_CITIZEN_ID value.
		if (citizenReferenceIds != null && !citizenReferenceIds.isEmpty()) {
			synchronizedClassesToCitizens.putAll(syncronizedObject.getClassName(), citizenReferenceIds);
		} else {
			synchronizedClassesToCitizens.put(syncronizedObject.getClassName(), NO_CITIZEN_ID);
		}
	}

	private SyncronizedObject addSynchronizeEventCommon(final String className, final IdDt newId) {
		final SyncronizedObject syncronizedObject = new SyncronizedObject();
		syncronizedObject.setClassName(className);
		syncronizedObject.setId(newId);
		syncronizedObjectList.add(syncronizedObject);
		return syncronizedObject;
	}

	/**
	 * Matches the citizen's id string against the values under every class, so a citizen filed
	 * under any class makes this true.
	 */
	public boolean isEventForCitizen(final Reference<CuraCitizen> currentCitizen) {
		if (currentCitizen == null || currentCitizen.isEmpty()) {
			return false;
		}
		return synchronizedClassesToCitizens.values().contains(FHIRResourceHelper.getIdAsString(currentCitizen.getId()));

	}

	public Date getSynchronizedDate() {
		return synchronizedDate;
	}

	public void setSynchronizedDate(final Date synchronizedDate) {
		this.synchronizedDate = synchronizedDate;
	}

	public List<SyncronizedObject> getSyncronizedObjectList() {
		return syncronizedObjectList;
	}

	/**
	 * Only the collected entries are reset; synchronizedDate and cardFetchStatus remain.
	 */
	public void clear() {
		syncronizedObjectList.clear();
		synchronizedClassesToCitizens.clear();
	}

	/**
	 * Returns the union of the citizen values filed under the given classes. The result can
	 * include NO_CITIZEN_ID.
	 */
	public Set<String> getCitizensWithTypes(final Class<? extends FhirWrapper<? extends BaseResource>>... typesToLookFor) {
		final Set<String> res = new HashSet<String>();
		for (final Class<? extends FhirWrapper<? extends BaseResource>> classInstance : typesToLookFor) {
			res.addAll(synchronizedClassesToCitizens.get(classInstance.getName()));
		}
		return res;
	}

	/**
	 * Checks only whether a class name is a key and ignores citizens. An empty list gives false.
	 */
	private boolean wasTypesSynchronized(final List<Class<? extends FhirWrapper<? extends BaseResource>>> typesToLookFor) {
		for (final Class<? extends FhirWrapper<? extends BaseResource>> classInstance : typesToLookFor) {
			if (synchronizedClassesToCitizens.containsKey(classInstance.getName())) {
				return true;
			}
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	public boolean wasSynchronizedForUserContext(final Class<? extends FhirWrapper<?>>... typesToLookFor) {
		return wasTypesSynchronized(Arrays.asList(typesToLookFor));
	}

	public boolean wasSynchronizedForUserContext(final List<Class<? extends FhirWrapper<? extends BaseResource>>> typesToLookFor) {
		return wasTypesSynchronized(typesToLookFor);
	}

	/**
	 * A null citizen falls back to the class-only check. Otherwise one of the classes must list
	 * this citizen's id, and NO_CITIZEN_ID entries never match a real citizen.
	 */
	public boolean wasSynchronized(final List<Class<? extends FhirWrapper<? extends BaseResource>>> classes, final Reference<CuraCitizen> citizen) {
		if (citizen == null) {
			return wasTypesSynchronized(classes);
		}
		for (final Class<? extends FhirWrapper<? extends BaseResource>> classInstance : classes) {
			if (synchronizedClassesToCitizens.get(classInstance.getName()).contains(FHIRResourceHelper.getIdAsString(citizen.getId()))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Compares only the id parts, so "Patient/5/_history/2" matches a wrapper whose id part is
	 * "5". Entries with a null id are skipped.
	 */
	public boolean wasResourcesSynchronized(final List<FhirWrapper> resourcesToLookFor) {
		final List<String> resourcesLocalIds = new ArrayList<String>(resourcesToLookFor.size());

		for (final FhirWrapper fhirWrapper : resourcesToLookFor) {
			resourcesLocalIds.add(fhirWrapper.getId().getIdPart());
		}

		for (final SyncronizedObject syncronizedObject : syncronizedObjectList) {

			final IdDt id = syncronizedObject.getId();

			if (id != null && resourcesLocalIds.contains(syncronizedObject.getId().getIdPart())) {
				return true;
			}
		}
		return false;
	}

	public void setCardFetchStatus(final CardFetchStatus status) {
		cardFetchStatus = status;
	}

	public CardFetchStatus getCardFetchStatus() {
		return cardFetchStatus;
	}
}
