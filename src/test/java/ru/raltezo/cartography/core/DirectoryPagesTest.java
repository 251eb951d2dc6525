package ru.raltezo.cartography.core;

import static org.junit.Assert.assertEquals;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.ws.objects.core.entities.UIModule;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.menu.ReadUserMenu;
import standin.services.StandInSession;

/**
 * "Типы объектов", then "Справочник SRS" opened from the menu on the main window's panel: the
 * second page shows the columns and values of coordinate systems, not those of object types.
 */
public class DirectoryPagesTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void theSecondDirectoryShowsItsOwnColumns() {
		SwingFactory factory = SwingFactory.getInstance();
		// open() finds the current page through InitializedVariable.factory, so it must be this
		// factory.
		InitializedVariable.factory = factory;
		// Pages of flow "main" are shown one at a time in this panel, so getCurrentPanel returns
		// the page opened last.
		factory.setFlowManager("main", new SwingFactory.OnePanelFlowManager(new JPanel(new BorderLayout()), factory));
		new AppHelper();
		// Opening another directory first lets the assertions show that the second page does not
		// reuse its columns.
		open("Типы объектов", 2152L);
		JTable table = table(open("Справочник SRS", 2151L));
		assertEquals("Описание proj4", table.getColumnName(1));
		assertEquals("4326", table.getValueAt(0, 0));
	}

	/** The page of the menu item, painted as the window shows it (a page is filled when first painted). */
	private static JComponent open(String name, long item) {
		ReadUserMenu.createBA(name, item, name, 0, 0, "main", 0, UIModule.TYPE_DIRECTORY).actionPerformed(null);
		JComponent page = (JComponent) ((BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("main")).getPanel();
		// A component with zero size would paint nothing, so it is sized before painting into an
		// off-screen image.
		page.setSize(800, 600);
		page.paint(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).getGraphics());
		return page;
	}

	/**
	 * Searches depth first and returns the first JTable found, or null if there is none.
	 */
	private static JTable table(Container c) {
		for (Component k : c.getComponents()) {
			JTable t = k instanceof JTable ? (JTable) k : k instanceof Container ? table((Container) k) : null;
			if (t != null)
				return t;
		}
		return null;
	}
}
