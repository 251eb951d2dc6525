/*
 * A checkbox list for choosing which parameters of a navigation device to use. The candidate
 * parameters come from the device of the TrackAll in the parent viewer context. Each one gets a
 * checkbox in a vertical panel inside a scroll pane, and mapBox links each Parameter to its
 * checkbox. setValue rebuilds the list and ticks the entries found in the given list, getValue
 * returns the ticked entries in list order, and updateItems rebuilds with nothing ticked.
 */
package ru.raltezo.vms.ui.tracks.parameterdevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.vms.ui.tracks.TrackAll;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;

public class ParameterViewer<T> extends FieldViewer<T> implements SwingItem {

	
	
	public static  String FUEL_NAME = "Уровень топлива, л"; 
	
	public ParameterViewer(UIFactory<T> factory) {
		super(factory);	
	}

	
	


	List<Parameter> items=null;

	/**
	 * These initializers run after super(factory) returns; the scroll pane wrapping this panel is
	 * the component handed out by getComponent.
	 */
	T panel=getFactory().getVerticalPanel();
	T pane = getFactory().getScrollPane(panel,false);
	HashMap<Parameter, T> mapBox = new HashMap<Parameter, T>();

	/**
	 * Reads the device of the TrackAll held by the parent context, so that object must be a
	 * TrackAll; yields null when the track has no device.
	 */
	protected List<Parameter> getDirectoryItems(){
		NavigationDevice d=((TrackAll)getViewerContext().getParentContext().getObject()).getDevice();
		if (d==null){
			return null;
		}else{
			return getParameterListOnDevice(d);
		}
	}
	
	
	/**
	 * Starts with two fixed entries, "Скорость" (0, -1) and "Наличие данных" (4, -1), then one
	 * entry per Ae slot with a non-empty description (slot number, 1), then per De slot (slot
	 * number, 0), so Ae entries always precede De entries.
	 */
	public static List<Parameter> getParameterListOnDevice(NavigationDevice d){
			List<Parameter> ll = new ArrayList<Parameter>();
			ll.add(new Parameter("Скорость", 0,-1));
			ll.add(new Parameter("Наличие данных", 4,-1));
			if (check(d.getAe0_name()))	ll.add(new Parameter(d.getAe0_name().getDescription(), 0,1));
			if (check(d.getAe1_name()))ll.add(new Parameter(d.getAe1_name().getDescription(), 1,1));
			if (check(d.getAe2_name()))ll.add(new Parameter(d.getAe2_name().getDescription(), 2,1));
			if (check(d.getAe3_name()))ll.add(new Parameter(d.getAe3_name().getDescription(), 3,1));
			if (check(d.getAe4_name()))ll.add(new Parameter(d.getAe4_name().getDescription(), 4,1));
			if (check(d.getAe5_name()))ll.add(new Parameter(d.getAe5_name().getDescription(), 5,1));
			if (check(d.getAe6_name()))ll.add(new Parameter(d.getAe6_name().getDescription(), 6,1));
			if (check(d.getAe7_name()))ll.add(new Parameter(d.getAe7_name().getDescription(), 7,1));
			if (check(d.getAe8_name()))ll.add(new Parameter(d.getAe8_name().getDescription(), 8,1));
			if (check(d.getAe9_name()))ll.add(new Parameter(d.getAe9_name().getDescription(), 9,1));
			if (check(d.getDe0_name()))ll.add(new Parameter(d.getDe0_name().getDescription(), 0,0));
			if (check(d.getDe1_name()))ll.add(new Parameter(d.getDe1_name().getDescription(), 1,0));
			if (check(d.getDe2_name()))ll.add(new Parameter(d.getDe2_name().getDescription(), 2,0));
			if (check(d.getDe3_name()))ll.add(new Parameter(d.getDe3_name().getDescription(), 3,0));
			if (check(d.getDe4_name()))ll.add(new Parameter(d.getDe4_name().getDescription(), 4,0));
			if (check(d.getDe5_name()))ll.add(new Parameter(d.getDe5_name().getDescription(), 5,0));
			if (check(d.getDe6_name()))ll.add(new Parameter(d.getDe6_name().getDescription(), 6,0));
			if (check(d.getDe7_name()))ll.add(new Parameter(d.getDe7_name().getDescription(), 7,0));
			if (check(d.getDe8_name()))ll.add(new Parameter(d.getDe8_name().getDescription(), 8,0));
			if (check(d.getDe9_name()))ll.add(new Parameter(d.getDe9_name().getDescription(), 9,0));
			
			// нумерация параметров уровня топлива
			int countFuel=1;
			// Every name containing "Уровень топлива", ignoring case, gets a running suffix in
			// list order, e.g. two such Ae names become "… (1)" and "… (2)", and a De one after
			// them "… (3)".
			for (int i=0;i<ll.size();i++){
				Parameter par=ll.get(i);
				if (par.getName().toLowerCase().indexOf("Уровень топлива".toLowerCase())>-1){
					par.setName(par.getName()+" ("+String.valueOf(countFuel)+")");
					countFuel++;
				}
			}
			
			
			
			return ll;

	}
	
	/**
	 * A slot counts only when it exists and has a non-null, non-empty description.
	 */
	private static boolean check(DeviceParameterNames par){
		if (par!=null&&par.getDescription()!=null&&!"".equals(par.getDescription())){
			return true;
		}
		return false;
	}


	@Override
	public T getComponent(boolean isSelected, boolean hasFocus) {
		return pane;
	}

	@Override
	public Object getValue() {
		// Never returns null: with no items loaded the result is an empty list; otherwise only
		// parameters whose mapped checkbox is selected are kept.
		List<Parameter> pl = new ArrayList<Parameter>();
		if (items!=null){
			for (Parameter p : items){
				if (getFactory().isCheckBoxSelected(mapBox.get(p))){
					pl.add(p);
				}
			}
			return pl;
		}
		return pl;

	}



	/**
	 * Reloads the parameters from the device on every call, so the boxes reflect the current
	 * device; pp only decides which new boxes start ticked.
	 */
	protected void init(List<Parameter> pp) {
		getFactory().clearContainer(panel);
		items = getDirectoryItems();
		if (items!=null){
			for (Parameter p : items){
				T box=getFactory().getCheckBox();
				getFactory().setCaptionToCheckBox(p.getName(),box);
				mapBox.put(p, box);
				getFactory().putObjectToContainer(box, panel,null);
				// Matching uses List.contains, so pre-selection depends on Parameter equality.
				if (pp!=null&&pp.contains(p)){
					getFactory().setCheckBoxSelected(box,true);
				}
			}
		}
		// Both the panel and its scroll pane are revalidated so the pane picks up the new content
		// size.
		getFactory().revalidate(panel);
		getFactory().revalidate(pane);
	}



	@Override
	public void setValue(Object object) {
		// The argument must be a List of Parameter or null; null builds the list with nothing
		// ticked.
		init((List<Parameter>) object);

	}




	@Override
	public void setEditable(boolean editable) {
		
	}




	public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {
	}



	public int getShape() {
		return TABBED_SHAPE;
	}
	


	/**
	 * Drops the item list and checkbox map before rebuilding, so all selections are lost.
	 */
	public void updateItems() {
		items=null;
		mapBox.clear();
		init(null);
	}
	
}
