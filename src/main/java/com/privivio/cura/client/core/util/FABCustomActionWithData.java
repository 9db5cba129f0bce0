/*
 * A custom floating action button action that also declares a data-loading step, a visibility view
 * model and a way to save and restore its state. Loading may throw service or platform exceptions.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;

import java.io.Serializable;

public abstract class FABCustomActionWithData extends FABCustomAction {

	public FABCustomActionWithData(String text) {
		super(text);
	}
	
	public abstract VisibilityAndEnablementViewModel getVisibility();

	public abstract void getDataInBackground() throws ServiceException, PlatformServiceException;
	
	/**
	 * Receives a value of the kind that getState returns, so a subclass must keep the two in the
	 * same format.
	 */
	public abstract void restoreState(Serializable dataForRestoring);
	
	public abstract Serializable getState();
	
}
