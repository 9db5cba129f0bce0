/*
 * Binds an SKS picker view model to a view. The picklist's parent layout is disabled while the
 * model is read-only. The model's items fill a linear list with alternating row colors, and a
 * create-view action builds each row.
 */
package com.privivio.cura.client.component.delivery;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.skspicker.SksPickerViewModel;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;

/**
 * Installs the picklist showing SKS codes.
 */
public class SksPickerAdapter {
    
    /**
     * Static entry point; each call makes a new adapter instance, so installations share no state.
     */
    public static void install(View view, SksPickerViewModel viewModel, String skssMenuType) {
        (new SksPickerAdapter()).installInternal(view, viewModel);
    }
    
    private void installInternal(View view, SksPickerViewModel viewModel) {
        
        ReadOnlyAdapter.installDisablingWhenReadOnly(view,
            R.id.choose_sks_codes_parent_layout, viewModel.getReadOnlyViewModel());
        
        // The create-view-action builds each child view of the picklist.
        LinearLayoutListAdapter.installAlternatingColorAdapter(view, R.id.sks_picker_component_picklist,
            viewModel.getItems(), new ChooseSksCodesCreateViewAction());
    }
}
