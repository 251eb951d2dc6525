package net.sourceforge.peers.sip.syntaxencoding;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the peers SIP library's headers of a message. */
public class SipHeaders {
	private final Map<SipHeaderFieldName, SipHeaderFieldValue> headers = new LinkedHashMap<SipHeaderFieldName, SipHeaderFieldValue>();

	public void add(SipHeaderFieldName name, SipHeaderFieldValue value) {
		headers.put(name, value);
	}

	public SipHeaderFieldValue get(SipHeaderFieldName name) {
		return headers.get(name);
	}
}
