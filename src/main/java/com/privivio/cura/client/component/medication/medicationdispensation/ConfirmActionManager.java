/*
 * Runs a chain of ConfirmHandlers in order before an action. A handler that does not need
 * confirmation is skipped. A handler that does need it gets a continuation, and that continuation
 * either resumes the chain or ends it with execute(false). When every handler has been passed, the
 * action runs with true.
 */
package com.privivio.cura.client.component.medication.medicationdispensation;

import com.privivio.cura.client.core.util.ConfirmAction;

import java.util.Arrays;
import java.util.List;

public class ConfirmActionManager {
    public static void confirmAction(ConfirmAction confirmAction, ConfirmHandler... handlers) {
        doConfirmAction(confirmAction, Arrays.asList(handlers));
    }

    private static void doConfirmAction(ConfirmAction confirmAction, List<ConfirmHandler> handlers) {
        // With zero handlers the action runs at once with true.
        if (handlers.isEmpty()) {
            confirmAction.execute(true);
            return;
        }

        ConfirmHandler handler = handlers.get(0);
        // subList is a view over the same list, so each step narrows the list without copying it.
        List<ConfirmHandler> remaining = handlers.subList(1, handlers.size());
        if (handler.shouldUserConfirm()) {
            // The continuation keeps the original action and the handlers still left, so a
            // confirmation given later resumes from this point.
            ConfirmAction next = new HandlersConfirmAction(confirmAction, remaining);
            handler.userConfirm(next);
        } else {
            doConfirmAction(confirmAction, remaining);
        }
    }

    private static class HandlersConfirmAction implements ConfirmAction {
        private final ConfirmAction action;
        private final List<ConfirmHandler> handlers;

        private HandlersConfirmAction(ConfirmAction action, List<ConfirmHandler> handlers) {
            this.action = action;
            this.handlers = handlers;
        }

        @Override
        public void execute(boolean confirmed) {
            ConfirmAction action = this.action;
            if (confirmed) {
                doConfirmAction(action, handlers);
            } else {
                // One decline stops the chain, and the handlers still left are never asked.
                action.execute(false);
            }
        }
    }
}
