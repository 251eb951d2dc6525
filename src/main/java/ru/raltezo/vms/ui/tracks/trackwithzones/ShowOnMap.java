/*
 * Adds the zones selected in a list to the bean's shared showItems list, then refreshes the
 * "items" presentator. actionPerformed loops over the selection and hands each zone to
 * showHideOnMap. That method is the one step HideOnMap overrides, to remove instead of add.
 */
package ru.raltezo.vms.ui.tracks.trackwithzones;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.WatchAreaWSProxy;
import ru.branerix.ws.objects.vms.entities.WatchArea;
import ru.branerix.ws.objects.vms.entities.ext.WatchAreaExt;

public class ShowOnMap extends BeanViewerAction<ViewerContext>{

	  @Override
	  public String getHint() { return "Отобразить выбранные зоны на карте"; }

	  @Override
	  public String getIcon() { return ResourceStrings.btFieldVisible; }

	  WatchAreaWSProxy proxy =  (WatchAreaWSProxy) CurrentProxyFactory.getProxy(WatchArea.class);

	  

	  /**
	   * Geometry text is loaded by id only when it is missing. showItems is an ArrayList, so
	   * showing an already shown zone stores a second entry.
	   */
	  protected void showHideOnMap(WatchAreaExt w ,List<WatchAreaExt> list  ) {
		  if(w.getAreageom()==null){
			  WatchAreaExt ww = (WatchAreaExt)proxy.getCurrentObject(InitializedVariable.context, w.getId());
			  w.setAreageom(ww.getAreageom());
		  }
		  
		  list.add( w);
	  }

		@Override
		public void actionPerformed(Object message) {
			// The bean comes from the parent context's object, not from the selection.
			TrackInRealTimeWithZones zone =  (TrackInRealTimeWithZones)getContext().getParentContext().getObject();
			List<?> list = getContext().getPresentator().getSelectedItems();
		
			if(list!=null&&list.size()>0){
				for (Object o : list) {
					showHideOnMap((WatchAreaExt)o,zone.getShowItems());
				}
			}
			// Refreshing "items" redraws the zone table, whose visibility column is read from
			// showItems.
			getContext().getParentContext().getPanel().updateUIForPresentatorName("items");
	  }


		  
		  
		

}
