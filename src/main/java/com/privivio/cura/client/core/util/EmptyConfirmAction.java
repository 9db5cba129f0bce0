package com.privivio.cura.client.core.util;

// ConfirmAction that does nothing
public final class EmptyConfirmAction implements ConfirmAction {

    @Override
    public void execute(boolean data) {
        // empty
    }
}
