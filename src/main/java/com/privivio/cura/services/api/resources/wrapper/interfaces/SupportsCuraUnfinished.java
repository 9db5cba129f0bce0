/*
 * Marks a resource wrapper that can get and set a CuraUnfinished value; EXTENSION_URL names the
 * extension declared for it.
 */
package com.privivio.cura.services.api.resources.wrapper.interfaces;

import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;

public interface SupportsCuraUnfinished {

	public static final String EXTENSION_URL = "http://curafhir.dk/x/unfinished";
	public CuraUnfinished getUnfinished();
	public SupportsCuraUnfinished setUnfinished(CuraUnfinished unfinished);
}
