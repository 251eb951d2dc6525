/*
 * A field viewer that turns an array of RDSrvOperationParam into an input form and reports what
 * was typed as DeviceCommandParam key/value pairs. setValue takes an Object array whose first
 * element is the parameters, and revalidate rebuilds one labelled editor row per parameter.
 * getValue returns those parameters together with readValues, which walks the Param list built in
 * the same order as the rows.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import net.miginfocom.swing.MigLayout;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.lib.misc.CalendarEx;
import ru.branerix.ws.business.vms.websocket.objects.DeviceCommandParam;
import ru.branerix.ws.objects.rds.entities.RDSrvOperationParam;

/**
 * Панель для ввода параметров операции
 * 
 */
public class ParametersOperationViewer extends FieldViewer<JComponent> implements SwingItem {

	public int getShape() {
		return TABBED_SHAPE;
	}

	JPanel panel;
  JScrollPane pane;
	public ParametersOperationViewer(UIFactory<JComponent> factory) {
		super(factory);
		 // A two-column layout holds a label and then its editor in each row.
		 panel = new JPanel(new MigLayout("wrap 2"));
		 pane = new JScrollPane(panel);
	}

	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return pane;
	}
	Object[] value;
	@Override
	public Object getValue() {
		// A fresh pair is built on each call: the parameter array, then the values array or null.
		value=new Object[]{params,readValues()};
		
		return value;
	}

	public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {
	}
	RDSrvOperationParam[] params; 
 	@Override
	public void setValue(Object object) {
		value = (Object[])object;
		// A null or empty value clears params, so revalidate leaves an empty panel.
		if(value !=null && value.length>0) {
		  params = (RDSrvOperationParam[]) value[0];
		} else {
			params=null;
		}		
		revalidate();
	}
 	/**
 	 * readValues treats only DATETYPE specially. NUMBERTYPE values are still read as plain text.
 	 */
 	public static int STRINGTYPE=0;
 	public static int NUMBERTYPE=1;
 	public static int DATETYPE=2;
 	/**
 	 * A Param holds its key, its type, and either a date picker (dates) or a text field
 	 * (everything else).
 	 */
 	public static class Param {
 		int type = STRINGTYPE;
 		CalendarEx calendarEx;
 		JTextField t;
 		String key;
 	}
 	public DeviceCommandParam[] readValues() {
 		// With no rows, the result is null rather than an empty array.
 		if(list.size()>0) {
 		  DeviceCommandParam[] v=new DeviceCommandParam[list.size()];
 		  for(int i=0;i<list.size();i++) {
 		  	Param p = list.get(i);
 		  	DeviceCommandParam vp = new DeviceCommandParam();
 		  	vp.setKey(p.key);
 		  	if(p.type==DATETYPE) {
 		  		vp.setValue(df.format(p.calendarEx.getDate()));
 		  	} else {
 		  	  vp.setValue(p.t.getText());
 		  	}
 		  	v[i]=vp;
 		  }
 		  return v;
 		}
 		return null;
 	}
 	List<Param> list = new ArrayList<Param>();
 	/**
 	 * The picker and readValues share this pattern, so a chosen date is sent as day.month.year
 	 * hour:minute:second.
 	 */
 	SimpleDateFormat df=new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
 	public void revalidate() {
 		// Both are cleared together, so index i in list always matches the i-th editor row.
 		panel.removeAll();
 		list.clear();
 		if(params!=null) {
 		for(RDSrvOperationParam p:params) {
 			panel.add((Component)getFactory().getLabel(p.getDescription()),"");
 			Param param = new Param();
 			param.key=p.getCode();
 			// Only these two exact codes get a date picker.
 			if("EndOfPeriod".equals(p.getCode()) || "BeginningOfPeriod".equals(p.getCode())) { 				
 				CalendarEx x = new CalendarEx();
 				x.setDateFormat(df);
 				panel.add(x,"w 400");
 				param.type=DATETYPE;
 				param.calendarEx=x;
 			} else if(p.getCode().toLowerCase().startsWith("filename")) {
 				JTextField t=(JTextField)getFactory().getTextField();
 				panel.add(t,"w 400, split 2");
 				param.t=t;
 				JButton b = new JButton("Выбрать");
 				panel.add(b,"growx 0");
 				b.addActionListener(new ActionListener() {
 				
 					@Override
 					public void actionPerformed(ActionEvent e) {
 						FileFilter ff=null;
 						int type=0;
 						String fn = t.getText();
 						// Empty text opens the chooser with no preselected file. A chosen file
 						// replaces the field's text with its absolute path.
 						File dest = getFactory().runFileChooser((fn == null || fn.equals("")) ? null : new File(fn),type,ff);
 						if(dest!=null) {
 							t.setText(dest.getAbsolutePath());
 						}
 					}
 				});
 			} else {
  			JTextField t=(JTextField)getFactory().getTextField();
  			panel.add(t,"w 400");
  			param.t=t;
 			  if("DataTransferPeriod".equals(p.getCode()) || "NumAudioFile".equals(p.getCode()) || "port".equals(p.getCode())) {
   		  	param.type=NUMBERTYPE;
  			}
 			}
 			list.add(param);
 		}}
 		// After children change in a visible Swing container, revalidate and repaint are needed
 		// for the new rows to appear.
 		panel.revalidate();
 		panel.repaint();
 	}
}
