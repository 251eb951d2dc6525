/*
 * Starts creating a link between a transport and a watch area from the transport currently open in
 * the viewer. actionPerformed reads the viewer's edit instance, which may be a tree node or a
 * transport. It rejects tree nodes of any other type with a warning. Otherwise it prefills a new
 * Transport2WatchAreaLink with that transport and a one-day validity window. The link then opens
 * as a new page through the viewer's factory, so saving happens elsewhere, for example in
 * OkWithSaveLink.
 */
package ru.raltezo.vms.ui.tracks.trackwithzones;

import java.util.Calendar;
import java.util.Date;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.tracks.transporttree.TransportTreeNode;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2WatchAreaLink;

public class AddTransportZone extends BeanViewerAction<ViewerContext>{

		  
		  
		  @Override
		  public String getHint() {
		    return "Добавить транспорт в зону наблюдения";
		  }

		  @Override
		  public String getName() { return "Добавить транспорт в зону наблюдения"; }

		  @Override
		  public String getIcon() { return ResourceString.btAddImage; }

		  @Override
		  public boolean isNotEnableWithEmptySelection() {  return true;  }

		  
		  
		  @Override
		  public void actionPerformed(Object message)  {
			    try {
			    	// The cast expects the presenting viewer to be a BigContentViewer, and the
			    	// edit instance is the object the user picked.
			    	BigContentViewer bg = (BigContentViewer) getContext().getPresentator().getViewer();
			       Object o = bg.getEditInstance();
			       
			       if(o instanceof TransportTreeNode){
			    	   // Only tree nodes of type Transport carry a transport, so group or other
			    	   // nodes stop here and no link is built from them.
			    	   if( ((TransportTreeNode)o) .getType() !=  TransportTreeNode.Transport ){
			    		   InitializedVariable.factory.runMessageEx(new WarningMessage("Необходимо выбрать транспорт"), new BeanViewerAction[] { new MessageOKButton() });
			    		   return;
			    	   }
			       }
			        
			       Transport2WatchAreaLink link = new Transport2WatchAreaLink();
			       
			       // Anything that is not a tree node is cast directly to Transport.
			       if(o instanceof TransportTreeNode){
			    	   link.setTransport(((TransportTreeNode)o).getTransport());
			       } else {
			    	   link.setTransport((Transport)o);
			       }
			       
			       // Validity runs from now to exactly one day later at the same clock time,
			       // because adding one DAY_OF_MONTH rolls over month ends.
			       link.setBeginDate(new Date());
			       Calendar c = Calendar.getInstance();
			       c.setTime(link.getBeginDate());
			       c.add(Calendar.DAY_OF_MONTH, 1);
			       link.setEndDate(c.getTime());
			      
			      // The new page is keyed by the link's class and this action's key view, with
			      // null as the first argument.
			      getContext().getPresentator().getViewer().getFactory().newPage(null, link.getClass(), link, getContext(), getKeyView());
			      
			      
			    } catch (Exception e1) {
			      // Any failure, such as a bad cast or a page that cannot open, is only printed,
			      // and no page appears.
			      e1.printStackTrace();
			    } 
			  }

		}
