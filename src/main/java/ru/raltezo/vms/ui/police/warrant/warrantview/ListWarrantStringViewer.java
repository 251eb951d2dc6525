/*
 * Renders a list of warrant strings as an editable board in a scroll pane and issues warrants from
 * it. Each call to setBValue discards the previous panels and rebuilds them. For each string it
 * adds a header with the roster subdivision, post number and warrant kind. For each of that
 * string's templates it adds a panel with a transport field, up to three officer fields, a
 * callsign field and an issue button. The field viewers are stored on their template so the
 * button's listener can read the edited values back, validate them, mark the warrant active and
 * save it through the warrant web-service proxy.
 */
package ru.raltezo.vms.ui.police.warrant.warrantview;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.police.officers.OfficerDirectoryViewer;
import ru.raltezo.vms.ui.transport.TransportDirectoryViewer;
import ru.branerix.beanviewer.core.DefaultViewer;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.client.soap.proxy.vms.PoliceWarrantWSProxy;
import ru.branerix.ws.objects.police.entities.Officer;
import ru.branerix.ws.objects.police.entities.PoliceWarrant;
import ru.branerix.ws.objects.vms.entities.Transport;

public class ListWarrantStringViewer extends BigContentViewer<JComponent>  implements SwingItem {

	/**
	 * Scroll pane around mainpane; getPanel and createContentComponent both return it, so hosts
	 * always get the scrolled board.
	 */
	JScrollPane pane;
	
	JPanel mainpane = new JPanel(new MigLayout("gap 5, ins 0"));

	/**
	 * The list last passed to setBValue; null renders an empty board.
	 */
	List<WarrantString> value ;
	WarrantBeanPanel<JComponent> panel;
	/**
	 * Replaced on every rebuild and parented to this viewer's context; each field viewer created
	 * in addWS gets a ViewerContext whose parent is this one.
	 */
	PanelContext pc;
	
	public ListWarrantStringViewer(UIFactory<JComponent> factory) {
		super(factory);
		
		mainpane.setBackground(Color.WHITE);
		pane = new JScrollPane(mainpane);
	}
	
	private void revalidate() {
		
		// Clearing first keeps panels from a previous value from piling up on the board.
		mainpane.removeAll();

		panel = new WarrantBeanPanel<JComponent>();
		 pc = new PanelContext();
		panel.setPc(pc);
		pc.setParentContext(getViewerContext());

		if (value != null)
		for (WarrantString ws: value) {
			
			addWS(ws);
			
		}
		

		
		// Revalidate then repaint is the Swing sequence needed after removing and adding children,
		// or the new panels may not be laid out and drawn.
		mainpane.revalidate();
		mainpane.repaint();
		pane.repaint();
	}
	
	/**
	 * Icon paths for the buttons, resolved against this class through getResource.
	 */
	static String user = "/data/icons/user.png" ;
	static String car = "/data/icons/car.png";

	private void addWS(WarrantString ws) {
		
		JPanel common = new JPanel(new MigLayout());
		common.setBorder(new TitledBorder(ws.getPoliceRoster().getSubdivision().getDescription()));
		JLabel label = new JLabel("Пост №"+ws.getPp().getNum());
		common.add(label, "wrap");
		label = new JLabel(ws.getPp().getWarrantKind().getDescription());
		common.add(label);
		common.setMinimumSize(new Dimension(200, 150));
		
		// The header starts a new row for each warrant string; its template panels are added with
		// only "grow", so they follow on the same row.
		mainpane.add(common, "newline, grow");
		
		// wt is final because the issue button's listener captures it.
		for (final WarrantTemplate wt: ws.getListTemplates()) {
			common = new JPanel(new MigLayout("wrap 2"));
			common.setBorder(new TitledBorder(wt.getRoster()));
			common.setMinimumSize(new Dimension(230, 150));
			
			TransportDirectoryViewer<JComponent> tv = new TransportDirectoryViewer<JComponent>(getFactory());
			tv.setContentClass(Object.class);
			ViewerContext vc = new ViewerContext();
			vc.setParentContext(pc);
			FieldPresentation<JComponent> fp = new FieldPresentation();
			fp.setViewer(tv);
			vc.setPresentator(fp);
			tv.setViewerContext(vc);
			tv.setValue(wt.getWarrant().getTransport());
			// Stored on the template so the listener can read the chosen transport when the button
			// is pressed.
			wt.setTv(tv);
			
			common.add(new JButton(new ImageIcon(this.getClass().getResource(car))));
			common.add((Component)tv.getComponent(true, true));
			
			// one officer field per crew member, up to three
			if (wt.getCountSt() > 0) {
				OfficerDirectoryViewer<JComponent> v = new OfficerDirectoryViewer<JComponent>(getFactory());
				ViewerContext vc1 = new ViewerContext();
				vc1.setParentContext(pc);
				v.setContentClass(Object.class);
				FieldPresentation<JComponent> fp1 = new FieldPresentation();
				fp1.setViewer(v);
				vc1.setPresentator(fp1);
				v.setViewerContext(vc1);
				v.setValue(wt.getWarrant().getOfficer1());
				wt.setOfficerDirectoryViewer1(v);
				common.add(new JButton(new ImageIcon(this.getClass().getResource(user))));
				common.add((Component)v.getComponent(true, true));
			}
			// Slots beyond getCountSt get no viewer and their template setter stays null. For
			// example, with getCountSt() of 2, viewers 1 and 2 are created, and the listener
			// leaves officer3 on the warrant as it was.
			if (wt.getCountSt() > 1) {
				OfficerDirectoryViewer<JComponent> v = new OfficerDirectoryViewer<JComponent>(getFactory());
				ViewerContext vc1 = new ViewerContext();
				vc1.setParentContext(pc);
				v.setContentClass(Object.class);
				FieldPresentation<JComponent> fp1 = new FieldPresentation();
				fp1.setViewer(v);
				vc1.setPresentator(fp1);
				v.setViewerContext(vc1);
				v.setValue(wt.getWarrant().getOfficer2());
				wt.setOfficerDirectoryViewer2(v);
				common.add(new JButton(new ImageIcon(this.getClass().getResource(user))));
				common.add((Component)v.getComponent(true, true));
			}
			if (wt.getCountSt() > 2) {
				OfficerDirectoryViewer<JComponent> v = new OfficerDirectoryViewer<JComponent>(getFactory());
				ViewerContext vc1 = new ViewerContext();
				vc1.setParentContext(pc);
				v.setContentClass(Object.class);
				FieldPresentation<JComponent> fp1 = new FieldPresentation();
				fp1.setViewer(v);
				vc1.setPresentator(fp1);
				v.setViewerContext(vc1);
				v.setValue(wt.getWarrant().getOfficer3());
				wt.setOfficerDirectoryViewer3(v);
				common.add(new JButton(new ImageIcon(this.getClass().getResource(user))));
				common.add((Component)v.getComponent(true, true));
			}
			DefaultViewer<JComponent> v = new DefaultViewer<JComponent>(getFactory());
			ViewerContext vc1 = new ViewerContext();
			vc1.setParentContext(pc);
			FieldPresentation<JComponent> fp1 = new FieldPresentation();
			fp1.setViewer(v);
			vc1.setPresentator(fp1);
			v.setViewerContext(vc1);
			// The callsign is editable only while the warrant is inactive, meaning getActive() is
			// null or 0; the same test drives the button's enabled state.
			v.setEditable(! (wt.getWarrant().getActive() != null && wt.getWarrant().getActive() !=0));
			v.setValue(wt.getWarrant().getCallsign());
			wt.setSignViewer(v);
			common.add(new JLabel("Позывной"));
			common.add((Component)v.getComponent(true, true));
			
			final JButton b = new JButton("Выпустить");
			b.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					PoliceWarrantWSProxy warrantWSProxy = (PoliceWarrantWSProxy)CurrentProxyFactory.getProxy(PoliceWarrant.class, getViewerContext().getKeyPage());
	        		// w is the template's own warrant object, so the values copied below change it
	        		// even when validation fails and nothing is saved.
	        		PoliceWarrant w = wt.getWarrant();
	        		w.setCallsign((String)wt.getSignViewer().getValue());
	        		w.setTransport((Transport)wt.getTv().getValue());
	        		
	        		if (wt.getOfficerDirectoryViewer1() != null) w.setOfficer1((Officer)wt.getOfficerDirectoryViewer1().getValue());
	        		if (wt.getOfficerDirectoryViewer2() != null) w.setOfficer2((Officer)wt.getOfficerDirectoryViewer2().getValue());
	        		if (wt.getOfficerDirectoryViewer3() != null) w.setOfficer3((Officer)wt.getOfficerDirectoryViewer3().getValue());

	        		// Saving needs a non-empty callsign, a transport and at least one officer;
	        		// otherwise a warning with an OK button is shown.
	        		if (w.getCallsign().equals("") || w.getTransport() == null || (w.getOfficer1()== null && w.getOfficer2()== null && w.getOfficer3()== null )) {
	            		InitializedVariable.getFactory(getViewerContext().getKeyPage())
						.runMessageEx(new WarningMessage("Введите позывной, транспорт и хотя бы одного сотрудника"), new BeanViewerAction[] { new MessageOKButton()});
	            		
	        		} else {
	               		// Active is set to 1 before saving. The warrant returned by save replaces
	               		// the template's one, and its active value then disables the button and
	               		// locks the callsign.
	               		w.setActive(1);
		        		w = warrantWSProxy.save(InitializedVariable.getContext(getViewerContext().getKeyPage()),w);
		
		        		wt.setWarrant(w );
	            		b.setEnabled(! (wt.getWarrant().getActive() != null && wt.getWarrant().getActive() !=0));
	            		wt.getSignViewer().setEditable(! (wt.getWarrant().getActive() != null && wt.getWarrant().getActive() !=0) );	            		
	        		}
					
					
				}
			});
			// Initial state: a warrant that is already active cannot be issued again from this
			// panel.
			b.setEnabled(! (wt.getWarrant().getActive() != null && wt.getWarrant().getActive() !=0));
			
			common.add(b, "spanx");
			
			mainpane.add(common, "grow");
		}
		
	}

	@Override
	public JComponent getPanel() {
		return pane;
	}
	
	@Override
	public JComponent createContentComponent() {
		return pane;
	}	

	public Object getBValue() {
		return null;
	}

	@SuppressWarnings("unchecked")
	public void setBValue(Object value) {
		// Unchecked cast: any List passes here, and an element that is not a WarrantString fails
		// later in the rebuild loop.
		this.value = (List<WarrantString>)value;
		revalidate();
	}

	public java.util.List<Object> remove() {
		return null;
	}

	public void add(List<?> obj) {
		
	}

	@Override
	public Object getCurrent() {
		return null;
	}
	
	@Override
	public List<Object> getSelectedItems() {
		return null;
	}

	public int[] getSelectedRows() {
		return null;
	}

	public void addHotKey(BeanViewerAction<ViewerContext> bva) {
		
	}

	public void updateValue(Object value, ActionID id) {
		// An update of any kind rebuilds the whole board from the new value.
		setBValue(value);
		
	}

	public void addActionOnSelectionListener(BeanViewerAction<AbstractContext<?>> bva) {
		
	}
}
