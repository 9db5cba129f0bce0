package com.privivio.cura.client.core.domain.common;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;

/**
 * This interface can be used when a class wants to update its unfinished
 * information. If the goal is to render information use
 * <code>UnfinishedDocumentationDisplayModel</code>
 *
 * @see UnfinishedDocumentationDisplayModel
 */
public interface UnfinishedDocumentationModel extends UnfinishedDocumentationDisplayModel {

    /**
     * The resource that carries the unfinished state.
     */
    SupportsCuraUnfinished getUnfinished();

    /**
     * Replaces the unfinished state stored on the model.
     */
    void setUnfinished(CuraUnfinished unfinished);

    /**
     * Sets the practitioner reported by getUnfinishedBy.
     */
    void setUnfinishedBy(Practitioner unfinishedBy);
}
