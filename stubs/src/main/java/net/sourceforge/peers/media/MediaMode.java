package net.sourceforge.peers.media;

/** Stand-in for the peers SIP library's media modes. */
public enum MediaMode {
	none, captureAndPlayback, echo, file
}
