/*
 * Singleton, injected local store for audit event resources, built on the shared Android FHIR
 * database service over the audit log database. It reads up to a given number of audit event rows
 * and deletes up to a given number of them. Both operations filter on the CuraAuditEvent class
 * name stored in the resource name column. It places no constraints on creating resources.
 */
package com.privivio.cura.client.core.database;

import android.content.Context;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.core.database.sqlite.SqliteBackend;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.database.AuditLogFhirDbService;
import com.privivio.cura.client.core.service.database.SimpleLocalFHIRDBResource;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.services.api.resources.wrapper.CuraAuditEvent;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Android specific implementation of the AuditLogFhirDb Service
 */
@Singleton
public class AndroidAuditLogFHIRDBService extends AbstractAndroidLocalFHIRDBService implements AuditLogFhirDbService {

	@Inject
	public AndroidAuditLogFHIRDBService(CuraFhirContext fhirContext,
										CuraLogger logger,
										Context androidContext,
										SqliteBackend backend) {
		// Binds the base service to the AUDIT_LOG database entry, with its file name and version.
		super(fhirContext, androidContext, AbstractLocalFHIRDBContract.Database.AUDIT_LOG, logger, null, backend, null);
	}

	@Override
	public List<SimpleLocalFHIRDBResource> loadResourcesMaxRows(int limit) throws ServiceException {
		// LIMIT caps the number of rows returned, and a negative limit removes the cap in SQLite.
		// With no ORDER BY, which rows come back is unspecified.
		return loadResourcesSimple(
			"SELECT " + SIMPLE_RESOURCE_EXTRACT +
				" FROM " + AbstractLocalFHIRDBContract.FHIR_RESOURCE_TABLE_NAME +
				" WHERE " + AbstractLocalFHIRDBContract.LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName() + " = '" + CuraAuditEvent.class.getName() + "'" +
				" LIMIT " + limit);
	}

	@Override
	public void deleteRows(int limit) throws ServiceException {
		// The subquery picks at most limit audit event fhir_ids, and the outer DELETE removes
		// every row whose fhir_id is among them. With no ORDER BY, which rows are chosen is
		// unspecified.
		String limitedSelectStatement = "SELECT " + AbstractLocalFHIRDBContract.LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() +
			" FROM " + AbstractLocalFHIRDBContract.FHIR_RESOURCE_TABLE_NAME +
			" WHERE " + AbstractLocalFHIRDBContract.LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName() + " = '" + CuraAuditEvent.class.getName() + "'" +
			" LIMIT " + limit;
		String deleteStatement = "DELETE FROM " + AbstractLocalFHIRDBContract.FHIR_RESOURCE_TABLE_NAME +
			" WHERE " + AbstractLocalFHIRDBContract.LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() +
			" IN (" + limitedSelectStatement + ")";

		try {
			getReadableDatabase().execSQL(deleteStatement);
		} finally {
			// Closes the database whether or not the delete throws.
			closeDatabase();
		}
	}

	/**
	 * An empty body lets any set of resources be created in this database.
	 */
	@Override
	protected void checkMayCreateResources(Set<BaseResource> mustCreate) throws ServiceException {
		// No constraints
	}
}
