/*
 * Gathers everything one registration operation needs: the cpr value, the command to run, the
 * organization, the requested role, on-behalf-of data, a relation identifier and the Cura user
 * info. Every field is set once, in the constructor, and is read through getters; the class has no
 * setters.
 */
package com.privivio.cura.services.api.integration.registration;

import com.privivio.cura.services.api.integration.RequestedRole;
import com.privivio.cura.services.api.integration.fmk.OnBehalfOf;
import com.privivio.cura.services.api.integration.fmk.RegistrationOrganization;
import com.privivio.cura.services.api.sosi.CuraUserInfo;

public class RegistrationRequest {
	
	private String cpr;
	private RegistrationCommandEnum command;
	private RegistrationOrganization organization;
	private RequestedRole requestedRole;
	private OnBehalfOf onBehalfOf;
	private CuraUserInfo curaUserInfo;
        private String relationIdentifier;

	/**
	 * relationIdentifier is the fourth parameter, between organization and requestedRole, which
	 * does not match the field order, so positional callers must follow this parameter order.
	 */
	public RegistrationRequest(final String cpr, final RegistrationCommandEnum command, final RegistrationOrganization organization, final String relationIdentifier, final RequestedRole requestedRole, final OnBehalfOf onBehalfOf,
                final CuraUserInfo curaUserInfo) {
		super();
		this.cpr = cpr;
		this.command = command;
		this.organization = organization;
		this.requestedRole = requestedRole;
		this.onBehalfOf = onBehalfOf;
		this.curaUserInfo = curaUserInfo;
                this.relationIdentifier = relationIdentifier;

	}
	public String getCpr() {
		return cpr;
	}
	public RegistrationCommandEnum getCommand() {
		return command;
	}
	public RegistrationOrganization getOrganization() {
		return organization;
	}
	public RequestedRole getRequestedRole() {
		return requestedRole;
	}

	public OnBehalfOf getOnBehalfOf() {
		return onBehalfOf;
	}
	
	public CuraUserInfo getCuraUserInfo() {
		return curaUserInfo;
	}
	
	/**
	 * Reads through curaUserInfo, so calling this on a request built with null user info throws
	 * NullPointerException.
	 */
	public String getUsername() {
		return curaUserInfo.getUsername();
	}

    public String getRelationIdentifier() {
        return relationIdentifier;
    }
}
