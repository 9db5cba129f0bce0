package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

/**
 * A all value views model implementing this interface is indicating to
 * components that the value is mandatory and a mandatory indication should be showed.
 *
 */
public interface MandatoryValueViewModel {
}
