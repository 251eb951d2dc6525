package ru.raltezo.cartography.exportimport.syncronized;

import static org.junit.Assert.assertSame;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.client.ServicesConnection;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;

/**
 * The synchronisation screen talks to the services of the running application (it used to ask for
 * the services named by its page key, which the settings don't have).
 */
public class SynchronizationYaroslavlTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void usesTheApplicationsServices() {
		InitializedVariable.appShortName = "cartography-ws";
		assertSame(ServicesConnection.getConnection("cartography-ws"), new SynchronizationYaroslavl("").sc);
	}
}
