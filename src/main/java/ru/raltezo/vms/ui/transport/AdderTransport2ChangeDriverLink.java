/*
 * Link-adding button that only delegates to AdderTransportLink's behaviour.
 */
package ru.raltezo.vms.ui.transport;

public class AdderTransport2ChangeDriverLink extends AdderTransportLink {
	
	@Override
	public void actionPerformed(Object arg0) {
		super.actionPerformed(arg0);
	}

}
