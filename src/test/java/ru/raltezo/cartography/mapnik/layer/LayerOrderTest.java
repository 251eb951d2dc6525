/*
 * Drives the layer list of a Mapnik definition form through the same actions the program's buttons
 * perform. A definition with two layers is saved through the server proxy, then opened from the
 * definition list page, with the form's context taken from that page's "items" viewer. The first
 * layer is moved down with LayerDownBtn and the form is saved with OkDefinitionWithSave. Reopening
 * the definition from the list shows the new order and the same id. Finally both layers are
 * removed and the definition is saved again with no layers.
 */
package ru.raltezo.cartography.mapnik.layer;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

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
import ru.branerix.ws.objects.cartography.entities.ext.LayerExt;
import ru.branerix.ws.objects.cartography.entities.ext.MapnikDefinitionExt;
import ru.raltezo.cartography.mapnik.definition.MapnikDefinitionList;
import ru.raltezo.cartography.mapnik.definition.OkDefinitionWithSave;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * "Слои" of a definition of "Список настроек Mapnik'a": the first layer moved one row down swaps
 * with the second, and the definition saved keeps that order; with its layers removed, it is saved
 * with none.
 */
public class LayerOrderTest {

	/**
	 * Shared by the whole class, so the definition saved here is what the list page reads.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Lists each layer as "name index", so one assertion checks the order and the renumbering
	 * together.
	 */
	private static List<String> names(MapnikDefinitionExt definition) {
		List<String> names = new ArrayList<>();
		for (LayerExt layer : definition.getLayersList())
			names.add(layer.getName() + " " + layer.getIndex());
		return names;
	}

	@Test
	public void layersSwapAndKeepTheirOrderWhenSaved() throws Exception {
		MapnikDefinition saved = new MapnikDefinition();
		saved.setName("Карта");
		Layer roads = new Layer();
		roads.setName("Дороги");
		Layer rivers = new Layer();
		rivers.setName("Реки");
		saved.setLayers(new Layer[] { roads, rivers });
		// The saved copy returned by the server is kept, so its id can be compared after the
		// form's save.
		saved = ((MapnikDefinitionWSProxy) CurrentProxyFactory.getProxy(MapnikDefinition.class)).save(InitializedVariable.context, saved);

		MapnikDefinitionList list = new MapnikDefinitionList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, MapnikDefinitionList.class, list, new ViewerContext(), "");
		page.setObject(list);
		// The first list item is taken as the saved definition; the id check below confirms it.
		MapnikDefinitionExt definition = list.editItems(list.getItems().get(0));
		// The form is opened in the context of the list page's "items" viewer, as when a
		// definition is opened from the list.
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, MapnikDefinitionExt.class, definition, page.getPresentatorForName("items").getViewer().getViewerContext(), "");
		form.setObject(definition);
		// The indexes start at 1, following the order in which the layers were given.
		assertEquals(List.of("Дороги 1", "Реки 2"), names(definition));

		ListViewer<?> layers = (ListViewer<?>) form.getPresentatorForName("layersList").getViewer();
		// Row 0 is selected before the button runs, because the button acts on the selected layer.
		Forms.select(layers, 0);
		for (BeanViewerAction<?> action : layers.getActions())
			if (action instanceof LayerDownBtn)
				action.actionPerformed(null);
		// The two layers have swapped, and their indexes have been renumbered to match the new
		// rows.
		assertEquals(List.of("Реки 1", "Дороги 2"), names(definition));

		for (BeanViewerAction<?> action : form.getActions())
			if (action instanceof OkDefinitionWithSave)
				action.actionPerformed(null);
		// Opening the definition again from the list shows the order that was saved, not only the
		// form's copy.
		assertEquals(List.of("Реки 1", "Дороги 2"), names(list.editItems(list.getItems().get(0))));
		// Saving updated the existing definition rather than adding a new one.
		assertEquals(saved.getId(), list.getItems().get(0).getId());

		for (int i = 0; i < 2; i++) { // both layers removed: the emptied list is saved as empty
			// Row 0 is selected on each pass, because once the first layer is removed the
			// remaining one moves up to row 0.
			Forms.select(layers, 0);
			for (BeanViewerAction<?> action : layers.getActions())
				if (action instanceof BeanViewerAction.Remover)
					action.actionPerformed(null);
		}
		for (BeanViewerAction<?> action : form.getActions())
			if (action instanceof OkDefinitionWithSave)
				action.actionPerformed(null);
		MapnikDefinitionExt reloaded = list.editItems(list.getItems().get(0));
		// Both a null array and an empty one count as zero layers.
		assertEquals(0, reloaded.getLayers() == null ? 0 : reloaded.getLayers().length);
	}
}
