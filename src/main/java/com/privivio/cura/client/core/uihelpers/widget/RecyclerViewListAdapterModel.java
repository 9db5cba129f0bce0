package com.privivio.cura.client.core.uihelpers.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.DetachableRecyclerViewHolder;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter keeps no copy of the data. Item count and items are read live from observableItems,
 * so observers must be told of every change.
 */
public abstract class RecyclerViewListAdapterModel<E> extends RecyclerView.Adapter {


	private final ObservableItems<E> observableItems;
	private final RowRecognitionType rowRecognitionType;

	public enum RowRecognitionType {
		ALTERNATING_COLORS,
		ALTERNATING_COLORS_DARK,
		LIST_DIVIDERS,
		NONE
	}

	public RecyclerViewListAdapterModel(ObservableItems<E> observableItems, RowRecognitionType rowRecognitionType) {
		this.observableItems = observableItems;
		this.rowRecognitionType = rowRecognitionType;
	}

	public ObservableItems<E> getObservableItems() {
		return observableItems;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int rowType) {
		// Each holder is wrapped so the uninstallers from its previous binding can be detached
		// when it is rebound.
		return new DetachableRecyclerViewHolder<>(createViewForViewHolder(LayoutInflater.from(viewGroup.getContext()), viewGroup, rowType));
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
		DetachableRecyclerViewHolder viewHolder = (DetachableRecyclerViewHolder) rawHolder;
		// Detaches the previous row's bindings first, so a recycled view does not keep updating
		// from an old model.
		viewHolder.detachAdapters();
		View view = viewHolder.itemView;
		E viewModel = getItemAtPosition(position);
		List<Uninstaller> uninstallers = new ArrayList<>();
		setupViewModels(view, viewModel, uninstallers);
		viewHolder.addUninstallers(uninstallers);
		// The background is set again on every bind because recycled views keep the last colour
		// they were given. With NONE or LIST_DIVIDERS it is not touched.
		if (rowRecognitionType == RowRecognitionType.ALTERNATING_COLORS) {
			alternateViewColours(position, view, R.color.curaTableEvenRowBackground, R.color.curaTableOddRowBackground);
		} else if (rowRecognitionType == RowRecognitionType.ALTERNATING_COLORS_DARK) {
			alternateViewColours(position, view, R.color.curaTableEvenRowBackgroundDark, R.color.curaTableOddRowBackgroundDark);
		}
	}

	private void alternateViewColours(int position, View view, int evenRowBackground, int oddRowBackground) {
		// Position 0 is treated as even, so the first row uses the even colour: 0 even, 1 odd, 2
		// even.
		if (position % 2 == 0) {
			view.setBackgroundResource(evenRowBackground);
		} else {
			view.setBackgroundResource(oddRowBackground);
		}
	}

	/**
	 * Package-private; RecyclerViewAdapter reads it to decide whether to add a divider decoration.
	 */
	boolean useListDividers() {
		return rowRecognitionType == RowRecognitionType.LIST_DIVIDERS;
	}

	protected E getItemAtPosition(int position) {
		return getObservableItems().get(position);
	}

	@Override
	public final int getItemCount() {
		return getObservableItems().size();
	}

	/**
	 * Factory method that creates the view for the view holder.<br/>
	 * The layoutInflater may be used to inflate an xml file.
	 *
	 * @param layoutInflater The layoutInflater that is used to inflate an xml file
	 * @param parent         The parent component
	 * @param viewType       The type of view that is to be created
	 * @return The view that represents the list item
	 */
	protected abstract View createViewForViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType);

	/**
	 * Setup the view models.
	 *
	 * @param view         The view to install the viewModels on
	 * @param model        The viewModel attached to the view
	 * @param uninstaller  A list to which the uninstallers of the installed view models are added
	 */
	protected abstract void setupViewModels(View view, E model, List<Uninstaller> uninstaller);
}
