/*
 * A variant of ShowOnMap that removes each selected zone from the shown list instead of adding it.
 */
package ru.raltezo.vms.ui.tracks.trackwithzones;

import java.util.List;

import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.ws.objects.vms.entities.ext.WatchAreaExt;

public class HideOnMap extends ShowOnMap{

	  
	 @Override
	 public String getHint() { return "Скрыть выбранные зоны на карте"; }

	  @Override
	  public String getIcon() { return ResourceStrings.btFieldNoVisible; }

	@Override
	protected void showHideOnMap(WatchAreaExt w,List<WatchAreaExt> list) {
		// List.remove drops only the first entry equal to the zone and does nothing if the zone is
		// absent.
		list.remove(w);
	}
}
