package net.sourceforge.peers.javaxsound;

import net.sourceforge.peers.Logger;
import net.sourceforge.peers.media.AbstractSoundManager;

/** Stand-in for the peers SIP library's javax.sound sound manager; the stand-in carries no call audio. */
public class JavaxSoundManager extends AbstractSoundManager {
	public JavaxSoundManager(boolean mediaDebug, Logger logger, String peersHome) {
	}
}
