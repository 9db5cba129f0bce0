/*
 * Maps domain activities into serializable DTOs for the pathway details view. Each DTO copies the
 * id, the name with its variant, the supplier name, the period and an ordering status worked out
 * from the citizen's pause and the aid feature flag. The appointments list is not set here, and
 * PathwayDetailsService fills it in afterwards.
 */
package com.privivio.cura.client.core.domain.pathwaydetails.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.fhir.model.ActivityPause;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityOrderingStatus;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class PathwayDetailsActivityDTO implements Serializable {
    public List<PathwayDetailsActivityAppointmentDTO> appointments;
    public Date endDate;
    public FHIRId id;
    public String name;
    public ActivityOrderingStatus orderingStatus;
    public Date startDate;
    public String supplierName;

    public static PathwayDetailsActivityDTO mapDTO(Activity activity, ActivityPause activityPause, boolean isAidFeatureEnabled) {
        PathwayDetailsActivityDTO result = new PathwayDetailsActivityDTO();
        result.id = new FHIRId(activity.getId());
        result.name = activity.getActivityNameAndVariant();
        // The supplier name is null when the activity has no supplier, so the supplier is never
        // read in that case.
        result.supplierName = activity.hasSupplier() ? activity.getSupplier().getName() : null;
        result.startDate = activity.getPeriodStart();
        result.endDate = activity.getPeriodEnd();
        result.orderingStatus = activity.getActivityOrderingStatus(activityPause, isAidFeatureEnabled );
        return result;
    }

    /**
     * The same pause and flag are used for every activity, and the output order follows the
     * collection's iteration order.
     */
    public static List<PathwayDetailsActivityDTO> mapList(Collection<Activity> activities, ActivityPause activityPause, boolean isAidFeatureEnabled) {
        return activities.stream().map(activity -> PathwayDetailsActivityDTO.mapDTO(activity, activityPause, isAidFeatureEnabled))
                .collect(Collectors.toList());
    }
}
