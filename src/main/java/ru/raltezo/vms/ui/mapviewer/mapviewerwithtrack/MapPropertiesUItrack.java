/*
 * Settings bean for a map viewer that shows a track template. The beanviewer annotations turn it
 * into a settings dialog with an OK and a Cancel action, and @XmlRootElement lets JAXB bind it to
 * XML. To the inherited map properties it adds an integer seconds setting and a TrackUI template
 * that TrackUIViewer edits. It re-declares the provider getter only to attach a provider viewer
 * and a change action that refreshes the dialog.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack;

import javax.xml.bind.annotation.XmlRootElement;

import ru.raltezo.vms.ui.mapviewer.TrackUIViewer;
import ru.raltezo.vms.ui.mapviewer.ui.DefaultProvider;
import ru.raltezo.vms.ui.mapviewer.ui.MapPropertiesUI;
import ru.raltezo.vms.ui.mapviewer.ui.ProviderInfo;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.swing.viewers.DefaultViewerUIPropertiesOKButton;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.draw.entities.TrackUI;

@ListView(views =
@View(title = "Настройка отображателя карт", actions = {
	@ActionViewer(clazz = DefaultViewerUIPropertiesOKButton.class),
	@ActionViewer(clazz = PanelContext.CancelButton.class)}))
@XmlRootElement
public class MapPropertiesUItrack extends MapPropertiesUI
{
	// Defaults to 60 * 60 = 3600; the setter stores any value as given, null included.
	private Integer				countSecond			= 60 * 60;
	
	
	public Integer getCountSecond() {
		return countSecond;
	}

	public void setCountSecond(Integer countSecond) {
		this.countSecond = countSecond;
	}

	TrackUI						trackUI;

	// Change action for the provider field: unless the inherited initializing flag is set, it
	// takes the field's presentation from its own context and asks the parent panel to redraw that
	// field and then its whole UI.
	public static class ChangePI extends ActionCalculatedObject
	{
		@Override
		public void actionPerformed(Object newValue)
		{
			if (!initializing)
			{
				FieldPresentation fp = getContext().getPresentator();
				getContext().getParentContext().getPanel().updateField(fp);
				getContext().getParentContext().getPanel().updateUI();
			}
		}
	}

	// Returns the inherited value unchanged; the override exists so that order 0 and ChangePI can
	// be attached to the provider field.
	@Override
	@ListField(fields =
	{
		@Field(order = 0, title = "Провайдер соединения", viewer = DefaultProvider.AbstractDefaultProvidersViewer.class, changeAction = ChangePI.class),
	})
	public ProviderInfo getProvidersInfo()
	{
		return super.getProvidersInfo();
	}
	
	// Order 20 places the template field after the provider field (order 0) in the dialog.
	@ListField(fields = { @Field(order = 20, title = "Шаблон отображения", viewer = TrackUIViewer.class), })
	public TrackUI getTrackUI()
	{
		return trackUI;
	}

	public void setTrackUI(TrackUI tui)
	{
		trackUI = tui;
	}

}
