package ru.branerix.sip;

/**
 * Listener of the telephony service: what it reports about calls, each call known by its id.
 */
public interface VOIPLink {

    /**
     * A call from address rings.
     */
    void incomingCall(String id, String address);

    /**
     * A call placed by OSGi.call got its id.
     */
    void outgoingCall(String id, String address);

    /**
     * A call, or the service itself (id "System"), changed state: READY, Connecting, Connected,
     * In Progress, Busy, Failed, Disconnected, Ended.
     */
    void state(String id, String state);
}
