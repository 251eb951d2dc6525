/*
 * Builds the parameter-name array that OK hands back for the object two contexts up, which may be
 * a NavigationDeviceType or a RoadJobKind. It first pushes pending form edits into that object. It
 * then appends the selected DeviceParameterNames that the object's current array lacks, with
 * existing entries first. For device types, selections whose code parses as an integer are dropped
 * and a warning is shown. A null object or any other type yields null.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;

/**
 * Kлассдля выбора кода параметра для прибора или вида работ      
 *  
 * 
 */
public class OKSelectedDeviceParameterNames extends PanelContext.OKButton {
	@Override
	public void actionPerformed(Object message) {
  	super.actionPerformed(message);
  }
	@Override
	public Object getObject() {
		// The main object is updated before it is read, so the array merged below reflects what is
		// on screen.
		getContext().getParentContext().getParentContext().getPanel().updateMainObject();
		Object obj = getContext().getParentContext().getParentContext().getObject();
		if (obj==null) 
			return null;
		if (obj instanceof NavigationDeviceType){
			List<?> listObject = getContext().getPanel().getSelectedItems();
			// With nothing selected, the current array is returned unchanged, even if it is null.
			if (listObject == null || listObject.size() == 0)
				return ((NavigationDeviceType) obj).getDeviceParameterNames();
			int j, i, newSize=0, oldSize=0;
			List<DeviceParameterNames> list = new ArrayList<DeviceParameterNames>();
			for(Object o:listObject){
				DeviceParameterNames n = (DeviceParameterNames) o;
				// Only non-numeric codes survive: "12" is rejected, "T1" is kept. A null code also
				// makes parseInt throw NumberFormatException, so it is kept.
				try {
				  Integer.parseInt(n.getCode());
		    }
		    catch(NumberFormatException nfe) {
		    	list.add(n);//добавляются параметры не с цифровым кодом
		    }
			}
			// A size difference means at least one code was numeric. The warning is shown once,
			// not once for each dropped item.
			if (listObject.size()!=list.size()){
  			InitializedVariable.factory.runMessageEx(new WarningMessage("Подключение параметров, содержащих в своем коде цифры должно производится для устройства. \n Такие параметры не будут добавлены в список поддерживаемых наименований параметров"),
  					 new BeanViewerAction[] { new MessageOKButton() });
			 }			   
			
			if (((NavigationDeviceType)obj).getDeviceParameterNames()!=null){
			  oldSize=((NavigationDeviceType)obj).getDeviceParameterNames().length;
			  j = 0;
			  // Removes selections already in the old array. j is not advanced after remove,
			  // because the next item shifts into index j. Old [A,B] with list [B,C] leaves [C].
			  while (j < list.size()){
				  i = 0;
				 while ((i < oldSize) && (!list.get(j).equals(((NavigationDeviceType)obj).getDeviceParameterNames()[i]))) i++;
				  // i below oldSize means the inner scan stopped on a match.
				  if(i<oldSize && (list.get(j).equals(((NavigationDeviceType)obj).getDeviceParameterNames()[i]))){
				    list.remove(j);
				    continue;
				  }
			    j++;
			  }
	    }	
		  // When the current array is null, oldSize stays 0 and the result is just the filtered
		  // selection. In the example above, newSize is 2+1=3, giving [A,B,C].
		  newSize = list.size() + oldSize;
		  // Create a new array of that size
		  DeviceParameterNames[] RouteList = new DeviceParameterNames[newSize];
		  //copy the old array to new big array
		  for (i=0; i<oldSize;i++){
		  	RouteList[i]=((NavigationDeviceType)obj).getDeviceParameterNames()[i];
		  }
		  for (i=0; i<list.size();i++){
		  	RouteList[i+oldSize]=list.get(i);
		  }
 		  return RouteList;
		}else if (obj instanceof RoadJobKind){
			List<?> listObject = getContext().getPanel().getSelectedItems();
			if (listObject == null || listObject.size() == 0)
				return ((RoadJobKind) obj).getParameterNamesList();
			int j, i, newSize=0, oldSize=0;
			List<DeviceParameterNames> list = new ArrayList<DeviceParameterNames>();
			for(Object o:listObject){
			  DeviceParameterNames n = (DeviceParameterNames) o;
  		    list.add(n);
			}
			if (((RoadJobKind)obj).getParameterNamesList()!=null){
			  oldSize=((RoadJobKind)obj).getParameterNamesList().length;
			  j = 0;
			  while (j < list.size()){
				  i = 0;
				  while ((i < oldSize) && (!list.get(j).equals(((RoadJobKind)obj).getParameterNamesList()[i]))) i++;
				  if(i<oldSize && (list.get(j).equals(((RoadJobKind)obj).getParameterNamesList()[i]))){
				    list.remove(j);
				    continue;
				  }
			    j++;
			  }
      }	
		  newSize = list.size() + oldSize;
		  // Create a new array of that size
		  DeviceParameterNames[] RouteList = new DeviceParameterNames[newSize];
		  //copy the old array to new big array
		  for (i=0; i<oldSize;i++){
		  	RouteList[i]=((RoadJobKind)obj).getParameterNamesList()[i];
		  }
		  for (i=0; i<list.size();i++){
		  	RouteList[i+oldSize]=list.get(i);
		  }
 		  return RouteList;
		}
		return null;
  }
}
