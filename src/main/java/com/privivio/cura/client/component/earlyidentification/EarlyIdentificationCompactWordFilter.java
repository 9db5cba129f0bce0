/*
 * List filter that keeps only word view models whose isSelected() is true, so unselected words
 * drop out of the filtered list.
 */
package com.privivio.cura.client.component.earlyidentification;

import com.privivio.cura.client.component.earlyidentification.create.EarlyIdentificationCreateWordViewModel;
import com.privivio.cura.client.core.util.viewmodel.ListFilterViewModel;

public class EarlyIdentificationCompactWordFilter extends ListFilterViewModel<EarlyIdentificationCreateWordViewModel> {

    @Override
    protected boolean filter(EarlyIdentificationCreateWordViewModel item) {
        return item.isSelected();
    }

}
