/*
 * Binds a delivery status switcher layout to its view model by installing a text adapter on the
 * status label and a compound button adapter on the toggle.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.widget.DeliveryStatusSwitcherViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for installing/uninstalling a DeliveryStatusSwitcher
 */
public class DeliveryStatusSwitcherAdapter {

    public static List<Uninstaller> installViewModel(View view, int deliveryStatusLayoutId, DeliveryStatusSwitcherViewModel deliveryStatusViewModel) {

        // Both child ids are looked up inside this layout. The returned list holds the label's
        // uninstaller first and then the button's, one for each bound child.
        View switchView = view.findViewById(deliveryStatusLayoutId);
        List<Uninstaller> uninstallers = new ArrayList<>();

        Uninstaller labelUninstaller = TextViewAdapter.installViewModel(switchView, R.id.delivery_status_text, deliveryStatusViewModel.getDeliveryStateLabelViewModel());
        Uninstaller buttonUninstaller = CompoundButtonAdapter.installViewModel(switchView, R.id.delivery_status_toggle, deliveryStatusViewModel.getDeliveryButtonViewModel());

        uninstallers.add(labelUninstaller);
        uninstallers.add(buttonUninstaller);

        return uninstallers;
    }
}
