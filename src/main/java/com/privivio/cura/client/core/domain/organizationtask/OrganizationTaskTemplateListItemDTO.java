/*
 * Serializable summary of a task template for list views: id, title, validity dates and the target
 * organization's display name.
 */
package com.privivio.cura.client.core.domain.organizationtask;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;
import java.util.Date;

public class OrganizationTaskTemplateListItemDTO implements Serializable {
    public FHIRId id;
    public String title;
    public Date startDate;
    public Date endDate;
    public String organizationTargetName;
}
