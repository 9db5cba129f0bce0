/*
 * Android card view that lists a user's external medication changes. It uses the shared overview
 * card base, takes its title from the external_medication_change_title string resource, and gets
 * its rows from the UserExternalMedicationChangeCardViewModel passed to the public constructor.
 */
package com.privivio.cura.client.component.medication.cards.user;

import android.content.Context;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.context.cards.AbstractOverviewCardView;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;

/**
 * This card shows at a user level all external medication changes.
 */
public class UserExternalMedicationChangeCard extends AbstractOverviewCardView<UserExternalMedicationChangeCardViewModel, UserExternalMedicationChangeCardItemViewModel> {

    protected UserExternalMedicationChangeCard(Context context) {
        super(context);
    }

    public UserExternalMedicationChangeCard(Context context, UserExternalMedicationChangeCardViewModel viewModel) {
        super(context, viewModel, R.string.external_medication_change_title);
    }

    @Override
    protected IconicsIconAdapter.IconSelector getIconSelector() {
        // No icon selector is used, so card rows show no per-type icon. This agrees with the item
        // view model, whose type icon is always created as gone.
        return new IconicsImageViewAdapter.NoIconSelector<>();
    }
}
