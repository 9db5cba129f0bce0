/*
 * Holds an immutable snapshot of the supplier type selector: the choices offered, whether the
 * selector is visible, the original and selected codes, and whether it was built for first load or
 * for restoration. The private constructor leaves the two static factories as the only way to
 * build one, and ModelState records which one was used.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.VUMSocialActivitiesOfferType;

import java.io.Serializable;
import java.util.List;

public class SupplierTypeModel implements Serializable
{
	private final CodeDTO<VUMSocialActivitiesOfferType> originalValue;
	private final boolean isViewModelVisible;
	/**
	 * Stored by reference as given. Serializing the model fails with NotSerializableException
	 * unless the list and its codes are serializable at runtime.
	 */
	private final List<CodeDTO<VUMSocialActivitiesOfferType>> values;
	private final CodeDTO<VUMSocialActivitiesOfferType> selectedValue;
	private final ModelState modelState;

	private SupplierTypeModel(CodeDTO<VUMSocialActivitiesOfferType> originalValue, boolean isViewModelVisible,
							  List<CodeDTO<VUMSocialActivitiesOfferType>> values,
							  CodeDTO<VUMSocialActivitiesOfferType> selectedValue,
							  ModelState modelState)
	{
		this.originalValue = originalValue;
		this.isViewModelVisible = isViewModelVisible;
		this.values = values;
		this.selectedValue = selectedValue;
		this.modelState = modelState;
	}

	/**
	 * Uses selectedValue as both the original and the selected value, so a freshly loaded model
	 * never looks changed.
	 */
	static SupplierTypeModel createForInitialLoad(CodeDTO<VUMSocialActivitiesOfferType> selectedValue,
									  boolean isViewModelVisible, List<CodeDTO<VUMSocialActivitiesOfferType>> values)
	{
		return new SupplierTypeModel(selectedValue, isViewModelVisible, values, selectedValue, ModelState.INITIAL_LOAD);
	}

	/**
	 * Keeps the original and the selected value separate, so a change made before the view state
	 * was saved survives restoration.
	 */
	static SupplierTypeModel createForRestore(CodeDTO<VUMSocialActivitiesOfferType> originalValue, boolean isViewModelVisible,
							  List<CodeDTO<VUMSocialActivitiesOfferType>> values, CodeDTO<VUMSocialActivitiesOfferType> selectedValue)
	{
		return new SupplierTypeModel(originalValue, isViewModelVisible, values, selectedValue, ModelState.RESTORATION);
	}

	public CodeDTO<VUMSocialActivitiesOfferType> getOriginalValue()
	{
		return originalValue;
	}

	public boolean isViewModelVisible()
	{
		return isViewModelVisible;
	}

	public List<CodeDTO<VUMSocialActivitiesOfferType>> getValues()
	{
		return values;
	}

	public CodeDTO<VUMSocialActivitiesOfferType> getSelectedValue()
	{
		return selectedValue;
	}

	public ModelState getModelState()
	{
		return modelState;
	}

	public enum ModelState
	{
		INITIAL_LOAD, RESTORATION
	}
}
