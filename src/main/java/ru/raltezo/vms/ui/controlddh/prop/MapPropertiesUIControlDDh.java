/*
 * Holds the map viewer settings for VmsControlDDH: it extends MapPropertiesUI with seven display
 * options for ТС on the map, each a field with a default value and a getter/setter pair. The
 * @ListField annotations drive the bean-viewer form: "order" sets the field sequence and
 * "propertiesLayout" groups fields into sections. The @ListView puts MapViewerUIPropertiesOKButton
 * and a cancel button on the form, and that OK button reads the getters here to save the values on
 * the server. @XmlRootElement lets JAXB serialize the object.
 */
package ru.raltezo.vms.ui.controlddh.prop;

import java.awt.Color;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import ru.raltezo.vms.ui.pointsui.uiprimitiveviewer.ColorIntegerViewer;
import ru.raltezo.vms.ui.mapviewer.ui.DefaultProvider;
import ru.raltezo.vms.ui.mapviewer.ui.MapPropertiesUI;
import ru.raltezo.vms.ui.mapviewer.ui.ProviderInfo;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.simple.SliderValue;
import ru.branerix.beanviewer.viewer.simple.SliderViewer;

/**
 * Параметры отображения карты VmsControlDDH
 * 
 */
@ListView(views = @View(title = "Настройка отображателя карт", layoutKeys = { "tabSplitPercentLayoutManager" }, actions = {
		@ActionViewer(clazz = MapViewerUIPropertiesOKButton.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class) }))
@XmlRootElement
public class MapPropertiesUIControlDDh extends MapPropertiesUI {
	// Overridden only to attach form annotations; it returns the base value unchanged. Order 100
	// puts it after the provider (1) and before max zoom (110).
	@Override
	@ListField(fields = { @Field(order = 100, title = "Использовать КЭШ на диске", propertiesLayout = "0:1") })
	public boolean getWithCache() {
		return super.getWithCache();
	}

	// Order 1 makes the provider the first field, and its layout string opens the "Общие настройки
	// карты" section.
	@Override
	@ListField(fields = { @Field(order = 1, title = "Провайдер соединения", propertiesLayout = "0/fillx, wrap 1:1/wrap 2/Общие настройки карты/grow", viewer = DefaultProvider.AbstractDefaultProvidersViewer.class) })
	public ProviderInfo getProvidersInfo() {
		return super.getProvidersInfo();
	}

	// @XmlTransient keeps this slider value out of the JAXB XML while the form still shows it with
	// SliderViewer.
	@Override
	@XmlTransient
	@ListField(fields = { @Field(order = 110, title = "Максимальный zoom", propertiesLayout = "0:1", viewer = SliderViewer.class) })
	public SliderValue getMaxZoomV() {
		return super.getMaxZoomV();
	}

	/**
	 * Время простоя (в минутах), после которого стоянка считается длительной
	 */
	private Integer timeStop = 10;
	// Fields from order 150 on share the layout "…/Настройка отображения дорог/…", so they form
	// one section after the general map settings.
	@ListField(fields = { @Field(order = 150, title = "Время (в мин) после которого стоянка считается длительной ", propertiesLayout = "0:2/wrap 2/Настройка отображения дорог/spany, grow") })
	public Integer getTimeStop() {
		return timeStop;
	}
	public void setTimeStop(Integer timeStop) {
		this.timeStop = timeStop;
	}

	/**
	 * Цвет для длительной стоянки
	 */
	private Integer timeStopColor = Color.BLACK.getRGB();
	// Stored as a packed ARGB int from Color.getRGB(); the default black is 0xFF000000, alpha
	// included, and ColorIntegerViewer edits it as a color.
	@ListField(fields = {
			@Field(order = 200, title = "Цвет, которым отображать ТС при длительной стоянке", viewer = ColorIntegerViewer.class, propertiesLayout = "0:2/wrap 2/Настройка отображения дорог/spany, grow") })
	public Integer getTimeStopColor() {
		return timeStopColor;
	}
	public void setTimeStopColor(Integer timeStopColor) {
		this.timeStopColor = timeStopColor;
	}
	
	/**
	 * Время жизни следа
	 */
	private Integer timeLengthTail = 10;
	// Defaults to 10 minutes; the form shows it right after the stop color.
	@ListField(fields = {
			@Field(order = 250, title = "Время жизни следа (в минутах) ", propertiesLayout = "0:2/wrap 2/Настройка отображения дорог/spany, grow") })
	public Integer getTimeLengthTail() {
		return timeLengthTail;
	}
	public void setTimeLengthTail(Integer timeLengthTail) {
		this.timeLengthTail = timeLengthTail;
	}

	/**
	 * Размер значка
	 */
	private Integer arrowWidth = 30;
	// Defaults to 30; the setter accepts any Integer without bounds.
	@ListField(fields = { @Field(order = 300, title = "Размер значков", propertiesLayout = "0:2/wrap 2/Настройка отображения дорог/spany, grow") })
	public Integer getArrowWidth() {
		return arrowWidth;
	}
	public void setArrowWidth(Integer arrowWidth) {
		this.arrowWidth = arrowWidth;
	}

	/**
	 * Тип отображения
	 */
	private Integer displayTsOption = 0;
	// Only the title gives meaning to 0, 1 and 2; the setter stores whatever Integer it receives.
	@ListField(fields = { @Field(order = 350, title = "Тип отображения (0 - полный, 1 - только значки, 2 - только кружки/стрелки)", propertiesLayout = "0:2/wrap 2/Настройка отображения дорог/spany, grow") })
	public Integer getDisplayTsOption() {
		return displayTsOption;
	}
	public void setDisplayTsOption(Integer displayTsOption) {
		this.displayTsOption = displayTsOption;
	}
	
	/**
	 * время жизни ТС после получения последних данных
	 */
	private Integer lifetimeTS = -1;
	// The default -1 is the value the title describes as "never hide".
	@ListField(fields = { @Field(order = 400, title = "Время с получения последних данных, после которого ТС прячутся с карты. В минутах, если =-1, то ТС не прячутся", propertiesLayout = "0:2/wrap 2/Настройка отображения дорог/spany, grow") })
	public Integer getLifetimeTS() {
		return lifetimeTS;
	}
	public void setLifetimeTS(Integer lifetimeTS) {
		this.lifetimeTS = lifetimeTS;
	}
	
	/**
	 * Метод исчезновения следа
	 */
	private Integer typeDisappearanceTrack = 0;
	// Defaults to 0 (by points); the title lists 1 as disappearing by periods.
	@ListField(fields = { @Field(order = 500, title = "Метод исчезновения следа, 0 по точкам, 1 периодами", propertiesLayout = "0:2/wrap 2/Настройка отображения дорог/spany, grow") })
	public Integer getTypeDisappearanceTrack() {
		return typeDisappearanceTrack;
	}
	public void setTypeDisappearanceTrack(Integer typeDisappearanceTrack) {
		this.typeDisappearanceTrack = typeDisappearanceTrack;
	}
}
