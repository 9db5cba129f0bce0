/*
 * Shared display model for FSIII conditions. Each subclass casts its own DTO type and passes in
 * the notes text and the follow-up. After the parent has taken the DTO, this constructor turns
 * those two inputs into labels. getFollowUpDisplayValue builds the follow-up label's text from the
 * follow-up's date and organization name.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.fsiii;

import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.ReferencedConditionsConditionViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.ValueViewModelUtil;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.kotlin.libraries.extensions.DateTimeExtensionsKt;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionDTO;
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO;

public class ReferencedConditionsFSIIIConditionViewModel extends ReferencedConditionsConditionViewModel {

    private final LabelWidgetViewModel notesViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel followUpDateViewModel = new LabelWidgetViewModel();

    /**
     * followUpDTO must not be null, because getFollowUpDisplayValue calls getDate on it directly;
     * the notes string is passed to the label helper unchanged.
     */
    public ReferencedConditionsFSIIIConditionViewModel(ReferencedConditionDTO referencedConditionDTO,
                                                       String notesDTO,
                                                       FollowUpDTO followUpDTO,
                                                       ResourceManager resourceManager,
                                                       boolean readOnly) {
        super(referencedConditionDTO, resourceManager, readOnly);

        ValueViewModelUtil.setValueOrNotDocumented(notesViewModel, notesDTO, resourceManager);
        ValueViewModelUtil.setValueOrNotDocumented(followUpDateViewModel, getFollowUpDisplayValue(followUpDTO), resourceManager);
    }

    /**
     * With a date and an organization, the result is the full date display string, a space, then
     * the organization name. With only a date, it is the date string alone. With only an
     * organization, it is the organization's name. With neither, it is null, which the constructor
     * still passes to the label helper.
     */
    private String getFollowUpDisplayValue(FollowUpDTO followUpDTO) {
        if (followUpDTO.getDate() != null) {
            String displayValue = DateTimeExtensionsKt.toFullDateDisplayString(followUpDTO.getDate());
            if (followUpDTO.getOrganization() != null) {
                displayValue += " " + followUpDTO.getOrganization().getName();
            }
            return displayValue;
        } else if (followUpDTO.getOrganization() != null) {
            return followUpDTO.getOrganization().getName();
        } else {
            return null;
        }
    }

    public LabelWidgetViewModel getNotesViewModel() {
        return notesViewModel;
    }

    public LabelWidgetViewModel getFollowUpDateViewModel() {
        return followUpDateViewModel;
    }
}
