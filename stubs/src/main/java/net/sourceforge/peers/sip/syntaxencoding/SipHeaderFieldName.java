package net.sourceforge.peers.sip.syntaxencoding;

/** Stand-in for the peers SIP library's header name; names compare ignoring case. */
public record SipHeaderFieldName(String name) {
	public SipHeaderFieldName {
		name = name.toLowerCase();
	}
}
