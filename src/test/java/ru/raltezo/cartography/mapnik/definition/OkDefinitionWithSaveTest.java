package ru.raltezo.cartography.mapnik.definition;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.MapnikDefinitionWSProxy;
import ru.branerix.ws.objects.cartography.entities.Layer;
import ru.branerix.ws.objects.cartography.entities.MapnikDefinition;
import ru.branerix.ws.objects.cartography.entities.ext.MapnikDefinitionExt;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * "Настройка Mapnik'a": the last layer removed in the editor stays removed once the definition is
 * saved.
 */
public class OkDefinitionWithSaveTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void lastLayerRemovedIsSavedAsRemoved() throws Exception {
		MapnikDefinition saved = new MapnikDefinition();
		saved.setName("Карта");
		Layer roads = new Layer();
		roads.setName("Дороги");
		saved.setLayers(new Layer[] { roads });
		((MapnikDefinitionWSProxy) CurrentProxyFactory.getProxy(MapnikDefinition.class)).save(InitializedVariable.context, saved);

		MapnikDefinitionList list = new MapnikDefinitionList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, MapnikDefinitionList.class, list, new ViewerContext(), "");
		page.setObject(list);
		MapnikDefinitionExt definition = list.editItems(list.getItems().get(0));
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, MapnikDefinitionExt.class, definition, page.getPresentatorForName("items").getViewer().getViewerContext(), "");
		form.setObject(definition);

		ListViewer<?> layers = (ListViewer<?>) form.getPresentatorForName("layersList").getViewer();
		Forms.select(layers, 0);
		for (BeanViewerAction<?> action : layers.getActions())
			if (action instanceof BeanViewerAction.Remover)
				action.actionPerformed(null);
		assertEquals(0, definition.getLayersList().size());

		for (BeanViewerAction<?> action : form.getActions())
			if (action instanceof OkDefinitionWithSave)
				action.actionPerformed(null);
		MapnikDefinitionExt reloaded = list.editItems(list.getItems().get(0));
		assertEquals(0, reloaded.getLayers() == null ? 0 : reloaded.getLayers().length);
	}
}
