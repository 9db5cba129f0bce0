/*
 * Empty package-private interface with no members or declared methods.
 */
package com.privivio.cura.client.core.service.fhir;

interface FHIRServiceOfflineWrapperInterface {
}
