/*
 * A criterion matched against the extension with the stored URL; the list flag goes to
 * SearchCriteria.
 */
package com.privivio.cura.client.core.service.database;

public class ExtensionSearchCriteria extends SearchCriteria {
	private final String url;

	public ExtensionSearchCriteria(final String url, boolean isList) {
		super(isList);
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
