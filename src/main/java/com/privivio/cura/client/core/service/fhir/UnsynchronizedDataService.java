/*
 * Builds the list of a citizen's pending offline changes for display. getUnsynchronizedData reads
 * unsynchronized FHIR rows and binary rows through the offline wrapper and resolves the citizens
 * each row concerns. It then turns every row into an UnsynchronizedDataModel. Consecutive FHIR
 * rows that share a positive transaction id are folded under the first row of their run. The state
 * and audit-log queries pass straight through to the same offline wrapper.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.logging.dto.UnsynchronizedResourceAuditLog;
import com.privivio.cura.client.core.service.database.LocalBinaryDBResource;
import com.privivio.cura.client.core.service.database.LocalFHIRDBResource;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.UnsynchronizedDataModel;
import com.privivio.cura.client.core.service.fhir.offline.UnsynchronizedResourceState;
import com.privivio.cura.client.core.util.CoreValuesUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class UnsynchronizedDataService {

	/**
	 * Source of every read here: unsynchronized rows, their state, audit entries and citizens
	 * looked up by id.
	 */
	private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;
	/**
	 * Used only to turn a raw FHIR row into a resource when its citizen id is blank, so that
	 * referenced citizens can be collected from it.
	 */
	private final FHIRServiceResourceWrapper fhirServiceResourceWrapper;

	@Inject
	public UnsynchronizedDataService(FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
			FHIRServiceResourceWrapper fhirServiceResourceWrapper) {
		this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
		this.fhirServiceResourceWrapper = fhirServiceResourceWrapper;
	}

	public UnsynchronizedResourceState getUnsynchronizedDataState() throws ServiceException {
		return fhirServiceOfflineWrapper.getUnsynchronizedResourcesState();
	}

	public Collection<UnsynchronizedResourceAuditLog> getUnsynchronizedResourcesForAuditLog() throws ServiceException {
		return fhirServiceOfflineWrapper.getUnsynchronizedResourcesForAuditLog();
	}

	/**
	 * The result holds the FHIR entries first, in the order the wrapper returns them, then one
	 * entry per binary row; it is an empty list when both queries return nothing.
	 */
	public List<UnsynchronizedDataModel> getUnsynchronizedData(Reference<CuraCitizen> citizenId)
			throws ServiceException {

		List<UnsynchronizedDataModel> unsynchronizedDataModelList;

		List<LocalFHIRDBResource> unsynchronizedDataForCitizen = fhirServiceOfflineWrapper
				.getUnsynchronizedDataForCitizen(citizenId);
		List<LocalBinaryDBResource> unsynchronizedBinaryDataForCitizen = fhirServiceOfflineWrapper
				.getUnsynchronizedBinaryDataForCitizen(citizenId);

		// Capacity is the sum of both row counts, which is an upper bound because folded rows get
		// no entry of their own: 3 FHIR rows in one transaction plus 2 binary rows give capacity 5
		// but size 3.
		unsynchronizedDataModelList = new ArrayList<UnsynchronizedDataModel>(
				unsynchronizedDataForCitizen.size() + unsynchronizedBinaryDataForCitizen.size());

		// Head of the current transaction run. Each row is compared only with this head, so
		// grouping depends on the wrapper returning the rows of one transaction next to each
		// other.
		UnsynchronizedDataModel previousUnsynchDataModel = null;

		for (LocalFHIRDBResource localFHIRDBResource : unsynchronizedDataForCitizen) {

			// Create the relevant citizen(s)

			List<CuraCitizen> citizens = new ArrayList<CuraCitizen>();
			// Citizens are looked up only when isCare() holds; otherwise each FHIR entry carries
			// an empty citizen list.
			if (CoreValuesUtil.isCare()) {
				String citizenIdStr = localFHIRDBResource.getCitizenId();
				// A blank id, or the text null in any letter case, counts as no id and falls
				// through to scanning the resource for citizen references.
				if (StringUtils.isNotBlank(citizenIdStr) && !citizenIdStr.equalsIgnoreCase("null")) {

					// We have a single citizen
					citizens.add(fhirServiceOfflineWrapper.readWithId(CuraCitizen.class,
							FHIRResourceHelper.getIdFromString(citizenIdStr)));
				}
				else {
					// Because this is a Set, each referenced id is read only once, as a Patient
					// id; a resource that names two citizens yields two entries in the list.
					Set<String> citizenIds = FHIRResourceHelper
							.getReferencedCitizens(fhirServiceResourceWrapper.wrapResource(localFHIRDBResource));
					for (String id : citizenIds) {
						citizens.add(
								fhirServiceOfflineWrapper.readWithId(CuraCitizen.class, new IdDt("Patient", id)));
					}
				}
			}

			// Create the unsynchronized data model

			UnsynchronizedDataModel unsynchronizedDataModel = new UnsynchronizedDataModel(localFHIRDBResource.getId(),
					localFHIRDBResource.getTransactionId(), localFHIRDBResource.getFhirId(),
					localFHIRDBResource.getResourceName(), localFHIRDBResource.getSyncDateTime(),
					localFHIRDBResource.getModifiedDateTime(), citizens, localFHIRDBResource.getStatus(),
					localFHIRDBResource.getStatusText());

			// A row joins the run only when its transaction id matches the head's and is positive,
			// so ids of zero or below never group. Ids 7, 7, 0, 0, 9 give four entries: the first
			// 7 holding the second, each 0 alone, then 9.
			if (previousUnsynchDataModel != null
					&& previousUnsynchDataModel.getTransactionId() == unsynchronizedDataModel.getTransactionId()
					&& unsynchronizedDataModel.getTransactionId() > 0) {

				// Add the data as a resource in the same transaction
				previousUnsynchDataModel.addResourcesInSameTransaction(unsynchronizedDataModel);
			}
			else {

				// Add the data as a separate entry

				previousUnsynchDataModel = unsynchronizedDataModel;

				// Add the unsynchronized data model to the list
				unsynchronizedDataModelList.add(unsynchronizedDataModel);
			}
		}

		//
		// Add the binary data to the result
		//
		for (LocalBinaryDBResource localFHIRDBResource : unsynchronizedBinaryDataForCitizen) {

			// Create the relevant citizen(s)

			List<CuraCitizen> citizens = new ArrayList<CuraCitizen>();

			// Binary rows get their citizen regardless of isCare() and have no reference scan, so
			// a blank or null id leaves the list empty. Each binary entry uses its own id as its
			// transaction id, has no FHIR id and never joins a run.
			String citizenIdStr = localFHIRDBResource.getCitizenId();
			if (StringUtils.isNotBlank(citizenIdStr) && !citizenIdStr.equalsIgnoreCase("null")) {

				// We have a single citizen
				citizens.add(fhirServiceOfflineWrapper.readWithId(CuraCitizen.class,
						FHIRResourceHelper.getIdFromString(citizenIdStr)));
			}

			// Create the unsynchronized data model

			UnsynchronizedDataModel unsynchronizedDataModel = new UnsynchronizedDataModel(localFHIRDBResource.getId(),
					localFHIRDBResource.getId(), null, localFHIRDBResource.getResourceName(),
					localFHIRDBResource.getSyncDateTime(), localFHIRDBResource.getModifiedDateTime(), citizens,
					localFHIRDBResource.getStatus(), localFHIRDBResource.getStatusText());

			// Add the unsynchronized data model to the list
			unsynchronizedDataModelList.add(unsynchronizedDataModel);
		}

		return unsynchronizedDataModelList;
	}

}
