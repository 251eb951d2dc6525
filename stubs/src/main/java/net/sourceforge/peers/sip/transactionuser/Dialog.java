package net.sourceforge.peers.sip.transactionuser;

/** Stand-in for the peers SIP library's dialog: one call between two user agents. */
public class Dialog {
}
