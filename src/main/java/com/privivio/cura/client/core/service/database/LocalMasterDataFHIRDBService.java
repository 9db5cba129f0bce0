package com.privivio.cura.client.core.service.database;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineDatabaseInterface;
import com.privivio.cura.services.api.integration.sor.SORIdentifierTypeEnum;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.synchronization.SynchronizationDTO;
import com.privivio.cura.services.api.valuesets.CuraExternalOrganizationTypeValueSet;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stores the master data: organizations, practitioners with their full-text search tables,
 * configuration settings and version info.
 */
public interface LocalMasterDataFHIRDBService extends AbstractLocalFHIRDBService, OfflineDatabaseInterface {

	/**
	 * Updates or insert Organization master data into the local database.
	 *
	 * @param synchronizationMap The synchronization map to update the master data from.
	 */
	void updateOrAddOrganizationFTSData(final Map<SynchronizationDTO, String> synchronizationMap) throws ServiceException;

	/**
	 * Updates or insert practitioner master data into the local database.
	 *
	 * @param synchronizationMap The synchronization map to update the master data from.
	 */
	void updateOrAddPractitionerFTSData(final Map<SynchronizationDTO, String> synchronizationMap) throws ServiceException;

	/**
	 * Adds the Organization object to the FTS search with the name as the search parameter. The trigger will insert on the row counter from the updateOrAddOrganizationFTSData / updateOrAddPractitionerFTSData rows.
	 *
	 * @param ids The IDs to add from the rowcounter.
	 */
	void addOrganizationFTSData(final List<String> ids);

	/**
	 * Adds the Practitioner object to the FTS search with the name as the search parameter. The trigger will insert on the row counter from the updateOrAddOrganizationFTSData / updateOrAddPractitionerFTSData rows.
	 *
	 * @param ids The IDs to add from the rowcounter.
	 */
	void addPractitionerFTSData(final List<String> ids);

	/**
	 * Clears all objects from the OrganizationFTS table.
	 */
	void clearOrganizationFTSData();

	/**
	 * Clears all organization objects from the OrganizationList table.
	 */
	void clearOrganizations();

	/**
	 * Saves a setting to the configuration table. The setting is not encoded as JSON.
	 *
	 * @param settingName  The name of the generic setting.
	 * @param configObject The setting value.
	 */
	void saveValueForSettingWithoutConvertToJson(final String settingName, final String configObject) throws ServiceException;

	/**
	 * Gets an organization setting from the configuration table.
	 *
	 * @param settingName  The name of the organization setting.
	 * @param organization The reference to the organization.
	 * @return Returns the setting if found. If it can't be found, it returns null.
	 */
	ConfigurationDBResource getConfigurationObjectForOrganization(final String settingName, final Reference<CuraOrganization> organization);

	/**
	 * Gets an practitioner setting from the configuration table.
	 *
	 * @param settingName  The name of the organization setting.
	 * @param practitioner The reference to the practitioner.
	 * @return Returns the setting if found. If it can't be found, it returns null.
	 */
	ConfigurationDBResource getConfigurationObjectForPractitioner(final String settingName, final Reference<CuraPractitioner> practitioner);

	/**
	 * Gets generic setting objects from the configuration table by name.
	 *
	 * @param settingName The name of the generic setting.
	 * @return Returns the setting if found. If it can't be found, it returns null.
	 */
	List<ConfigurationDBResource> getConfigurationObjectsForSystem(final String settingName) throws ServiceException;

	/**
	 * Gets generic setting objects from the configuration table by organisationId or practitionerId.
	 *
	 * @param organisationId The organisationId to search for during system wide configuration.
	 * @return Returns the setting if found. If it can't be found, it returns null.
	 */
	List<ConfigurationDBResource> getConfigurationObjects(final String organisationId) throws ServiceException;

	/**
	 * Returns the configuration rows that still need to be sent to the server. Each one is passed
	 * to markSettingAsSynchronized once it has been sent.
	 */
	List<ConfigurationDBResource> getConfigurationObjectsForSynchronize();

	/**
	 * Marks only this one setting row as synchronized, so it is no longer returned for
	 * synchronization.
	 */
	void markSettingAsSynchronized(final ConfigurationDBResource setting) throws ServiceException;

	/**
	 * Searches the local database for extalt organizations. Checks both the Name of organization - and the SORIdentifierValue (MedbarNo, LocationID).
	 *
	 * @param searchTerm              The text to search for in the organization register.
	 * @param identifiers             The identifiers to search for - this is MedbarNo, LocationID, SORID, etc.
	 * @param organizationTypes       The organization types to filter on, if any.
	 * @param maxNumberOfOrganization The maximum number of organization to return.
	 * @return The organizations (at most maxNumberOfOrganization) that match the search criteria.
	 */
	List<Reference<CuraExternalOrganization>> searchOrganizations(final String searchTerm, final Collection<SORIdentifierTypeEnum> identifiers,
																																final Collection<CuraExternalOrganizationTypeValueSet> organizationTypes, final int maxNumberOfOrganization, final boolean showDeactivated);

	/**
	 * Deletes from the global configuration table.
	 *
	 * @param name the name of the configuration key to remove.
	 */
	void deleteGlobalConfigurationObject(final String name) throws ServiceException;

	/**
	 * Sets a value to the global configuration.
	 *
	 * @param name the name of the configuration key to store
	 * @param value the configuration value (as a string) to store. Setting to null means removing the current value.
	 * @param isSynchronized boolean defining if this synchronization will be sync back to the server.
	 */
	void setGlobalConfigurationObject(final String name, final String value, final boolean isSynchronized) throws ServiceException;

	/**
	 * Sets organization configuration object to the configuration database.
	 *
	 * @param name         the name of the configuration key to store
	 * @param caresetting  the organization which the settings is set for.
	 * @param configObject the configobject (as a string) to store.
	 * @param sync		   if true, the data is marked for synchronization to the server
	 */
	void setOrganizationConfigurationObject(final String name, final Reference<CuraOrganization> caresetting, final String configObject, final boolean sync) throws ServiceException;

	/**
	 * Sets practitioner configuration object to the practitionerconfig database.
	 *
	 * @param name         the name of the configuration key to store
	 * @param practitioner the user which the settings is set for.
	 * @param configObject the configobject (as a string) to store.
	 * @param sync		   if true, the data is marked for synchronization to the server
	 */
	void setPractitionerConfigurationObject(final String name, final Reference<CuraPractitioner> practitioner, final String configObject, final boolean sync) throws ServiceException;

	/**
	 * Returns true if the wrapper class is one of the normal Configuration classes.
	 *
	 * @param clazz the wrapper
	 * @return true if the Configuration object class
	 */
	boolean isConfigurationWrapperClass(final Class clazz);

	/**
	 * Returns true if the reference is a reference to a configuration object.
	 *
	 * @param ref the reference
	 * @return true if the reference is pointing to a configuration object
	 */
	boolean isConfigurationReferenceType(IdDt ref);

	/**
	 * Returns the ids that match the last modified time.
	 *
	 * @param ids          the ids
	 * @param lastModified the modified date to search for
	 */
	List<String> searchIdsByLastModifiedDate(final List<String> ids, final Date lastModified);

	/**
	 * Updates the master data version info.
	 *
	 * @param versionInfo Updates the master data version info
	 */
	void updateMasterDataVersionInfo(final VersionInfoDBResource versionInfo) throws ServiceException;

	/**
	 * Returns all master data version info objects.
	 *
	 * @param defaultMasterDataVersion The default version of master data
	 * @return Returns the master data version info objects.
	 */
	List<VersionInfoDBResource> getAllMasterDataVersionInfo(final String defaultMasterDataVersion);

	/**
	 * Returns the master data version info of the given type.
	 *
	 * @param typeOfDefaultMasterData The type of default master data
	 * @param defaultMasterDataVersion The default version of master data
	 * @return Returns the active masterdata version info or null if none is found.
	 */
	VersionInfoDBResource getMasterDataVersionInfo(final String typeOfDefaultMasterData, final String defaultMasterDataVersion);

	/**
	 * Retrieves a generalpractitioner, based on the active status
	 *
	 * @param identifier   The identifier to search for
	 * @param activeOnly   Filters the search by active
	 * @return The generalpractitioners that match the search criteria.
	 */
	List<Reference<CuraExternalOrganization>> searchForGeneralPractitioners(final Identifier identifier, final boolean activeOnly);

	/**
	 * Searches the local database for practitioner.
	 *
	 * @param searchTerm              The text to search for in the practitioner register.
	 * @param maxNumberOfOrganization The maximum number of practitioner to return.
	 * @param hpr 					The hpr
	 * @return The practitioners (at most maxNumberOfOrganization) that match the search criteria.
	 */
	List<Reference<CuraPractitioner>> searchPractitioners(final String searchTerm, final int maxNumberOfOrganization, final List<String> hpr, final boolean showDeactivated);

}
