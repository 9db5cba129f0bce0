package com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel;

import java.io.Serializable;

/**
 * An viewmodel aware of its state. The state type is {@link CreateEditReadonlyState}
 *
 * @param <TModel> the type of the model
 */
public abstract class StateAwareViewModel<TModel extends Serializable> extends AbstractStateAwareViewModel<TModel, CreateEditReadonlyState> {
}
