package net.sourceforge.peers.sip.transactionuser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the peers SIP library's dialog manager: the open dialogs by Call-ID. */
public class DialogManager {
	private final Map<String, Dialog> dialogs = new ConcurrentHashMap<String, Dialog>();

	public Dialog createDialog(String callId) {
		return dialogs.computeIfAbsent(callId, id -> new Dialog());
	}

	public Dialog getDialog(String callId) {
		return dialogs.get(callId);
	}

	public void removeDialog(String callId) {
		dialogs.remove(callId);
	}
}
