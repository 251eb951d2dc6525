/*
 * Contract for an action applied to a list of record ids.
 */
package ru.raltezo.vms.action;

import ru.branerix.ws.objects.InvocationContext;

public interface CommonActionImpl {

	Boolean performAction(InvocationContext ctx, Long[] listId);

}
