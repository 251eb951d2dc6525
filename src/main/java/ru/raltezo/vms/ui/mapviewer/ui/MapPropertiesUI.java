/*
 * Holds the map widget settings, shown as a dialog with OK and Cancel buttons and stored as XML.
 * The maximum zoom lives both in maxzoom and in a slider value, and the setters copy between them.
 * Choosing a provider resets the slider range to that provider's levels.
 */
package ru.raltezo.vms.ui.mapviewer.ui;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.DefaultViewerUIPropertiesOKButton;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.simple.SliderValue;
import ru.branerix.beanviewer.viewer.simple.SliderViewer;

/**
 * класс для отображения настроект картогравимческого виджета
 *
 */
@ListView(views = {
	@View( title = "Настройка отображателя карт",
		actions = {
				@ActionViewer(clazz = DefaultViewerUIPropertiesOKButton.class)
				,@ActionViewer(clazz = PanelContext.CancelButton.class)
		}
	)
})
@XmlRootElement
public class MapPropertiesUI {
	boolean withCache = true;
	@ListField(
		fields = {
            @Field(
                order   = 10,
                title   = "Использовать КЭШ на диске"
            )
		}
	)
	public boolean getWithCache() {
		return withCache;
	}
	public void setWithCache(boolean withCache) {
		this.withCache = withCache;
	}

	ProviderInfo providersInfo; 
	@ListField(
	fields = {
		@Field(
			order   = 10,
			title   = "Провайдер соединения",
			viewer = DefaultProvider.AbstractDefaultProvidersViewer.class
		)
	}
)
	public ProviderInfo getProvidersInfo() {
		return providersInfo;
	}
	// Clamps only downward: with a slider value of 20 and a provider maximum of 18, value and
	// maxzoom both become 18. A value below the new minimum is left as is.
	public void setProvidersInfo(ProviderInfo providersInfo) {
		this.providersInfo = providersInfo;
		maxZoomV.setMin(providersInfo.getMinLevel());
		maxZoomV.setMax(providersInfo.getMaxLevel());
		if(maxZoomV.getValue()>maxZoomV.getMax()){
			 maxZoomV.setValue(maxZoomV.getMax());
			 maxzoom=maxZoomV.getValue();
		 }
	}
	private Integer maxzoom;
	// Excluded from XML through its getter, so only maxzoom is stored; setMaxzoom pushes a loaded
	// value back into the slider.
	private SliderValue maxZoomV = new SliderValue(Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 1, 1);
	
	public Integer getMaxzoom() {
		return maxzoom;
	}

	public void setMaxzoom(Integer maxzoom) {
		this.maxzoom = maxzoom;
		maxZoomV.setValue(maxzoom);
	}
	
	@ListField(
			fields = {
				@Field(
					order   = 15,
					title   = "Максимальный zoom",
					viewer = SliderViewer.class
				)
			}
		)
		@XmlTransient
		public SliderValue getMaxZoomV() {
			return maxZoomV;
		}
		// Replacing the slider copies its value into maxzoom, keeping the two in step.
		public void setMaxZoomV(SliderValue maxZoomV) {
			this.maxZoomV = maxZoomV;
			maxzoom = this.maxZoomV.getValue();
		}
	
}
