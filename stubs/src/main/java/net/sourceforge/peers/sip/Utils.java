package net.sourceforge.peers.sip;

import java.net.InetAddress;
import java.util.UUID;

import net.sourceforge.peers.sip.syntaxencoding.SipHeaderFieldName;
import net.sourceforge.peers.sip.syntaxencoding.SipHeaderFieldValue;
import net.sourceforge.peers.sip.transport.SipMessage;

/** Stand-in for the peers SIP library's helpers for Call-IDs. */
public class Utils {
	public static final SipHeaderFieldName CALL_ID = new SipHeaderFieldName("Call-ID");

	public static String getMessageCallId(SipMessage message) {
		SipHeaderFieldValue v = message.getSipHeaders().get(CALL_ID);
		return v == null ? null : v.getValue();
	}

	/** A new unique Call-ID at the given host. */
	public static String generateCallID(InetAddress address) {
		return UUID.randomUUID() + "@" + (address == null ? "localhost" : address.getHostAddress());
	}
}
