/*
 * Swing field viewer that shows one checkbox per TypeRoadObject read from the server and exchanges
 * the checked ids as a Long array. The constructor fetches the types, skips the one with code
 * "100", and adds a checked box for each of the others to a single-column panel. getValue collects
 * the ids of checked boxes. setValue unchecks everything, then checks the ids given. maps is
 * static and shared by all instances, while the checkboxes and panel belong to each instance.
 */
package ru.raltezo.vms.ui.roads.roadspoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.TypeRoadObjectWSProxy;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeRoadObject;

public class TypeRoadObjectSelectViewer extends FieldViewer<JComponent> implements SwingItem
{
	
	/**
	 * Static, so it is shared by every instance and is cleared and refilled each time a viewer is
	 * constructed.
	 */
	static HashMap<Long,TypeRoadObject> maps= new HashMap<Long, TypeRoadObject>();
	HashMap<Long,JCheckBox> maps2= new HashMap<Long, JCheckBox>();
	
	JPanel p = new JPanel(new MigLayout("wrap 1, ay top"));
	
	public TypeRoadObjectSelectViewer(UIFactory<JComponent> factory) 
	{
		super(factory);
		maps.clear();
		TypeRoadObjectWSProxy proxy = 
				(TypeRoadObjectWSProxy)CurrentProxyFactory.getProxy(TypeRoadObject.class);
		DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
		
		// Uses a default DirectoriesSearchCriteria; a null object list leaves the panel empty.
		Object[] tt= proxy.getList(InitializedVariable.context, sc).getObjList();
		if (tt!=null)
		for (Object t1: tt)
		{
			TypeRoadObject t=(TypeRoadObject)t1;
			// type with code "100" is not offered for selection
			if (!t.getCode().equals("100"))
			{
				maps.put(t.getId(), t);
				JCheckBox c = new JCheckBox(t.getDescription());
				// Every box starts checked, so getValue before any setValue returns all loaded
				// ids.
				c.setSelected(true);
				maps2.put(t.getId(), c);
				p.add(c);
			}
		}
	}

	public int getShape() 
	{
		return TABBED_SHAPE;
	}

	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return p;
	}

	public Object getValue() 
	{
		List<Long> l = new ArrayList<Long>();
		// The id order follows HashMap iteration, not the order of the boxes on screen.
		for (Long id: maps2.keySet())
			if (maps2.get(id).isSelected()) 
				l.add(id);
		return l.toArray(new Long[l.size()]);
	}

	/**
	 * Left empty, so checkbox changes are not reported through a change action.
	 */
	public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {
		
		
	}

	public void setValue(Object object) 
	{
		Long[] ll = (Long[])object;
		for (Long id: maps2.keySet())
		{
			// Clearing first means ids missing from the array end up unchecked. A null array
			// leaves all boxes unchecked, and ids with no checkbox are ignored.
			maps2.get(id).setSelected(false); 
		}
		
		if (ll!=null)
		for (Long l:ll)
		{
			if (maps2.get(l)!=null)
				maps2.get(l).setSelected(true);
		}
	}


}
