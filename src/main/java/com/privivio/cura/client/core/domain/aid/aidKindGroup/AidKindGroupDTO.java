/*
 * A serializable pair of id and name for an aid kind group.
 */
package com.privivio.cura.client.core.domain.aid.aidKindGroup;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;

public class AidKindGroupDTO implements Serializable {
    public FHIRId id;
    public String name;
}
