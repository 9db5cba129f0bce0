/*
 * List filter that keeps only category view models whose hasSelections() is true, so categories
 * with nothing selected drop out of the filtered list.
 */
package com.privivio.cura.client.component.earlyidentification;

import com.privivio.cura.client.component.earlyidentification.create.EarlyIdentificationCreateCategoryViewModel;
import com.privivio.cura.client.core.util.viewmodel.ListFilterViewModel;

public class EarlyIdentificationCompactCategoryFilter extends ListFilterViewModel<EarlyIdentificationCreateCategoryViewModel> {

    @Override
    protected boolean filter(EarlyIdentificationCreateCategoryViewModel item) {
        return item.hasSelections();
    }
}
