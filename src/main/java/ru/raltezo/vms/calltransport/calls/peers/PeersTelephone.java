/*
 * Connects the call panel to a SIP server through the Peers user agent. The constructor builds the
 * agent's configuration, registers it, and installs a listener. The listener's callbacks find the
 * TransportCall by SIP Call-ID, update its status and timestamps, and save it through SystemCall
 * when a call ends. The req map, keyed by Call-ID, holds the INVITE of each outgoing or incoming
 * call so that hangUp and answer can act on it. Entries are added by call or incomingCall and
 * removed on local or remote hang-up.
 */
package ru.raltezo.vms.calltransport.calls.peers;

import java.net.InetAddress;
import java.util.Date;
import java.util.HashMap;

import net.sourceforge.peers.Config;
import net.sourceforge.peers.JavaConfig;
import net.sourceforge.peers.Logger;
import net.sourceforge.peers.javaxsound.JavaxSoundManager;
import net.sourceforge.peers.media.AbstractSoundManager;
import net.sourceforge.peers.media.MediaMode;
import net.sourceforge.peers.sip.Utils;
import net.sourceforge.peers.sip.core.useragent.SipListener;
import net.sourceforge.peers.sip.core.useragent.UserAgent;
import net.sourceforge.peers.sip.syntaxencoding.SipHeaderFieldName;
import net.sourceforge.peers.sip.syntaxencoding.SipHeaderFieldValue;
import net.sourceforge.peers.sip.syntaxencoding.SipHeaders;
import net.sourceforge.peers.sip.syntaxencoding.SipUriSyntaxException;
import net.sourceforge.peers.sip.transactionuser.Dialog;
import net.sourceforge.peers.sip.transactionuser.DialogManager;
import net.sourceforge.peers.sip.transport.SipRequest;
import net.sourceforge.peers.sip.transport.SipResponse;

import ru.raltezo.vms.calltransport.SystemCall;
import ru.raltezo.vms.calltransport.TransportCall;
import ru.raltezo.vms.calltransport.calls.CallInterface;

public class PeersTelephone implements CallInterface {
	/**
	 * Home directory handed to JavaxSoundManager.
	 */
	static String peersHome = "temp/peers";
	/**
	 * Set in the constructor. It stays null if creating the agent throws, which close checks for.
	 */
	UserAgent userAgent;

	/**
	 * SIP domain for registration, and the host part of every dialed URI.
	 */
	String server;

	public PeersTelephone(String server, String user, String passwd) {
		// Only errors are printed: messages to standard output, exceptions as stack traces. Info,
		// debug and network traces are dropped.
		Logger logger = new Logger() {
			public void error(String message) {
				System.out.println(message);
			}

			@Override
			public void error(String message, Exception exception) {
				exception.printStackTrace();
			}

			public void info(String message) {
			}

			public void debug(String s) {
			}

			public void traceNetwork(String message, String direction) {
			}
		};

		this.server = server;

		String address = null;
		// The ip.sip.client setting chooses the local address. Without it, the machine's own host
		// address is used.
		if (SystemCall.sp.get("ip.sip.client") != null) address = SystemCall.sp.get("ip.sip.client");

		AbstractSoundManager soundManager = new JavaxSoundManager(false, logger, peersHome);
		Config config = new JavaConfig();
		InetAddress lia = null;
		try {
			if (address == null) {
				lia = java.net.InetAddress.getLocalHost();
			} else {
				lia = java.net.InetAddress.getByName(address);
			}
		} catch (Exception e) {
			// If the lookup fails, lia stays null and is still put into the config.
			logger.error("unknown host: " + address, e);
		}
		config.setLocalInetAddress(lia);
		config.setUserPart(user);
		config.setDomain(server);
		config.setPassword(passwd);

		// The fixed settings are SIP port 5060, capture-and-playback media, media debug off and no
		// media file.
		String sipport = null;

		if (sipport == null) {
			config.setSipPort(5060);
		} else {
			config.setSipPort(Integer.parseInt(sipport));
		}

		String mediaMode = null;
		if (mediaMode == null) {
			config.setMediaMode(MediaMode.captureAndPlayback);
		} else {
			config.setMediaMode(MediaMode.valueOf(mediaMode));
		}

		config.setMediaDebug(false);

		config.setMediaFile(null);

		Integer port = null;
		if (port == null) {
			config.setRtpPort(0);
		} else {
			config.setRtpPort(port);
		}

		try {
			// Every callback finds its call by the SIP Call-ID. That ID equals the idcall set by
			// call or incomingCall.
			userAgent = new UserAgent(new SipListener() {
				public void registering(SipRequest sipRequest) {
					System.out.println("registering");
				}

				public void registerSuccessful(SipResponse sipResponse) {
					System.out.println("registerSuccessful");
				}

				public void registerFailed(SipResponse sipResponse) {
					System.out.println("registerFailed");
				}

				public void ringing(SipResponse sipResponse) {
					System.out.println("ringing");
					String callId = Utils.getMessageCallId(sipResponse);
					TransportCall call = SystemCall.getTransportCallByIdCall(callId);
					// Ringing marks the outgoing call CONNECTING and starts its begin time. error
					// relies on this status to detect a busy line.
					call.setStatus(SystemCall.CONNECTING);
					call.setBegindate(new Date());
				}

				public void remoteHangup(SipRequest sipRequest) {
					System.out.println("remoteHangup");
					String callId = Utils.getMessageCallId(sipRequest);
					TransportCall call = SystemCall.getTransportCallByIdCall(callId);
					// When the far end hangs up, the call ends locally: status NONE, end time set,
					// record saved, and its INVITE dropped from req.
					call.setStatus(SystemCall.NONE);
					call.setDateOut(new Date());
					SystemCall.saveCall(call);
					req.remove(call.getIdcall());
				}

				public void incomingCall(SipRequest sipRequest, SipResponse response) {
					System.out.println("incomingCall");

					SipHeaders sipHeaders = sipRequest.getSipHeaders();
					SipHeaderFieldName sipHeaderFieldName = new SipHeaderFieldName("From");
					SipHeaderFieldValue from = sipHeaders.get(sipHeaderFieldName);
					// Without a From value there is no caller number, so the call is ignored
					// before anything is stored in req.
					if (from == null || from.getValue() == null) {
						System.out.println("incomingCall: no From header");
						return;
					}
					String fromValue = from.getValue();
					// caller number is the user part of the From URI, between "sip:" and "@"
					int k = fromValue.indexOf("sip:");
					// Example: for a From value of <sip:101@pbx>;tag=a, k lands just after sip:
					// and at lands on the @, which gives 101. Without sip:, reading starts at
					// index 0.
					if (k >= 0)
						k += 4;
					else
						k = 0;

					int at = fromValue.indexOf("@", k);
					// With no @ after k there is no user part, so the call is ignored before
					// anything is stored.
					if (at < 0) {
						System.out.println("incomingCall: no user part in From header");
						return;
					}
					String callId = Utils.getMessageCallId(sipRequest);
					// The INVITE is stored under its Call-ID so that answer and hangUp can find it
					// later.
					req.put(callId, sipRequest);

					String fromV = fromValue.substring(k, at);
					// SystemCall.incomingCall supplies the TransportCall for the caller number.
					// The Call-ID, incoming direction and begin time are then set on it here.
					TransportCall call = SystemCall.incomingCall(fromV);
					call.setIdcall(callId);
					call.setDirection(SystemCall.IncomingDirection);
					call.setBegindate(new Date());
				}

				public void error(SipResponse sipResponse) {
					System.out.println("Error");
					String callId = Utils.getMessageCallId(sipResponse);
					TransportCall call = SystemCall.getTransportCallByIdCall(callId);
					// Only a call still in CONNECTING becomes BUSY, gets an end time and is saved.
					// Errors in any other state change nothing.
					if (call.getStatus() == SystemCall.CONNECTING) {
						call.setStatus(SystemCall.BUSY);
						call.setDateOut(new Date());
						SystemCall.saveCall(call);
					}

				}

				public void calleePickup(SipResponse sipResponse) {
					System.out.println("calleePickup");
					String callId = Utils.getMessageCallId(sipResponse);
					TransportCall call = SystemCall.getTransportCallByIdCall(callId);
					// The far end answered an outgoing call, so it becomes CONNECTED with its
					// connect time set.
					call.setStatus(SystemCall.CONNECTED);
					call.setDateConnected(new Date());
				}
			}, config, logger, soundManager);
			// The registration result is reported only through the prints in registering,
			// registerSuccessful and registerFailed.
			userAgent.register();
		} catch (Exception e) {
			// A failure while creating or registering the agent is printed, and the object is
			// still constructed.
			e.printStackTrace();
		}
	}

	/**
	 * Field initializers run before the constructor body, so req already exists when the listener
	 * built there is first called.
	 */
	private HashMap<String, SipRequest> req = new HashMap<String, SipRequest>();

	@Override
	public void call(TransportCall call) {
		System.out.println("call");
		// A fresh Call-ID built from the local address becomes the call's idcall. The listener
		// callbacks use it to find this call.
		String callId = Utils.generateCallID(userAgent.getConfig().getLocalInetAddress());
		call.setIdcall(callId);
		call.setDirection(SystemCall.OutcomingDirection);
		// Clears timestamps left from an earlier use of the same TransportCall. Ringing, pickup
		// and hang-up set them again.
		call.setBegindate(null);
		call.setDateConnected(null);
		call.setDateOut(null);
		// For phone 101, the URI is sip:101@ followed by the server.
		String uri = "sip:" + call.getPhone() + "@" + server;
		SipRequest sipRequest = null;
		try {
			sipRequest = userAgent.invite(uri, callId);
			// The INVITE is stored only when invite succeeds. After a URI syntax error, the call
			// keeps its new idcall but has no entry in req.
			req.put(callId, sipRequest);
		} catch (SipUriSyntaxException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void hangUp(TransportCall call) {
		System.out.println("hangUp");
		// sipRequest is null when no INVITE was stored under this idcall. Any exception from the
		// agent below is ignored.
		SipRequest sipRequest = req.get(call.getIdcall());

		try {
			// A call still INCOMING has not been answered, so it is rejected. Any other call is
			// terminated.
			if (call.getStatus() == SystemCall.INCOMING)
				userAgent.rejectCall(sipRequest);
			else
				userAgent.terminate(sipRequest);
		} catch (Exception e) {
		}
		// These steps run even if the SIP step failed, so the call is always closed locally, saved
		// and removed from req.
		call.setStatus(SystemCall.NONE);
		call.setDateOut(new Date());
		SystemCall.saveCall(call);
		req.remove(call.getIdcall());
	}

	@Override
	public void answer(TransportCall call) {
		System.out.println("answer");
		// Needs both the INVITE stored by incomingCall and the dialog the agent keeps under the
		// same Call-ID.
		SipRequest sipRequest = req.get(call.getIdcall());
		DialogManager dialogManager = userAgent.getDialogManager();
		Dialog dialog = dialogManager.getDialog(call.getIdcall());

		userAgent.acceptCall(sipRequest, dialog);
		// The call becomes CONNECTED, with its connect time set, as soon as acceptCall returns.
		call.setStatus(SystemCall.CONNECTED);
		call.setDateConnected(new Date());
	}

	@Override
	public void close() {
		try {
			// Unregisters from the server only if the agent was created.
			if (userAgent != null) userAgent.unregister();
		} catch (SipUriSyntaxException e) {
			e.printStackTrace();
		}
	}

}
