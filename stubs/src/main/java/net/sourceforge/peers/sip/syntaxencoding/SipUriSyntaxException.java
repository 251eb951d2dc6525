package net.sourceforge.peers.sip.syntaxencoding;

/** Stand-in for the peers SIP library's exception for a malformed SIP URI. */
public class SipUriSyntaxException extends Exception {
	public SipUriSyntaxException(String message) {
		super(message);
	}
}
