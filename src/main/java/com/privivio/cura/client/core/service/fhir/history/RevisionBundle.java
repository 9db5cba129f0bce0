/*
 * Holds the resources loaded for one revision, keyed by each resource's id part and tagged with
 * the wrapper class it was registered under, together with the revision's server update time and
 * client timestamps. Callers fill it through add or set, then read it back by id or by type.
 * SharedRevisionService builds it resource by resource and only then fills in the times from
 * getNewestResource through the protected setters.
 */
package com.privivio.cura.client.core.service.fhir.history;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Value object that groups a set of resources that are fetched for a revision.
 */
public class RevisionBundle {

	private ClientTimestampsDTO clientTimestamps;
	private Date serverUpdateTime;
	/**
	 * Keyed by the id part alone, so two resources of different types that share an id part
	 * collide: add rejects the second, and set replaces the first.
	 */
	private Map<String, HistoricVersion> content = new HashMap<>();

	public <T extends FhirWrapper> T get(IdDt resourceId, Class<T> type) {
		if (!content.containsKey(resourceId.getIdPart())) {
			throw new IllegalArgumentException("No resource with id '" + resourceId.getIdPart() + "' specified in this revision");
		}

		HistoricVersion historicVersion = content.get(resourceId.getIdPart());
		// The requested class must equal the class given to add or set, so asking for a superclass
		// or subclass fails even where the resource would fit. This check is what makes the
		// unchecked cast below hold.
		if (!type.equals(historicVersion.getType())) {
			throw new IllegalArgumentException("Resource with id '" + resourceId.toString() + "' is of type '" + historicVersion.getType().getSimpleName() + "', but '" + type.getSimpleName() + "' was expected");
		}
		return (T) historicVersion.getResource();
	}

	public <T extends FhirWrapper> List<T> get(Class<T> type) {
		List<T> resources = new ArrayList<>();
		for (HistoricVersion historicVersion : content.values()) {
			// This is the same exact-class match. The list follows HashMap iteration order, not
			// insertion order, and is empty when nothing matches.
			if (type.equals(historicVersion.getType())) {
				resources.add((T) historicVersion.getResource());
			}
		}
		return resources;
	}

	public <T extends FhirWrapper> T getOnly(Class<T> type) {
		return Iterables.getOnlyElement(get(type));
	}

	public <T extends FhirWrapper> T getOnlyOrDefault(Class<T> type, T def) {
		return Iterables.getOnlyElement(get(type), def);
	}

	/**
	 * Unlike add, this silently replaces any resource already stored under the same id part, even
	 * one of another type.
	 */
	public <T extends FhirWrapper> RevisionBundle set(FhirWrapper resource, Class<T> type) {
		content.put(resource.getId().getIdPart(), new HistoricVersion(type, resource));
		return this;
	}

	public <T extends FhirWrapper> RevisionBundle add(FhirWrapper resource, Class<T> type) {
		if (content.containsKey(resource.getId().getIdPart())) {
			throw new IllegalArgumentException("The id '" + resource.getId().getIdPart() + "' was already in the bundle. If you meant to everride, use the set method");
		}
		content.put(resource.getId().getIdPart(), new HistoricVersion(type, resource));
		return this;
	}

	public Date getServerUpdateTime() {
		return serverUpdateTime;
	}

	public ClientTimestampsDTO getClientTimestamps() {
		return clientTimestamps;
	}

	public boolean isEmpty() {
		return content.isEmpty();
	}

	protected void setServerUpdateTime(Date serverUpdateTime) {
		this.serverUpdateTime = serverUpdateTime;
	}

	protected void setClientTimestamps(ClientTimestampsDTO clientTimestamps) {
		this.clientTimestamps = clientTimestamps;
	}

	/**
	 * The order follows the map's iteration order, so findNewestResource must not depend on
	 * position.
	 */
	protected List<FhirWrapper> getAllFhirWrappers() {
		return content.values().stream()
				.map(historicVersion -> historicVersion.getResource())
				.collect(Collectors.toList());
	}

	public FhirWrapper getNewestResource() {
		return FHIRResourceHelper.findNewestResource(getAllFhirWrappers());
	}

	private class HistoricVersion<T extends FhirWrapper> {

		private Class<T> type;
		private T resource;

		public HistoricVersion(Class<T> type, T resource) {
			this.type = type;
			this.resource = resource;
		}

		public Class<T> getType() {
			return type;
		}

		public T getResource() {
			return resource;
		}
	}

}
