/*
 * Base type for commands in bean viewers. Each command holds a context of type T, display data
 * such as name, icon, hint and order, and flags that viewers read for enabling, visibility, toggle
 * state and double-click handling. Subclasses implement actionPerformed. Three nested actions work
 * only when the context's viewer is a BigContentViewer: Adder creates an instance and either opens
 * a page for it or puts it in the viewer, Editor opens a page for the current item, and Remover
 * deletes the selection.
 */
package ru.branerix.beanviewer.viewer;

import java.awt.event.KeyEvent;

import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.HotKey;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;

public abstract class BeanViewerAction<T extends AbstractContext<?>> {
	
	private T context;
	private String name;
	
	private String icon;
	
	private String hint;
	
	private String keyView;
	
	private Integer order;
	/**
	 * Starts at 0, while order stays null until it is set.
	 */
	private Integer directory = 0;
	
	
	
	public Integer getDirectory() {
		return directory;
	}
	public void setDirectory(Integer directory) {
		this.directory = directory;
	}
	private boolean toggle = false;
	
	private boolean selected = false;
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	
	
	public Integer getOrder() {
		return order;
	}
	public void setOrder(Integer order) {
		this.order = order;
	}
	
	private boolean visible = true;
	
	public boolean isVisible() {
		return visible;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	/**
	 * When true, BigContentViewer turns this action's widget and enable flag off while nothing is
	 * selected. Editor and Remover override the getter to return true, so the setter does not
	 * change what they report.
	 */
	private boolean notEnableWithEmptySelection = false;
	
	public boolean isNotEnableWithEmptySelection() {
		return notEnableWithEmptySelection;
	}
	public void setNotEnableWithEmptySelection(boolean notEnableWithEmptySelection) {
		this.notEnableWithEmptySelection = notEnableWithEmptySelection;
	}
	public String getKeyView() {
		return keyView;
	}
	public void setKeyView(String keyView) {
		this.keyView = keyView;
	}
	
	private boolean doubleclick = false;
	
	private boolean enable = true;
	
	/**
	 * BigContentViewer.actionOnSelect enables a selection-dependent action only when this flag and
	 * a non-empty selection both hold.
	 */
	private boolean rightForEnable = true;

	
	public boolean isRightForEnable() {
		return rightForEnable;
	}
	public void setRightForEnable(boolean rightForEnable) {
		this.rightForEnable = rightForEnable;
	}
	/**
	 * Null by default. BigContentViewer.addAction registers a hot key only when this returns
	 * non-null.
	 */
	public HotKey getHotKey() {
		return null;
	}
	public boolean isEnable() {
		return enable;
	}
	public void setEnable(boolean enable) {
		this.enable = enable;
	}
	public String getHint() {
		return hint;
	}
	public void setHint(String hint) {
		this.hint = hint;
	}
	
	public void setContext(T context) {
		this.context = context;
	}
	public T getContext() {
		return context;
	}
	public abstract void actionPerformed(Object message);

	public boolean isToggle() {
		return toggle;
	}
	public void setToggle(boolean toggle) {
		this.toggle = toggle;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public boolean isFormValidatorAcceptor() {
		return false;
	}
	
	public void afterShowForm(PanelContext pc) {}
	
	public static class Adder extends BeanViewerAction<ViewerContext> {
		
		private HotKey hotKey;
		
		public Adder() {
			hotKey = new HotKey(KeyEvent.VK_INSERT, 0, 1);
		}
		
		@Override
		public HotKey getHotKey() {
			return hotKey;
		}

		@Override
		public String getHint() {
			return "Добавить";
		}

		@Override
		public String getIcon() {
			return ResourceString.btAddImage;
		}
		
		public ActionID getActionID() {
			return ActionID.ADD;
		}

		@Override
		public void actionPerformed(Object message) {
			try {
				// Does nothing unless the viewer is a BigContentViewer. Any exception from
				// creating the instance or opening the page is printed and swallowed.
				if (getContext().getPresentator().getViewer() instanceof BigContentViewer) {
					ViewerContext ctx = getContext();
					// The ADD id is stored on the context before either branch runs. The in-place
					// branch clears it after update; the page branch leaves it set.
					ctx.setActionID(getActionID());
					BigContentViewer bg = (BigContentViewer) getContext().getPresentator().getViewer();
					Object obj = bg.getNewInstance();
					// A read-only viewer sends the new instance to a page built by the factory,
					// with this action passed along. Otherwise the instance is pushed straight
					// into the viewer through update.
					if (bg.isReadOnly()) {
						getContext().getPresentator().getViewer().getFactory().newPage(null, obj.getClass(), obj, ctx, getKeyView(), this);
					} else {
						getContext().getPresentator().getViewer().update(obj, getContext().getAction());
						getContext().setActionID(null);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static class Editor extends BeanViewerAction<ViewerContext> {
		
		@Override
		public boolean isNotEnableWithEmptySelection() {	
			return true;
		}

		@Override
		public String getHint() {
			return "Редактировать";
		}
		
		public ActionID getActionID() {
			return ActionID.EDIT;
		}
		@Override
		public String getIcon() {
			return ResourceString.btEditImage;
		}
		@Override
		public void actionPerformed(Object message) {
			try {
				if (getContext().getPresentator().getViewer() instanceof BigContentViewer) {
					getContext().setActionID(getActionID());
					BigContentViewer bg = (BigContentViewer) getContext().getPresentator().getViewer();
					// getEditInstance returns null when there is no current item, and then no page
					// is opened.
					Object o = bg.getEditInstance();
			        if (o != null) {
			        	getContext().getPresentator().getViewer().getFactory().newPage(null, o.getClass(), o, getContext(), getKeyView(), this);
			        }
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	public static class Remover extends BeanViewerAction<ViewerContext> {
		
		private HotKey hotKey;
		
		public Remover() {
			hotKey = new HotKey(KeyEvent.VK_DELETE, 0, 1);
		}
		
		@Override
		public HotKey getHotKey() {
			return hotKey;
		}

		@Override
		public String getHint() {
			return "Удалить";
		}
		
		@Override
		public boolean isNotEnableWithEmptySelection() {	
			return true;
		}
		
		@Override
		public String getIcon() {
			return ResourceString.btDeleteImage;
		}
		
		@Override
		public void actionPerformed(Object message) {
			// removeCurrent calls the remover on each selected item and drops those items from the
			// view only if no call throws.
			if (getContext().getPresentator().getViewer() instanceof BigContentViewer) {	
		        BigContentViewer bg = (BigContentViewer) getContext().getPresentator().getViewer();
		        bg.removeCurrent();
			}
		}
	}
	
	/**
	 * No widget of its own by default; returns null for any factory.
	 */
	public <E> E getUI(UIFactory<E> factory) {
		return null;
	}
	public boolean isDoubleclick() {
		return doubleclick;
	}
	public void setDoubleclick(boolean doubleclick) {
		this.doubleclick = doubleclick;
	}
}
