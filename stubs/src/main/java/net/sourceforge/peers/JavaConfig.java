package net.sourceforge.peers;

/** Stand-in for the peers SIP library's settings kept in memory. */
public class JavaConfig extends Config {
}
