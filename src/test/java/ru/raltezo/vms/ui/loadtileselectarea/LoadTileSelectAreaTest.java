package ru.raltezo.vms.ui.loadtileselectarea;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.raltezo.common.ui.longTask.ComponentTask.ViewerStateProgressBar;
import standin.services.StandInSession;

/**
 * The tile loading screen shows its download state in the progress bar its field names, not as the state object's text.
 */
public class LoadTileSelectAreaTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void loadingStateIsShownByTheProgressBar() {
		LoadTileSelectArea area = new LoadTileSelectArea();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, LoadTileSelectArea.class, area, new ViewerContext(), "");
		page.setObject(area);
		// The exact class is compared, so a subclass of the progress bar would fail.
		assertEquals(ViewerStateProgressBar.class, page.getPresentatorForName("stateTask").getViewer().getClass());
	}
}
