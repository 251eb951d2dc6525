package ru.raltezo.cartography.mapentrykey.environment;

import static org.junit.Assert.assertNull;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.swing.SwingFactory;
import standin.services.StandInSession;

/**
 * The object type selector of the "Доступная среда" list is made before its form gives it a
 * context and asks the service for the environment types then (it used to fail on the missing
 * context, so the list showed no selector).
 */
public class TypeObject2EnvironmentViewerTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void isMadeWithoutAContext() {
		// Built with no viewer context, as it is before its form sets one. Construction must not
		// throw.
		new TypeObject2EnvironmentViewer<>(SwingFactory.getInstance());
		// No stored type is named Школа, so the lookup gives null.
		assertNull(TypeObject2EnvironmentViewer.getKeyValue("Школа"));
	}
}
