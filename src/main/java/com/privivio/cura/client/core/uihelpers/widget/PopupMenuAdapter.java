package com.privivio.cura.client.core.uihelpers.widget;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.EnablementPopupAction;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

/**
 * Creates a View for a PopupMenuAdapterModel.
 */
public class PopupMenuAdapter {

	/**
	 * Show a popup of menu items when the viewId view is clicked.<br/>
	 * This method does not support reacting to changes in menu items, use {@link #installViewModelWithAutoVisibility(View, int, ObservableItems)} instead.
	 *
	 * @param view         The View to apply the popup menu to
	 * @param viewId       The id of the View to apply the popup menu to
	 * @param popupActions The popup menu items model
	 */
	@Deprecated
	public static void installViewModel(View view, int viewId, ObservableItems<PopupAction> popupActions) {
		// Throws NullPointerException in the delegate when no view with viewId exists under the
		// given view.
		installViewModel(view.findViewById(viewId), popupActions);
	}

	/**
	 * Show a popup of menu items when the view is clicked.<br/>
	 * This method does not support reacting to changes in menu items, use {@link #installViewModelWithAutoVisibility(View, int, ObservableItems)} instead.
	 *
	 * @param view         The view to apply the popup menu to
	 * @param popupActions The popup menu items model
	 */
	@Deprecated
	public static void installViewModel(View view, ObservableItems<PopupAction> popupActions) {
		Objects.requireNonNull(view, "view must not be null");
		Objects.requireNonNull(popupActions, "popupActions must not be null");
		// Replaces any click listener already set on the view, and no listener is attached to the
		// items, so the view's visibility never follows them.
		view.setOnClickListener(new OnPopupMenuButtonClickListener(popupActions));
	}

	/**
	 * Install a popup menu when the view specified by viewId is clicked. The popup menu displays the menu items from the ObservableItems on demand.<br/>
	 * The view specified by viewId is set to invisible when the ObservableItems does not contain any enabled items, and enabled when it does contain
	 * enabled items.<br/>
	 * For additional control over visibility of the view, use {@link #installViewModelWithAutoVisibility(View, ObservableItems, ReadOnlyViewModel)}
	 *
	 * @param rootView     The parent View to apply the popup menu to
	 * @param viewId       The id of the View to apply the popup menu to
	 * @param popupActions The popup menu items
	 * @return An uninstaller that removes the installed popup menu.
	 */
	public static Uninstaller installViewModelWithAutoVisibility(View rootView, int viewId, ObservableItems<? extends PopupAction> popupActions) {
		// Passes no visibility model and false, so a view without enabled actions is made
		// invisible and keeps its layout space.
		return installViewModelWithAutoVisibility(rootView.findViewById(viewId), popupActions, null, false);
	}

	/**
	 * Install a popup menu when the view is clicked. The popup menu displays the menu items from the ObservableItems on demand.<br/>
	 * The view is set to invisible when the ObservableItems does not contain any enabled items, and enabled when it does contain
	 * enabled items.<br/>
	 *
	 * @param view               The View to apply the popup menu to
	 * @param popupActions       The popup menu items model
	 * @param visibilityViewModel The visibility view model that controls whether the adapter view is visible or not
	 * @return An uninstaller that removes the installed popup menu.
	 */
	public static Uninstaller installViewModelWithAutoVisibility(View view, ObservableItems<? extends PopupAction> popupActions,
			ReadOnlyViewModel visibilityViewModel) {
		return installViewModelWithAutoVisibility(view, popupActions, visibilityViewModel, false);
	}

	/**
	 * Despite its name, viewId is the view itself; without enabled actions it is set to gone, so
	 * it no longer takes up layout space.
	 */
	public static Uninstaller installViewModelWithAutoHiding(View viewId, ObservableItems<? extends PopupAction> popupActions) {
		return installViewModelWithAutoVisibility(viewId, popupActions, null, true);
	}

	/**
	 * Like the overload above, but first looks up the view by id under the given view.
	 */
	public static Uninstaller installViewModelWithAutoHiding(View view, int viewId, ObservableItems<? extends PopupAction> popupActions) {
		return installViewModelWithAutoVisibility(view.findViewById(viewId), popupActions, null, true);
	}

	/**
	 * Install a popup menu when the view is clicked. The popup menu displays the menu items from the ObservableItems on demand.<br/>
	 * The view is set to invisible when the ObservableItems does not contain any enabled items, and enabled when it does contain
	 * enabled items.<br/>
	 *
	 * @param view               The View to apply the popup menu to
	 * @param popupActions       The popup menu items model
	 * @param visibilityViewModel The visibility view model that controls whether the adapter view is visible or not
	 * @param setGoneIfNoActions If true the view will be set to gone if the popupActions does not contain any enabled actions, otherwise the view
	 *                           will be set to invisible.
	 * @return An uninstaller that removes the installed popup menu.
	 */
	private static Uninstaller installViewModelWithAutoVisibility(View view, ObservableItems<? extends PopupAction> popupActions,
			ReadOnlyViewModel visibilityViewModel, boolean setGoneIfNoActions) {
		Objects.requireNonNull(view, "view must not be null");
		Objects.requireNonNull(popupActions, "popupActions must not be null");
		// The menu is built at click time, so item changes after this call still show up in the
		// popup.
		view.setOnClickListener(new OnPopupMenuButtonClickListener(popupActions));
		VisibilityAndEnablementViewModel visibility = new VisibilityAndEnablementViewModel();
		if (visibilityViewModel != null) {
			// The view is shown only when both the supplied model allows it and at least one
			// action is enabled.
			visibility.setDependentModel(ReadOnlyAdapter.getInvisibilityModel(visibilityViewModel));
		}
		// The listener is never removed here, so it lives as long as popupActions does, even after
		// the returned uninstaller has run.
		popupActions.addPropertyChangeListener(new PopupActionItemListener(popupActions, visibility, setGoneIfNoActions));
		return VisibilityAdapter.installViewModel(view, visibility);
	}

	private static class PopupActionItemListener implements PropertyChangeListener {

		private final ObservableItems<? extends PopupAction> popupActions;
		private final VisibilityAndEnablementViewModel popupMenuButtonVisibility;
		private final boolean goneWhenEmpty;

		public PopupActionItemListener(ObservableItems<? extends PopupAction> popupActions,
				VisibilityAndEnablementViewModel popupMenuButtonVisibility, boolean goneWhenEmpty) {
			this.popupActions = popupActions;
			this.popupMenuButtonVisibility = popupMenuButtonVisibility;
			this.goneWhenEmpty = goneWhenEmpty;
			// Sets the initial state at construction, so the view is correct before any item event
			// fires.
			updateButtonVisibility(true);
		}

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// An ItemsChangedEvent re-registers enablement listeners, so newly added
			// EnablementPopupActions are watched. Other events only update the visibility.
			updateButtonVisibility("ItemsChangedEvent".equals(evt.getPropertyName()));
		}

		private void updateButtonVisibility(boolean enableListeners) {
			if (enableListeners) {
				// Removes this listener before adding it, so each view model holds it only once.
				updateEnablementListeners();
			}
			for (PopupAction popupAction : popupActions) {
				// Stops at the first enabled action. An empty list, or one with only disabled
				// actions, falls through to hiding the view.
				if (popupAction.isEnable()) {
					popupMenuButtonVisibility.setVisibleAndEnabled();
					return;
				}
			}
			if (goneWhenEmpty) {
				popupMenuButtonVisibility.setGone();
			} else {
				popupMenuButtonVisibility.setInvisible();
			}
		}

		private void updateEnablementListeners() {
			for (PopupAction popupAction : popupActions) {
				if (popupAction instanceof EnablementPopupAction) {
					((EnablementPopupAction) popupAction).getEnablementViewModel().removePropertyChangeListener(this);
					((EnablementPopupAction) popupAction).getEnablementViewModel().addPropertyChangeListener(this);
				}
			}
		}
	}

	/**
	 * Shows a popup menu with the menu items of the supplied popupActions.
	 */
	public static class OnPopupMenuButtonClickListener implements View.OnClickListener {
		public final ObservableItems<? extends PopupAction> viewModel;

		/**
		 * Creates the OnPopupMenuButtonClickListener instance with the supplied popupActions.
		 *
		 * @param popupActions The popupActions containing the menu items of the popup menu.
		 */
		public OnPopupMenuButtonClickListener(ObservableItems<? extends PopupAction> popupActions) {
			this.viewModel = popupActions;
		}

		@Override
		public void onClick(View view) {
			// A new PopupMenu is built on every click, so it always reflects the current actions
			// and their enablement.
			PopupMenu popup = new PopupMenu(view.getContext(), view);

			popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					for (PopupAction action : viewModel) {
						// Menu items carry no id, so actions are matched by title. With duplicate
						// titles the first action in the list runs, and a null item title throws
						// here.
						if (item.getTitle().equals(action.getTitle())) {
							action.execute();
							return true;
						}
					}
					// Returning false tells the framework the click was not handled, for example
					// when the action was removed while the popup was open.
					return false;
				}
			});
			for (PopupAction action : viewModel) {
				// Disabled actions are left out of the menu rather than shown greyed out.
				if (action.isEnable()) {
					popup.getMenu().add(action.getTitle());
				}
			}
			// If no action is enabled, an empty popup is shown.
			popup.show();
		}
	}

}
