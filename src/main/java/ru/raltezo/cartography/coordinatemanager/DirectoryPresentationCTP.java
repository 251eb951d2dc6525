/*
 * List presentation for CoordinateTransformParameters that declares its two views through
 * annotations and reloads an item from the web-service proxy when it is edited.
 */
package ru.raltezo.cartography.coordinatemanager;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.sysdirectories.DirectoryPresentation;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.client.soap.proxy.cartography.CoordinateTransformParametersWSProxy;
import ru.branerix.ws.objects.cartography.entities.CoordinateTransformParameters;

/**
 * Both views share a title. The keyed view, chosen when the viewer reports "filterInList", swaps
 * OKButtonLocate for OKDirectoryList.
 */
@ListView(views = {
		@View(title = "Справочник", actions = { @ActionViewer(clazz = OKButtonLocate.class),
				@ActionViewer(clazz = Cancel.class) }),
		@View(title = "Справочник", keyView = "filterInList", actions = { @ActionViewer(clazz = OKDirectoryList.class),
				@ActionViewer(clazz = Cancel.class) }) })
public class DirectoryPresentationCTP extends DirectoryPresentation {

	public DirectoryPresentationCTP(Class<?> directoryClass, List<?> items) {
		super(directoryClass, items);
	}

	// The proxy is looked up by entity class once per instance as the field initializes; the cast
	// requires the factory to return that proxy type.
	CoordinateTransformParametersWSProxy proxy = (CoordinateTransformParametersWSProxy) CurrentProxyFactory
			.getProxy(CoordinateTransformParameters.class);

	// Fetches the current record by id in the shared context instead of returning the list item,
	// so item must be non-null.
	public CoordinateTransformParameters editItems(CoordinateTransformParameters item) {
		return proxy
				.getCurrentObject(InitializedVariable.context,item.getId());
	}
}
