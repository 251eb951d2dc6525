package net.sourceforge.peers.sip.core.useragent;

import net.sourceforge.peers.Config;
import net.sourceforge.peers.Logger;
import net.sourceforge.peers.media.AbstractSoundManager;
import net.sourceforge.peers.sip.Utils;
import net.sourceforge.peers.sip.syntaxencoding.SipHeaderFieldValue;
import net.sourceforge.peers.sip.syntaxencoding.SipUriSyntaxException;
import net.sourceforge.peers.sip.transactionuser.DialogManager;
import net.sourceforge.peers.sip.transport.SipRequest;

/**
 * Stand-in for the peers SIP user agent. A real one needs a telephony (SIP) server, which this
 * project does not have: the stand-in builds the requests and keeps the dialogs of its calls, but
 * sends nothing, so registration is reported as failed and no call is ever answered.
 */
public class UserAgent {
	private final SipListener listener;
	private final Config config;
	private final DialogManager dialogManager = new DialogManager();

	public UserAgent(SipListener listener, Config config, Logger logger, AbstractSoundManager soundManager) {
		this.listener = listener;
		this.config = config;
	}

	public Config getConfig() {
		return config;
	}

	public DialogManager getDialogManager() {
		return dialogManager;
	}

	public void register() throws SipUriSyntaxException {
		listener.registering(request("sip:" + config.getDomain(), Utils.generateCallID(config.getLocalInetAddress())));
		// The listener gets null here, where peers passes the failing response.
		listener.registerFailed(null);
	}

	public void unregister() throws SipUriSyntaxException {
	}

	public SipRequest invite(String requestUri, String callId) throws SipUriSyntaxException {
		SipRequest invite = request(requestUri, callId);
		dialogManager.createDialog(callId);
		return invite;
	}

	public void acceptCall(SipRequest sipRequest, net.sourceforge.peers.sip.transactionuser.Dialog dialog) {
	}

	public void rejectCall(SipRequest sipRequest) {
		dialogManager.removeDialog(Utils.getMessageCallId(sipRequest));
	}

	public void terminate(SipRequest sipRequest) {
		dialogManager.removeDialog(Utils.getMessageCallId(sipRequest));
	}

	private static SipRequest request(String uri, String callId) throws SipUriSyntaxException {
		if (uri == null || !uri.startsWith("sip:") || uri.length() == 4)
			throw new SipUriSyntaxException(uri);
		SipRequest r = new SipRequest();
		r.getSipHeaders().add(Utils.CALL_ID, new SipHeaderFieldValue(callId));
		return r;
	}
}
