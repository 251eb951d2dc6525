/*
 * Sets the static factory and swaps its flow navigator for a SwingSimpleFlowNavigator on a new
 * JFrame and the property saver for an FRCPropertyManager. Before that it keeps the old navigator,
 * the old saver and the default main properties. Settings are applied twice through the Apply
 * action and read back from UIManager's "Label.font". The finally block puts back the main
 * properties, saver and navigator whether or not an assertion fails.
 */
package ru.raltezo.common.core.uisettings;

import static org.junit.Assert.assertEquals;

import javax.swing.JFrame;
import javax.swing.UIManager;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.client.application.FRCPropertyManager;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.PropertyManager;
import ru.branerix.beanviewer.core.flow.FlowNavigator;
import ru.branerix.beanviewer.core.ui.UIMainProperties;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.swing.SwingSimpleFlowNavigator;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import standin.services.StandInSession;

/**
 * "Настройка интерфейса": opened with only the size changed, "Применить" keeps the current font; a font chosen from its
 * list is applied, saved and the dialog opens on it again.
 */
public class UiSettingsFrameTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * newPage makes the settings page the factory's current panel, which is then fetched by
	 * getCurrentPanel(""). The panel is refreshed before Apply runs with the panel's context and a
	 * null event.
	 */
	private static void apply(UiSettingsFrame settings) {
		InitializedVariable.factory.newPage(UiSettingsFrame.class, UiSettingsFrame.class, settings, new ViewerContext());
		BeanPanel<?> page = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		page.updateUI();
		UiSettingsFrame.Apply apply = new UiSettingsFrame.Apply();
		apply.setContext(page.getPanelContext());
		apply.actionPerformed(null);
	}

	@Test
	public void sizeChangeKeepsTheFontAndAChosenFontComesBack() {
		InitializedVariable.factory = SwingFactory.getInstance();
		FlowNavigator navigator = InitializedVariable.factory.getFlowNavigator();
		PropertyManager saver = PropertyManager.getSaver();
		InitializedVariable.factory.setFlowNavigator(new SwingSimpleFlowNavigator(new JFrame(), ""));
		PropertyManager.setSaver(new FRCPropertyManager(""));
		// Taken before any change, so the finally block can restore it.
		UIMainProperties before = InitializedVariable.factory.getDefaultMainProperties();
		String family = UIManager.getFont("Label.font").getFamily();
		try {
			UiSettingsFrame settings = new UiSettingsFrame();
			// Only the size is set, so after Apply the family must be the one read before and the
			// size 14.
			settings.setFontSize(14);
			apply(settings);
			assertEquals(family, UIManager.getFont("Label.font").getFamily());
			assertEquals(14, UIManager.getFont("Label.font").getSize());

			// A new frame takes its font name from the current settings, so it starts on the
			// family in use.
			settings = new UiSettingsFrame();
			assertEquals(family, settings.getFontName());
			settings.setFontName("Serif");
			apply(settings);
			assertEquals("Serif", UIManager.getFont("Label.font").getFamily());
			// A new frame opens on "Serif", so the choice has been kept by the property saver.
			assertEquals("Serif", new UiSettingsFrame().getFontName());
		} finally {
			InitializedVariable.factory.setUIMainProperties(before);
			PropertyManager.setSaver(saver);
			InitializedVariable.factory.setFlowNavigator(navigator);
		}
	}
}
