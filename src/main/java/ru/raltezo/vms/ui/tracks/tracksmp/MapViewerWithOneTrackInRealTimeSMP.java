/*
 * Real-time single-track map viewer whose UI properties object is a MapPropertiesUItrackSMP. That
 * object is created on first request and filled with the default provider info.
 */
package ru.raltezo.vms.ui.tracks.tracksmp;

import javax.swing.JComponent;

import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithOneTrackInRealTime;
import ru.raltezo.vms.ui.mapviewer.ui.DefaultProvider;
import ru.branerix.beanviewer.core.UIFactory;

public class MapViewerWithOneTrackInRealTimeSMP extends MapViewerWithOneTrackInRealTime{

	public MapViewerWithOneTrackInRealTimeSMP(
			UIFactory<JComponent> componentFactory) {
		super(componentFactory);
	}

	
	@Override
	public Object getUIProperties() { 
		// Created only while the field is null, so repeated calls return the same instance instead
		// of rebuilding it and its provider list.
		if (propertiesUI == null) {
			propertiesUI = new MapPropertiesUItrackSMP();
			propertiesUI
					.setProvidersInfo(DefaultProvider.getDefaultProviderInfo());
		}
		return propertiesUI;
	}

	public Class<?> getUIPropertiesClass() {
		return MapPropertiesUItrackSMP.class;
	}	
	
	@Override
	public void setUIProperties(Object viewerProperty) { 
		super.setUIProperties(viewerProperty);
	}	
	

}
