/*
 * Marks a resource wrapper with a boxed Boolean relevance flag, which can be null, and its
 * extension URL.
 */
package com.privivio.cura.services.api.resources.wrapper.interfaces;

public interface SupportsIsRelevant {

	public static final String EXTENSION_URL = "http://fhir.columna.dk/cura/profiles/extensions/isRelevant";
	public Boolean getIsRelevant();
	public SupportsIsRelevant setIsRelevant(Boolean fagligtLetbestilt);
	
}
