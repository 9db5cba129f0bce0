/*
 * A criterion that carries only a limit, kept as its string value.
 */
package com.privivio.cura.client.core.service.database;

public class LimitCriteria extends SearchCriteria {
	public LimitCriteria(String value) {
		super(false);
		super.setValue(value);
	}
}
