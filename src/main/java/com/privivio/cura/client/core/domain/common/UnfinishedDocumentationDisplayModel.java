package com.privivio.cura.client.core.domain.common;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;

import java.util.Date;

/**
 * Read access to the unfinished documentation state of a model.
 */
@Deprecated(since = "37.7")
public interface UnfinishedDocumentationDisplayModel {

    /**
     * Practitioner who left the documentation unfinished.
     */
    Practitioner getUnfinishedBy();

    Date getUnfinishedDate();

    /**
     * Whether the documentation is currently unfinished.
     */
    boolean isUnfinished();
}
