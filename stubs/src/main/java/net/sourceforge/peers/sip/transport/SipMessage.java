package net.sourceforge.peers.sip.transport;

import net.sourceforge.peers.sip.syntaxencoding.SipHeaders;

/** Stand-in for the peers SIP library's message: its headers. */
public abstract class SipMessage {
	private final SipHeaders sipHeaders = new SipHeaders();

	public SipHeaders getSipHeaders() {
		return sipHeaders;
	}
}
