package net.sourceforge.peers.media;

/** Stand-in for the peers SIP library's sound manager (microphone and speaker of a call). */
public abstract class AbstractSoundManager {
}
