/*
 * Reacts to a change of the plugin field in an event-template form. Outside initialization it
 * refreshes the plugin and listVar fields and stores the chosen plugin's name in the
 * EventTemplateExt being edited. The listVar field is shown only while a plugin with a non-empty
 * name is chosen, and the panel is then redrawn.
 */
package ru.raltezo.vms.ui.event.plugin;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.core.entities.Plugins;
import ru.branerix.ws.objects.events.entities.ext.EventTemplateExt;

public class PluginInEventTemplateChange extends ActionCalculatedObject {

		
	@Override
	public void actionPerformed(Object message) {
		// Does nothing while the inherited initializing flag is set.
		if(initializing == false){
			FieldPresentation fp = getContext().getPresentator();
			
			// The previous name is used only for the console print below; a null value or an empty
			// name gives "".
			String before = (fp.getViewer().getValue() != null && 
					!"".equals(((Plugins) fp.getViewer().getValue()).getName()) ) ? ((Plugins) fp.getViewer().getValue()).getName() : "";
			
			System.out.println(" before=" + before);
			
			FieldPresentation listVarPresentator = getContext().getParentContext().getPanel().getPresentatorForName("listVar");


				getContext().getParentContext().getPanel().updateField(listVarPresentator);
				getContext().getParentContext().getPanel().updateField(fp);      	        
				EventTemplateExt template = ((EventTemplateExt)getContext().getParentContext().getObject());
				if(fp.getViewer().getValue() != null && 
						!"".equals(((Plugins) fp.getViewer().getValue()).getName()) ) {
					template.setPluginName(((Plugins) fp.getViewer().getValue()).getName());
					listVarPresentator.setVisible(true);
				}
				else {
					template.setPluginName(null);					
					listVarPresentator.setVisible(false);
				}
				getContext().getParentContext().getPanel().updateUIForPresentatorName(listVarPresentator.getProperty());
				getContext().getParentContext().getPanel().updateUIForPresentatorName(fp.getProperty());				
				getContext().getParentContext().getPanel().updateUI();
				
		}
	}

}
