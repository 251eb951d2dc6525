/*
 * Confirm button for editing a tag-based access set. It pushes the form values into the object,
 * copies its tag list into the filter array, saves through the web service, refreshes the
 * grandparent panel and closes. A set without tags is not saved; instead an error dialog asks for
 * at least one pair of conditions.
 */
package ru.raltezo.cartography.geoaccess.tags;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.GeoAccessByTagsWSProxy;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.GeoAccessByTags;
import ru.branerix.ws.objects.cartography.entities.ext.GeoAccessByTagsExt;

public class OkGeoAccessByTagsWithSave extends OkWithSave {
	public void actionPerformed(Object message){
		getContext().getPanel().updateMainObject();		
		GeoAccessByTagsExt gat = (GeoAccessByTagsExt)getContext().getPanel().getObject();
		// A null object, a null tag list and an empty list all fall through to the error branch.
		if (gat != null && gat.getTags() != null && gat.getTags().size()!=0) {
			Tag[] tag = new Tag[gat.getTags().size()];
			for (int i=0; i<gat.getTags().size(); i++)
				tag[i] = gat.getTags().get(i);
			gat.setFilters(tag);
			GeoAccessByTagsWSProxy proxy = (GeoAccessByTagsWSProxy) CurrentProxyFactory.getProxy(GeoAccessByTags.class);
			// The filter array must be filled before this call, since it is copied from the tag
			// list just above.
			gat = (GeoAccessByTagsExt)proxy._universalSave(InitializedVariable.context, gat);
			// The panel two context levels up is redrawn after the save so it reflects the stored
			// data.
			getContext().getParentContext().getParentContext().getPanel().updateMainObject();
			getContext().getParentContext().getParentContext().getPanel().updateUI();
			close();
		} else {
			InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(new ErrorMessage("Ошибка",new String[]{"Необходимо хотя бы одна пара условий."}),
					new BeanViewerAction[] { new MessageOKButton() });
		}
	}
}
