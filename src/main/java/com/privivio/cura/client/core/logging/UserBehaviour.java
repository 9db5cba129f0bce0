/*
 * Base for logged user actions; each subclass must override toString to render itself.
 */
package com.privivio.cura.client.core.logging;

public abstract class UserBehaviour {
    public abstract String toString();
}
