/*
 * Manual run of the SIP library. A background thread initializes it with a listener that prints
 * each state, hangs up any incoming call after 7 seconds and any outgoing call after 30 seconds.
 * Meanwhile main waits 10 seconds and then dials a fixed number.
 */
package ru.raltezo.vms.calltransport.calls.sip;

import ru.branerix.sip.OSGi;
import ru.branerix.sip.VOIPLink;

public class Test {


	public static void main(String[]args) throws Exception {
		
			new Thread(new Runnable(){public void run() {
				try {
					OSGi.init(new VOIPLink() {
						public void incomingCall(String id, String address) {
							System.out.println("Ring from "+id+":"+address);
							// Copied into a final local so the inner Runnable can capture it.
							final String iid = id; 
							new Thread(new Runnable(){public void run() {
								try {
									Thread.sleep(7000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								OSGi.hangup(iid);
							}
							
							}).start();
						}

						public void state(String id, String state) {
							System.out.println(id+">>>>>>>>"+state);
						}

						@Override
						public void outgoingCall(String id, String address) {
							System.out.println("Outgoing call "+id);
							final String iid = id; 
							new Thread(new Runnable(){public void run() {
								try {
									Thread.sleep(30000);
									System.out.println("Hangup");
									OSGi.hangup(iid);									
								} catch (InterruptedException e) {
									e.printStackTrace();
								}							
							}							
						    }).start();							
						}
						
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}}
			    ).start();
			// Gives initialization on the other thread time to finish before dialing.
			Thread.sleep(10000);
			OSGi.call("70000000000");  
			
	}

	
	
}
