/*
 * Supplies the dialog service to Dagger. get and the static newInstance each build a new service
 * with no state, while create always returns one shared factory.
 */
package com.privivio.cura.client.component.citizensearch.replacementcpr;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class AndroidMultipleCitizensWithSameCPRSpecializedDialogService_Factory implements Factory<AndroidMultipleCitizensWithSameCPRSpecializedDialogService>
{
	@Override
	public AndroidMultipleCitizensWithSameCPRSpecializedDialogService get()
	{
		return newInstance();
	}

	public static AndroidMultipleCitizensWithSameCPRSpecializedDialogService_Factory create()
	{
		return InstanceHolder.INSTANCE;
	}

	public static AndroidMultipleCitizensWithSameCPRSpecializedDialogService newInstance()
	{
		return new AndroidMultipleCitizensWithSameCPRSpecializedDialogService();
	}

	/**
	 * The holder class is loaded only when create first reads INSTANCE, so the JVM builds the
	 * shared factory lazily and only once.
	 */
	private static final class InstanceHolder
	{
		static final AndroidMultipleCitizensWithSameCPRSpecializedDialogService_Factory INSTANCE = new AndroidMultipleCitizensWithSameCPRSpecializedDialogService_Factory();
	}
}
