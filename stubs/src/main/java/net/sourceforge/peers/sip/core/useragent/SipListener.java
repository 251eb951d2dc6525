package net.sourceforge.peers.sip.core.useragent;

import net.sourceforge.peers.sip.transport.SipRequest;
import net.sourceforge.peers.sip.transport.SipResponse;

/** Stand-in for the peers SIP library's listener of user agent events. */
public interface SipListener {
	void registering(SipRequest sipRequest);

	void registerFailed(SipResponse sipResponse);
}
