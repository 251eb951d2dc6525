/*
 * Shows and edits an hour-and-minute pair as a masked text field inside a panel built by the UI
 * factory. It also supplies a nested table-cell viewer that renders the same pair as plain text.
 * Values travel as an Integer array of hour then minute: setValue formats the array into the
 * field, and getValue parses the field text back into an array. Change actions can be hooked
 * either to the whole panel or to Enter in the field.
 */
package ru.raltezo.vms.ui.tracks;

import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.text.MaskFormatter;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Поле для ввода часов и минут в формате ЧЧ:ММ
 */
public class HourWithMinuteViewer extends FieldViewer<JComponent> implements SwingItem {


	public HourWithMinuteViewer(UIFactory<JComponent> factory) {
		super(factory);
		initField("##:##");
	}


	/**
	 * Field initializers run after super(factory) returns but before the constructor body, so the
	 * panel already exists when initField fills it.
	 */
	JPanel panel = (JPanel) getFactory().getPanel();
	JButton button;

	SwingFactory.JUIFormattedTextField field;

	@Override
	public void setFocus() {
		getFactory().setFocusOnComponent(field);
		// Puts the caret before the first hour digit so typing starts from the left of the mask.
		field.getCaret().setDot(0);
	}

	private void initField(String format) {
		try
		{
			// Each of H, h, m, s and S becomes a digit slot; the mask passed in here has none of
			// them and is used as is, with '_' showing empty slots.
			String ff = format.replaceAll("H|h|m|s|S", "#");
			MaskFormatter f = new MaskFormatter(ff);
			f.setPlaceholderCharacter('_');
			field = new SwingFactory.JUIFormattedTextField(f);
			this.setEditable(editable);
			// Clears the panel so it holds only this field.
			panel.removeAll();
			getFactory().setPropertyToComponent("minsize", "40x22", field);
			getFactory().setPropertyToComponent("background", "#FFFFFF", field);
			getFactory().putObjectToContainer(field, panel, "growx");
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {

		return panel;
	}

	boolean editable = false;

	@Override
	public void setEditable(boolean editable) {
		this.editable = editable;
		getFactory().setComponentEditable(field, editable);
		getFactory().setComponentEditable(button, editable);
	}

	public void setChangeValueAction(final BeanViewerAction<ViewerContext> changeAction) {
		getFactory().addActionToComponent(getComponent(false, false), changeAction);
	}

	public void setChangeValueActionOnEnter(final BeanViewerAction<ViewerContext> changeAction) {
		getFactory().addActionToComponentOnEnter(field, changeAction);
	}
	
	@Override
	public void setValue(Object object) {
		if (object==null) getFactory().setTextToComponent(field, "");
		else 
		{
			Integer[] hm = (Integer[])object;
			// Pads each part below 10 with a zero, so {7, 5} becomes "07:05", matching the mask.
			StringBuilder st = new StringBuilder("").append(hm[0]<10?"0":"").append(hm[0]).append(":").append(hm[1]<10?"0":"").append(hm[1]);
			getFactory().setTextToComponent(field, st.toString());
		}
	}

	public static class HourWithMinuteViewerTable extends DefaultTableCellViewer<JComponent> {

		public HourWithMinuteViewerTable(UIFactory<JComponent> factory) {
			super(factory);
		}
		
		@Override
		public void setValue(Object object) {
			if (object==null) super.setValue("");
			else 
			{
				Integer[] hm = (Integer[])object;
				StringBuilder st = new StringBuilder("").append(hm[0]<10?"0":"").append(hm[0]).append(":").append(hm[1]<10?"0":"").append(hm[1]);
				super.setValue(st.toString());
			}
		}

	}

	public Class<? extends FieldViewer<JComponent>> getTableCellViewerClass() {
		return HourWithMinuteViewerTable.class;
	}
	
	@Override
	public Object getValue() {
		String s = getFactory().getTextFromComponent(field);
		if ((s==null) || ("".equals(s))) return null;
		try
		{
			// Splits "07:05" into hour 7 and minute 5; text that does not split into exactly two
			// parts gives null, and a part that fails to parse is caught below and also gives
			// null.
			String[] hm = s.split(":");
			if (hm.length!=2) return null;
			Integer h = Integer.parseInt(hm[0]);
			Integer m = Integer.parseInt(hm[1]);
			return new Integer[] {h, m};
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

}
