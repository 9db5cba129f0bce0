/*
 * Serializable holder for a LoginFlowInfo that can be swapped through setLoginFlowInfo.
 */
package com.privivio.cura.client.core.service.security;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.login.LoginFlowInfo;

import java.io.Serializable;

public class LoginPickerInfo implements Serializable
{
	private LoginFlowInfo loginFlowInfo;

	public LoginPickerInfo(final LoginFlowInfo loginFlowInfo)
	{
		this.loginFlowInfo = loginFlowInfo;
	}

	public LoginFlowInfo getLoginFlowInfo()
	{
		return loginFlowInfo;
	}

	/**
	 * Reads through the current flow info's practitioner, so a null flow info or a null
	 * practitioner makes this throw NullPointerException.
	 */
	public IdDt getId()
	{
		return loginFlowInfo.getPractitioner().getId();
	}

	public void setLoginFlowInfo(final LoginFlowInfo loginFlowInfo)
	{
		this.loginFlowInfo = loginFlowInfo;
	}
}
