/*
 * Checks that objects of additional fields made in the directory form end up listed by the
 * settings screen. The test opens the menu item through ReadUserMenu and takes the items viewer's
 * context from the current page. It marks that context ADD and uses the ok helper to fill an
 * ObjectsAdditionalFields form with an entity and a description and press
 * OkWithSaveObjectsAdditionalFields. AdditionalFieldsSettings must then list both objects, the
 * first coded with the Transport entity's class name and the second keeping its description.
 */
package ru.raltezo.vms.ui.additionalfields;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.EntityMetaWSProxy;
import ru.branerix.ws.objects.core.entities.EntityMeta;
import ru.branerix.ws.objects.vms.entities.ObjectsAdditionalFields;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.menu.ReadUserMenu;
import ru.raltezo.vms.core.AppHelper;
import standin.services.StandInSession;

/**
 * The objects of additional fields are made in "Справочники": the form's OK gives each the class name of the entity
 * chosen as its code, and "Настройка дополнительный полей" lists them.
 */
public class ObjectsAdditionalFieldsTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Fills and confirms one form: the entity is located by id through the EntityMeta proxy and
	 * set in the entityMeta field, as if picked by the user.
	 */
	private static void ok(ViewerContext listContext, long entityMetaId, String description) {
		ObjectsAdditionalFields object = new ObjectsAdditionalFields();
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, ObjectsAdditionalFields.class, object, listContext, "");
		// The parent link gives the OK button the list's context, which is where the ADD id set by
		// the test is held.
		form.getPanelContext().setParentContext(listContext);
		form.setObject(object);
		// The object is bound and the UI refreshed before any value is set, so the viewers written
		// below belong to this object.
		form.updateUI();
		form.getPresentatorForName("entityMeta").getViewer().setValue(((EntityMetaWSProxy) CurrentProxyFactory.getProxy(EntityMeta.class)).locate(InitializedVariable.context, entityMetaId));
		form.getPresentatorForName("description").getViewer().setValue(description);
		OkWithSaveObjectsAdditionalFields ok = new OkWithSaveObjectsAdditionalFields();
		ok.setContext(form.getPanelContext());
		ok.actionPerformed(null);
	}

	@Test
	public void objectsMadeInTheDirectoryAreListedWithTheirClass() throws Exception {
		// The factory is set before the menu action runs, because the opened page is read back
		// from InitializedVariable.factory below.
		InitializedVariable.factory = SwingFactory.getInstance();
		new AppHelper();
		new ReadUserMenu(InitializedVariable.getContext(""), 1L, "").getAction(1355L).actionPerformed(null); // "Объекты дополнительных полей"
		BeanPanel<?> page = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		// This is set once on the shared list context, and both ok calls reuse it, so each form is
		// treated as an add.
		listContext.setActionID(ActionID.ADD);
		ok(listContext, 4551L, "Транспортные средства");
		ok(listContext, 4552L, "Водители");

		AdditionalFieldsSettings settings = new AdditionalFieldsSettings();
		// Read through a fresh settings object, the count of two shows that both OK presses were
		// stored.
		assertEquals(2, settings.getItems0().size());
		// The code comes from the class name of the chosen entity, not from the description typed
		// in the form.
		assertEquals("ru.branerix.ws.objects.vms.entities.Transport", settings.getItems0().get(0).getCode());
		assertEquals("Водители", settings.getItems0().get(1).getDescription());
	}
}
