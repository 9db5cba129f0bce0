/*
 * Carries the payload of one notification: its type, topic, an optional token id, an out-of-sync
 * flag, and growing collections of resource ids, pull resources, driving list and citizen ids, and
 * structure definition profiles. Instances come from three factories. Information notifications
 * get the fixed information topic, resource notifications get RESOURCE_CHANGE plus a token and
 * topic, and createEmpty leaves every field unset. Callers then fill the collections through the
 * add methods, which merge into the existing contents rather than replacing them. equals and
 * hashCode cover every field, so two payloads match only when all their contents match.
 */
package com.privivio.cura.services.api.notification;

import com.privivio.cura.services.api.synchronization.SynchronizationPushUpdateResourceDTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class NotificationData {

	private NotificationType notificationType;
	private boolean notificationsOutOfSync;

	private String tokenId;
	private String topicResourceId;

	/**
	 * These sets drop duplicates, so adding the same id twice keeps one entry. The final
	 * collections are never replaced, only grown.
	 */
	private final Set<String> deletedResourceIds = new HashSet<>();
	private final Set<String> createdOrUpdatedResourceIds = new HashSet<>();
	/**
	 * Unlike the id sets, this list keeps duplicates and insertion order, and equals compares that
	 * order.
	 */
	private final List<SynchronizationPushUpdateResourceDTO> createdOrUpdatedPullResources = new ArrayList<>();

	private final Set<String> drivingListAndCitizenIds = new HashSet<>();

	private final Set<String> structureDefinitionProfiles = new HashSet<>();

	/**
	 * Leaves tokenId null, notificationsOutOfSync false and every collection empty.
	 */
	public static NotificationData createInformationNotificationData(NotificationType notificationType) {

		NotificationData notificationData = new NotificationData();
		notificationData.topicResourceId = CuraInformationTopic.CURA_INFORMATION_TOPIC;
		notificationData.notificationType = notificationType;

		return notificationData;
	}

	/**
	 * Always sets RESOURCE_CHANGE, whatever the token or topic.
	 */
	public static NotificationData createResourceNotificationData(String tokenId, String topicResourceId) {

		NotificationData notificationData = new NotificationData();
		notificationData.notificationType = NotificationType.RESOURCE_CHANGE;
		notificationData.tokenId = tokenId;
		notificationData.topicResourceId = topicResourceId;

		return notificationData;
	}

	public static NotificationData createEmpty() {
		return new NotificationData();
	}

	public String getTokenId() {
		return tokenId;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public String getTopicResourceId() {
		return topicResourceId;
	}

	public void setTopicResourceId(String topicResourceId) {
		this.topicResourceId = topicResourceId;
	}

	public NotificationType getNotificationType() {
		return notificationType;
	}

	public void setNotificationType(NotificationType notificationType) {
		this.notificationType = notificationType;
	}

	/**
	 * Read-only view: writes must go through the add methods, but the view reflects later
	 * additions.
	 */
	public Collection<String> getDeletedResourceIds() {
		return Collections.unmodifiableCollection(deletedResourceIds);
	}

	public Collection<String> getCreatedOrUpdatedResourceIds() {
		return Collections.unmodifiableCollection(createdOrUpdatedResourceIds);
	}

	/**
	 * HashSet accepts a single null entry.
	 */
	public void addDeletedResourceId(String deletedResourceId) {
		this.deletedResourceIds.add(deletedResourceId);
	}

	public void addCreatedOrUpdatedResourceId(String createdOrUpdatedResourceId) {
		this.createdOrUpdatedResourceIds.add(createdOrUpdatedResourceId);
	}

	/**
	 * addAll throws NullPointerException if the passed collection itself is null.
	 */
	public void addDeletedResourceIds(Collection<String> deletedResourceId) {
		this.deletedResourceIds.addAll(deletedResourceId);
	}

	public void addCreatedOrUpdatedResourceIds(Collection<String> createdOrUpdatedResourceId) {
		this.createdOrUpdatedResourceIds.addAll(createdOrUpdatedResourceId);
	}

	public boolean isNotificationsOutOfSync() {
		return notificationsOutOfSync;
	}

	public void setNotificationsOutOfSync(boolean notificationsOutOfSync) {
		this.notificationsOutOfSync = notificationsOutOfSync;
	}

	/**
	 * Unlike the id getters, this returns the live list, so callers can change it directly; the
	 * two getters below do the same.
	 */
	public List<SynchronizationPushUpdateResourceDTO> getCreatedOrUpdatedPullResources() {
		return createdOrUpdatedPullResources;
	}

	public void addCreatedOrUpdatedPullResources(Collection<SynchronizationPushUpdateResourceDTO> createdOrUpdatedPullResources) {
		this.createdOrUpdatedPullResources.addAll(createdOrUpdatedPullResources);
	}

	public Set<String> getDrivingListAndCitizenIds() {
		return drivingListAndCitizenIds;
	}

	public void addDrivingListAndCitizenIds(Collection<String> drivingListAndCitizenIds) {
		this.drivingListAndCitizenIds.addAll(drivingListAndCitizenIds);
	}

	public Set<String> getStructureDefinitionProfiles() {
		return structureDefinitionProfiles;
	}

	/**
	 * Adds the given structureDefinitionProfiles to the existing ones.
	 *
	 * @param structureDefinitionProfiles - list of structureDefinitionProfiles
	 */
	public void addStructureDefinitionProfiles(Collection<String> structureDefinitionProfiles) {
		this.structureDefinitionProfiles.addAll(structureDefinitionProfiles);
	}

	/**
	 * The collections are mutable and feed equals and hashCode, so adding to an instance changes
	 * both.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		NotificationData that = (NotificationData) o;
		return Objects.equals(tokenId, that.tokenId)
			&& Objects.equals(topicResourceId, that.topicResourceId)
			&& notificationType == that.notificationType
			&& Objects.equals(deletedResourceIds, that.deletedResourceIds)
			&& Objects.equals(createdOrUpdatedResourceIds, that.createdOrUpdatedResourceIds)
			&& Objects.equals(createdOrUpdatedPullResources, that.createdOrUpdatedPullResources)
			&& Objects.equals(drivingListAndCitizenIds, that.drivingListAndCitizenIds)
			&& Objects.equals(structureDefinitionProfiles, that.structureDefinitionProfiles)
			&& notificationsOutOfSync == that.notificationsOutOfSync;
	}

	@Override
	public int hashCode() {
		return Objects.hash(tokenId, topicResourceId, notificationType, deletedResourceIds, createdOrUpdatedResourceIds,
			createdOrUpdatedPullResources, drivingListAndCitizenIds, structureDefinitionProfiles, notificationsOutOfSync);
	}

	/**
	 * Includes every field and prints the collections through their own toString.
	 */
	@Override
	public String toString() {
		return "NotificationData{" +
			"tokenId='" + tokenId + '\'' +
			", topicResourceId='" + topicResourceId + '\'' +
			", notificationType=" + notificationType +
			", deletedResourceIds=" + deletedResourceIds +
			", createdOrUpdatedResourceIds=" + createdOrUpdatedResourceIds +
			", createdOrUpdatedPullResources=" + createdOrUpdatedPullResources +
			", drivingListAndCitizenIds=" + drivingListAndCitizenIds +
			", structureDefinitionProfiles=" + structureDefinitionProfiles +
			", notificationsOutOfSync=" + notificationsOutOfSync +
			'}';
	}
}
