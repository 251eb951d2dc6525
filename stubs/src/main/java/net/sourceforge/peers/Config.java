package net.sourceforge.peers;

import java.net.InetAddress;

import net.sourceforge.peers.media.MediaMode;

/** Stand-in for the peers SIP library's user agent settings: account, addresses and media. */
public class Config {
	private InetAddress localInetAddress;
	/**
	 * This stub can give back only the local address and domain; the peers Config also has getters
	 * for the other settings.
	 */
	private String userPart, domain, password, mediaFile;
	private int sipPort, rtpPort;
	private MediaMode mediaMode;
	private boolean mediaDebug;

	public InetAddress getLocalInetAddress() {
		return localInetAddress;
	}

	public void setLocalInetAddress(InetAddress localInetAddress) {
		this.localInetAddress = localInetAddress;
	}

	public void setUserPart(String userPart) {
		this.userPart = userPart;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setSipPort(int sipPort) {
		this.sipPort = sipPort;
	}

	public void setMediaMode(MediaMode mediaMode) {
		this.mediaMode = mediaMode;
	}

	public void setMediaDebug(boolean mediaDebug) {
		this.mediaDebug = mediaDebug;
	}

	public void setMediaFile(String mediaFile) {
		this.mediaFile = mediaFile;
	}

	public void setRtpPort(int rtpPort) {
		this.rtpPort = rtpPort;
	}
}
