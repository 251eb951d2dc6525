package net.sourceforge.peers.sip.syntaxencoding;

/** Stand-in for the peers SIP library's header value. */
public record SipHeaderFieldValue(String getValue) {
}
