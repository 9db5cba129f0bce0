/*
 * Wraps one dispensation history entry for a list row: its formatted period, its translated
 * status, an icon-only unfinished-documentation marker, and a click action that asks the parent
 * view model to load and show the entry's details. The texts are computed once in the constructor,
 * so a changed entry needs a new instance.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.history;

import com.privivio.cura.client.core.domain.medication.dto.DispensationHistoryEntryDTO;
import com.privivio.cura.client.core.domain.medication.dto.DispensationStatusTranslator;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

public class MedicationDispensationHistoryItemViewModel {

    private final TextValueWidgetViewModel period = new TextValueWidgetViewModel();
    /**
     * Status starts hidden and is made visible in the constructor only after its text has been
     * set.
     */
    private final TextValueWidgetViewModel status = TextValueWidgetViewModel.createGone();
    private final UnfinishedDocumentationViewModel unfinishedDocumentationViewModel;

    private final SimpleAction onItemClick;

    private final DispensationHistoryEntryDTO entryDTO;

    public MedicationDispensationHistoryItemViewModel(final MedicationDispensationHistoryViewModel parentModel,
            final DispensationHistoryEntryDTO entryDTO,
            ResourceManager resourceManager) {

        this.entryDTO = entryDTO;
        period.setValue(DateUtil.getPeriodString(entryDTO.period, false));
        // The status text depends on the entry's state and also on whether it was redispensed.
        status.setValue(DispensationStatusTranslator.getDispensationStatus(entryDTO.state, resourceManager, entryDTO.isRedispensed));
        status.setVisibleAndEnabled();
        unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createIconOnlyModel(entryDTO);
        onItemClick = new SimpleAction() {
            @Override
            public void execute() {
                // Passes this instance rather than the DTO, so the parent can read the entry's
                // dispensation id when it fetches details.
                parentModel.selectDispensationAndShowDetails(MedicationDispensationHistoryItemViewModel.this);
            }
        };
    }

    public TextValueWidgetViewModel getPeriod() {
        return period;
    }

    public UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel() {
        return unfinishedDocumentationViewModel;
    }

    public TextValueWidgetViewModel getStatus() {
        return status;
    }

    public SimpleAction getClickListener() {
        return onItemClick;
    }

    /**
     * Also read by the parent's comparator to order rows by period and last update.
     */
    public DispensationHistoryEntryDTO getEntryDTO() {
        return entryDTO;
    }
}
