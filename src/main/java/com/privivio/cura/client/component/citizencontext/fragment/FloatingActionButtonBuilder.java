/*
 * Turns a list of FAB actions into a popup menu shown from a floating action button. configureFab
 * adds one icon item for each enabled action and records each action under its label. When an item
 * is clicked, the action is looked up by the item's title and either navigates or shows a custom
 * action. Clicking the button hides it and opens the popup through the menu's internal helper,
 * which getPopupBuilder fetches by reflection; closing the popup shows the button again.
 */
package com.privivio.cura.client.component.citizencontext.fragment;

import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikepenz.iconics.typeface.IIcon;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.context.page.AbstractPageViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.util.FABAction;
import com.privivio.cura.client.core.util.FABCustomAction;
import com.privivio.cura.client.core.util.FABCustomActionWithData;
import com.privivio.cura.client.core.util.FABNavigationAction;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FloatingActionButtonBuilder {

	public void configureFab(List<FABAction> fabActions, FloatingActionButton fabMenu, IconicsIconAdapter.IconSelector<Class<? extends AbstractPageViewModel>> pageViewModelIconSelector, AbstractPageViewModel page) {
		// With no actions the button is hidden but still takes up layout space (INVISIBLE), and
		// its old click listener is cleared so that an earlier menu cannot open.
		if (fabActions.isEmpty()) {
			fabMenu.setOnClickListener(null);
			fabMenu.setVisibility(View.INVISIBLE);
			return;
		}

		fabMenu.show();

		PopupMenu popup = new PopupMenu(new ContextThemeWrapper(fabMenu.getContext(), R.style.Style_Cura_FabPopupTheme), fabMenu, Gravity.CENTER);
		// The onClick below needs this helper to show the popup with explicit offsets and to set a
		// dismiss listener; if reflection fails, IllegalStateException is thrown here.
		final MenuPopupHelper builder = getPopupBuilder(popup);
		popup.setForceShowIcon(true);

		Map<String, FABAction> labelToAction = new HashMap<>();
		for (FABAction fabAction : fabActions) {
			// Disabled actions get no menu item and are not added to the label map.
			if (fabAction.isEnabled()) {
				String label = fabAction.getText();
				MenuItem item = popup.getMenu().add(label);
				IIcon icon;
				// An action may name its own page view model class for its icon; if it names none,
				// the current page's class picks the icon.
				if (fabAction.getPageViewModelIconSelector() != null) {
					icon = pageViewModelIconSelector.getIconImage((Class<? extends AbstractPageViewModel>) fabAction.getPageViewModelIconSelector());
				} else {
					icon = pageViewModelIconSelector.getIconImage(page.getClass());
				}
				item.setIcon(new IconicsDrawableBuilder(fabMenu.getContext(), icon)
						.sizeDp(25).colorRes(R.color.curaColorPrimary).build());

				// Such an item starts with the view model's current visibility and then follows
				// every later change event.
				if (fabAction instanceof FABCustomActionWithData) {
					FABCustomActionWithData customAction = (FABCustomActionWithData) fabAction;
					VisibilityAndEnablementViewModel vaeViewModel = customAction.getVisibility();
					item.setVisible(vaeViewModel.getValue().isVisible());
					vaeViewModel.addPropertyChangeListener(event -> item.setVisible(((VisibilityAndEnablement) event.getNewValue()).isVisible()));
				}

				// Actions are looked up by label, so when two enabled actions share a label the
				// later one replaces the earlier, and both items run it.
				labelToAction.put(label, fabAction);
			}
		}

		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				FABAction fabAction = labelToAction.get(item.getTitle().toString());
				if (fabAction instanceof FABNavigationAction) {
					FABNavigationAction navAction = (FABNavigationAction) fabAction;
					CoreServiceLocator.get().getNavigationService().navigate(navAction.getNavigationTarget(), navAction.getNavigationParameter());
				} else if (fabAction instanceof FABCustomAction) {
					((FABCustomAction) fabAction).show();
				} else {
					// A title that has no mapped action gives null here, which fails both
					// instanceof checks and also ends up in this exception.
					throw new IllegalArgumentException("Unknown FAB action : " + fabAction);
				}
				popup.dismiss();
				return true;
			}
		});

		fabMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Temporarily hide the fab
				fabMenu.setVisibility(View.INVISIBLE);
				// The dismiss listener is set again on each click and shows the hidden button when
				// the popup closes.
				builder.show(0, 0);
				builder.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						fabMenu.show();
					}
				});
			}
		});
	}

	private MenuPopupHelper getPopupBuilder(PopupMenu popup) {
		try {
			Field field = PopupMenu.class.getDeclaredField("mPopup");
			field.setAccessible(true);
			return (MenuPopupHelper) field.get(popup);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not find popup menu", e);
		}
	}
}
