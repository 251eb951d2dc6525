/*
 * Builds a one-field form whose field uses AdvancedSearchEntryDirectoryViewer, and presses the
 * field's button. The button opens the object extensions list as the current page. The test
 * selects the first row there and presses OK, and checks that the very object selected becomes the
 * field's value. An entry is saved first, so the list has at least one row to pick.
 */
package ru.raltezo.vms.ui.advancedentry;

import static org.junit.Assert.assertSame;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.AdvancedSearchEntry;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * A field of AdvancedSearchEntryDirectoryViewer: its button opens the object extensions list to pick from, and OK
 * there makes the chosen entry the field's value.
 */
public class AdvancedSearchEntryDirectoryViewerTest {

	/**
	 * Class-wide session, so the saved entry is in the list the button opens.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The annotations let the bean viewer build a form for this bean, with the viewer under test
	 * on its one field.
	 */
	@ListView(views = @View(title = "Выбор"))
	public static class Holder {
		private AdvancedSearchEntry entry;

		/**
		 * Ties the getter's field to AdvancedSearchEntryDirectoryViewer, so the form's presenter
		 * for "entry" holds that viewer.
		 */
		@ListField(fields = @Field(title = "Расширение", viewer = AdvancedSearchEntryDirectoryViewer.class))
		public AdvancedSearchEntry getEntry() {
			return entry;
		}

		public void setEntry(AdvancedSearchEntry entry) {
			this.entry = entry;
		}
	}

	@Test
	public void buttonPicksAnEntry() throws Exception {
		// The program's factory is set, so the page the button opens is its current panel below.
		InitializedVariable.factory = SwingFactory.getInstance();
		AdvancedSearchEntry entry = new AdvancedSearchEntry();
		entry.setType("building");
		entry.setSql("select id, name as _value from building");
		// Saving an entry guarantees the picking list is not empty.
		Forms.save(AdvancedSearchEntry.class, entry);

		Holder holder = new Holder();
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, Holder.class, holder, new ViewerContext(), "");
		form.setObject(holder);
		AdvancedSearchEntryDirectoryViewer<?> picker = (AdvancedSearchEntryDirectoryViewer<?>) form.getPresentatorForName("entry").getViewer();
		// Runs the button's action directly, as if the button were clicked.
		picker.buttonActionPerfomed();
		// The list opened by the button is now the factory's current panel.
		BeanPanel<?> page = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		// Waits until the list has loaded row 0, then selects it.
		Forms.select(list, 0);
		Object chosen = list.getSelectedItems().get(0);
		page.getBVAbyClass(OKDirectoryList.class).actionPerformed(null);
		// The field holds the same instance that was selected, not a copy.
		assertSame(chosen, picker.getValue());
	}
}
