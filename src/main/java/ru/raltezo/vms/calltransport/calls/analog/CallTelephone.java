/*
 * Implements CallInterface with empty methods, so dialing, hanging up, answering and closing
 * through it have no effect.
 */
package ru.raltezo.vms.calltransport.calls.analog;

import ru.raltezo.vms.calltransport.TransportCall;
import ru.raltezo.vms.calltransport.calls.CallInterface;

public class CallTelephone implements CallInterface {

	public CallTelephone() {
	}

	@Override
	public void call(TransportCall call) {
	}

	@Override
	public void hangUp(TransportCall call) {
	}

	@Override
	public void answer(TransportCall call) {
	}

	@Override
	public void close() {
	}
}
