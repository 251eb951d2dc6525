/*
 * Builds a maximized window filled with a near-square grid of information panels, sized from
 * properties.panels, and lets callers post text to a panel by its grid index. The grid and the
 * panel array are made once in the constructor, so the other methods work only after it returns.
 */
package ru.raltezo.vms.ui.routesshow.tablo;

import java.awt.Container;
import java.awt.GridLayout;
import java.util.stream.IntStream;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class MainFrame extends JFrame {
	private static final long serialVersionUID = -923320484128733312L;
	private InformationPanel[] panels;
	
	public MainFrame(Properties properties) {
		super ();
		setTitle("Панели информирования");
		setExtendedState(JFrame.MAXIMIZED_BOTH);
		setLocationRelativeTo(null);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setContentPane (init(properties));
	}
	
	public void setMessageToPanel (int no, String msg) {
		// Indexes beyond the grid are dropped; negative indexes are not checked.
		if (no < panels.length)
			this.panels[no].addInfo(msg);
	}
	
	private Container init (Properties properties) {
		// A near-square grid with at least the requested number of cells; 1000 panels gives 32 by
		// 32, 1024 cells.
		int x = (int)Math.round (Math.sqrt(properties.panels));
		int y = 1 + properties.panels / x;
		JPanel panel = new JPanel (new GridLayout (x, y));
		
		this.panels = new InformationPanel[x*y];
		
		// Panels are added in index order, so array slot i and the i-th grid cell hold the same
		// panel.
		IntStream.range(0, x*y).mapToObj(i -> {
			InformationPanel l = new InformationPanel(i, 2);
			l.addInfo ("Панель");
			l.addInfo (Integer.toString(i));
			panels [i] = l;
			return l;
		}).forEach(panelComponent -> panel.add (panelComponent));
		
		return panel;
	}
	
	/**
	 * Returns the cell count, which can exceed the request: 10 panels gives a 3 by 4 grid, 12
	 * cells.
	 */
	public int getPanels() {
		return panels.length;
	}

}
