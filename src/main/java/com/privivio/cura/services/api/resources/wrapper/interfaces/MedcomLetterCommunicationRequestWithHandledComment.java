/*
 * Adds a handled comment to a letter communication request; the setter returns the interface so
 * calls can be chained.
 */
package com.privivio.cura.services.api.resources.wrapper.interfaces;

public interface MedcomLetterCommunicationRequestWithHandledComment {

	public String getHandledComment();
	public MedcomLetterCommunicationRequestWithHandledComment setHandledComment(String handledComment);
}
