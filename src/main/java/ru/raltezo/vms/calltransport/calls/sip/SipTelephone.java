/*
 * Connects the SIP library to the CallInterface contract and keeps TransportCall records in step
 * with its events. The constructor builds a VOIPLink listener and starts a thread that passes it
 * to OSGi.init. The listener registers the account on the first system READY state. After that,
 * per-call state strings set the status and dates of the TransportCall found by call id. An
 * outgoing call() is queued in listOut before dialing, and the outgoingCall event claims it by
 * phone number and gives it its call id. Because of that, hangUp and answer only work once an
 * outgoingCall or incomingCall event has set the id.
 */
package ru.raltezo.vms.calltransport.calls.sip;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

import ru.raltezo.vms.calltransport.SystemCall;
import ru.raltezo.vms.calltransport.TransportCall;
import ru.raltezo.vms.calltransport.calls.CallInterface;
import ru.branerix.sip.OSGi;
import ru.branerix.sip.VOIPLink;

public class SipTelephone implements CallInterface {
	static Logger logger=Logger.getLogger(SipTelephone.class);

	
	/**
	 * Listener that the library calls back; set once in the constructor and handed to OSGi.init.
	 */
	VOIPLink voipLink;
	public SipTelephone(final String server, final String user, final String passwd) {		
		voipLink = new VOIPLink() {

			// Flips to true once and never back. Until then every event except the system READY
			// one is ignored, call states included.
			boolean ready = false;

			public void state(String id, String state) {

				// the account is registered once, when the system reports READY
				if (!ready) {
					// Only the exact pair id "System" and state "READY" starts registration.
					if ("System".equals(id) && "READY".equals(state)) {
						ready = true;
						HashMap<String, String> ap = new HashMap<String, String>();
						ap.put("Encodings.speex/16000", "700");
						ap.put("OVERRIDE_ENCODINGS", "false");
						ap.put("Encodings.GSM/8000", "450");
						ap.put("Encodings.SILK/24000", "704");
						ap.put("PROTOCOL_NAME", "SIP");
						ap.put("POLLING_PERIOD", "30");
						ap.put("DTMF_METHOD", "AUTO_DTMF");
						ap.put("Encodings.SILK/8000", "0");
						ap.put("SAVP_OPTION", "0");
						ap.put("Encodings.SILK/16000", "703");
						ap.put("Encodings.H263-1998/90000", "0");
						ap.put("Encodings.PCMA/8000", "600");
						String userid = user + "@" + server;
						ap.put("USER_ID" , userid); // user@server
						ap.put("XCAP_ENABLE", "false");
						ap.put("KEEP_ALIVE_INTERVAL", "25");
						ap.put("ENCRYPTION_PROTOCOL_STATUS.SDES", "false");
						ap.put("ENCRYPTION_PROTOCOL.ZRTP", "0");
						ap.put("XIVO_ENABLE", "false");
						ap.put("PROXY_AUTO_CONFIG", "true");
						ap.put("Encodings.VP8/90000", "0");
						ap.put("Encodings.speex/8000", "352");
						ap.put("Encodings.SILK/12000", "0");
						ap.put("IS_PRESENCE_ENABLED", "true");
						ap.put("DEFAULT_SIPZRTP_ATTRIBUTE", "true");
						ap.put("Encodings.PCMU/8000", "650");
						ap.put("Encodings.iLBC/8000", "500");
						ap.put("DEFAULT_ENCRYPTION", "true");
						ap.put("SERVER_ADDRESS", server );
						ap.put("Encodings.H264/90000", "1100");
						ap.put("Encodings.G722/8000", "705");
						ap.put("ENCRYPTION_PROTOCOL_STATUS.ZRTP", "true");
						ap.put("KEEP_ALIVE_METHOD", "OPTIONS");
						ap.put("Encodings.telephone-event/8000", "1");
						ap.put("Encodings.speex/32000", "701");
						ap.put("PASSWORD", passwd);
						ap.put("DTMF_MINIMAL_TONE_DURATION", "70");
						ap.put("FORCE_P2P_MODE", "false");
						ap.put("Encodings.opus/48000", "750");
						ap.put("ENCRYPTION_PROTOCOL.SDES", "1");
						ap.put("SUBSCRIPTION_EXPIRATION", "3600");
						ap.put("SDES_CIPHER_SUITES",
								"AES_CM_128_HMAC_SHA1_80,AES_CM_128_HMAC_SHA1_32");
						// Registers the account with the library, passing the server, user id,
						// password and the codec and protocol settings gathered above.
						OSGi.register(ap);
					}
				} else {
					logger.debug(id+">>>>>>>>"+state);
					System.out.println(id+">>>>>>>>"+state);
					// Events whose id has no matching TransportCall are dropped.
					TransportCall call = SystemCall.getTransportCallByIdCall(id);
					if (call!=null) {
					     // States not named in this chain leave the call unchanged.
					     if ("Connecting".equals(state)) {
					    	 call.setStatus(SystemCall.CONNECTING);
					    	 call.setBegindate(new Date());
					     }
					     else
					     if ("Connected".equals(state) || "In Progress".equals(state)) {
					    	 call.setStatus(SystemCall.CONNECTED);
					    	 call.setDateConnected(new Date());
						}
					     else
					     if ("Disconnected".equals(state) || "Failed".equals(state) || "Ended".equals(state)) {
					    	 // Disconnected, Failed and Ended all reset the status to NONE, stamp
					    	 // the end time and persist the call.
					    	 call.setStatus(SystemCall.NONE);
					    	 call.setDateOut(new Date());
					    	 SystemCall.saveCall(call);
						}
					     else
					     if ("Busy".equals(state))  {
					    	 // Busy is persisted like an ended call, but with status BUSY.
					    	 call.setStatus(SystemCall.BUSY);
					    	 call.setDateOut(new Date());
					    	 SystemCall.saveCall(call);
						}
				        
					}
				}
			}

			@Override
			public void outgoingCall(String id, String address) {
				TransportCall call = null;
				synchronized (listOut) {
				// Matching is by substring, so phone "123" matches the address "sip:123@srv". If
				// several queued calls match, the last one in the list wins; if none match, the
				// event changes nothing.
				for (TransportCall c : listOut) {
					if (address.contains(c.getPhone()))
						call = c;
				}
				if (call != null) {
					call.setIdcall(id);
					call.setDirection(SystemCall.OutcomingDirection);
					// Removing the call dequeues it, so a later outgoing event cannot claim it
					// again.
					listOut.remove(call);
				}
				}
			}

			@Override
			public void incomingCall(String id, String address) {
				// SystemCall creates the incoming record from the caller address; this listener
				// then adds the library's id, the direction and the start time.
				TransportCall call = SystemCall.incomingCall(address);
				call.setIdcall(id);
				call.setDirection(SystemCall.IncomingDirection);
				call.setBegindate(new Date());
			}

		};

		// Initialization runs on its own thread, so the constructor does not wait for it.
		new Thread(new Runnable(){public void run() {
			try {
				System.out.println("try register1");   
				OSGi.init(voipLink);
				System.out.println("try register2");   
			} catch (Exception e) {
				logger.debug(e.getMessage(), e);
				e.printStackTrace();
			}
		} }).start();
			
	}

	/**
	 * Outgoing calls dialed but not yet matched to a library id. Both call() and outgoingCall
	 * touch it, so every access locks the list itself.
	 */
	private List<TransportCall> listOut = new ArrayList<TransportCall>();

	@Override
	public void call(TransportCall call) {	
		
			try {
				// Queued before OSGi.call so the outgoing event can find it; a call that throws
				// is taken off the queue again.
				synchronized (listOut) {
					listOut.add(call);
				}
				// Dials by the call's phone number; the id arrives later through outgoingCall.
				OSGi.call(call.getPhone());
			} catch (Exception e) {
				synchronized (listOut) {
					listOut.remove(call);
				}
				e.printStackTrace();
			}			
	}

	@Override
	public void hangUp(TransportCall call) {
		// Uses the id that was set by the outgoingCall or incomingCall event.
		OSGi.hangup(call.getIdcall());		
	}

	@Override
	public void answer(TransportCall call) {
		OSGi.answer(call.getIdcall());		
	}

	@Override
	public void close() {		
	}

}
