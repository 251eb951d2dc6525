/*
 * Holds the map viewer settings for the executed works screen. The inherited provider, cache and
 * zoom getters are overridden only to attach form annotations, and four Integer colour properties
 * are added. ListView builds a settings form from the ListField getters, placed by their order
 * values, with an OK and a cancel action. XmlRootElement makes the object bindable by JAXB.
 */
package ru.raltezo.vms.ui.controlddh.executedworks;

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
 * Map viewer settings extended with the four road colours used by the executed works view.
 */
@ListView(views = @View(title = "Настройка отображателя карт", layoutKeys = "tabSplitPercentLayoutManager", actions = {
		@ActionViewer(clazz = MapViewerUIPropertiesOKButton.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class) } ))
@XmlRootElement

public class MapPropertiesUIColor extends MapPropertiesUI {

	// Colours are packed ARGB ints matching Color.getRGB(), and these defaults match the ones in
	// ExecutedWorks.
	private Integer c_W_PLAN_W_TECHNIQUE=Color.GREEN.getRGB();
    private Integer c_W_PLAN_WO_TECHNIQUE=Color.RED.getRGB();
    private Integer c_WO_PLAN_W_TECHNIQUE=Color.BLUE.getRGB();
    // The fields are boxed Integers, so a setter can store null in place of a default colour.
    private Integer c_WO_PLAN_WO_TECHNIQUE=Color.GRAY.getRGB();
	
	// Overridden only to give the cache option a form field at order 100; the value itself still
	// comes from the parent.
	@Override
	@ListField(fields = { @Field(order = 100, title = "Использовать КЭШ на диске", propertiesLayout = "0:1") })
	public boolean getWithCache() {

		return super.getWithCache();
	}

	// Order 1 puts the provider chooser first, and its layout string also opens the general map
	// settings group.
	@Override
	@ListField(fields = { @Field(order = 1, title = "Провайдер соединения", viewer = DefaultProvider.AbstractDefaultProvidersViewer.class,

			propertiesLayout = "0/fillx, wrap 1:1/wrap 2/Общие настройки карты/grow") })
	public ProviderInfo getProvidersInfo() {
		return super.getProvidersInfo();
	}

	// XmlTransient keeps the slider value out of the XML form of these settings, while it still
	// shows in the form at order 110.
	@Override
	@XmlTransient
	@ListField(fields = { @Field(order = 110, title = "Максимальный zoom", viewer = SliderViewer.class, propertiesLayout = "0:1")

	})
	public SliderValue getMaxZoomV() {

		return super.getMaxZoomV();
	}

	// These four colours appear in their own settings group, ordered after the general map
	// options.
	@ListField(fields = {
			@Field(order = 200, title = "Цвет. Есть план, есть техника", viewer = ColorIntegerViewer.class, propertiesLayout = "0:2/wrap 2/Настройка отображения дорог/spany, grow"

		) })
	public Integer getC_W_PLAN_W_TECHNIQUE() {
		return c_W_PLAN_W_TECHNIQUE;
	}

	// Each setter completes a read-write property pair, so an edited colour can be stored back
	// into this object.
	public void setC_W_PLAN_W_TECHNIQUE(Integer c_W_PLAN_W_TECHNIQUE) {
		this.c_W_PLAN_W_TECHNIQUE = c_W_PLAN_W_TECHNIQUE;
	}

	// Orders 210, 220 and 230 place the remaining colours after the first one; their layouts leave
	// out the group title set at order 200.
	@ListField(fields = {
			@Field(order = 210, title = "Цвет. Есть план, нет техники", viewer = ColorIntegerViewer.class, propertiesLayout = "0:2"

		) })
	public Integer getC_W_PLAN_WO_TECHNIQUE() {
		return c_W_PLAN_WO_TECHNIQUE;
	}

	public void setC_W_PLAN_WO_TECHNIQUE(Integer c_W_PLAN_WO_TECHNIQUE) {
		this.c_W_PLAN_WO_TECHNIQUE = c_W_PLAN_WO_TECHNIQUE;
	}

	@ListField(fields = {
			@Field(order = 220, title = "Цвет. Нет плана, есть техника", viewer = ColorIntegerViewer.class, propertiesLayout = "0:2"

		) })
	public Integer getC_WO_PLAN_W_TECHNIQUE() {
		return c_WO_PLAN_W_TECHNIQUE;
	}

	public void setC_WO_PLAN_W_TECHNIQUE(Integer c_WO_PLAN_W_TECHNIQUE) {
		this.c_WO_PLAN_W_TECHNIQUE = c_WO_PLAN_W_TECHNIQUE;
	}

	@ListField(fields = {
			@Field(order = 230, title = "Цвет. Нет плана, нет техники", viewer = ColorIntegerViewer.class, propertiesLayout = "0:2"

		) })
	public Integer getC_WO_PLAN_WO_TECHNIQUE() {
		return c_WO_PLAN_WO_TECHNIQUE;
	}

	// Like the other setters, this accepts null, which then replaces the gray default.
	public void setC_WO_PLAN_WO_TECHNIQUE(Integer c_WO_PLAN_WO_TECHNIQUE) {
		this.c_WO_PLAN_WO_TECHNIQUE = c_WO_PLAN_WO_TECHNIQUE;
	}
}
