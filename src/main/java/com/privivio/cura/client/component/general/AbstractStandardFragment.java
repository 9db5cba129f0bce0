/*
 * Base fragment that inflates a layout, gets a view model from the subclass and binds the views to
 * it. It then either restores the view model from the saved bundle or initializes it from the
 * current activity's navigation parameter. On save it writes the view model's state under a key
 * built from the runtime class name, or writes a not-loaded flag when a dialog model has not
 * finished loading, so the next creation initializes again. Both type arguments are resolved by
 * reflection during construction. An OK-capable view model type adds a save menu action whose
 * click goes to the model's action button, and bus-using view models are unregistered when the
 * view is destroyed.
 */
package com.privivio.cura.client.component.general;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.CanInitFromNavigationParameter;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.OKableDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.SurvivesRotation;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.LinkedList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractStandardFragment<TViewModel extends SurvivesRotation & CanInitFromNavigationParameter<? super TNavigationParameter>, TNavigationParameter extends NavigationParameter> extends Fragment {
    private final int layoutId;
    /**
     * Keyed by the runtime class name, so each concrete fragment class stores its view model state
     * under its own bundle entry.
     */
    private final String instanceStateKey = this.getClass().getName();
	private final String instanceStateKeyModelNotLoaded = instanceStateKey + ".ModelNotLoaded";
    /**
     * Field initializers run during construction, so these reflect on the runtime subclass before
     * the constructor body runs; viewModelClass later decides whether the save menu action is
     * offered.
     */
    protected final Class<TViewModel> viewModelClass = inferTypeArgument(0);
    protected final Class<TNavigationParameter> navigationParameterClass = inferTypeArgument(1);
    protected TViewModel viewModel;
    private final Logger LOGGER;

    protected AbstractStandardFragment(int layoutId) {
        this.layoutId = layoutId;
        this.LOGGER = LoggerFactory.getLogger(this.getClass());
    }
    
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(layoutId, container, false);
        viewModel = getViewModel();
        installViewAdapters(view, viewModel);

        // The navigation parameter comes from the current activity, not from fragment arguments.
        final NavigationParameter navigationParameter = ActivityBase.getCurrentActivity().getNavigationParameter();
		// True only when the previous save stored the not-loaded flag because the dialog model had
		// not finished loading.
		final boolean modelNotLoaded = savedInstanceState != null && Boolean.TRUE.equals(savedInstanceState.getBoolean(instanceStateKeyModelNotLoaded));
		if (modelNotLoaded) {
			LOGGER.debug("Calling viewModel.initialize again as model was not fully loaded the first time around");
		}
		if (!modelNotLoaded && savedInstanceState != null) {
            Serializable serializable = savedInstanceState.getSerializable(instanceStateKey);
            if (serializable == null) {
            	LOGGER.error("(this: " + Integer.toHexString(System.identityHashCode(this)) + ") No saved instance found for key " + instanceStateKey + ". List of possible keys is [" + Iterables.join(savedInstanceState.keySet()) + "]", new Exception("Debug CURA-43902"));
            	// With no stored state the view is returned with the view model neither restored
            	// nor initialized.
            	return view;
			}
            viewModel.restoreInstanceState(serializable);
        }
        else ((CanInitFromNavigationParameter) viewModel).initialize(navigationParameter);
        return view;
    }

    @Override
	public void onDestroyView() {
		// Bus-using view models are unregistered before the view goes away, so they stop getting
		// events for it.
		standardOnDestroyView();
    	super.onDestroyView();
	}

	private void standardOnDestroyView() {
		if (viewModel instanceof CuraBusUser) ((CuraBusUser)viewModel).unregister();
	}

	@Override
    public final void onSaveInstanceState(Bundle outState) {
    	// Skips asking the view model for state it has not fully loaded, and marks the bundle so
    	// onCreateView initializes it afresh.
    	if (!viewModelFinishedLoading()) {
			outState.putSerializable(instanceStateKeyModelNotLoaded, true);
    		super.onSaveInstanceState(outState);
    		return;
		}
    	Serializable saveInstanceState = viewModel.getSaveInstanceState();
    	if (saveInstanceState == null) LOGGER.error("(this: " + Integer.toHexString(System.identityHashCode(this)) + ") Saving null instance state for key " + instanceStateKey, new Exception("Debug CURA-43902"));
        outState.putSerializable(instanceStateKey, saveInstanceState);
        super.onSaveInstanceState(outState);
    }

	private boolean viewModelFinishedLoading() {
		if (viewModel instanceof DialogViewModel2) return ((DialogViewModel2)viewModel).modelLoadSucceeded();
		else return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Menu callbacks only arrive after setHasOptionsMenu, so it is enabled only for OK-capable
		// view model types.
		if (shouldAddOkButton()) {
			setHasOptionsMenu(true);
		}
		super.onCreate(savedInstanceState);
	}

	private boolean shouldAddOkButton() {
		return OKableDialogViewModel.class.isAssignableFrom(viewModelClass);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    	createStandardOptionsMenu(menu, inflater);
	}

	/**
	 * Final so that subclasses overriding onCreateOptionsMenu can still add the save action by
	 * calling it; it casts the view model set in onCreateView.
	 */
	protected final void createStandardOptionsMenu(Menu menu, MenuInflater inflater) {
		if (shouldAddOkButton()) {
			inflater.inflate(R.menu.menu_save_action, menu);
			ActionBarIcon.setSaveIcon(this, R.id.save_action, menu, (OKableDialogViewModel) viewModel);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	// Returning true consumes the save action, and other items go to the default handling.
    	if (shouldAddOkButton() && item.getItemId() == R.id.save_action) {
			((OKableDialogViewModel)viewModel).getActionButtonModel().click();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Walks from the runtime class up to the class directly below AbstractStandardFragment and
	 * reads the type argument declared for it at position. Example: with class A<P> extends
	 * StandardFragment<VM, P> and class B extends A<Param>, position 1 stops at
	 * StandardFragment<VM, P> and finds the variable P, so it must be resolved further down.
	 */
	@SuppressWarnings("unchecked")
	private <T> T inferTypeArgument(final int position) {
		Type thisOrSub = getClass();
		Type superClass = rawType(thisOrSub).getGenericSuperclass();

		// Walks up the class hierarchy until the superclass is AbstractStandardFragment, remembering the
		// classes passed on the way so type variables can be resolved through them afterwards.
		final LinkedList<Type> thisOrSubClasses = new LinkedList<>();
		while(rawType(superClass) != AbstractStandardFragment.class) {
			thisOrSubClasses.add(thisOrSub);
			thisOrSub = superClass;
			superClass = rawType(thisOrSub).getGenericSuperclass();
		}
		Type type = ((ParameterizedType)thisOrSub).getActualTypeArguments()[position];
		thisOrSubClasses.add(thisOrSub);

		// A type variable means the argument is bound lower in the hierarchy; the remembered list
		// lets getGenericClass find it.
		if(type instanceof TypeVariable) return getGenericClass(thisOrSubClasses, position);
		return (T) type;
	}

	/**
	 Resolves the type argument at the given position through the remembered classes, shifting the position
	 by the number of preceding arguments that are already concrete classes.

	 @param thisOrSubClasses classes passed while walking up the hierarchy
	 @param position position of the type argument
	 */
	private <T> T getGenericClass(final LinkedList<Type> thisOrSubClasses, final int position) {
		// pollLast consumes the list from the class nearest AbstractStandardFragment downwards, so
		// the first call re-reads the entry that inferTypeArgument added last; an empty list
		// yields null and the exception.
		final ParameterizedType parameterizedType = (ParameterizedType) thisOrSubClasses.pollLast();
		if (parameterizedType == null) throw new IllegalArgumentException("Parameter assignment not found for class " + this.getClass().getSimpleName() + " at position " + position);

		final Type[] typeArguments = parameterizedType.getActualTypeArguments();
		Type type = typeArguments[position];

		// Continuing the example, the list is [B, A<Param>, StandardFragment<VM, P>]. The last
		// entry has P at position 1 with one concrete class before it, so the search moves to
		// A<Param> at position 0 and returns Param.
		if(type instanceof TypeVariable) {
			int newPos = 0;
			for (int i = 0; i< position; i++) {
				if (typeArguments[i] instanceof Class) newPos++;
			}
			return getGenericClass(thisOrSubClasses, position - newPos);
		}
		return (T) type;
	}

	/**
	 * Parameterized supertypes are reduced to their raw class so they can be compared with
	 * AbstractStandardFragment and asked for their own generic superclass.
	 */
	private Class<?> rawType(Type thisOrSub) {
		if (thisOrSub instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) thisOrSub).getRawType();
		else return (Class<?>) thisOrSub;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after the activity exists, so overrides of the hook can reach it.
		configureTitleAdaptersWhenAttachedToParentActivity();
	}

	/***
	 * Configuration steps that need the fragment to be attached to its parent activity.
	 */
	protected void configureTitleAdaptersWhenAttachedToParentActivity() {
	}

	protected abstract TViewModel getViewModel();
	protected abstract void installViewAdapters(View parentView, TViewModel viewModel);

	/**
	 * Shows the soft keyboard for the given text field after a rotation.
	 */
	protected void showKeyboardOnRotate(final TextView textView) {
		// Posts five attempts at 0, 80, 160, 240 and 320 ms; each one looks up the activity window
		// only when it runs.
		for (int i = 0; i < 5; i++) {
			// It may take several tries with increasing delay between.
			textView.postDelayed(() -> {
				final WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(requireActivity().getWindow(), textView);
				insetsController.show(WindowInsetsCompat.Type.ime());
			}, i * 80L);
		}
	}

	/**
	 * Hides the soft keyboard when the focus shifts to another component.
	 */
	protected void hideKeyboardOnClickingAway(final TextView textView) {
		final View.OnFocusChangeListener onFocusChangeListener = textView.getOnFocusChangeListener();
		textView.setOnFocusChangeListener((View view, boolean hasFocus) -> {
			// The earlier listener still runs first, so installing this keeps any existing focus
			// handling.
			if (onFocusChangeListener != null) onFocusChangeListener.onFocusChange(view, hasFocus);
			if (!hasFocus) {
				final WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(requireActivity().getWindow(), view);
				insetsController.hide(WindowInsetsCompat.Type.ime());
			}
		});
	}

}
