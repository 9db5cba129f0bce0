package com.privivio.cura.client.core.domain.masterdata;

import ca.uhn.fhir.model.dstu2.valueset.IssueTypeEnum;

import java.io.Serializable;

/**
 * One issue from a synchronization outcome.
 */
public class IssueDTO implements Serializable
{
	public String message;
	public IssueTypeEnum type;
}
