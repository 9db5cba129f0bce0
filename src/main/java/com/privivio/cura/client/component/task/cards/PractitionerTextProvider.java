/*
 * Fills in the practitioner line of a task card. It shows or hides the label and its icon together
 * and binds the label text. It colors text and icon in the accent color when the label equals the
 * logged-in user, and in the primary color otherwise. Each binding's Uninstaller is appended to
 * the list the caller passes in.
 */
package com.privivio.cura.client.component.task.cards;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.task.items.TaskOverviewPractitionerText;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;

import java.util.List;

public class PractitionerTextProvider {

	public static void addPractitionerInformation(View view, TaskOverviewPractitionerText practitionerText, List<Uninstaller> uninstallers) {
		// Both views follow the same enabled flag, so label and icon are shown or hidden as a
		// pair; when it is off nothing is bound and no uninstaller is added.
		view.findViewById(R.id.task_practitioner_text).setVisibility(practitionerText.getPractitionerLabel().isEnabled() ? View.VISIBLE : View.GONE);
		view.findViewById(R.id.icon_for_practitioner).setVisibility(practitionerText.getPractitionerLabel().isEnabled() ? View.VISIBLE : View.GONE);
		if (practitionerText.getPractitionerLabel().isEnabled()) {
			uninstallers.add(TextViewAdapter.installViewModel(view, R.id.task_practitioner_text, practitionerText.getPractitionerLabel()));
			final TextView practitionerTextView = view.findViewById(R.id.task_practitioner_text);
			// This runs after the label is bound, so it compares whatever text that binding left
			// in the view; a match picks curaColorAccent for both text and icon, anything else
			// curaColorPrimary.
			if (practitionerTextView.getText().equals(practitionerText.getCurrentLoggedInUser())) {
				practitionerTextView.setTextColor(ContextCompat.getColor(view.getContext(), com.privivio.cura.client.androidcore.R.color.curaColorAccent));
				uninstallers.add(IconicsImageViewAdapter.installColoredIcon(view, R.id.icon_for_practitioner, CuraFont.Icon.Cura_font_User, com.privivio.cura.client.androidcore.R.color.curaColorAccent));
			}
			else {
				practitionerTextView.setTextColor(ContextCompat.getColor(view.getContext(), com.privivio.cura.client.androidcore.R.color.curaColorPrimary));
				uninstallers.add(IconicsImageViewAdapter.installColoredIcon(view, R.id.icon_for_practitioner, CuraFont.Icon.Cura_font_User, com.privivio.cura.client.androidcore.R.color.curaColorPrimary));
			}
		}
	}
}
