/*
 * Contract for a value that can present itself as a single Coding wrapper.
 */
package com.privivio.cura.services.api.valuesets;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public interface ConditionValueSet
{
	public Coding getCoding();
}
