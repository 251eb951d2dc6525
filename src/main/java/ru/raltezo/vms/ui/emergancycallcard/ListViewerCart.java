/*
 * Shows emergency call cards in a table and reacts to selection: the first selected card's
 * address, crew and transport are copied into the "Установить значения" setter panel, so
 * ChangeData starts from the current values. Rows are coloured by how complete a card is, through
 * an extended object that getTM installs once, when the table model is first created.
 */
package ru.raltezo.vms.ui.emergancycallcard;

import java.awt.Color;
import java.util.List;

import ru.branerix.beanviewer.core.ManagerBeanPanel;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.EmergancyCallCard;

public class ListViewerCart<T> extends  ListViewer<T> {

	public ListViewerCart(UIFactory<T> factory)
	{
		super(factory);
		// Registers actionOnSelect so the setter panel follows the table selection.
		addActionOnSelect();
	}
	
	@Override
	protected void actionOnSelect()
	{
		super.actionOnSelect();
		@SuppressWarnings("unchecked")
		List<Object> l = getSelectedItems();
		if (l != null && l.size() > 0)
		{
			// With several rows selected, only the first one pre-fills the panel.
			EmergancyCallCard card =(EmergancyCallCard) l.get(0);
			ManagerBeanPanel p = getManagerBeanPanelForName("Установить значения");
			
			((SetterPanel)p.getObject()).setAdress(card.getAddress());
			((SetterPanel)p.getObject()).setCrew(card.getCrew());
			((SetterPanel)p.getObject()).setTransport(card.getTransport());
			
			// Redraws the panel so the copied values appear in its fields.
			p.updateUI();
			
		}
	}
	
	public static class WorkEventsExtendedObject<T> extends
	 	TableWithModel.WorkExtendedObject<T> {

		 public WorkEventsExtendedObject(TableWithModel<T> tm) {
		     super(tm);
		    }

	 	@Override
		public Color[] getColorForegroundBackgroundTable(Object value,
				int rowIndex, int columnIndex) {
			// Checks run in order and the first match wins: no transport gives red, no crew pink,
			// an empty address yellow, and a set end time green. Otherwise the default colours
			// apply. The second colour is the same (80,160,160) in every custom case.
			EmergancyCallCard rr = (EmergancyCallCard) getTm().list.get(rowIndex);
			
			Color g1 = new Color(80, 160, 160);
			
			if (rr.getTransport()==null)
			{
				Color g = new Color(240,50,50);
				Color[] c={g,g1};
				return(c);
			}
				else
			if (rr.getCrew()==null)
			{
				Color g = new Color(240,200,200);
				Color[] c={g,g1};
				return(c);
			}
				else
			if (rr.getAddress()==null || "".equals(rr.getAddress()))
			{
				Color g = new Color(230,230,120);
				Color[] c={g,g1};
				return(c);
			}
			if (rr.getEndAt()!=null)
			{
				Color g = new Color(150,255,150);
				Color[] c={g,g1};
				return(c);
			}
		  	 
		  	 return(super.getColorForegroundBackgroundTable( value,rowIndex, columnIndex));
		    }
	 }
	
	@Override
	public TableWithModel<T> getTM() {
		// Lazily created, so the extended object is attached once and reused on later calls.
		if (tm == null) {
			tm = super.getTM();
			tm.setExtendedObject(new WorkEventsExtendedObject<T>(tm));

		}
		return tm;
	}
	
}
