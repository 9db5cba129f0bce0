package com.privivio.cura.services.api.util;

/**
 * Transformer from one type to another.
 *
 * The intent is to allow for conversion contexts to be hidden by embedding the context within the implementing object and the conversion logic with
 * it's associated dependencies to be hidden from the user.
 *
 * @param <Tin> the type to transform
 * @param <Tout> the type to be transformed into
 */
public interface Transformer<Tin, Tout> {

    /**
     * Transforms a {@code source} object into a {@code target} object
     *
     * @param source
     * @return target
     */
    Tout transform(Tin source);
}
