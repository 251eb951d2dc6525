package net.sourceforge.peers.sip.transport;

/** Stand-in for the peers SIP library's request. */
public class SipRequest extends SipMessage {
}
