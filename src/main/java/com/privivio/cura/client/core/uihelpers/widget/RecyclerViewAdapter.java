package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privivio.cura.client.core.uihelpers.DragNDropRecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ScrollToPositionNotifier;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Creates Views for ViewModels.
 */
public class RecyclerViewAdapter {
	private RecyclerViewAdapter() {
		//NOP
	}

	/**
	 * Creates a Recyclerview with a linear layout.
	 *
	 * @param rootView          The view that contains the recyclerview
	 * @param recycleViewId     The view id of recyclerview
	 * @param recyclerViewModel The model to control the RecyclerView.Adapter for the recyclerview
	 * @return Uninstaller that detaches the components setup on the view.
	 */
	public static Uninstaller installLinearAdapter(View rootView, int recycleViewId, RecyclerViewListAdapterModel<?> recyclerViewModel) {
		RecyclerView recyclerView = rootView.findViewById(recycleViewId);
		return installLinearAdapter(recyclerView, recyclerViewModel);
	}

	/**
	 * Creates a Recyclerview with a linear layout, with a divider under each row when the model uses list dividers.
	 *
	 * @param rootView                      The view that contains the recyclerview
	 * @param recycleViewId                 The view id of recyclerview
	 * @param recyclerViewModel             The model to control the RecyclerView.Adapter for the recyclerview
	 * @return Uninstaller that detaches the components setup on the view.
	 */
	public static Uninstaller installLinearAdapterWithDivider(View rootView, int recycleViewId, RecyclerViewListAdapterModel<?> recyclerViewModel) {
		return installLinearAdapterWithDivider(rootView, recycleViewId, recyclerViewModel, null);
	}

	/**
	 * Creates a Recyclerview with a linear layout, with a divider under each row when the model uses list dividers.<br />
	 * The scroll position listener is only installed when a scrollToPositionListModel is supplied.
	 *
	 * @param rootView                      The view that contains the recyclerview
	 * @param recycleViewId                 The view id of recyclerview
	 * @param recyclerViewModel             The model to control the RecyclerView.Adapter for the recyclerview
	 * @param scrollToPositionListModel     The model to control the scrollposition, null otherwise.
	 * @return Uninstaller that detaches the components setup on the view.
	 */
	public static Uninstaller installLinearAdapterWithDivider(View rootView, int recycleViewId, RecyclerViewListAdapterModel<?> recyclerViewModel,
			ScrollToPositionNotifier scrollToPositionListModel) {
		RecyclerView recyclerView = rootView.findViewById(recycleViewId);
		Uninstaller uninstaller = installLinearAdapter(recyclerView, recyclerViewModel);
		if (scrollToPositionListModel != null) {
			installScrollToAdapter(recyclerView, scrollToPositionListModel);
		}
		return uninstaller;
	}

	/**
	 * Creates a Recyclerview with a linear layout.
	 *
	 * @param recyclerView               the parent view that contains the recyclerview
	 * @param recyclerViewModel          the model to control the RecyclerView.Adapter for the recyclerview
	 * @return Uninstaller that detaches the components setup on the view.
	 *
	 */
	public static Uninstaller installLinearAdapter(RecyclerView recyclerView, RecyclerViewListAdapterModel recyclerViewModel) {
		LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
		RecyclerViewAdapter.installAdapter(recyclerView, recyclerViewModel, layoutManager);

		// While attached, every change to the items rebinds the whole list, so no change
		// animations run.
		AdapterViewAttachStateListener adapterViewAttachStateListener = new AdapterViewAttachStateListener(recyclerViewModel.getObservableItems(),
				new PropertyChangeListener() {
					@Override
					public void propertyChange(PropertyChangeEvent evt) {
						// getAdapter() returns the adapter set by installAdapter above; replacing
						// it with null later would make this throw.
						recyclerView.getAdapter().notifyDataSetChanged();
					}
				});

		recyclerView.addOnAttachStateChangeListener(adapterViewAttachStateListener);

		// Divider decoration follows the layout manager's orientation, which is vertical by
		// default.
		if (recyclerViewModel.useListDividers()) {
			recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation()));
		}
		// The returned uninstaller covers only the attach listener, not the adapter, layout
		// manager or divider.
		return new Uninstaller(adapterViewAttachStateListener, recyclerView);
	}

	/**
	 * Creates a Recyclerview with a ItemTouchHelper to enable the drag and drop functionality.
	 *
	 * @param rootView          the view that contains the recyclerview
	 * @param recyclerViewModel The model to control the RecyclerView.Adapter for the recyclerview
	 * @param recyclerViewId    the view id of recyclerview
	 */
	public static void installDragDropRecycleAdapter(View rootView, int recyclerViewId, DragNDropRecyclerViewListAdapterModel recyclerViewModel) {
		RecyclerView recyclerView = rootView.findViewById(recyclerViewId);

		EditItemTouchHelperCallback callback = new EditItemTouchHelperCallback(recyclerViewModel);

		ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
		// The touch helper is attached before the adapter is set and is never detached here.
		touchHelper.attachToRecyclerView(recyclerView);

		LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());

		RecyclerViewAdapter.installAdapter(recyclerView, recyclerViewModel, layoutManager);

		AdapterViewAttachStateListener adapterViewAttachStateListener = new AdapterViewAttachStateListener(recyclerViewModel.getObservableItems(), e -> {
			// Refreshes are skipped while dragging is enabled, so the ongoing item moves are not
			// reset.
			if (!recyclerViewModel.isDragEnable()) {
				recyclerView.invalidate();
				// The refresh is posted to run after the current frame, so it does not happen
				// during a layout or touch pass.
				recyclerView.post(() -> recyclerView.getAdapter().notifyDataSetChanged());
			}
		});
		recyclerView.addOnAttachStateChangeListener(adapterViewAttachStateListener);
	}

	/**
	 * Creates a Recyclerview with a spaced staggered grid layout.
	 *
	 * @param rootView       the view that contains the recyclerview
	 * @param recyclerViewId the view id of recyclerview
	 * @param adapter        the adapter to control the recyclerview
	 */
	public static void installCardGridAdapter(View rootView, int recyclerViewId, RecyclerView.Adapter adapter) {
		RecyclerView recyclerView = rootView.findViewById(recyclerViewId);

		CuraLayoutHelper.SpacedStaggeredGridLayoutManager layoutManager = new CuraLayoutHelper.SpacedStaggeredGridLayoutManager();

		// The adapter is used as is; no item change listener is installed, so updates are up to
		// the caller.
		RecyclerViewAdapter.installAdapter(recyclerView, adapter, layoutManager);
	}

	private static void installAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
		// A missing view id shows up here as IllegalArgumentException, not as a
		// NullPointerException later.
		if (recyclerView == null || adapter == null || layoutManager == null) {
			throw new IllegalArgumentException("Must specify non null view, adapter and layoutmanager");
		}
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
	}

	/**
	 * Scrolls the RecyclerView to the notifier's scroll position when it changes.
	 */
	private static void installScrollToAdapter(RecyclerView recyclerView, ScrollToPositionNotifier scrollToPositionNotifier) {
		// No uninstaller is returned; this listener stays on the view for the view's lifetime.
		recyclerView.addOnAttachStateChangeListener(
				new AdapterViewAttachStateListener(
						scrollToPositionNotifier,
						new PropertyChangeListener() {
							@Override
							public void propertyChange(PropertyChangeEvent evt) {
								// The position is read from the notifier, not the event, so it is
								// the latest value.
								recyclerView.getLayoutManager().scrollToPosition(scrollToPositionNotifier.getScrollPosition());
							}
						}));
	}

	/**
	 * Scroll to given position
	 *
	 */
	public static void installScrollToPosition(View rootView, int recyclerViewId, int position) {
		RecyclerView recyclerView = rootView.findViewById(recyclerViewId);
		 // Needs a layout manager to be set already; otherwise this throws NullPointerException.
		 recyclerView.getLayoutManager().scrollToPosition(position);
	}
}
