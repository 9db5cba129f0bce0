/*
 * Adds no members to LocalContentFHIRDBService; it is a distinct type with the same contract.
 */
package com.privivio.cura.client.core.service.database;

public interface UnshieldedLocalContentFHIRDBService extends LocalContentFHIRDBService {

}
