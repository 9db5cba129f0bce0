/*
 * Turns one aid DTO into four display widgets for a list row: a text joining HMI number and name,
 * ordered and delivered dates shown with date and time, and the status text. Values are set once
 * in the constructor, and the getters always return the same widget objects.
 */
package com.privivio.cura.client.component.kmdnexus.overview;

import com.privivio.cura.client.core.domain.kmdnexus.KmdNexusAidItemDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

public class KMDNexusAidOverviewItemViewModel {

    private final TextValueWidgetViewModel hmiinfo = new TextValueWidgetViewModel();
    private final DateLabelWidgetViewModel ordered = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
    private final DateLabelWidgetViewModel delivered = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
    private final TextValueWidgetViewModel status = new TextValueWidgetViewModel();

    public KMDNexusAidOverviewItemViewModel(KmdNexusAidItemDTO dto) {
        // Joins the two fields with a colon and a space. For example, hmiNumber 12345 and name
        // Cane give "12345: Cane". A null field becomes the text "null" through string
        // concatenation.
        hmiinfo.setValue(dto.hmiNumber + ": " + dto.name);
        ordered.setValue(dto.orderedDate);
        delivered.setValue(dto.deliveredDate);
        status.setValue(dto.status);
    }

    public TextValueWidgetViewModel getHMIInfo() {
        return hmiinfo;
    }

    public TextValueWidgetViewModel getStatus() {
        return status;
    }

    public DateLabelWidgetViewModel getOrderedDate() {
        return ordered;
    }

    public DateLabelWidgetViewModel getDeliveredDate() {
        return delivered;
    }
}
