/*
 * Adds per-item detail lists for activities, cases and requests to the lock counters; isLocked
 * still reads only the inherited counters.
 */
package com.privivio.cura.client.core.service.fhir.model;

import java.io.Serializable;
import java.util.List;

public class LockableOrganizationDetailedReasons extends LockableOrganizationReasons implements Serializable {

	public List<LockableActivitiesReason> activitiesDetailsList;
	public List<LockableCaseReason> lockableCaseReasonsList;
	public List<LockableRequestReason> lockableRequestReasonsList;
}
