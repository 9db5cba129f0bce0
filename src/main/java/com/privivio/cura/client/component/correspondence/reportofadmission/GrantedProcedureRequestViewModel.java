/*
 * Groups a title with the subtitle view models of one granted procedure request. The caller's
 * ObservableArrayList is stored by reference rather than copied, and the getter exposes its
 * observable items, so the view reads the same list the caller fills.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;

public class GrantedProcedureRequestViewModel {

    private final ObservableArrayList<GrantedProcedureRequestSubtitleViewModel> grantedProcedureRequestSubtitleViewModels;
    private final StringViewModel titleModel;

    public GrantedProcedureRequestViewModel(String title, ObservableArrayList<GrantedProcedureRequestSubtitleViewModel> grantedProcedureRequestSubtitleViewModels) {
        this.grantedProcedureRequestSubtitleViewModels = grantedProcedureRequestSubtitleViewModels;
        titleModel = new StringViewModel(title);
    }

    public StringViewModel getTitleModel() {
        return titleModel;
    }

    public ObservableItems<GrantedProcedureRequestSubtitleViewModel> getGrantedProcedureRequestSubtitleViewModels() {
        return grantedProcedureRequestSubtitleViewModels.getObservableItems();
    }

}
