package net.sourceforge.peers;

/** Stand-in for the peers SIP library's logger, which the application supplies. */
public interface Logger {
	/**
	 * Only this error method here; peers' Logger also has debug, info and plain error.
	 */
	void error(String message, Exception exception);
}
