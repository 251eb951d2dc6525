/*
 * Holds the data of one map page for a LayerListUI: a MapValue centred on the workplace, plus the
 * search criteria for each layer. setData must come first. It stores the layer set in the MapValue
 * and attaches to each layer, which must be a LayerUIExt, the NDDataSearchCriteria built from its
 * filter. refreshData then runs the count and list queries for each visible layer through the
 * NDData proxy and hands the results back to the MapValue. The getters place a map viewer, a
 * settings viewer for the layer set and a button that collapses that settings panel.
 */
package ru.raltezo.vms.ui.pointsui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.pointsui.layerfilterviewer.ViewerInData;
import ru.raltezo.vms.ui.pointsui.viewers.MapValue;
import ru.raltezo.vms.ui.pointsui.viewers.MapViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.layout.UIGLayoutManager;
import ru.branerix.beanviewer.swing.layout.TabSplitPercentLayoutManager;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.draw.entities.LayerListUI;
import ru.branerix.ws.objects.draw.entities.LayerUI;
import ru.branerix.ws.objects.draw.entities.ext.LayerUIExt;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NDData;

@ListView(
		views = { 
				@View(title = "Отображение данных", actions = {}, layoutKeys = { "tabSplitPercentLayoutManager" })
		} 
		)

public class ListPoints extends CommonObjectWithKey {
	
	MapValue value;
	// Overwritten for every layer in setData, so afterwards it holds only the last layer's
	// criteria; each layer keeps its own copy on its LayerUIExt.
	NDDataSearchCriteria dataSearchCriteria;

	
	public void setData(LayerListUI l){
		value.setDataUI(l);
		
		// A layer set with a null layer list stores only the data in the MapValue and attaches no
		// criteria.
		if (l.getLayers()!=null)
		for (LayerUI d : l.getLayers())	{
			dataSearchCriteria = d.getFilter().toSearchCriteria();
			((LayerUIExt)d).setCriteria(dataSearchCriteria);
		}

	}

	// Builds one entry per layer, in layer order: the fetched NDData objects for a shown layer, or
	// null for a hidden one. A set of three layers with the second hidden gives [rows, null,
	// rows].
	public void refreshData(){
		List<Object[]> ll1 = new ArrayList<>();
		
		for (LayerUI dl : value.getDataUI().getLayers()) {
			LayerUIExt d = (LayerUIExt) dl;
			if (d.isShowLayer())		{
				// The total count is stored on the criteria before the list query, so the list
				// call sees the count that was just fetched.
				d.getCriteria().setCount(nddataWSProxy.getCount(InitializedVariable.context, d.getCriteria()));
				Object ll[] =  nddataWSProxy.getList(InitializedVariable.context, d.getCriteria()).getObjList();
				ll1.add(ll);}
			else	ll1.add(null);
			}

			
	value.setPointsl(ll1);
	}
		// Initialized before the constructor body runs, so the proxy is ready before setData or
		// refreshData is called.
		NDDataWSProxy nddataWSProxy = (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class);
	public ListPoints(String keyPage) {
		super(keyPage);
		// Coordinates are looked up by the workplace behind keyPage. The first two go to MapValue
		// as doubles and the third is converted to int.
		Double coord[]= CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(keyPage));
		value = new MapValue(coord[0], coord[1], coord[2].intValue());
	}
	
	@ListField(fields = { @Field(title = "", order = 100, viewer = MapViewer.class, propertiesLayout = "Split1/h/r/0.4:Split1/v/l/0.8") })
	public MapValue getValue() {
		return value;
	}
	
	public void setValue(MapValue value) {
		this.value = value;
	}
	
	
	
	@ListField(fields = { @Field(title = "", order = 200, viewer = ViewerInData.class , propertiesLayout = "Split1/h/l/0.4")})
	public LayerListUI getSc() {
		
	// Returns the LayerListUI held by the MapValue, so the settings viewer and the map share one
	// object.
	return 	value.getDataUI();
	
	}
	
	// Collapses or restores the settings panel beside the map
	 private BeanViewerAction<ViewerContext> showset = new BeanViewerAction<ViewerContext>() {
        // Divider position saved on hide and restored on show; it stays 0 until the panel has been
        // hidden once.
        int location=0;
       
         @SuppressWarnings("unchecked")	@Override
		public void actionPerformed(Object message) {
        	 
        	    UIGLayoutManager<JComponent> l = ((TabSplitPercentLayoutManager) getContext().getParentContext().getPanel().getLayout());
     		// "sc" is the property behind getSc, which is the settings viewer this button
     		// collapses.
     		FieldPresentation fp =	 (getContext().getParentContext().getPanel()).getPresentatorForName("sc");
     		
     		JScrollPane pane =  ((JScrollPane)((UIGLayoutManager.Components)l.mapComponents.get(fp)).getField());
     		// The split pane sits two parent levels above the scroll pane that holds the settings
     		// field.
     		JSplitPane p = (JSplitPane) pane.getParent().getParent();
     		  JButton b= ((JButton) getContext().getPresentator().getViewer().getComponent(false, false));
     		if (pane.isVisible()) {
     			location  = p.getDividerLocation();
     			// Moves the divider to 25 and disables the split pane, so the user cannot drag it
     			// while the panel is hidden.
     			p.setDividerLocation(25);
         		pane.setVisible(false);
         		b.setText(">");
         		p.setEnabled(false);
         		}
         		else {
         			// Puts back the position saved at the last hide.
         			p.setDividerLocation(location);
         			pane.setVisible(true);
         			b.setText("<");
         			p.setEnabled(true);        			 
         		}
		}
      
		@Override
		public String getName() {
		
			return  "<";
		}
     
     
     };
     
	// Uses the same left split cell as the settings viewer, so the button stays next to the panel
	// it collapses.
	@ListField(fields = { @Field(title = "", order = 100, viewer = ActionButton.class, propertiesLayout = "Split1/h/l/0.4")})
     public BeanViewerAction<ViewerContext> getShowset() {
		return showset;
	}
}
