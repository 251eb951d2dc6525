/*
 * Settings bean for the map viewer. Its annotated getters become fields of a settings view with OK
 * and Cancel actions. The provider property is edited through the provider selector, and the cache
 * flag selects the disk or memory tile cache in MapViewer.
 */
package ru.branerix.beanviewer.swing.mapviewer.ui;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.DefaultViewerUIPropertiesOKButton;
import ru.branerix.beanviewer.viewer.action.PanelContext;

@ListView(views = {
		@View(title = "Настройка отображателя карт", actions = {
				@ActionViewer(clazz = DefaultViewerUIPropertiesOKButton.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class)
		})
})
public class MapPropertiesUI {

	// The disk cache is on by default.
	boolean withCache = true;

	@ListField(fields = {
			@Field(order = 10, title = "Использовать КЭШ на диске")
	})
	public boolean isWithCache() {
		return withCache;
	}

	public void setWithCache(boolean withCache) {
		this.withCache = withCache;
	}

	// Null until set. MapViewer's default properties set it to the OpenStreetMap provider.
	Class<? extends AbstractDefaultProviders> providers;

	// Edited with the provider selector, which shows display names but stores the class.
	@ListField(fields = {
			@Field(order = 10, title = "Провайдер соединения", viewer = AbstractDefaultProviders.AbstractDefaultProvidersViewer.class)
	})
	public Class<? extends AbstractDefaultProviders> getProviders() {
		return providers;
	}

	public void setProviders(Class<? extends AbstractDefaultProviders> providers) {
		this.providers = providers;
	}

}
