/*
 * Field editor for per-shift staff counts stored as a bracketed, comma-separated string such as
 * "[3, 0, 2]". setValue reads the shift count from the current roster of the plan three contexts
 * up. It rebuilds one labelled text field per shift through init and fills the fields from the
 * parsed string. getValue writes them back in the same format. The nested cell viewer shows the
 * string in tables as "I(3);II(0);III(2)".
 */
package ru.raltezo.vms.ui.police.dispositionplans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.police.entities.ext.DispositionPlanExt;

public class CountSotrViewer extends FieldViewer<JComponent> implements SwingItem  {

	public Class getTableCellViewerClass() {
		return CountSotrDirectoryCellViewer.class;
	}
	
	public static class CountSotrDirectoryCellViewer<T> extends DefaultTableCellViewer<T>{

		public CountSotrDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		@Override
		public void setValue(Object object) {
			if (object != null) {
				// Brackets are stripped before splitting, and pieces that do not parse as integers
				// are skipped, so "[3, x, 2]" yields 3 and 2 and is shown as I(3);II(2).
				String[] values = ((String)object).replaceAll("[\\[\\]]", "").trim().split(",");
				List<Integer> integers = new ArrayList<Integer>(values.length);
				for (String value: values) {
					try {
						integers.add(Integer.valueOf(value.trim()));
					} catch (Exception e) {
					}
				}
				Integer[] intervalsArray = integers.toArray(new Integer[integers.size()]);		
				
				String text = "I("+intervalsArray[0].toString()+")";
				
				if (intervalsArray.length>1) {
					text = text+";II("+intervalsArray[1].toString()+")";
				}
				if (intervalsArray.length>2) {
					text = text+";III("+intervalsArray[2].toString()+")";
				}
				if (intervalsArray.length>3) {
					text = text+";IV("+intervalsArray[3].toString()+")";
				}
				super.setValue(text);
			}else{
				super.setValue("");
			}
		}
	}
	
	JPanel panel;
	
	public CountSotrViewer(UIFactory<JComponent> factory) {
		super(factory);
		panel = (JPanel)factory.getPanel();
		init(1);
	}

	Integer count = 1;
	Integer value[];
	
	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return panel;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setValue(Object object) {
		Integer itemsCount; 
		itemsCount = null;
		// The plan sits three context levels above this viewer; with no context or no current
		// roster, the existing layout is kept.
		if (getViewerContext()!=null){
            DispositionPlanExt dispositionPlan =(DispositionPlanExt) getViewerContext().getParentContext()
                                    .getParentContext().getParentContext().getObject();

			if (dispositionPlan!=null&&dispositionPlan.getCurrent()!=null){
				itemsCount = dispositionPlan.getCurrent().getItemsCount();
			}
		}
		if (object!=null){
			String[] values = ((String)object).replaceAll("[\\[\\]]", "").trim().split(",");
			List<Integer> integers = new ArrayList<Integer>(values.length);
			for (String value: values) {
				try {
					integers.add(Integer.valueOf(value.trim()));
				} catch (Exception e) {
				}
			}
			value = integers.toArray(new Integer[integers.size()]);	
			
			// The panel is rebuilt only when the roster's shift count differs from the layout.
			// Fields are then filled by position, and any field past the end of the parsed counts
			// is cleared: counts [4] in a two-shift layout give "4" and "".
			if (itemsCount!=null&&itemsCount!=count){
				init(itemsCount);
			}
			
			if (value!=null){
				for (int i=0; i<list.size(); i++){
					list.get(i).setText(i<value.length ? value[i].toString() : "");
				}
			}
			return;
		}
		// A null value still resizes the layout to the roster, then blanks every field.
		if (itemsCount!=null&&itemsCount!=count){
			init(itemsCount);
		}
	
		for (int i=0; i<list.size(); i++){
			list.get(i).setText("");
		}
	}
	
	List<JTextField> list= new ArrayList<JTextField>();
	
	/**
	 * Clears the list and the panel, then adds nested columns: column i holds a label in row 0 and
	 * its text field in row 1. Count 3 gives three columns, and any count above 4 stops at four.
	 * Revalidating makes Swing lay out the new children.
	 */
	public void init(Integer count){
		this.count = count;
		list.clear();
		panel.removeAll();
		
		JTextField tf1 = new JTextField();
		this.panel.add(new JLabel("I смена"),"cell 0 0");
		this.panel.add(tf1,"cell 0 1 ,growx");  
		list.add(tf1);
		if (count>1){
			JTextField tf2 = new JTextField();
			this.panel.add(new JLabel("II смена"),"cell 1 0");
			this.panel.add(tf2,"cell 1 1, growx");
			list.add(tf2);
			
			if (count>2){
				JTextField tf3 = new JTextField();
				this.panel.add(new JLabel("III смена"),"cell 2 0");
				this.panel.add(tf3,"cell 2 1, growx");
				list.add(tf3);
				
				if (count>3){
					JTextField tf4 = new JTextField();
					this.panel.add(new JLabel("IV смена"),"cell 3 0");
					this.panel.add(tf4,"cell 3 1, growx");
					list.add(tf4);
				}
			}
		}
		panel.revalidate();
	}
	
	@SuppressWarnings("boxing")
	@Override
	public Object getValue() {
		// With no fields there is nothing to write, so null is returned rather than "[]".
		if (list.size()==0){
			return null;
		}
		value = new Integer[list.size()];
		for (int i=0; i<list.size(); i++){
			String value = list.get(i).getText().trim();
			// Spaces around a number are dropped. An empty field, or text that is not a number,
			// counts as 0, so each count stays with its shift: fields " 3" and "x" give "[3, 0]".
			if ("".equals(value)){
				this.value[i]=0;
			}else{
				try {
					this.value[i]=Integer.parseInt(value);
				} catch (NumberFormatException e) {
					this.value[i]=0;
				}
			}
		}
		return Arrays.toString(value);
	}

	public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {
	}

}
