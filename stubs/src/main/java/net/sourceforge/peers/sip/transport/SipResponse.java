package net.sourceforge.peers.sip.transport;

/** Stand-in for the peers SIP library's response. */
public class SipResponse extends SipMessage {
}
