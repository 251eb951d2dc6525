/*
 * Builds Swing widgets for the bean viewer, wires their Swing events to BeanViewerAction objects,
 * and applies string-keyed display properties to components. Pages are opened through flow
 * managers kept in the flowManagers map under a page key, and the empty key "" is the default that
 * the key-less overloads use. Every page panel comes from createPanel, which reuses a SwingPanel
 * from the static panels cache when a cached panel is neither visible nor held on any registered
 * flow manager's stack. ModalWindowFlowManager gives each page its own JDialog or JFrame, while
 * OnePanelFlowManager swaps pages inside one shared container. Validation colouring restores the
 * backgrounds that rememberComponentBackgroundColor stored in mapColor, so that method has to run
 * before setValidateToComponent can restore a colour.
 */
package ru.branerix.beanviewer.swing;

import com.jhlabs.image.ConvolveFilter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.text.Format;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.Stack;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.FontUIResource;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.JTextComponent;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.effect.BufferedImageOpEffect;
import org.jdesktop.jxlayer.plaf.effect.LayerEffect;
import org.jdesktop.jxlayer.plaf.ext.LockableUI;
import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;

import ru.branerix.beanviewer.classes.ViewWithKey;
import ru.branerix.beanviewer.core.BaseNode;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.DefaultViewer;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.ManagerBeanPanel;
import ru.branerix.beanviewer.core.PropertyManager;
import ru.branerix.beanviewer.core.Settings;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.core.flow.FlowManager;
import ru.branerix.beanviewer.core.layout.UIGLayoutManager;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.core.tree.Tree;
import ru.branerix.beanviewer.core.ui.UIMainProperties;
import ru.branerix.beanviewer.dialog.CommonMessage;
import ru.branerix.beanviewer.dialog.WindowMessage;
import ru.branerix.beanviewer.swing.layout.DefaultSwingLayoutManager;
import ru.branerix.beanviewer.swing.layout.FourColumnLayoutManager;
import ru.branerix.beanviewer.swing.layout.GroupSwingLayoutManager;
import ru.branerix.beanviewer.swing.layout.LargeSimpleFieldsLayout;
import ru.branerix.beanviewer.swing.layout.TabSplitPercentLayoutManager;
import ru.branerix.beanviewer.swing.layout.TestSwingLayoutManager;
import ru.branerix.beanviewer.swing.viewers.SwingObjectManager;
import ru.branerix.beanviewer.swing.viewers.SwingTree;
import ru.branerix.beanviewer.swing.viewers.directory.TDVComboBox;
import ru.branerix.beanviewer.swing.viewers.list.MultiSortTableCellHeaderRenderer;
import ru.branerix.beanviewer.swing.viewers.list.SwingListTableModel;
import ru.branerix.beanviewer.validator.ValidatorListener;
import ru.branerix.beanviewer.viewer.AsyncBVA;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.ByteArrayFromFileViewer;
import ru.branerix.beanviewer.viewer.ComplexObjectViewer;
import ru.branerix.beanviewer.viewer.ImageViewer;
import ru.branerix.beanviewer.viewer.ListActionViewer;
import ru.branerix.beanviewer.viewer.ObjectManager;
import ru.branerix.beanviewer.viewer.action.ActionList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.directory.AutoSearchComboBoxEditor;
import ru.branerix.beanviewer.viewer.directory.TunedDirectoryViewer;
import ru.branerix.beanviewer.viewer.list.ListTableEditor;
import ru.branerix.beanviewer.viewer.list.ListTableRenderer;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.menu.Menu;
import ru.branerix.beanviewer.viewer.menu.MenuAction;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.beanviewer.viewer.simple.BigDecimalViewer;
import ru.branerix.beanviewer.viewer.simple.BooleanViewer;
import ru.branerix.beanviewer.viewer.simple.ClassViewer;
import ru.branerix.beanviewer.viewer.simple.ColorViewer;
import ru.branerix.beanviewer.viewer.simple.PSValue;
import ru.branerix.beanviewer.viewer.simple.SliderValue;
import ru.branerix.beanviewer.viewer.simple.SliderViewer;
import ru.branerix.beanviewer.viewer.simple.date.DateWithButton;

/**
 * Swing-реализация UI
 * Отвечает за создание визуальных элементов и их связку с данными
 */
public class SwingFactory extends UIFactory<JComponent> {
	/**
	 * Gives each page its own top-level window, wrapped in a lockable JXLayer. prevStack holds one
	 * Object[]{window, panel} pair per open page, with the most recent page on top, and
	 * pageContainer and pageContainerpanel mirror that top entry.
	 */
	public static class ModalWindowFlowManager implements FlowManager<JComponent> {
		private UIFactory<JComponent> factory;
		@SuppressWarnings("unused")
		private Component firstPage;
		
		/**
		 * Read only while newPage creates a window, so changing it affects windows opened
		 * afterwards; the factory's newWindow also sets the flag directly on the current window.
		 */
		private boolean alwaysOnTop = false;
		/**
		 * @return the alwaysOnTop
		 */
		public boolean isAlwaysOnTop() {
			return alwaysOnTop;
		}


		/**
		 * @param alwaysOnTop the alwaysOnTop to set
		 */
		public void setAlwaysOnTop(boolean alwaysOnTop) {
			this.alwaysOnTop = alwaysOnTop;
		}


		/**
		 * Starts as null, so setCursor and currentPostion must not be called before the first
		 * newPage; closePage and backward move these two fields back to the new stack top.
		 */
		private Component pageContainer;
		private BeanPanel<JComponent> pageContainerpanel;
		/**
		 * Replaced on every newPage call and not restored when pages close, so setLocked and
		 * getLockableUI always act on the layer of the most recently created page.
		 */
		protected JXLayer<JComponent> layer;
		protected LockableUI lockableUI;
		
		
		/**
		 * true creates JDialog windows and false creates JFrame windows. Every cast of
		 * pageContainer in this class depends on this flag matching the type that newPage created.
		 */
		boolean modal=true;

		public ModalWindowFlowManager(UIFactory<JComponent> factory) {
			super();
			this.factory = factory;
		}

		
		/**
		 * @param factory
		 * @param modal
		 */
		public ModalWindowFlowManager(UIFactory<JComponent> factory, boolean modal) {
			super();
			this.factory = factory;
			this.modal=modal;
		}


		/**
		 * Reshows the current top window and makes it focusable. The factory's newWindow calls
		 * this when a window for the page key already exists.
		 */
		public void currentPostion() {
			pageContainer.setVisible(true);			
			pageContainer.setFocusable(true);
		}
		
		
		/**
		 * The shorter overloads pass null for the action, and the four-argument form also passes
		 * "" as keyView.
		 */
		public void newPage(Class<?> contentClass, Class<?> fieldClass, Object obj, ViewerContext vc, String keyView) {
			newPage(contentClass, fieldClass, obj, vc, keyView, null);
		}

		public void newPage(Class<?> contentClass, Class<?> fieldClass, Object obj, ViewerContext vc) {
			newPage(contentClass, fieldClass, obj, vc, "", null);
		}

		/**
		 * Shared by every blink timer of this manager. Each tick adds one and wraps to 0 at the
		 * list size: with titles [A, B, C] the ticks show B, C, A, B and so on.
		 */
		int blinkState=0;
		/**
		 * Creates the window, gets a possibly cached panel from the factory, pushes the pair,
		 * installs close handling and the lock layer, then sizes, titles and shows the window. The
		 * last title set wins: first the panel's "Title" client property, then the action name,
		 * then getTitleForm.
		 */
		public void newPage(Class<?> contentClass, Class<?> fieldClass, Object obj, ViewerContext vc, String keyView, final BeanViewerAction<?> bva) {
			if(modal) {
			pageContainer = new JDialog();
			((JDialog)pageContainer).setAlwaysOnTop(alwaysOnTop);
			}else{
				pageContainer = new JFrame();
				((JFrame)pageContainer).setAlwaysOnTop(alwaysOnTop);	
				
			}
			if (firstPage == null)
				firstPage = pageContainer;
			// createPanel may return a cached panel, and the isStacked check in the factory keeps
			// a panel that is already on this stack from being handed out again.
			pageContainerpanel = factory.createPanel(contentClass, fieldClass, obj, vc, keyView);
			// The same array object is pushed and captured by the close listener. Stack.remove
			// compares arrays by identity, so closePage removes exactly this entry.
			final Object[] page = new Object[]{pageContainer, pageContainerpanel};
			prevStack.push(page);
			JComponent panel = pageContainerpanel.getPanel();
			panel.setVisible(true);

			// With DO_NOTHING_ON_CLOSE the close button leaves the window open, but the
			// windowClosing listener added below still runs and calls closePage.
			if(pageContainerpanel.isNotClose())
				if(modal)
					((JDialog)pageContainer).setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
				else
					((JFrame)pageContainer).setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			
			// Both branches register the same listener; they differ only in the cast needed to
			// reach addWindowListener.
			if (modal) {						
				((JDialog)pageContainer).addWindowListener(new WindowAdapter() {
					@Override
					public void windowClosing(WindowEvent e) {
						closePage(page);
					}
				});
			} else {
				((JFrame)pageContainer).addWindowListener(new WindowAdapter() {
					@Override
					public void windowClosing(WindowEvent e) {
						closePage(page);
					}
				});
			}
			

			// The panel is wrapped rather than added directly, so setLocked can draw the page
			// through the MyFilter effect while input is blocked.
			layer = new JXLayer<JComponent>(panel);
			lockableUI = new LockableUI(new LayerEffect[] {
					new BufferedImageOpEffect(new BufferedImageOp[] { new MyFilter() })});
			layer.setUI(lockableUI);

			
			
			// Falls back to a 200 by 100 minimum when the panel gives no minimum size.
			if(pageContainerpanel.getMinSize()!=null)
			pageContainer.setMinimumSize(pageContainerpanel.getMinSize());
				else
			pageContainer.setMinimumSize(new Dimension(200,100));

			if(pageContainerpanel.getMaxSize()!=null)
				pageContainer.setMaximumSize(pageContainerpanel.getMaxSize());

			
			if(pageContainerpanel.getSize()!=null)
			pageContainer.setSize(pageContainerpanel.getSize());
			
			// pack sizes the window from the preferred sizes of its content, and
			// setLocationRelativeTo(null) centres it on the screen.
			if (modal) {						
				((JDialog)pageContainer).getContentPane().add(layer);
				((JDialog)pageContainer).pack();
				((JDialog)pageContainer).setLocationRelativeTo(null);
				((JDialog)pageContainer).setTitle((String)panel.getClientProperty("Title"));
			} else {
				((JFrame)pageContainer).getContentPane().add(layer);
				((JFrame)pageContainer).pack();
				((JFrame)pageContainer).setLocationRelativeTo(null);
				((JFrame)pageContainer).setTitle((String)panel.getClientProperty("Title"));
			}
			
			// Clamps each dimension of the packed size to the panel's maximum separately. Example:
			// with a maximum of 800x600 and a packed size of 1000x500, the window becomes 800x500.
			if(pageContainerpanel.getMaxSize()!=null){
				Dimension d=pageContainerpanel.getMaxSize();
				Dimension newD=pageContainer.getSize();
				if(pageContainer.getHeight()>d.getHeight())
					newD.setSize(newD.getWidth(), d.getHeight());
				if(pageContainer.getWidth()>d.getWidth())
					newD.setSize(d.getWidth(),newD.getHeight());
				pageContainer.setSize(newD);
			}
			
			
			
			// The title list starts with the normal title and then the blink strings, and a Swing
			// Timer cycles through it on the event thread.
			if(pageContainerpanel.getBlink()!=null){
				 final List<String> titles=new ArrayList<String>();
				 titles.add((String)panel.getClientProperty("Title"));
				 for(String s:pageContainerpanel.getBlink())
					 titles.add(s);
				 
				 // Interval in milliseconds, with 1000 when the panel sets none.
				 int blinkInterval=1000;
				 if(pageContainerpanel.getBlinkInterval()!=null)
					 blinkInterval=pageContainerpanel.getBlinkInterval();
				
				 final Component blinkWindow = pageContainer;
				 Timer makeItBlink=new Timer(blinkInterval, new ActionListener(){
					    public void actionPerformed(ActionEvent e) {
					    	blinkState++;
					    	if(blinkState>=titles.size())
					    		blinkState=0;
					    	String t=titles.get(blinkState);
					    	if(modal)
					    		((JDialog)blinkWindow).setTitle(t);
							else
								((JFrame)blinkWindow).setTitle(t);
					    }
					});
				 makeItBlink.start();
			}
			
			
				
			
			// Queued on the event thread, so focus and afterShowForm run after this method has
			// made the window visible; for a modal dialog, setVisible blocks and the queued task
			// runs from the dialog's own event loop.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					pageContainerpanel.setDefaultFocus();
					if(bva!=null)
						bva.afterShowForm(pageContainerpanel.getPanelContext());
				}
			});
			
			
			if(bva!=null &&  bva.getName()!=null){
				pageContainerpanel.setTitle(bva.getName());
				if(modal)
				((JDialog)pageContainer).setTitle(bva.getName());
				else
					((JFrame)pageContainer).setTitle(bva.getName());
			}
			
			if(pageContainerpanel.getTitleForm()!=null)
				if(modal)
				((JDialog)pageContainer).setTitle(pageContainerpanel.getTitleForm());
				else
					((JFrame)pageContainer).setTitle(pageContainerpanel.getTitleForm());
			
			// setModal is applied just before setVisible, so for a modal dialog the call below
			// blocks until the window is hidden.
			if(modal)
				((JDialog)pageContainer).setModal(modal);
			pageContainer.setVisible(true);
		}

		public Component getPageContainer() {
			return pageContainer;
		}

		/**
		 * Removes the entry and moves the current window and panel back to the new top only when
		 * the panel may be closed, the entry was still on the stack and pages remain. The closing
		 * panel is destroyed in every case.
		 */
		@SuppressWarnings("unchecked")
		private void closePage(Object[] page) {
			BeanPanel<JComponent> closing = (BeanPanel<JComponent>)page[1];
			if (!closing.isNotClose() && prevStack.remove(page) && !prevStack.isEmpty()) {
				Object[] top = (Object[])prevStack.peek();
				pageContainer = (Component)top[0];
				pageContainerpanel = (BeanPanel<JComponent>)top[1];
			}
			closing.destroy();
		}

		@Override
		public String getPathComponent() {
			return "";
		}
		
		/**
		 * Pops one page at a time until backward reports an empty stack, hiding and destroying the
		 * windows from the top down.
		 */
		@Override
		public void close() {
			while (backward())
				;
		}
				
		
		/**
		 * Returns false without changes on an empty stack. After the last page is popped,
		 * pageContainer still refers to that hidden window.
		 */
		@Override
		public boolean backward() {
			if (prevStack.isEmpty())
				return false;
			
			// The popped panel is destroyed and its window hidden. pageContainer then points at
			// the new top window, and pageContainerpanel at the new top panel.
			Object[] o = (Object[])prevStack.pop();
			pageContainer = (Component)o[0];
			((BeanPanel)o[1]).destroy();
			pageContainer.setVisible(false);
			if (!prevStack.isEmpty()) {
				pageContainer = (Component)((Object[])prevStack.get(prevStack.size() - 1))[0];
				pageContainerpanel = (BeanPanel<JComponent>)((Object[])prevStack.get(prevStack.size() - 1))[1];
			}
			
			return true;
		}
		
		/**
		 * Raw Object[] entries of {Component, BeanPanel}. The current page is included, which lets
		 * the factory's isStacked see it through getPanelsCache.
		 */
		private Stack<Object> prevStack = new Stack<Object>();

		/**
		 * true only when no window of this manager is open.
		 */
		@Override
		public boolean isRoot() {
			return prevStack.isEmpty();
		}

		@Override
		public void setCursor(int cursor) {
			// HOURGLASS_CURSOR shows the wait cursor; NORMAL_CURSOR and any other value the default one.
			switch (cursor) {
			case HOURGLASS_CURSOR:
				pageContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				break;
			case NORMAL_CURSOR:
				pageContainer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				break;
			default:
				pageContainer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				break;
			}
		}

		/**
		 * Returns the top panel, or null before the first newPage.
		 */
		@Override
		public UISetter<JComponent> getCurrentPanel() {
			return pageContainerpanel;
		}
		@Override
		public LockableUI getLockableUI() {
			return lockableUI;
		}

		@Override
		public void setLocked(boolean locked) {
			lockableUI.setLocked(locked);
			lockableUI.updateUI(layer);
		}
		
		/**
		 * Lists the Swing components of every stacked page from bottom to top. The factory reads
		 * this list in isStacked and in setUIMainProperties.
		 */
		@SuppressWarnings("unchecked")
		@Override
		public List<JComponent> getPanelsCache() {
			Enumeration<Object> em = prevStack.elements();
			List<JComponent> ll = new ArrayList<JComponent>();
			while (em.hasMoreElements()) {
				Object[] c = (Object[]) em
						.nextElement();
				ll.add(((BeanPanel<JComponent>) c[1]).getPanel());
			}
			return ll;
		}


		/**
		 * Windows share no container, so there is no common component to return.
		 */
		@Override
		public JComponent getCommonComponent() {
			return null;
		}
		
	}
	

	/**
	 * Convolves the image with blurMatrix as a 5 by 5 kernel. CLAMP_EDGES makes pixels beyond the
	 * border take the nearest edge value. The lock layers of both flow managers use it as their
	 * effect.
	 */
	public static class MyFilter extends ConvolveFilter {
		/**
		 * Must keep exactly 25 values to match the 5 by 5 size passed to the super constructor.
		 */
		protected static float blurMatrix[] = { 0.14285715f, 0.028571429f, 0, 0.028571429f, 0.14285715f, 0.057142857f, 0,
				0.014285714f, 0.014285714f, 0.057142857f, 0, 0.014285714f, 0, 0.014285714f, 0, 0.057142857f, 0.014285714f,
				0.014285714f, 0, 0.057142857f, 0.14285715f, 0.028571429f, 0, 0.028571429f, 0.14285715f };

		public MyFilter() {
			super(5, 5, blurMatrix);
			setEdgeAction(CLAMP_EDGES);
		}
	}
	
	
	/**
	 * Shows one page at a time inside the shared panel main. Earlier pages wait as BeanPanels on
	 * prevStack, and bp is the page now shown. All pages share one layer and one LockableUI built
	 * in the constructor.
	 */
	public static class OnePanelFlowManager implements FlowManager<JComponent> {
		protected UIFactory<JComponent> factory;
		
		/**
		 * Holds only earlier pages; the current page is in bp, so an empty stack means the first
		 * page is showing.
		 */
		protected Stack<BeanPanel<JComponent>> prevStack = new Stack<BeanPanel<JComponent>>();
		
		/**
		 * @return the prevStack
		 */
		public Stack<BeanPanel<JComponent>> getPrevStack() {
			return prevStack;
		}

		protected BeanPanel<JComponent> bp;
		
		/**
		 * Internal page holder wrapped by the layer. mpane is the caller's container, which
		 * receives the layer.
		 */
		protected JComponent main = new JPanel(new BorderLayout());

		protected JXLayer<JComponent> layer;
		protected LockableUI lockableUI;

		
		JComponent mpane;
		
		@Override
		public LockableUI getLockableUI() {
			return lockableUI;
		}

		@Override
		public void setLocked(boolean locked) {
			lockableUI.setLocked(locked);
			lockableUI.updateUI(layer);
		}

		/**
		 * Adds the layer with BorderLayout.CENTER, so mpane should use BorderLayout, as the panel
		 * built in runApplication does.
		 */
		public OnePanelFlowManager(JComponent main, UIFactory<JComponent> factory) {
			super();
			this.mpane=main;
			this.factory = factory;
			layer = new JXLayer<JComponent>(this.main);
			lockableUI = new LockableUI(new LayerEffect[] {
					new BufferedImageOpEffect(new BufferedImageOp[] { new MyFilter() })});
			layer.setUI(lockableUI);
			mpane.add(layer,BorderLayout.CENTER);
		}
		
		public void newPage(Class<?> contentClass, Class<?> fieldClass, Object obj, ViewerContext vc) {
			newPage(contentClass, fieldClass, obj, vc, "", null);
		}

		public void newPage(Class<?> contentClass, Class<?> fieldClass, Object obj, ViewerContext vc, String keyView) {
			newPage(contentClass, fieldClass, obj, vc, keyView, null);
		}

		/**
		 * Hides and pushes the current page, then builds, adds and shows the new one. Unlike the
		 * window manager, focus and afterShowForm run at once, before this method returns.
		 */
		@Override
		public void newPage(Class<?> contentClass, Class<?> fieldClass, Object obj, ViewerContext vc, String keyView, BeanViewerAction<?> bva) {
			// main has children only after a page was shown, so the first call pushes nothing and
			// isRoot stays true.
			if (main.getComponentCount() > 0) {
				((JComponent)main.getComponent(0)).setVisible(false);
				prevStack.push(bp);
				main.removeAll();
			}
			bp = factory.createPanel(contentClass, fieldClass, obj, vc, keyView);
			JComponent panel = bp.getPanel();
			panel.setVisible(true);
			main.add(panel);
						
			((JComponent)main.getComponent(0)).setVisible(true);
			main.revalidate();
			main.repaint();
			
			
			
			bp.setDefaultFocus();
			if(bva!=null)
				bva.afterShowForm(bp.getPanelContext());
		}

		/**
		 * Even with an empty stack it hides, destroys and removes the current page; it then
		 * returns false and leaves main empty.
		 */
		@Override
		public boolean backward() {
			if (main.getComponentCount() > 0) {
				((JComponent)main.getComponent(0)).setVisible(false);
				bp.destroy(); 
				main.removeAll();
			}
						
			if (prevStack.isEmpty())
				return false;

			// The earlier BeanPanel is shown again as it was, not rebuilt from the factory.
			bp = prevStack.pop();

			((Component)bp.getPanel()).setVisible(true);
			main.add(bp.getPanel());
			main.revalidate();
			main.repaint();

			return true;
		}

		@Override
		public boolean isRoot() {
			return prevStack.isEmpty();
		}

		@Override
		public void setCursor(int cursor) {
			switch (cursor) {
			case HOURGLASS_CURSOR:
				main.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				break;
			case NORMAL_CURSOR:
				main.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				break;
			default:
				main.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				break;
			}
		}

		@Override
		public UISetter<JComponent> getCurrentPanel() {
			return bp;
		}

		
		@SuppressWarnings("unchecked")
		@Override
		public List<JComponent> getPanelsCache() {
			Enumeration<BeanPanel<JComponent>> em = prevStack.elements();
			List<JComponent> ll = new ArrayList<JComponent>();
			while (em.hasMoreElements()) {
				BeanPanel<JComponent> c = em
						.nextElement();
				ll.add(c.getPanel());
			}
			return ll;
		}

		/**
		 * Does nothing here; the factory's close(keyPage) still removes this manager from its map
		 * afterwards.
		 */
		@Override
		public void close() {
			
		}

		@Override
		public String getPathComponent() {
			return "";
		}

		@Override
		public JComponent getCommonComponent() {
			return mpane;
		}

	}

	/**
	 * After each newPage and backward, rebuilds a title path from the stack and the current page
	 * and sends it to the factory's flow navigator.
	 */
	public static class OnePanelWithNavigatorFlowManager extends OnePanelFlowManager {
		
		
		private String path="";
		
		public OnePanelWithNavigatorFlowManager(
				JComponent main,
				UIFactory<JComponent> factory) {
			super(main, factory);
		}

		/* (non-Javadoc)
		 * @see ru.branerix.beanviewer.swing.SwingFactory.OnePanelFlowManager#backward()
		 */
		@Override
		public boolean backward() {
			// The path is computed after the superclass has changed the stack, so it reflects the
			// page now shown.
			boolean ret=super.backward();
			path=getPath();
			factory.getFlowNavigator().setPath(path);
			return ret;
		}

		/* (non-Javadoc)
		 * @see ru.branerix.beanviewer.swing.SwingFactory.OnePanelFlowManager#newPage(java.lang.Class, java.lang.Class, java.lang.Object, ru.branerix.beanviewer.viewer.action.ViewerContext, java.lang.String, ru.branerix.beanviewer.viewer.BeanViewerAction)
		 */
		@Override
		public void newPage(Class<?> contentClass, Class<?> fieldClass,
				Object obj, ViewerContext vc, String keyView,
				BeanViewerAction<?> bva) {
			super.newPage(contentClass, fieldClass, obj, vc, keyView, bva);
			path=getPath();
			factory.getFlowNavigator().setPath(path);
			
		}


		/* (non-Javadoc)
		 * @see ru.branerix.beanviewer.swing.SwingFactory.OnePanelFlowManager#getPathComponent()
		 */
		@Override
		public String getPathComponent() {
			return path;
		}

		/**
		 * Example: stacked titles "Main" and "Orders" with current title "Order 5" give "Main /
		 * Orders / Order 5". The separator is skipped while ret is still "", so a leading empty
		 * title adds no extra " / ".
		 */
		private String getPath(){
			String ret="";
			if (prevStack.isEmpty()){
				if(bp!=null)
					ret=bp.getTitle();
			}else{
			
			for (BeanPanel<JComponent> bpl:prevStack){
				ret=ret+((ret.equals(""))?(""):(" / "))+bpl.getTitle();
			}
			if (bp!=null){
				ret=ret+((ret.equals(""))?(""):(" / "))+bp.getTitle();
			}
			}
			return ret;
		}
		
	}
	
	/**
	 * Получение экземпляра класса фабрики
	 * @return	экземпляр класса SwingFactory
	 */
	public static SwingFactory getInstance() {
		// Creates the shared factory lazily and maps value types to viewer classes. Object.class
		// is mapped to ComplexObjectViewer in the same way as the specific types.
		if (currentFactory == null) {
			currentFactory = new SwingFactory();
			currentFactory.registerViewer(Boolean.class, BooleanViewer.class);
			currentFactory.registerViewer(boolean.class, BooleanViewer.class);
			currentFactory.registerViewer(Color.class, ColorViewer.class);
			currentFactory.registerViewer(List.class, ListViewer.class);
			currentFactory.registerViewer(Object[].class, ListViewer.class);
			currentFactory.registerViewer(SortedSet.class, ListViewer.class);
			currentFactory.registerViewer(Collection.class, ListViewer.class);
			currentFactory.registerViewer(Set.class, ListViewer.class);
			currentFactory.registerViewer(Date.class, DateWithButton.class);
			currentFactory.registerViewer(Class.class, ClassViewer.class);
			currentFactory.registerViewer(BufferedImage.class, ImageViewer.class);
			currentFactory.registerViewer(byte[].class, ByteArrayFromFileViewer.class);
			currentFactory.registerViewer(Object.class, ComplexObjectViewer.class);
			currentFactory.registerViewer(SliderValue.class, SliderViewer.class);
			currentFactory.registerViewer(BigDecimal.class, BigDecimalViewer.class);
		}
		return currentFactory;
	}

	/**
	 * Текущий экземпляр фабрики
	 */
	private static SwingFactory currentFactory;

	/**
	 * Константа бордюра JBorder, используемого при "включении" бордюра
	 */
	private static final Border default_border = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);

	/**
	 * Зарегистрированные компоновщики
	 */
	static HashMap<String, Class<? extends UIGLayoutManager<JComponent>>> mapLayout = new HashMap<String, Class<? extends UIGLayoutManager<JComponent>>>();

	static {
		// These keys are the names accepted by getUIGLayoutManagerbyKey; any other key gives null
		// from the map.
		mapLayout.put("dialogLayoutManager", FourColumnLayoutManager.class);
		mapLayout.put("tabSplitPercentLayoutManager", TabSplitPercentLayoutManager.class);
		mapLayout.put("defaultLayoutManager", DefaultSwingLayoutManager.class);
		mapLayout.put("groupLayoutManager", GroupSwingLayoutManager.class);
		mapLayout.put("largeSimpleFieldsLayout", LargeSimpleFieldsLayout.class);
		mapLayout.put("testLayoutManager", TestSwingLayoutManager.class);
	}

	/**
	 * Создание и возврат экземпляра UIGLayoutManager для Swing
	 * @return экземпляр DefaultSwingLayoutManager
	 */
	@Override
	public UIGLayoutManager<JComponent> getDefaultLayoutManager() {
		return new DefaultSwingLayoutManager();
	}

	/**
	 * Получение UIGLayoutManager для Swing по ключу
	 */
	@Override
	public Class<? extends UIGLayoutManager<?>> getUIGLayoutManagerbyKey(
			String key) {
		return mapLayout.get(key);
	}

	/**
	 * Выполнить обновление экранных объектов в компоненте
	 * @param component	компонент
	 */
	@Override
	public void revalidate(JComponent component) {
		component.revalidate();
		
	}

	/**
	 * Добавление обработчика событий на компонент
	 * @param component	компонент
	 * @param action	обработчик
	 */
	@Override
	public void addActionToComponent(JComponent component, final BeanViewerAction<?> action) {
		// Attaches a listener that forwards to the action, chosen by component type; a component
		// of none of these types gets nothing. A JTextField, which includes formatted and password
		// fields, gets both Enter and focus-lost handling, so Enter followed by leaving the field
		// runs the action twice.
		if (component instanceof JComboBox) {
			((JComboBox) component).addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					action.actionPerformed(e);
				}
			});
		}
		
		if (component instanceof JCheckBox) {
			((JCheckBox) component).addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					action.actionPerformed(e);
				}
			});
		}
		
		if (component instanceof JTextField) {
			((JTextField) component).addFocusListener(new FocusListener() {
				
				@Override
				public void focusLost(FocusEvent arg0) {
					// Passes null instead of an event, so the action has to accept a null message.
					action.actionPerformed(null);
					}
				
				@Override
				public void focusGained(FocusEvent arg0) {
				}
			});
			((JTextField) component).addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					action.actionPerformed(e);
				}
			});
		}
		
		if (component instanceof JRadioButton) {
			((JRadioButton) component).addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					action.actionPerformed(e);
				}
			});
		}
		
		// ChangeListener fires on every value change, including each step while the knob is
		// dragged.
		if (component instanceof JSlider) {
			((JSlider) component).addChangeListener(new ChangeListener(){
				@Override
				public void stateChanged(ChangeEvent e) {
					action.actionPerformed(e);
				}				
			});
		}	
		
		
	
	}

	/**
	 * Binds Enter in the WHEN_FOCUSED map of whichever component actually holds focus.
	 */
	@Override
	public void addActionToComponentOnEnter(JComponent component, final BeanViewerAction<?> action) {
		JComponent c;
		// For a TDVComboBox the inner editor field holds focus, so the binding goes there, and the
		// editor is told to pass Enter on.
		if (component instanceof TDVComboBox) {
			c = ((AutoSearchComboBoxEditor)((TDVComboBox)component).getEditor()).getField();
			((AutoSearchComboBoxEditor)((TDVComboBox)component).getEditor()).setTransferOnenter(true);
		} else {
			c = component;
		}
		
		c.getInputMap(JComponent.WHEN_FOCUSED).put(
				KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "EnterAction");
		c.getActionMap().put("EnterAction", new AbstractAction() {
			private static final long serialVersionUID = 5519692762748660172L;

			@Override
			public void actionPerformed(ActionEvent e) {
				action.actionPerformed(e);
			}
		});
	}

	@Override
	public void addItemToComboBox(JComponent comboBox, Object item) {
		if (comboBox instanceof JComboBox) {
			JComboBox jcb = (JComboBox) comboBox;
			jcb.addItem(item);
		}		
	}

	/**
	 * Original backgrounds stored by rememberComponentBackgroundColor, keyed by component, so a
	 * valid state can put them back.
	 */
	HashMap<JComponent, Color> mapColor = new HashMap<JComponent, Color>();

	@Override
	public void setValidateToComponent(JComponent component, String message,
			Boolean validate) {
		// Invalid: the message becomes the tooltip and the background turns light red, new
		// Color(1, .7f, .7f), about RGB 255,179,179. A JLabel whose parent was remembered colours
		// the parent instead of itself.
		if (!validate) {
			component.setToolTipText(message);
			if ((component instanceof JLabel)
					&& mapColor.get(component.getParent()) != null)
				component.getParent().setBackground(new Color(1, .7f, .7f));
			else
				component.setBackground(new Color(1, .7f, .7f));

		} else {
			// Valid: restores the remembered colour. For a component never remembered the map
			// gives null, and setBackground(null) lets Swing use the parent's background.
			component.setToolTipText(message);
			if ((component instanceof JLabel)
					&& mapColor.get(component.getParent()) != null)
				component.getParent().setBackground(
						mapColor.get(component.getParent()));
			else
				component.setBackground(mapColor.get(component));
		}
	}
	/**
	 * Hooks validation into the events of each supported component type. Unmatched containers pass
	 * the listener down to their children, so a whole panel can be wired with one call.
	 */
	@Override
	public void setValidatorListener(final JComponent component,
			final ValidatorListener<JComponent> validatorListener) {
		// Any text component validates on every document insert, remove or attribute change; the
		// subclasses below add further triggers.
		if (component instanceof JTextComponent) {
			rememberComponentBackgroundColor(component);
			validatorListener.setComponent(component);
			((JTextComponent) component).getDocument().addDocumentListener(
					new DocumentListener() {

						@Override
						public void changedUpdate(DocumentEvent e) {
							validatorListener.validate(component);
						}

						@Override
						public void insertUpdate(DocumentEvent e) {
							validatorListener.validate(component);
						}

						@Override
						public void removeUpdate(DocumentEvent e) {
							validatorListener.validate(component);
						}
					});
			
			// JUITextField also validates after programmatic setText through its action list and
			// when focus leaves the field.
			if(component instanceof JUITextField){
				rememberComponentBackgroundColor(component);
				validatorListener.setComponent(component);
				((JUITextField)component).addAction(new BeanViewerAction<ViewerContext>() {
					@Override
					public void actionPerformed(Object message) {
						validatorListener.validate(component);
					}
				});
				((JUITextField)component).addFocusListener(new FocusAdapter() {
					@Override
					public void focusLost(FocusEvent arg0) {
						validatorListener.validate(component);
					}
				});
			}
			
			if(component instanceof JUITextPane){
				rememberComponentBackgroundColor(component);
				validatorListener.setComponent(component);
				((JUITextPane)component).addAction(new BeanViewerAction<ViewerContext>() {
					@Override
					public void actionPerformed(Object message) {
						validatorListener.validate(component);
					}
				});
			}				
			
			
			if(component instanceof JUIFormattedTextField){
				rememberComponentBackgroundColor(component);
				validatorListener.setComponent(component);
				((JUIFormattedTextField)component).addAction(new BeanViewerAction<ViewerContext>() {
					@Override
					public void actionPerformed(Object message) {
						validatorListener.validate(component);
					}
				});
				
			}
		}
		
		
		else if (component instanceof JUIComboBox && !(component instanceof TDVComboBox)) {
			// TDVComboBox is excluded here, so it reaches the last branch and its child
			// components, such as an editor text field, get the listener instead.
			rememberComponentBackgroundColor(component);
			validatorListener.setComponent(component);
			((JComboBox) component).addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					validatorListener.validate(component);
				}
			});
		}
		else if(component instanceof JLabelWithValidator){
			// No colour is remembered for labels here; JLabelWithValidator validates from its own
			// setText.
			validatorListener.setComponent(component);
			((JLabelWithValidator) component).addValidatorListener(validatorListener);
		}
		else if(component instanceof JRadioButton){
			validatorListener.setComponent(component);
			((JRadioButton) component).addActionListener( new ActionListener() {			
				@Override
				public void actionPerformed(ActionEvent e) {
					validatorListener.validate(component);	
				}
			});					
		}else{
			// Recursion into children handles panels and composite widgets that do not match any
			// type above.
			for(Component c:component.getComponents())
				if (c instanceof JComponent)
					setValidatorListener((JComponent) c,
							validatorListener);	
		}
	}

	@Override
	public boolean canManage(Class<?> mclass) {
		// true for SwingItem and every subtype of it.
		return SwingItem.class.isAssignableFrom(mclass);
	}
	

	/**
	 * Функция очистки компонента JComponent
	 */
	@Override
	public void clearContainer(JComponent container) {
		container.removeAll();		
		container.repaint();
		
	}


	@Override
	public JComponent createBigPanel(JComponent contentComponent, List<ObjectManager<JComponent>> oml) {
		// Content goes in a scroll pane at CENTER, and the object managers are stacked with
		// "growx" in a one-column MigLayout panel at NORTH. addSouthPanelToBigPanel uses the SOUTH
		// slot of the same BorderLayout.
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(new JScrollPane(contentComponent),BorderLayout.CENTER);
		JPanel panel2 = getPanelManager();
		for (ObjectManager<JComponent> om:oml)
			panel2.add(om.getComponent(),"growx");
		panel.add(panel2,BorderLayout.NORTH);
		
		return panel;
	}
	
	@Override
	public void addSouthPanelToBigPanel(JComponent panel, JComponent southPanel) {
		panel.add(southPanel,BorderLayout.SOUTH);
		
	}

	@Override
	public ObjectManager<JComponent> createObjectManager() {
		return new SwingObjectManager();
	}
	
	/**
	 * Функци создание панели для UISetter (BeanPanel)
	 * @param contentClass	какой класс содержит описание отображения
	 * @param fieldClass	для какого класса предназначена UI
	 * @param obj			объект класса fieldClass
	 * @param vc			контекст предыдущего PageContext
	 * @return				возвращается UISetter
	 */
	@Override
	public BeanPanel<JComponent> createPanel(Class<?> contentClass, Class<?> fieldClass, Object obj, ViewerContext vc, String keyView) {
		// Every page panel is built through the cache lookup, including panels for messages and
		// windows.
		return getPanelFromCache(contentClass, fieldClass, obj, vc, keyView);
		
	}

	@Override
	public JComponent getAction(final BeanViewerAction<?> bva, JComponent button) {
		// An action that supplies its own widget for this factory wins, and the given button is
		// ignored.
		if (bva != null && bva.getUI(this) != null)
			return bva.getUI(this);
		final Action a = createAction(bva, null, null);
		// A given JButton is reused; null or any other component type leads to a new JButton.
		final JButton ret = button != null && button instanceof JButton ? (JButton)button : new JButton();
		
		// For an ActionList the button opens a popup menu. Each item calls the list action with
		// that item's object, through createAction with the item's toString as its label.
		if (bva instanceof ActionList) {
			final JPopupMenu pop = new JScrollPopupMenu();
			BeanViewerAction<ViewerContext> aa = new BeanViewerAction<ViewerContext>() {
				@Override
				public void actionPerformed(Object message) {
					// The items are read only on the first click; later clicks reuse the filled
					// popup, so changes in getItems after that do not show.
					if (pop.getSubElements().length <= 0) {
					for (Object object:((ActionList)bva).getItems()) {
						JMenuItem mi = new JMenuItem();						
						mi.setAction(SwingFactory.this.createAction(bva, object.toString(), object));
						pop.add(mi);
					}
					pop.pack();
					}
					// Shown at the button's right edge, 2 pixels below its top.
					pop.show(ret, ret.getWidth(), 2);
				}
			};
			aa.setHint(bva.getHint());
			aa.setIcon(bva.getIcon());
			aa.setName(bva.getName());
			ret.setAction(createAction(aa, null, null));
			
		} else {
			ret.setAction(a);
			// Disables the button before the async work starts and enables it again afterwards, so
			// it cannot be started twice at the same time.
			if (bva instanceof AsyncBVA) {
				AsyncBVA async = (AsyncBVA) bva;
				async.setBeforeAndAfterActions(() -> ret.setEnabled(false), () -> ret.setEnabled(true));
			}
		}
		
		if (bva != null && bva.getHint() != null)
			ret.setToolTipText(bva.getHint());
		return ret;
	}

	@SuppressWarnings("unchecked")
	public Action createAction(final BeanViewerAction<?> bva, String name, Object object) {
		// The name argument overrides the action's own name, as used for list items and menu
		// titles. The enabled state is copied once from isEnable when the Swing Action is created.
		// The wait cursor is set only on the "" flow manager, through setCursor(int).
		Action a;
		if (bva == null) a = null;
		else if ((bva.getIcon()) != null) {
			// The icon path is loaded from the classpath relative to this class through
			// getResource.
			a = new AbstractAction((name == null ? bva.getName() : name),new ImageIcon(getClass().getResource(bva.getIcon()))) {
				private static final long serialVersionUID = -3529814253249469450L;

				@Override
				public void actionPerformed(ActionEvent e) {
					// The action runs later on the event thread with the wait cursor. Here
					// exceptions are printed and the cursor is always reset. The branch without an
					// icon also resets the cursor in a finally block and passes the item object.
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							SwingFactory.this.setCursor(FlowManager.HOURGLASS_CURSOR);
							try {
								bva.actionPerformed(object);
							} catch (Exception ex) {
								ex.printStackTrace();
							} finally {							
								SwingFactory.this.setCursor(FlowManager.NORMAL_CURSOR);
							}
						}
					});
				}

			};
		} else {
			a = new AbstractAction((name == null ? bva.getName() : name)) {

				private static final long serialVersionUID = -9151559719765147295L;

				@Override
				public void actionPerformed(ActionEvent e) {
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							SwingFactory.this.setCursor(FlowManager.HOURGLASS_CURSOR);
							try {
								bva.actionPerformed(object);
							} finally {
								SwingFactory.this.setCursor(FlowManager.NORMAL_CURSOR);
							}
						}
					});
				}
			};
		}
		if (a != null) a.setEnabled(bva.isEnable());
		return a;
	}

	@Override
	public JComponent getAugmentPanel() {
		return new JPanel(new BorderLayout());
	}
	
	/**
	 * For a JTable returns the column widths in current view order, for example [120, 80, 200];
	 * for any other component returns null.
	 */
	public Object getChangedProperties(JComponent component) {
		if (component instanceof JTable) {
			TableColumnModel m = ((JTable)component).getColumnModel();
			Integer[] ret = new Integer[m.getColumnCount()];
			for (int i = 0; i < m.getColumnCount(); i++) {
				ret[i] = m.getColumn(i).getWidth();
			}
			return ret;
		}
		return null;
	}

	
	/**
	 * The first setSelected call that leaves the state unchanged fires one ActionEvent with id 0
	 * and an empty command. Example: on a fresh, unselected box, setSelected(false) fires once; if
	 * the first call is setSelected(true), nothing extra is fired now or later.
	 */
	public static class JUICheckBox extends JCheckBox {
		private static final long serialVersionUID = -7083204622064511402L;

		private boolean fired = false;

		public void setSelected(boolean b) {
			boolean wasSelected = isSelected();
			super.setSelected(b);
			// only the first call may fire, and only when the state is unchanged
			if (!fired) {
				fired = true;
				if (b == wasSelected)
					fireActionPerformed(new ActionEvent(this,
							0, ""));
			}
		}
	}
	
	

	@Override
	public JComponent getCheckBox() {
		return new JUICheckBox();
	}

	@Override
	public void setCaptionToCheckBox(String name, JComponent ch) {
		((JCheckBox) ch).setText(name);
	}
	

	@Override
	public JComponent getComboBox(final BaseDirectoryViewer<JComponent> dv) {
		// JUIComboBox also calls its listeners with a null event after setSelectedItem and
		// removeAllItems.
		JComboBox ret =  new JUIComboBox();
		ret.setBackground(Color.white);
		// A global UIManager setting for type-ahead timing in every combo box, in milliseconds: a
		// factor of 2 gives 2000. It is written again on each call.
		UIManager.put("ComboBox.timeFactor", Settings.getComboboxTimeFactor().intValue()*1000L);
		// F5 anywhere inside the combo box clears the directory viewer's cache; nothing happens
		// when dv is null.
		ret.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), "update");
        ret.getActionMap().put("update", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (dv != null)
					dv.clearCache();
			}
        });
		return ret;
	}

	@Override
	public Object[] getRadioButtonList(List<?> listObject, JComponent panel, Integer disposition) {
		// Builds one radio button per list entry in one ButtonGroup. It returns {list, map from
		// entry to button, group}, which the radio helpers below take apart by position.
		ButtonGroup bg = new ButtonGroup();
		HashMap<Object, JComponent> map = new HashMap<Object, JComponent>();
		for (Object o:listObject) {
			JRadioButton radioButton = new JRadioButton();
			radioButton.setText(((o == null) ? ("") : (o.toString())));
			bg.add(radioButton);
			// A disposition of 0 puts all buttons on one row; any other value starts a new
			// MigLayout row for each button.
			panel.add(radioButton, (disposition.equals(Integer.valueOf(0)) ? ("") : ("newline")));
			map.put(o, radioButton);
		}
		return new Object[]{listObject, map, bg};
	}

	@Override
	public void clearSelectionInButtonGroup(Object buttonGroup) {
		((ButtonGroup)buttonGroup).clearSelection();		
	}

	@Override
	public void setSelectedToRadioButton(Object[] rb, Object select, boolean editable, boolean empty) {
		List<?> listObject = (List<?>)rb[0];
		HashMap<Object, JComponent> map = (HashMap<Object, JComponent>)rb[1];
		// Every button whose entry equals select is selected. A null entry in the list fails on
		// equals.
		boolean f = false;
		for (Object o:listObject) {
			if (o.equals(select)) {
				f = true;
				((JRadioButton)map.get(o)).setSelected(true);
			}
		}
		// When nothing matches, an editable, non-empty, non-empty-allowed group gets
		// setSelected(false) on its first button; otherwise the whole group selection is cleared.
		if (!f && editable && listObject.size() > 0 && !empty)
			((JRadioButton)map.get(listObject.get(0))).setSelected(false);
		else if (!f) clearSelectionInButtonGroup(rb[2]);
	}

	/**
	 * Returns the first selected entry in list order, or null when no button is selected.
	 */
	@Override
	public Object getSelectedFromRadioButton(Object[] rb) {
		List<?> listObject = (List<?>)rb[0];
		HashMap<Object, JComponent> map = (HashMap<Object, JComponent>)rb[1];
		for (Object o:listObject) {
			if (((JRadioButton)map.get(o)).isSelected())
				return o;
		}
		return null;
	}

	@Override
	public void setChangeValueActionToRadio(Object[] rb, BeanViewerAction<ViewerContext> changeAction) {
		HashMap<Object, JComponent> map = (HashMap<Object, JComponent>)rb[1];
		for (JComponent c:map.values())
			addActionToComponent(c, changeAction);
		
	}

	@Override
	public void setEditableToRadio(Object[] rb, boolean editable) {
		HashMap<Object, JComponent> map = (HashMap<Object, JComponent>)rb[1];
		for (JComponent c:map.values())
			setComponentEditable(c, editable);		
	}
	
	@Override
	public FieldViewer<JComponent> getDefaultViewer() {
		return new DefaultViewer<JComponent>(this);
	}
	/**
	 * Validates itself on every setText once a listener is attached. The null check also matters
	 * during construction, because the JLabel constructor calls setText before any listener can
	 * exist.
	 */
	public static class JLabelWithValidator extends JLabel{
		private static final long serialVersionUID = -2384333879468471654L;
		ValidatorListener<JComponent> validatorListener;
		public JLabelWithValidator(String string) {
			super(string);
		}
		public void addValidatorListener(ValidatorListener<JComponent> validatorListener) {
			this.validatorListener = validatorListener;
		}
		@Override
		public void setText(String text) {
			super.setText(text);
			if (validatorListener != null)
				validatorListener.validate(this);
		}
	}
	@Override
	public JComponent getLabel(String string) {
		return new JLabelWithValidator(string);
	}

	@Override
	public JComponent getLabelField(String string) {
		// Right-aligned so field captions line up against their fields.
		JLabel label = new JLabel(string);
		label.setHorizontalAlignment(JLabel.RIGHT);
		return label;
	}

	@Override
	public List<JComponent> getNativeMenu(Menu menu) {
		// Each child of the root becomes a top-level JMenu, or a vertical separator for a divider;
		// every child must be a Menu or the cast fails.
		List<JComponent> menus = new ArrayList<JComponent>();
		
		for (BaseNode s:menu.getChildren()) {

			Menu sub = (Menu)s;
			if (sub.isDivider()) {
				menus.add(new JSeparator(SwingConstants.VERTICAL));
				continue;
			}
			JMenu m = new JMenu(sub.getName());
			menus.add(m);
			
			setSubMenu(m, sub);			
			
		}
		return menus;
	}
	
	/**
	 * Child nodes become nested JMenus first, even when they have no children of their own, and
	 * the node's actions are then appended as menu items below them.
	 */
	private void setSubMenu(JMenuItem mi, Menu menu) {
		for (BaseNode i:menu.getChildren()) {
			if (((Menu)i).isDivider()){
				mi.add(new JSeparator(SwingConstants.HORIZONTAL));
				continue;
			}
			JMenu item = new JMenu(i.getName());
			setSubMenu(item, (Menu)i);
			mi.add(item);
		}
		if (menu.getActions() != null)
			for (MenuAction sma:menu.getActions()) {
				if (sma.isDivider())
					mi.add(new JSeparator());				
				else {
					JMenuItem i = new JMenuItem(createAction(sma.getBva(), sma.getTitle(), null));
					// A hot key on the action becomes the item's accelerator, built from its key
					// code and modifier.
					if (sma.getBva() != null && sma.getBva().getHotKey() != null)						
							i.setAccelerator(KeyStroke.getKeyStroke(sma.getBva().getHotKey().getKey(), sma.getBva().getHotKey().getModifier()));
						mi.add(i);
				}
			}
	}

	@Override
	public JComponent getPanel() {
		// MigLayout with no insets, zero gaps and fillx. hidemode 2 gives invisible components
		// zero size and zero gaps.
		return new JPanel(new MigLayout("insets 0 0, hidemode 2,fillx","[]0","[]0"));
	}

	@Override
	public void clearCashInterface() {
		// Clears the superclass cache and then the static panel cache.
		super.clearCashInterface();
		panels.clear();
	}

	@Override
	public void deleteFromCache(String key) {
		// Removes every cache key that contains the given text anywhere, so a short fragment can
		// match several keys. Keys are collected first so the map is not changed while its key set
		// is being iterated.
		List<String> keysDel=new ArrayList<String>();		
		for(String k:panels.keySet()){
			if(k.indexOf(key)>-1)
				keysDel.add(k);
		}
		for(String k:keysDel)
			panels.remove(k);
	}

	/**
	 * Static, so the cache is shared by every SwingFactory instance. Each key maps to a list of
	 * panels, one for each page of that kind open at the same time.
	 */
	private static HashMap<String, List<BeanPanel<JComponent>>> panels = new HashMap<String, List<BeanPanel<JComponent>>>();
	private BeanPanel<JComponent> getPanelFromCache(Class<?> contentClass, Class<?> fieldClass, Object obj, ViewerContext vc, String keyView) {
		// Joins content class name, field class name, object class name and keyView with no
		// separator. Null classes become "null" and a null object becomes "". Example: a.B, a.B,
		// an a.B object and "edit" give "a.Ba.Ba.Bedit".
		String key = (contentClass == null ? "null" : contentClass.getName()) + (fieldClass == null ? "null" : fieldClass.getName()) + (obj == null ? "" : obj.getClass().getName()) + keyView;
		// Locks on the field class object, so lookups for the same field class run one at a time;
		// fieldClass must not be null.
		synchronized (fieldClass) {
			List<BeanPanel<JComponent>> bpl;
			// Each key holds a list of panels, and a panel is reused only while it is not visible
			// and not held on a flow manager's stack.
			// If every cached panel is visible, a new SwingPanel is built and appended, so the
			// list grows by one for each page of the same kind open at once.
			if (panels.containsKey(key)) {
				bpl = panels.get(key);
				for (BeanPanel<JComponent> bp : bpl) {
					// A reused panel gets the new context before the new object, and then
					// storeOldValues is called on it.
					if (!bp.isVisible() && !isStacked(bp)) {			
						bp.setContext(vc);
						bp.setObject(obj);
						bp.storeOldValues();
						return bp;
					}
				}
			} else {
				bpl = new ArrayList<BeanPanel<JComponent>>();
				panels.put(key, bpl);
			}
			System.currentTimeMillis();
			BeanPanel<JComponent> bp = new SwingPanel(contentClass, fieldClass, obj, vc, this, keyView);
			bpl.add(bp);
			return bp;
		}
	}

	/**
	 * Asks each registered flow manager for its stacked components. A manager that returns null is
	 * skipped.
	 */
	private boolean isStacked(BeanPanel<JComponent> bp) {
		for (FlowManager<JComponent> fm : flowManagers.values()) {
			// The window manager's cache includes its top page, while the one-panel manager's
			// cache does not, but that page is visible and so already excluded.
			List<JComponent> cache = fm.getPanelsCache();
			if (cache != null && cache.contains(bp.getPanel()))
				return true;
		}
		return false;
	}

	@Override
	public Object getSelectedItem(JComponent component) {
		if (component instanceof JComboBox) {
			JComboBox jcb = (JComboBox) component;
			return jcb.getSelectedItem();
		}
		return null;		
	}

	@Override
	public TableWithModel<JComponent> getTable(BigContentViewer<JComponent> fv) {
		return new SwingListTableModel(fv);
	}

	
	
	/**
	 * Keeps its own copy of the added listeners and calls each with a null event after
	 * setSelectedItem and removeAllItems. Since JComboBox also fires after setSelectedItem, a
	 * listener can run twice for one selection and must accept a null event.
	 */
	@SuppressWarnings("unused")
	public static class JUIComboBox extends JComboBox {
		private static final long serialVersionUID = -7196881679987767885L;

		

		@Override
		public void setSelectedItem(Object anObject) {
			super.setSelectedItem(anObject);
			for (ActionListener l:list)
				l.actionPerformed(null);
		}

		List<ActionListener> list = new ArrayList<ActionListener>();
		
		@Override
		public void addActionListener(ActionListener l) {
			super.addActionListener(l);
			list.add(l);
		}

		@Override
		public void removeAllItems() {
			super.removeAllItems();
			for (ActionListener l:list)
				l.actionPerformed(null);
		}
		
	}
	
	@SuppressWarnings("unused")
	public static class JUITextField extends JTextField {
		private static final long serialVersionUID = 7507515507088860518L;

		
		@Override
		public void setFont(Font f) {
			super.setFont(f);
			// Recomputes the preferred size whenever the font changes: width 100, height equals
			// line height plus 9, so a 16-pixel line gives 25.
			FontMetrics ff = getFontMetrics(getFont());
			setPreferredSize(new Dimension(100, ff.getHeight() + 9));
		}
		
		

		/**
		 * Actions run with a null message after each setText, in the order they were added.
		 */
		List<BeanViewerAction<ViewerContext>> list = new ArrayList<BeanViewerAction<ViewerContext>>(); 
		public void addAction(BeanViewerAction<ViewerContext> bva) {
			list.add(bva);
		}
		
		@Override
		public void setText(String t) {
			super.setText(t);
			for (BeanViewerAction<ViewerContext> bva:list) {
				bva.actionPerformed(null);
			}
		}
	}
	
	@SuppressWarnings("unused")
	public static class JUITextPane extends JTextPane {
		private static final long serialVersionUID = 7507515507088860518L;

		List<BeanViewerAction<ViewerContext>> list = new ArrayList<BeanViewerAction<ViewerContext>>(); 
		public void addAction(BeanViewerAction<ViewerContext> bva) {
			list.add(bva);
		}
		
		@Override
		public void setText(String t) {
			super.setText(t);
			for (BeanViewerAction<ViewerContext> bva:list) {
				bva.actionPerformed(null);
			}
		}
	}
	
	/**
	 * Sets the same 100 by line-height-plus-9 preferred size as JUITextField.setFont, using the
	 * starting font.
	 */
	@Override
	public JComponent getTextField() {
		JUITextField t = new JUITextField();
		FontMetrics ff = t.getFontMetrics(t.getFont());
		t.setPreferredSize(new Dimension(100, ff.getHeight() + 9));
		return t;
	}

	/**
	 * Runs the registered actions with a null message after each setValue. The list is public, so
	 * code outside this class can also change it.
	 */
	public static class JUIFormattedTextField extends JFormattedTextField {
		private static final long serialVersionUID = -8275670779468650687L;

		public JUIFormattedTextField(Format format) {
			super(format);
		}
		
		public JUIFormattedTextField() {
			super();
		}
		
		public JUIFormattedTextField(AbstractFormatter f) {
			super(f);
		}
		
		public List<BeanViewerAction<ViewerContext>> list = new ArrayList<BeanViewerAction<ViewerContext>>(); 
		public void addAction(BeanViewerAction<ViewerContext> bva) {
			list.add(bva);
		}

		@Override
		public void setValue(Object value) {
			super.setValue(value);
			for (BeanViewerAction<ViewerContext> bva:list) {
				bva.actionPerformed(null);
			}
		}
			
	}
	
	@Override
	public JComponent getFormattedTextField(Format format) {
		return new JUIFormattedTextField(format);
	}

	@Override
	public void selectTextIntoTextField(JComponent textField, Integer select) {
		// null selects all text; otherwise the first select characters are selected, for example 3
		// selects positions 0 to 2.
		if (select == null)
			((JTextField)textField).selectAll();
		else ((JTextField)textField).select(0, select);
	}

	@Override
	public void setActionOnFocusComponent(JComponent textField,	final BeanViewerAction<?> bva, final boolean focusGained, final boolean focusLost) {
		// The two flags are independent, so one listener can fire on gaining focus, losing focus,
		// both, or neither.
		textField.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent arg0) {
				if (focusGained)
					bva.actionPerformed(null);
			}
			
			@Override
			public void focusLost(FocusEvent arg0) {
				if (focusLost)
					bva.actionPerformed(null);
			}
		});
	}

	@Override
	public void setHorizontalAlignmentToTextField(JComponent textField, String s) {
		// Matched without regard to case; any other string leaves the alignment as it was.
		if (s.toUpperCase().equals("RIGHT")) {
			((JTextField)textField).setHorizontalAlignment(JTextField.RIGHT);
			return;
		}
		if (s.toUpperCase().equals("LEFT")) {
			((JTextField)textField).setHorizontalAlignment(JTextField.LEFT);
			return;
		}
		if (s.toUpperCase().equals("CENTER")) {
			((JTextField)textField).setHorizontalAlignment(JTextField.CENTER);
			return;
		}
	}

	@Override
	public String getTextFromComponent(JComponent component) {
		// JTextField also covers formatted and password fields. Other component types give null.
		if (component instanceof JTextField)
			return ((JTextField) component).getText();
		if (component instanceof JLabel)
			return ((JLabel) component).getText();
		if (component instanceof JButton)
			return ((JButton) component).getText();

		return null;
	}

	@Override
	public boolean isCheckBoxSelected(JComponent checkBox) {
		if (checkBox instanceof JCheckBox)
			return ((JCheckBox) checkBox).isSelected();
		return false;
	}

	/**
	 * Flow managers by page key. "" is the default used by the deprecated key-less methods, by
	 * setFlowManager(FlowManager) and by runApplication.
	 */
	private HashMap<String, FlowManager<JComponent>> flowManagers=new HashMap<String, FlowManager<JComponent>>();
	
	/**
	 * Возвращение на предыдущее окно
	 */
	@Deprecated
	@Override
	public boolean backward() {
		return backward("");
	}

	@Override
	public boolean backward(String keyPage) {
		// An unknown page key gives false rather than an error.
		if(flowManagers.get(keyPage)==null)
			return false;
		return flowManagers.get(keyPage).backward();
	}
	
	/**
	 * Очистка всего навигатора
	 */
	@Deprecated
	@Override
	public void close() {
		close("");
	}
	
	@Override
	public void close(String keyPage) {
		// The key must already have a manager, since the lookup result is used at once.
		flowManagers.get(keyPage).close();
		flowManagers.remove(keyPage);
	}
	
	/**
	 * Открытие нового окна
	 * @param contentClass	какой класс содержит описание отображения
	 * @param fieldClass	для какого класса предназначена UI
	 * @param obj			объект класса fieldClass
	 * @param vc			контекст предыдущего PageContext
	 */
	
	
	@Override
	public void newWindow(Class<?> contentClass, Class<?> fieldClass, Object obj, ViewerContext vc, String keyView, String keyPage, boolean oneWindow, BeanViewerAction<?> bva, boolean alwaysOnTop) {
		// Records usage statistics by field class name and keyView, then opens a window for the
		// key or refreshes the window that already exists for it.
		PropertyManager.addStatistic(fieldClass.getName(), keyView);
		// When oneWindow is false, the current Date text is appended so that calls usually get
		// separate keys; that text has one-second resolution, so two calls in the same second with
		// the same key share one window.
		if(!oneWindow)
			keyPage=keyPage+(new Date().toString());
		vc.setKeyPage(keyPage);
		// New keys get a non-modal window manager, so the page opens in a JFrame.
		if(flowManagers.get(keyPage)==null){
			setFlowManager(keyPage, new ModalWindowFlowManager(this,false));
			flowManagers.get(keyPage).newPage(contentClass, fieldClass, obj, vc, keyView, bva);
		}else{
			// An existing manager for the key must be a ModalWindowFlowManager. Its top panel gets
			// the new object and parent context and then updateUI.
			ModalWindowFlowManager f=(ModalWindowFlowManager)flowManagers.get(keyPage);
			f.currentPostion();
			f.getCurrentPanel().setObject(obj);
			((BeanPanel)f.getCurrentPanel()).getPanelContext().setParentContext(vc);
			((BeanPanel)f.getCurrentPanel()).getPanelContext().setObject(obj);
			f.getCurrentPanel().updateUI();
		}
		// alwaysOnTop is set both on the manager, for later windows, and on the window now on top
		// of its stack.
		ModalWindowFlowManager f=(ModalWindowFlowManager)flowManagers.get(keyPage);
		f.setAlwaysOnTop(alwaysOnTop);				
		Component c=f.getPageContainer();
		if(c instanceof JFrame)
			((JFrame)c).setAlwaysOnTop(alwaysOnTop);
		else
			((JDialog)c).setAlwaysOnTop(alwaysOnTop);
	}

	@Override
	public void newWindow(Class<?> contentClass, Class<?> fieldClass,
			Object obj, ViewerContext vc, String keyView, String keyPage, boolean oneWindow) {
		newWindow(contentClass, fieldClass, obj, vc, keyView, keyPage, oneWindow, null, false);
	}

	@Override
	public void newWindow(Class<?> contentClass, Class<?> fieldClass,
			Object obj, ViewerContext vc, String keyView, String keyPage, boolean oneWindow, boolean alwaysOnTop) {
		newWindow(contentClass, fieldClass, obj, vc, keyView, keyPage, oneWindow, null, alwaysOnTop);
	}

	
	/**
	 * Открытие новой страницы
	 * @param contentClass	какой класс содержит описание отображения
	 * @param fieldClass	для какого класса предназначена UI
	 * @param obj			объект класса fieldClass
	 * @param vc			контекст предыдущего PageContext
	 */
	@Override
	public void newPage(Class<?> contentClass, Class<?> fieldClass, Object obj, ViewerContext vc, String keyView, String keyPage, BeanViewerAction<?> bva) {
		PropertyManager.addStatistic(fieldClass.getName(), keyView);
		// An unknown key gets a new non-modal window manager, so the page opens in its own JFrame.
		if(flowManagers.get(keyPage)==null)
			setFlowManager(keyPage, new ModalWindowFlowManager(this,false));
		// A ViewWithKey object takes the key of the ViewWithKey object in the parent context
		// before its page is built.
		if(obj!=null && obj instanceof ViewWithKey){
			if(vc!=null && vc.getParentContext()!=null && vc.getParentContext().getObject()!=null && 
					vc.getParentContext().getObject() instanceof ViewWithKey)
				((ViewWithKey)obj).setKey(((ViewWithKey)vc.getParentContext().getObject()).getKey());
		}
		flowManagers.get(keyPage).newPage(contentClass, fieldClass, obj, vc, keyView, bva);
	}

	@Override
	public void newPage(Class<?> contentClass, Class<?> fieldClass,
			Object obj, ViewerContext vc, String keyView, BeanViewerAction<?> bva) {
		// The page key comes from the context, and a null context uses the default key "".
		String key="";
		if(vc!=null)
			key=vc.getKeyPage();
		newPage(contentClass, fieldClass, obj, vc, keyView, key, bva);
	}

	@Override
	public void newPage(Class<?> contentClass, Class<?> fieldClass,
			Object obj, ViewerContext vc) {
		newPage(contentClass, fieldClass, obj, vc, "");
	}

	@Override
	public void newPage(Class<?> contentClass, Class<?> fieldClass,
			Object obj, ViewerContext vc, String keyView) {		
		String key="";
		if(vc!=null)
			key=vc.getKeyPage();
		newPage(contentClass, fieldClass, obj, vc, keyView, key);
	}

	@Override
	public void newPage(Class<?> contentClass, Class<?> fieldClass,
			Object obj, ViewerContext vc, String keyView, String keyPage) {
		newPage(contentClass, fieldClass, obj, vc, keyView, keyPage, null);
	}


	/**
	 * Вставка объекта UI в контейнер UI
	 * @param component	JComponent, который помещаем в в контейнер
	 * @param container	JComponentB, в который помещаем компонент
	 */
	@Override
	public void putObjectToContainer(JComponent component, JComponent container, Object constraint) {		
		container.add(component, constraint);		
	}

	/**
	 * Запуск диалога выбора цвета
	 * @param color	текущий цвет для начальной установки
	 * @return		цвет, выбранный в диалоге. если диалог прервали, то null
	 */
	@Override
	public Color runColorChooser(Color color) {
		// Returns null when the dialog is cancelled.
		return JColorChooser.showDialog(null,"Выбор цвета",color);
	}

	/**
	 * Запуск диалога выбора файла
	 * @param file	файл для начальной установки папки
	 * @param ff	фильтр файлов
	 * @return	файл, который выбрали. если диалог прервали, то file
	 */
	@Override
	public File runFileChooser(File file, int fileSelectionMode, FileFilter ff, String desc) {
		JFileChooser jfc = new JFileChooser(file);				
		jfc.setSelectedFile(file);
		jfc.setFileSelectionMode(fileSelectionMode);
		jfc.setFileFilter(ff);
		int i=jfc.showDialog(null, desc);
		// Any result other than approve returns the starting file unchanged.
		return (i == JFileChooser.APPROVE_OPTION) ? (jfc.getSelectedFile()) : (file);
	}

	@Override
	public File runFileChooser(File file, int fileSelectionMode, FileFilter ff) {
		return runFileChooser(file, fileSelectionMode, ff, "Выбор файла");
	}

	/**
	 * Установка цветов компоненту при установке или снятии выделения
	 * @param component	компонент, свойства которого меняем
	 * @param selected	если true, то цвета для выделения
	 */
	@Override
	public void setBFColorsToComponent(JComponent component, boolean selected) {
		component.setBackground((selected) ? (SwingHelper.getSelectedBackground()) : (SwingHelper.getUnselectedBackground()));
		component.setForeground((selected) ? (SwingHelper.getSelectedForeground()) : (SwingHelper.getUnselectedForeground()));
	}

	/**
	 * Установка значения отметки CheckBox
	 * @param checkBox	CheckBox компонент
	 * @param b			само значение отметки, true/false
	 */
	@Override
	public void setCheckBoxSelected(JComponent checkBox, boolean b) {
		if (checkBox instanceof JCheckBox)
			((JCheckBox) checkBox).setSelected(b);
	}

	/**
	 * Установка цвета компоненту
	 * @param component	компонент, свойства которого меняем
	 * @param color		цвет, который устанавливаем
	 */
	@Override
	public void setComponentColor(JComponent component, Color color) {
		component.setBackground(color);
	}
	/**
	 * Установка свойства компоненту как редактируемый
	 * @param component	компонент, свойства которого меняем
	 * @param editable	true/false
	 */
	@Override
	public void setComponentEditable(JComponent component, boolean editable) {
		if (component == null)
			return;
		// Text fields are only made read-only, so their text can still be selected; other
		// components are disabled.
		if (component instanceof JTextField)
			((JTextField) component).setEditable(editable);
		else component.setEnabled(editable);
	}

	/**
	 * Установка компонента как видимый
	 * @param component	компонент, свойства которого меняем
	 * @param visible	true/false
	 */
	@Override
	public void setComponentVisible(JComponent component, boolean visible) {
		if (component == null)
			return;
		component.setVisible(visible);
	}

	/**
	 * Установка размеров для компонента
	 * @param component	компонент, свойства которого меняем
	 * @param width	длина в пикселах
	 * @param height	высота в пикселах
	 */
	@Override
	public void setComponentSize(JComponent component, int width, int height) {
		// Sets only the preferred size; the layout manager decides whether to honour it.
		component.setPreferredSize(new Dimension(width, height));
	}

	/**
	 * Установка свойств компоненту как пустые
	 * @param component	компонент, свойства которого меняем
	 */
	@Override
	public void setEmptyBorderToComponent(JComponent component) {
		component.setBorder(BorderFactory.createEmptyBorder());
	}
	
	@Override
	public void setFlowManager(FlowManager<JComponent> flowManager) {
		setFlowManager("", flowManager);		
	}

	@Override
	public FlowManager<JComponent> getFlowManager() {
		return getFlowManager("");
	}

	@Override
	public void setFlowManager(String keyPage, FlowManager<JComponent> flowManager) {
		// Replaces any manager already stored under the same key.
		flowManagers.put(keyPage, flowManager);
		
	}

	@Override
	public FlowManager<JComponent> getFlowManager(String keyPage) {		
		return flowManagers.get(keyPage);
	}
	
	@Override
	public void removeFlowManager(String keyPage) {
		flowManagers.remove(keyPage);		
	}
	
	@Override
	public void setItemsToComboBox(JComponent comboBox, List<?> items, Object selected) {
		if (comboBox instanceof JComboBox) {
			JComboBox jcb = (JComboBox) comboBox;
			if (items != null) {
				// Replaces the model with a new DefaultComboBoxModel built from an array copy of
				// the list, then selects the given item.
				jcb.setModel(new DefaultComboBoxModel<Object>(items.toArray()));
				jcb.setSelectedItem(selected);
			} else {
				// A null list empties the combo box, which makes JUIComboBox call its listeners
				// with null.
				jcb.removeAllItems();
			}
		}		
	}

	@Override
	public void setPropertyToComponent(String key, String property, final JComponent component) {
		// Keys are compared in lower case. Only the autoresize property value is lower-cased
		// before matching; unknown values leave the mode unchanged.
		if ((component instanceof JTable) && "autoresize".equals(key.toLowerCase())) {
			if ("off".equals(property.toLowerCase()))
				((JTable) component).setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			else if ("all_columns".equals(property.toLowerCase()))
				((JTable) component).setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
			else if ("last_column".equals(property.toLowerCase()))
				((JTable) component).setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
			else if ("next_column".equals(property.toLowerCase()))
				((JTable) component).setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
			else if ("subsequent_columns".equals(property.toLowerCase()))
				((JTable) component).setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		}

		if ("background".equals(key.toLowerCase())) {
			// Color.decode takes forms such as "#FFCC00" or "0xFFCC00" and throws
			// NumberFormatException on others.
			component.setBackground(Color.decode(property));
				// Storing the colour lets validation restore it later. The same colour is then
				// pushed to every child JComponent.
				rememberComponentBackgroundColor(component);
			for(Component c:component.getComponents())
				if(c instanceof JComponent)
					setPropertyToComponent(key,property,(JComponent)c);
		}

		if ("opaque".equals(key.toLowerCase()))
			component.setOpaque(Boolean.parseBoolean(property));

		
		if ("border".equals(key.toLowerCase())){
			// "true", in any case, sets the shared lowered etched border; any other value removes
			// the border.
			component.setBorder((Boolean.parseBoolean(property)) ? (default_border) : (null));			
		}
		if ("titleborder".equals(key.toLowerCase())){
			component.setBorder(new TitledBorder(property));
			
		}
		
		
		if ("size".equals(key.toLowerCase())) {
			// Expects WIDTHxHEIGHT, for example "120x24" gives a preferred size of 120 by 24. A
			// value without "x" throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
			// NumberFormatException.
			String[] dim = property.split("x");
			component.setPreferredSize(new Dimension(Integer.parseInt(dim[0]),
					Integer.parseInt(dim[1])));
		}
		if ("minsize".equals(key.toLowerCase())) {
			String[] dim = property.split("x");
			component.setMinimumSize(new Dimension(Integer.parseInt(dim[0]),
					Integer.parseInt(dim[1])));
		}
		
		if ("hint".equals(key.toLowerCase())){
			component.setToolTipText(property);
			for(Component c:component.getComponents())
				if(c instanceof JComponent)
					setPropertyToComponent(key,property,(JComponent)c);
		}
		if ("visible".equals(key.toLowerCase()))
			component.setVisible(Boolean.parseBoolean(property));
		// Only buttons take an icon; an empty value removes the icon.
		if ("icon".equals(key.toLowerCase()) && (component instanceof JButton)) {
			if (property != null && !property.equals(""))
				((JButton) component).setIcon(new ImageIcon(getClass().getResource(property)));
			else 
				((JButton) component).setIcon(null);
		}			
		
		// Text fields, labels and check boxes take the alignment directly; any other component
		// passes the property down to its children.
		if ("horizontalalignment".equals(key.toLowerCase())) {
			if (component instanceof JTextField) {			
			
				if ("left".equals(property.toLowerCase()))
					((JTextField) component).setHorizontalAlignment(SwingConstants.LEFT);
				if ("right".equals(property.toLowerCase()))
					((JTextField) component).setHorizontalAlignment(SwingConstants.RIGHT);
				if ("center".equals(property.toLowerCase()))
					((JTextField) component).setHorizontalAlignment(SwingConstants.CENTER);
				
				
			}
			else if(component instanceof JLabel){
				if ("left".equals(property.toLowerCase()))
					((JLabel) component).setHorizontalAlignment(SwingConstants.LEFT);
				if ("right".equals(property.toLowerCase()))
					((JLabel) component).setHorizontalAlignment(SwingConstants.RIGHT);
				if ("center".equals(property.toLowerCase()))
					((JLabel) component).setHorizontalAlignment(SwingConstants.CENTER);
			}
			else if(component instanceof JCheckBox){
				if ("left".equals(property.toLowerCase()))
					((JCheckBox) component).setHorizontalAlignment(SwingConstants.LEFT);
				if ("right".equals(property.toLowerCase()))
					((JCheckBox) component).setHorizontalAlignment(SwingConstants.RIGHT);
				if ("center".equals(property.toLowerCase()))
					((JCheckBox) component).setHorizontalAlignment(SwingConstants.CENTER);
			}else{
				for(Component c:component.getComponents())
					if(c instanceof JComponent)
						setPropertyToComponent(key,property,(JComponent)c);
			}
			
		}
		
		// Parsed as an int and used only on sliders.
		if ("max".equals(key.toLowerCase()) && component instanceof JSlider) 
			((JSlider) component).setMaximum(Integer.parseInt(property));
		if ("min".equals(key.toLowerCase()) && component instanceof JSlider) 
				((JSlider) component).setMinimum(Integer.parseInt(property));
	}
	
	/**
	 * Stores the component's background and, for a JLabel inside a JComponent, also the parent's.
	 * setValidateToComponent checks that parent entry to colour the parent instead of the label.
	 */
	private void rememberComponentBackgroundColor(JComponent component) {
		mapColor.put(component, component.getBackground());
		if ((component instanceof JLabel) && component.getParent() != null
				&& (component.getParent() instanceof JComponent)) {
			mapColor.put((JComponent) component.getParent(), component
					.getParent().getBackground());
		}

	}

	/**
	 * Установка текста в текстовый компонент (JTextField, JLabel, JButton, JComboBox)
	 * @param component	компонент, свойства которого меняем
	 * @param text		текст
	 */
	@Override
	public void setTextToComponent(JComponent component, String text) {
		if (component instanceof JTextField) {
			// Swing's AbstractDocument throws IllegalStateException when a document is changed
			// from inside one of its own listeners, and that case is ignored here.
			try{
				((JTextField) component).setText(text);
			}catch(IllegalStateException e){ }
		} else if (component instanceof JLabel)
			((JLabel) component).setText(text);
		else if (component instanceof JButton) {
			((JButton) component).setText(text);
		} else if (component instanceof JComboBox) {
			JComboBox cb = (JComboBox) component;
			// Only editable combo boxes show the text, and only in their editor; the selection is
			// unchanged.
			if (cb.isEditable()) {
				cb.getEditor().setItem(text);
			}
		} else if (component instanceof JPanel) {
			// A JPanel gets a JLabelWithValidator named "label_for_text_in_the_panel" on the first
			// call; later calls find that label by name and update its text.
			Component tc = null;
			for (Component c : component.getComponents()) {
				if (c.getName() != null && c.getName().equals("label_for_text_in_the_panel")) {
					tc = c;
					break;
				}
			}
			if (tc == null) {
				tc = getLabel(text);
				tc.setName("label_for_text_in_the_panel");
				component.add(tc);
			} else {
				((JLabel)tc).setText(text);
			}
		}		
	}

	@Override
	public void setVisibleObject(JComponent object, boolean visible) {
		object.setVisible(visible);
		
	}
	

	@Override
	public void CloseDialog(Object object) {
		((JDialog)object).setVisible(false);
		// Also unlocks the default page, which runMessageEx locks for full-screen messages.
		setLocked(false);		
	}

	@Override
	public Tree<JComponent> getTree() {
		return new SwingTree();
	}

	/**
	 * Вывод на экран сообщения
	 * @param title	наименование диалогового окна
	 * @param message	собственно сообщение
	 * @param actions	массив "кнопок"
	 * @return	номер нажатой "кнопки" в массиве, начиная с 0 или -1, если окно прервали
	 */
	@Deprecated
	@Override
	public int runMessage(String title, String message, final BeanViewerAction<?>... actions) {
		// Blocks in setVisible until a button hides the dialog. It returns that button's index, or
		// -1 when the window is closed another way.
		final JDialog m = new JDialog();
		JComponent panel = new JPanel(new BorderLayout());
		JPanel panelLab = new JPanel(new BorderLayout());
		
		JLabel l = new JLabel(message);
		
		panelLab.add(l,BorderLayout.CENTER);

		panel.add(panelLab,BorderLayout.NORTH);
		
		m.setContentPane(panel);
		m.setModal(true);
		
		// A one-element list serves as a mutable holder that the button listeners can write to.
		final List<Integer> rezult = new ArrayList<Integer>(1);
		rezult.add(-1);
		
		JPanel panelBva = new JPanel();
		for (int i = 0;i < actions.length; i++) {
			final int k = i;
			BeanViewerAction<?> bva = actions[i];
			// Each button still runs its own action through createAction; the added listener only
			// records the index and hides the dialog.
			JButton b = (JButton) getAction(bva, null);
			b.addActionListener(new ActionListener() {		
				@Override
				public void actionPerformed(ActionEvent arg0) {
					m.setVisible(false);
					rezult.set(0, k);
				}
			});
			panelBva.add(b);			
		}

		panel.add(panelBva,BorderLayout.CENTER);
		
		
		m.pack();
		m.setTitle(title);
		m.setLocationRelativeTo(null);

		m.setVisible(true);
		
		return rezult.get(0);
	}

	@Override
	public JComponent getPasswordField() {
		JPasswordField passwordField = new JPasswordField();
		// Sized like the text fields: width 100, height equals line height plus 9.
		passwordField.setEchoChar('*');
		passwordField.setPreferredSize(new Dimension(100, passwordField.getFontMetrics(passwordField.getFont()).getHeight() + 9));
		return passwordField;
	}

	@Override
	public char[] getPasswordFromComponent(JComponent component) {
		return ((JPasswordField)component).getPassword();
	}

	@Override
	public boolean isRoot(String keyPage) {		
		// The key must already have a manager.
		return flowManagers.get(keyPage).isRoot();
	}

	@Override
	public boolean isRoot() {
		return isRoot("");
	}

	@Override
	public JPanel getPanelManager() {
		// One-column MigLayout that puts each added component on its own row, with a 3-pixel
		// column gap.
		return new JPanel(new MigLayout("insets 0 0, hidemode 2, wrap 1, fillx", "[]3", "[]0"));		
	}
	@Override
	public JPanel getPanelInManager() {
		return new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
	}

	@Override
	public JComponent init(final Object obj, final ManagerBeanPanel<JComponent> mbp, JComponent content, JComponent management) {
		// Calls mbp.setObject once, on the first paint, so the object is bound only when the panel
		// is first drawn.
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0)) {

			private static final long serialVersionUID = 4990720082063638096L;
			
			boolean initialized = false;
			@Override
			public void paint(Graphics g) {
				if (!initialized) {
					initialized = true;
					mbp.setObject(obj);
				}
				super.paint(g);
			}		
		};
		if (content != null)
			panel.add(content);
		if (management != null)
			panel.add(management);
		return panel;
	}

	/**
	 * Loaded from getSplash on the first paint of the empty start panel and kept for later paints.
	 */
	protected BufferedImage splashImage;

	@Override
	public void runMessageEx(Object commonMessage, BeanViewerAction<?>... actions) {
		runMessageEx("", commonMessage, actions);		
	}
	
	@Override
	public void runMessageEx(String keyView, Object commonMessage, BeanViewerAction<?>... actions) {
		runMessageEx("", keyView, commonMessage, actions);		
	}
	
	/**
	 * Shows a modal, non-resizable dialog with a panel built for the message object. Every action
	 * runs and then hides the dialog and unlocks the default page.
	 */
	@Override
	public void runMessageEx(String keyPage, String keyView, Object commonMessage, final BeanViewerAction<?>... actions) {
		final JDialog m = new JDialog();
		m.setResizable(false);
		m.setModal(true);
		// Only a CommonMessage gets a title, a reference to the dialog and a possibly disabled
		// close button.
		if (commonMessage instanceof CommonMessage) {
			m.setTitle(((CommonMessage)commonMessage).getTitle());
			((CommonMessage)commonMessage).setDialog(m);
			if(!((CommonMessage)commonMessage).isCloseEnable())
				m.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		}
		ViewerContext vc = new ViewerContext();	
		vc.setKeyPage(keyPage);
		// The panel comes from the shared cache, keyed by the message object's class and keyView.
		final BeanPanel<JComponent> panel = createPanel(null, commonMessage.getClass(), commonMessage, null, keyView);
		panel.getPanel().setVisible(true);
		JPanel content = new JPanel(new BorderLayout());
		content.add(panel.getPanel(), BorderLayout.CENTER);
		m.setContentPane(content);
		
		
		for (int i = 0;i < actions.length; i++) {
			@SuppressWarnings("unchecked")
			final BeanViewerAction<PanelContext> bva = (BeanViewerAction<PanelContext>)actions[i];
			BeanViewerAction<PanelContext> nbva = new BeanViewerAction<PanelContext>() {
				
				@Override
				public void actionPerformed(Object message) {
					bva.actionPerformed(message);
					m.setVisible(false);
					SwingFactory.this.setLocked(false);
				}
			};
			nbva.setEnable(bva.isEnable());
			nbva.setHint(bva.getHint());
			nbva.setIcon(bva.getIcon());
			nbva.setName(bva.getName());
			
			// The original action gets the message panel's context before its wrapper is added to
			// the panel's management area.
			bva.setContext(panel.getPanelContext());	
			
			panel.addActionToManagementPanel(nbva);
			if (bva.getHotKey() != null) {
				// The action itself is the key in both the input map and the action map. The hot
				// key runs only while isEnable is true when the key is pressed.
				content.getInputMap(bva.getHotKey().getConditions()).put(KeyStroke.getKeyStroke(bva.getHotKey().getKey(),bva.getHotKey().getModifier()), bva);
				content.getActionMap().put(bva, new AbstractAction(){
					private static final long serialVersionUID = 1L;

					@Override
					public void actionPerformed(ActionEvent arg0) {
						if (bva.isEnable()) {
							bva.actionPerformed(arg0);
							m.setVisible(false);	
							SwingFactory.this.setLocked(false);
						}
					}
				});
			}
		}
		
		
		UISetter<JComponent> s = null;
		m.setMinimumSize(new Dimension(400,400));
		// A full-screen message locks the default page and centres over its panel. Any other
		// CommonMessage uses its own minimum size and location, or centres on the screen.
		if (commonMessage instanceof CommonMessage) {
			if (((CommonMessage)commonMessage).isFullscrean()) {
				s = getCurrentPanel();
				setLocked(true);
				if (s != null)
					m.setLocationRelativeTo(((SwingPanel)s).getPanel());
			} else {
				m.setMinimumSize(((CommonMessage)commonMessage).getMinSize());
				if (((CommonMessage)commonMessage).getLocation() != null)
					m.setLocation(((CommonMessage)commonMessage).getLocation());
				else						
					m.setLocationRelativeTo(null);
			}
		} else {
			m.setMinimumSize(new Dimension(400,400));
			m.setLocationRelativeTo(null);
		}		
		// Packed after the minimum size is set, so the dialog is at least that size; the modal
		// setVisible then blocks.
		m.pack();
		
		m.setVisible(true);
	}

	@Override
	protected void closeWindow(WindowMessage m) {
		((JDialog)m.getDialog()).setVisible(false);		
	}
	
	@Override
	public void runWindow(String keyView, final WindowMessage windowMessage, String keyWindow, final BeanViewerAction<?>... actions) {
		// Like runMessageEx, but not modal, and actions do not close the dialog. The window is
		// stored under keyWindow, and closeWindow hides it through its dialog.
		final JDialog m = new JDialog();
		m.setResizable(false);
		m.setTitle(windowMessage.getTitle());
		windowMessage.setDialog(m);
		if(!windowMessage.isCloseEnable())
			m.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		mapWindow.put(keyWindow, windowMessage);
		final BeanPanel<JComponent> panel = createPanel(null, windowMessage.getClass(), windowMessage, null, keyView);
		panel.getPanel().setVisible(true);
		JPanel content = new JPanel(new BorderLayout());
		content.add(panel.getPanel(), BorderLayout.CENTER);
		m.setContentPane(content);
		
		
		for (int i = 0;i < actions.length; i++) {
			final BeanViewerAction<?> bva = actions[i];

			// The wrapper passes the call through unchanged.
			BeanViewerAction<PanelContext> nbva = new BeanViewerAction<PanelContext>() {
				
				@Override
				public void actionPerformed(Object message) {
					bva.actionPerformed(message);
				}
			};
			nbva.setEnable(bva.isEnable());
			nbva.setHint(bva.getHint());
			nbva.setIcon(bva.getIcon());
			nbva.setName(bva.getName());
			
			
			panel.addActionToManagementPanel(nbva);
			if (bva.getHotKey() != null) {
				content.getInputMap(bva.getHotKey().getConditions()).put(KeyStroke.getKeyStroke(bva.getHotKey().getKey(),bva.getHotKey().getModifier()), bva);
				content.getActionMap().put(bva, new AbstractAction(){
					private static final long serialVersionUID = 1L;

					@Override
					public void actionPerformed(ActionEvent arg0) {
						if (bva.isEnable()) {
							bva.actionPerformed(arg0);							
						}
					}
				});
			}
		}
		
		
		UISetter<JComponent> s = null;
		m.setMinimumSize(new Dimension(400,400));
		m.pack();
		m.setVisible(true);
		
	}

	@Override
	public JComponent getSplitPanel(boolean vert, final Float dev) {
		// Sets the divider as a fraction of the size, since Float widens to the double overload.
		// It does so on the first paint and again whenever the size along the split axis changes.
		// Example: 0.3 with a height of 500 puts the divider at 150, and after resizing to 800 it
		// moves to 240.
		JSplitPane c = new JSplitPane(vert ? JSplitPane.VERTICAL_SPLIT : JSplitPane.HORIZONTAL_SPLIT) {

			private static final long serialVersionUID = 2046327200341371724L;
			boolean init = false;
			int w = 0, h = 0;
			@Override
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				if (!init || (vert && h != getHeight()) || (!vert && w != getWidth())) {
					// A divider the user drags stays where it is until the next resize along that
					// axis.
					super.setDividerLocation(dev);
					init = true;
					h = getHeight();
					w = getWidth();
				}
			}
		};
		return c;
	}

	@Override
	public JComponent getVerticalPanel() {
		return new JPanel(new MigLayout("wrap 1"));
	}

	@Override
	public JComponent getTabbedPane() {
		return new JTabbedPane();
	}

	@Override
	public JComponent getScrollPane(JComponent c, boolean border) {
		JScrollPane p = new JScrollPane(c);
		if (!border) 
			p.setBorder(null);
		return p;
	}

	@Override
	public void setSelectTab(JComponent tab, JComponent c) {
		((JTabbedPane)tab).setSelectedComponent(c);		
	}

	@Override
	public void hideTab(JComponent tab, JComponent c) {
		((JTabbedPane)tab).remove(c);
		
	}

	/**
	 * Appends the tab after the last existing tab.
	 */
	@Override
	public void insertTab(JComponent tabbedPane, String s, JComponent pint) {
		((JTabbedPane)tabbedPane).insertTab(s, null, pint, null, ((JTabbedPane)tabbedPane).getTabCount());		
	}

	@Override
	public void insertTab(JComponent tabbedPane, String s, JComponent pint, int index) {
		((JTabbedPane)tabbedPane).insertTab(s, null, pint, null, index);		
	}

	@Override
	public void setCompToSplitPanel(JComponent splitPane, boolean left, JComponent pint) {
		if (left)
			((JSplitPane)splitPane).setLeftComponent(pint);
		else 
			((JSplitPane)splitPane).setRightComponent(pint);
	}

	@Override
	public JComponent getProgressBar() {		
		return new JProgressBar();
	}

	@Override
	public void setValueToProgressBar(JComponent progressbar, String key,
			String value) {
		// Keys are matched exactly, with case; any other key is ignored.
		if (key.equals("value"))
			((JProgressBar)progressbar).setValue(Integer.parseInt(value));
		else if (key.equals("maximum"))
			((JProgressBar)progressbar).setMaximum(Integer.parseInt(value));
		else if (key.equals("indeterminate"))
			((JProgressBar)progressbar).setIndeterminate(Boolean.parseBoolean(value));
	}

	@Override
	public void setObjectToComponent(JComponent component, Object object) {
		if (component instanceof JComboBox) {
			JComboBox cb = (JComboBox) component;
			if (cb.isEditable()) {
				cb.getEditor().setItem(object);
			}
		}		
	}

	@Override
	public OutputStream browse(final String type) {
		try {
			// The temporary file gets the prefix "frc" and the given type as its extension.
			final File file = File.createTempFile("frc", "." + type);
			// Closing the stream opens the file through the desktop browse action, so the caller
			// has to close it to show the result.
			FileOutputStream ret = new FileOutputStream(file) {
				@Override
				public void close() throws IOException {
					super.close();
					Desktop.getDesktop().browse(file.toURI());
				}
			};
			return ret;
		} catch (IOException e) {
			// A failure to create the file gives null instead of a stream.
			return null;
		}
	}
	
	

	@Override
	public void setCursor(int cursor) {
		setCursor(cursor, "");
	}
	@Override
	public void setCursor(int cursor, String keyPage) {
		// Does nothing when no manager is registered for the key.
		if(flowManagers.get(keyPage)!=null)
			flowManagers.get(keyPage).setCursor(cursor);
	}

	@Override
	public JComponent getComboboxTuning(TunedDirectoryViewer<JComponent> listTuner) {
		return new TDVComboBox(listTuner);
	}

	@Override
	public void setFocusOnComponent(JComponent component) {
		JComponent c;
		
		// Focus goes to the inner editor field of a TDVComboBox.
		if (component instanceof TDVComboBox)
			c = ((AutoSearchComboBoxEditor)((TDVComboBox)component).getEditor()).getField();
		else c = component;
		
		c.requestFocusInWindow();
		
	}
	
	@Override
	public void runApplication(Class<?> cls) {
		runApplication(cls, 0);
	}
	
	@Override
	public void runApplication(final Class<?> cls, final int MAXIMIZED) {
		try {
			// Without a default manager, builds the main frame, which exits the program on close,
			// with a one-panel manager under "". Otherwise the class opens as a new page in the
			// existing manager.
			if (getFlowManager() == null) {
				JFrame frame = new JFrame();				
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				// While the panel has no children it draws the splash image centred instead of its
				// normal contents. Example: an 800x600 panel with a 400x200 image draws it at
				// (200, 200).
				JPanel panel = new JPanel(new BorderLayout()) {
					private static final long serialVersionUID = 597332734196488830L;
					@Override
					public void paint(Graphics g) {
						if (getComponentCount() == 0) {
							if (g instanceof Graphics2D) {
								Graphics2D g2d = (Graphics2D)g; 
								try {
									if (splashImage == null && getSplash() != null)
										splashImage = ImageIO.read(getSplash().toURL());
									if (splashImage != null)
										g2d.drawImage(splashImage, (getWidth() - splashImage.getWidth()) / 2, (getHeight() - splashImage.getHeight()) / 2, splashImage.getWidth(), splashImage.getHeight(), null);
								} catch (MalformedURLException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						} else super.paint(g);
					}
				};
				frame.getContentPane().add(panel);				
				final FlowManager<JComponent> flManager = new OnePanelFlowManager(panel, this);
				panel.setPreferredSize(new Dimension(800, 600));
				setFlowManager(flManager);				
				// cls.newInstance needs a public no-argument constructor; any failure is caught
				// and printed below.
				newPage(cls, cls, cls.newInstance(), new ViewerContext(), "");
				frame.pack();				
				frame.setLocationRelativeTo(null);				
				frame.setVisible(true);	
				// The value goes to JFrame.setExtendedState, so 0 is a normal window and
				// Frame.MAXIMIZED_BOTH maximises it.
				frame.setExtendedState(MAXIMIZED);
			} else {
				newPage(cls, cls, cls.newInstance(), new ViewerContext(), "");				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public UISetter<JComponent> getCurrentPanel() {
		return getCurrentPanel("");
	}

	@Override
	public UISetter<JComponent> getCurrentPanel(String keyPage) {
		// null when no manager is registered for the key.
		if(flowManagers.get(keyPage)==null)
			return null;
		return flowManagers.get(keyPage).getCurrentPanel();
	}

	@Override
	public JComponent getSlider(int begin, int end) {
		return new JSlider(begin,end);
	}

	@Override
	public Integer getValueFromSlider(JComponent slider) {		
		return ((JSlider)slider).getValue();
		
	}

	@Override
	public void initSlider(PSValue value, JComponent slider) {
		JSlider sl=(JSlider)slider;
		// Changes the slider only when the major tick spacing is above 0.
		if(value.getMajor()>0){
			sl.setMaximum(value.getMax());
			sl.setMinimum(value.getMin());
			sl.setMinorTickSpacing(value.getMinor());
			sl.setMajorTickSpacing(value.getMajor());		
			sl.setPaintTicks(true);
			// Labels start at the minimum and step by the major spacing: min 0, max 100 and major
			// 25 give 0, 25, 50, 75 and 100.
			sl.setLabelTable(sl.createStandardLabels(value.getMajor(),value.getMin()));
			sl.setPaintLabels(true);
			sl.setValue(value.getValue());
		}
		
	}

	@Override
	public void setValueToSlider(Integer value, JComponent slider) {
		// null moves the slider to its minimum.
		if(value==null)
			((JSlider)slider).setValue(((JSlider)slider).getMinimum());
		else
			((JSlider)slider).setValue(value);		
	}

	@Override
	public void addHotKey(JComponent comp, final BeanViewerAction<?> bva) {
		// The action must have a hot key. The action object is the key in both the input map and
		// the action map.
		comp.getInputMap(bva.getHotKey().getConditions()).put(KeyStroke.getKeyStroke(bva.getHotKey().getKey(),bva.getHotKey().getModifier()), bva);
		comp.getActionMap().put(bva, new AbstractAction(){
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Both conditions are checked on each key press, unlike createAction, which copies
				// the enabled state once.
				if (bva.isEnable() && bva.isRightForEnable()) {
					bva.actionPerformed(arg0);
				}
			}
		});		
	}

	@Override
	public LockableUI getLockableUI() {
		// Needs a manager under the default key.
		return getFlowManager().getLockableUI();
	}

	@Override
	public void setLocked(boolean locked) {
		if(getFlowManager()!=null)
		getFlowManager().setLocked(locked);		
	}

	/**
	 * Draws a blue vertical line at xLine, in Java2D coordinates, while current is not null.
	 * setStateLine maps a data item index of series 0 to that position.
	 */
	public static class ChartPanelWithLine extends ChartPanel implements
			ru.branerix.beanviewer.core.ChartPanel<JComponent> {

		private Integer current;
		private double xLine;
		private static final long serialVersionUID = -5196276711837043218L;

		public ChartPanelWithLine(JFreeChart chart) {
			super(chart);
		}

		@Override
		public double getXLine() {
			return xLine;
		}

		@Override
		public void setXLine(double xLine) {
			this.xLine = xLine;
		}

		@Override
		public Integer getCurrent() {
			return current;
		}

		@Override
		public void setCurrent(Integer current) {
			this.current = current;
		}

		@Override
		public void paintComponent(Graphics g) {
			super.paintComponent(g);
			if (current != null) {
				g.setColor(Color.blue);
				Point2D p2 = new Point2D.Double(xLine, 0);
                Point p = translateJava2DToScreen(p2);
                g.drawLine((int)p.getX(), (int)getScreenDataArea().getMinY(), (int)p.getX(),(int)getScreenDataArea().getHeight());
			}

		}

		@Override
		public double getChartXFromChartMouseEvent(
				ChartMouseEvent mouseChartEvent) {
			// Converts the mouse point to Java2D space and then to a domain value, using the data
			// area of the last rendering. The plot must be an XYPlot.
			Point2D p = translateScreenToJava2D(mouseChartEvent.getTrigger().getPoint());
            Rectangle2D plotArea = getChartRenderingInfo().getPlotInfo()
                    .getDataArea();
            XYPlot plot = (XYPlot) mouseChartEvent.getChart().getPlot();
            double chartX = plot.getDomainAxis().java2DToValue(p.getX(),
                    plotArea, plot.getDomainAxisEdge());
			return chartX;
		}

		@Override
		public void setStateLine(Integer i) {
			ChartRenderingInfo info = getChartRenderingInfo();
            Rectangle2D dataArea = info.getPlotInfo().getDataArea();
            XYPlot plot = (XYPlot) getChart().getPlot();
            // Does nothing without a domain axis, a dataset or any items in series 0.
            if(plot.getDomainAxis()==null || plot.getDataset()==null)
            	return;
            int k=plot.getDataset().getItemCount(0);
            if(k==0)
            	return;
            // An index past the end is moved to the last item: 12 with 10 items becomes 9.
            while(i>=k)
            	i--;            	         
            double x = plot.getDomainAxis().valueToJava2D(plot.getDataset().getXValue(0, i), dataArea, plot.getDomainAxisEdge());
            setXLine(x);
            setCurrent(i);
            repaint();
			
		}

	}

	@Override
	public JComponent getChartPanel(JFreeChart chart) {
		return new ChartPanelWithLine(chart);
	}

	@Override
	public boolean getToggleValue(JComponent component) {		
		return ((JToggleButton)component).isSelected();
	}

	@Override
	public Object getButtonGroup() {
		return new ButtonGroup();
	}

	@Override
	public JComponent getToggleButton(final BeanViewerAction<ViewerContext> bva, final ListActionViewer<JComponent> l) {
		// The icon, text and tooltip are set only when the action provides them. The enabled state
		// is copied once.
		JToggleButton b = new JToggleButton();
		if (bva.getIcon() != null)
			b.setIcon(new ImageIcon(getClass().getResource(bva.getIcon())));
		if (bva.getName() != null)
			b.setText(bva.getName());
		if (bva.getHint() != null)
			b.setToolTipText(bva.getHint());
		b.setEnabled(bva.isEnable());
		b.addActionListener(new ActionListener() {			
			@Override
			public void actionPerformed(ActionEvent e) {
				// The list viewer is told about the selection before the action runs.
				l.setSelected();
				bva.actionPerformed(e);
				
			}
		});
		return b;
	}

	@Override
	public void addButtonToGroup(Object bg, JComponent button) {
		((ButtonGroup)bg).add((AbstractButton)button);
		
	}

	@Override
	public UIMainProperties getDefaultMainProperties() {
		// Takes the family and size of the first FontUIResource found in the UIManager defaults.
		// UIDefaults is a Hashtable, so which entry comes first is not fixed. Returns null when
		// there is none.
		Enumeration<Object> keys = UIManager.getDefaults().keys();
		while (keys.hasMoreElements()) {
		  Object key = keys.nextElement();
		  Object value = UIManager.get(key);
		  if (value instanceof FontUIResource) {
		    FontUIResource orig = (FontUIResource) value;
		    UIMainProperties p = new UIMainProperties();
		    p.setFontName(orig.getFamily());
		    p.setFontSize(orig.getSize());
		    return p;
		  }
		}
		return null;
	}

	@Override
	public void setUIMainProperties(UIMainProperties mainProperties) {
		if (mainProperties != null && mainProperties.getFontName() != null) {
			// The size defaults to 12 when none is given. Every FontUIResource default gets the
			// new name and size but keeps its own style.
			int size = 12;
			if (mainProperties.getFontSize() != null)
				size = mainProperties.getFontSize();
			Font font = new Font(mainProperties.getFontName(), Font.PLAIN, size);
			FontUIResource f = new FontUIResource(font);
			Enumeration<Object> keys = UIManager.getDefaults().keys();
			while (keys.hasMoreElements()) {
			  Object key = keys.nextElement();
			  Object value = UIManager.get(key);
			  if (value instanceof FontUIResource) {
				  FontUIResource orig = (FontUIResource) value;
				  Font font1 = new Font(f.getFontName(), orig.getStyle(), f.getSize());
				  UIManager.put(key, new FontUIResource(font1));
			  }
			}
			// The navigator's frame must be a JFrame. Components that already exist are updated
			// with the plain font.
			for (Component c:((JFrame)getFlowNavigator().getFrame()).getComponents())
				setFontRecursive(c, font);
			// Reaches the stacked page panels of every flow manager. The manager's list must not
			// be null, which holds for the two managers defined here.
			for (Map.Entry<String, FlowManager<JComponent>> t:flowManagers.entrySet()) {
				List<JComponent> ll = t.getValue().getPanelsCache();
				for (JComponent l:ll)
					setFontRecursive(l, font);
			}
			
		}		
	}

	/**
	 * Walks the whole component tree. Menu popups and table renderers, editors and header labels
	 * are not children in that tree, so they are reached through their own accessors.
	 */
	@SuppressWarnings("unchecked")
	private void setFontRecursive(Component c, Font font) {
		c.setFont(font);
		if (c instanceof Container) {
			for (Component cc:((Container)c).getComponents()) {
				setFontRecursive(cc, font);
			}
			if (c instanceof JMenu) { // костыль для JMenu
				setFontRecursive(((JMenu)c).getPopupMenu(), font);
			} else if (c instanceof JTable) {
				Enumeration<TableColumn> i = ((JTable)c).getColumnModel().getColumns();
				while (i.hasMoreElements()) {
					TableColumn tc = i.nextElement();
					if (tc.getCellRenderer() != null && (tc.getCellRenderer() instanceof ListTableRenderer)) {
						setFontRecursive((Component)((ListTableRenderer)tc.getCellRenderer()).getFieldViewer().getComponent(false, false), font);						
					}
					if (tc.getCellEditor() != null && (tc.getCellEditor() instanceof ListTableEditor)) {
						setFontRecursive((Component)((ListTableEditor)tc.getCellEditor()).getFieldViewer().getComponent(false, false), font);
					}
					if (tc.getHeaderRenderer() != null && (tc.getHeaderRenderer() instanceof MultiSortTableCellHeaderRenderer)) {
						setFontRecursive(((MultiSortTableCellHeaderRenderer) tc.getHeaderRenderer()).getLabelRotate(), font);
					}
					
				}
			}
		}
	}

	/**
	 * The factory itself keeps no page list; the flow managers hold them.
	 */
	@Override
	public List<JComponent> getPanelsCache(){
		return null;
	}

	@Override
	public String getPathComponent() {
		// Both this method and getCommonComponent need a manager under the default key "".
		return flowManagers.get("").getPathComponent();
	}

	@Override
	public JComponent getCommonComponent() {
		return flowManagers.get("").getCommonComponent();
	}

	@Override
	public JComponent getCommonComponent(String keyPage) {
		return flowManagers.get(keyPage).getCommonComponent();
	}

}
