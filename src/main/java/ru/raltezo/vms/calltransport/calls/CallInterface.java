/*
 * Operations a telephone backend provides for a TransportCall: dial, hang up, answer, and close to
 * shut the backend down.
 */
package ru.raltezo.vms.calltransport.calls;

import ru.raltezo.vms.calltransport.TransportCall;

public interface CallInterface {
	public void call(TransportCall call);

	public void hangUp(TransportCall call);

	public void answer(TransportCall call);

	public void close();

}
