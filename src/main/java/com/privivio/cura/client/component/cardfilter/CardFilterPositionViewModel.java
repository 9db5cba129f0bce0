/*
 * Holds one row of the card filter dialog as observable code, name and checkbox view models. A row
 * is built from a side-menu entry and turned back into a new entry by toDTO.
 */
package com.privivio.cura.client.component.cardfilter;

import com.privivio.cura.client.core.domain.floatingsidemenu.FloatingSideMenuEntryDTO;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;

public class CardFilterPositionViewModel {

    private final StringViewModel code;

    private final StringViewModel name;
    private final CheckBoxValueWidgetViewModel checked;

    public CardFilterPositionViewModel(String code,String name, boolean checkedValue)
    {
        this.code = new StringViewModel(code);
        this.name = new StringViewModel(name);
        this.checked = new CheckBoxValueWidgetViewModel(checkedValue);
    }

    public CardFilterPositionViewModel(FloatingSideMenuEntryDTO entry) {
       // The entry's label becomes the row's name.
       this(entry.code, entry.label,entry.isChecked);
    }

    public StringViewModel getName() {
        return name;
    }

    public CheckBoxValueWidgetViewModel getChecked() {
        return checked;
    }

    public StringViewModel getCode() {
        return code;
    }

    /**
     * Builds a fresh DTO from the current view-model values, so checkbox edits made in the dialog
     * reach the saved model. The entry the row was built from is not kept or changed.
     */
    public FloatingSideMenuEntryDTO toDTO() {
        FloatingSideMenuEntryDTO dto = new FloatingSideMenuEntryDTO();
        dto.isChecked = this.checked.getValue();
        dto.label = this.name.getValue();
        dto.code = this.code.getValue();
        return dto;
    }

}
