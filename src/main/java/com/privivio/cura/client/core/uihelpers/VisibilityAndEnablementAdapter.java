package com.privivio.cura.client.core.uihelpers;

import android.view.View;

import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for binding {@link VisibilityAndEnablementViewModel} ViewModels concerning widget.View's visibility and enablement.
 */
public class VisibilityAndEnablementAdapter {

    // region VisibilityAndEnablementViewModel

    public static List<Uninstaller> installViewModel(View root, int viewId, VisibilityAndEnablementViewModel vm) {
        View boundView = root.findViewById(viewId);
        return installViewModel(boundView, vm);
    }

    // endregion

    //region List VisibilityAndEnablementViewModel
    public static List<Uninstaller> installViewModels(View root, VisibilityAndEnablementViewModel vm, int... viewIds) {
        List<Uninstaller> result = new ArrayList<>();
        // All visibility uninstallers come first, then the enablement ones, with one of each per
        // view id.
        result.addAll(VisibilityAdapter.installViewModels(root, vm, viewIds));
        result.addAll(EnablementAdapter.installViewModels(root, vm, viewIds));
        return result;
    }
    // endregion

    /**
     * @return Uninstallers for the visibility and enablement bindings of that view
     */
    public static List<Uninstaller> installViewModel(View view, VisibilityAndEnablementViewModel vm) {
        // Returns two uninstallers: index 0 for visibility and index 1 for enablement.
        List<Uninstaller> result = new ArrayList<>();
        result.add(VisibilityAdapter.installViewModel(view, vm));
        result.add(EnablementAdapter.installViewModel(view, vm));
        return result;
    }
}
