/*
 * A serializable holder for a parent use-of-force record: its id, start and end dates,
 * organization, status and comment. It reaches the creator through CreateUofNavigationParameter,
 * and all of its fields are public and mutable.
 */
package com.privivio.cura.client.component.useofforce.navparams;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.valuesets.UseOfForceStatusEnum;

import java.io.Serializable;
import java.util.Date;

public class UofParentDTO implements Serializable {
    public FHIRId parentId;
    public Date start;
    public Date end;
    public FHIRId organizationId;
    public UseOfForceStatusEnum status;
    public String comment;

    /**
     * Only the id is set here, so the other five fields stay null.
     */
    public UofParentDTO(FHIRId parentId){
        this.parentId = parentId;
    }

    public UofParentDTO(FHIRId id, Date start, Date end, FHIRId organizationId, UseOfForceStatusEnum statusEnum, String comment)
    {
        this.parentId = id;
        this.start = start;
        this.end = end;
        this.organizationId = organizationId;
        this.status = statusEnum;
        this.comment = comment;
    }
}
