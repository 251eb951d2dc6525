/*
 * Map viewer whose settings object is a MapPropertiesUIColor, created on first request with the
 * default provider and the five default color bands. setValue links a MapValuePercent back to this
 * viewer so that its getColor can read these settings.
 */
package ru.raltezo.vms.ui.roads.controls;

import javax.swing.JComponent;

import ru.raltezo.vms.ui.mapviewer.ui.DefaultProvider;
import ru.raltezo.vms.ui.roads.roadsonmap.MapViewerAll;
import ru.branerix.beanviewer.core.UIFactory;

public class MapViewerUiColor extends MapViewerAll {

	public MapViewerUiColor(UIFactory<JComponent> factory) {
		super(factory);
	}

	@Override
	public Object getUIProperties() {
		if (propertiesUI == null) {
			// Built only when no properties exist yet, so settings supplied through
			// setUIProperties are kept rather than overwritten.
			propertiesUI = new MapPropertiesUIColor();
			propertiesUI
					.setProvidersInfo(DefaultProvider.getDefaultProviderInfo());
			((MapPropertiesUIColor) propertiesUI).initDefaultItems();
		}
		return propertiesUI;
	}

	@Override
	public Class<?> getUIPropertiesClass() {
		return MapPropertiesUIColor.class;
	}

	@Override
	public void setUIProperties(Object viewerProperty) {
		super.setUIProperties(viewerProperty);
	}

	@Override
	public void setValue(Object value) {
		super.setValue(value);
		// The link is set after super.setValue and only for MapValuePercent values; other values
		// keep their own coloring.
		if (value instanceof MapValuePercent) {
			((MapValuePercent) value).setViewer(this);
		}
	}

}
