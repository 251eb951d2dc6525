/*
 * Saves the factor edited in the current panel. It copies the panel into the object and converts
 * the editable link list into the array sent to the server. A missing color defaults to red, the
 * factor is saved through the factors web service, and the panel two context levels up is
 * refreshed before closing.
 */
package ru.raltezo.cartography.factor;

import java.awt.Color;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.FactorsWSProxy;
import ru.branerix.ws.objects.cartography.entities.Factor2OrderFiledLink;
import ru.branerix.ws.objects.cartography.entities.Factors;
import ru.branerix.ws.objects.cartography.entities.ext.FactorsExt;

public class OkFactorWithSave extends OkWithSave {

	public void actionPerformed(Object message) {
		// The panel is copied into the object first, so the save includes the latest edits.
		getContext().getPanel().updateMainObject();
		FactorsExt factor = ((FactorsExt)getContext().getPanel().getObject());
		// Copies the edited link list back into the array that is sent to the server. An empty
		// list gives an empty array.
		if ((factor != null) && (factor.getLinks() != null)){
			Factor2OrderFiledLink [] links = new Factor2OrderFiledLink[factor.getLinks().size()];
			for (int i = 0; i < factor.getLinks().size(); i++){
				links[i] = factor.getLinks().get(i);
			}
			factor.setFiledLinks(links);
		}
		
		if (factor.getColor() == null){
			// The color is stored as a packed ARGB int; Color.RED.getRGB() is 0xFFFF0000, that is
			// -65536.
			factor.setColor(Color.RED.getRGB());
		}
		
		FactorsWSProxy proxy = (FactorsWSProxy ) CurrentProxyFactory.getProxy(Factors.class);
		// Sends the factor to the server through the factors proxy.
		factor = (FactorsExt)proxy._universalSave(InitializedVariable.context, factor);
		// The panel two context levels up is updated and redrawn so it reflects the save.
		getContext().getParentContext().getParentContext().getPanel().updateMainObject();
		getContext().getParentContext().getParentContext().getPanel().updateUI();
		close();
	}
	
}
