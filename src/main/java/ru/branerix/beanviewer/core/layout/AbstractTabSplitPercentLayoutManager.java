/*
 * Builds a nested container tree from colon-separated layout paths and puts each field's label and
 * component into the container its path names. getComponentForName walks a path from the main
 * panel. It creates tabbed panes, split panes, scroll panes and group panels on first use and
 * caches them in mapComp, so later paths with the same prefix reuse the same containers. Field
 * focus, tab selection and tab visibility parse the same path grammar over that cache, and showing
 * a hidden tab relies on the tab order recorded while building.
 */
package ru.branerix.beanviewer.core.layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;

public abstract class AbstractTabSplitPercentLayoutManager <T> extends UIGLayoutManager<T>{

	/**
	 * Основная панель 
	 */
	private T main;

	/**
	 * Фабрика для создания объектов 
	 */
	private UIFactory<T> factory;
	

	/**
	 * Вернуть фабрику 
	 * @return фабрика для создания объектов 
	 */
	public UIFactory<T> getFactory() {
		return factory;
	}

	/**
	 * Вернуть главную панель 
	 * @return главная панель
	 */
	protected abstract T getMainPanel();

	/**
	 * Добавить компонент на панель 
	 * @param container - панель
	 * @param component - компонент
	 */
	public abstract void addComponent(T container, T component);
	
	/**
	 * Добавить заголовок к компоненту 
	 * @param parent - контейнер в котором находится копмонент, к которому создается лейбел
	 * @param string - тестовая метка лейбела 
	 * @param constraint - ограничение добавления в разметке 
	 * @return созданный лейбел
	 */
	protected abstract T addLabelToComp(T parent,  String string, String constraint);

	/**
	 * Добавить компонент на указанную панель (c учетом заданного ограничения)
	 * @param parent - панель-владельца
	 * @param label - компонент
	 * @param constraints - ограничение разметки
	 */
	protected abstract void addToComp(T parent, T label, String constraints);

	/**
	 * Создать промежуточную панель для компонентов-элементов 
	 * @return Панель независимая
	 */
	protected abstract T getPint();

	/**
	 * Создать панель-контейнер для логической группировки 
	 * @param title - заголовок группировку 
	 * @param constraint - ограничение элемента разметки 
	 * @return панель-контейнер
	 */
	protected abstract T getPanelGrowp(String title, String constraint);


	/**
	 * Конструктор 
	 * @param factory - фабрика создания объектов 
	 */
	public AbstractTabSplitPercentLayoutManager(UIFactory<T> factory) {
		// main is read once, at construction, from getMainPanel; every path walk starts from it
		// and getPanel returns it.
		this.main = getMainPanel();
		this.factory = factory;
	}

	/**
	 * Кэш готовых компонентов по пути formName: 
	 */
	protected HashMap<String, T> mapComp = new HashMap<String, T>();
	
	/**
	 * Key of the first tabbed pane created; setPropertiesAdd puts its extra tab there.
	 */
	protected String firstTab;
	/**
	 * Key of the first scroll or group segment walked; setPropertiesAdd falls back to it when no
	 * tabbed pane exists.
	 */
	protected String firstPanel;
	
	/**
	 * For each tabbed pane key, the tab titles in insertion order; a title's position here is the
	 * index used to reinsert that tab after hiding.
	 */
	protected HashMap<String, List<String>> mapIndexTab = new HashMap<String, List<String>>();
	
	/**
	 * Распарсить форматированный путь в компонент
	 * @param pl -  форматированное описание компонента
	 * @return возвращаем готовый элемент UI 
	 */
	public T getComponentForName(String pl) {
		// Segments are split on ':' and their parts on '/'. For example, 'Tabs/Main:Box/Title'
		// means page 'Main' of tabbed pane 'Tabs', then group 'Box' inside it. Cache keys join the
		// walked segments with no separator, so the group here is keyed 'Tabs/MainBox'.
		String[] s1 = pl.split(":");

		String nameComp="";
		T tt;
		T t = main;
		for (int i=0; i<s1.length; i++) {
			String string = s1[i];
			if (string.startsWith("Tab")) {
				tt = mapComp.get(nameComp+string);
				if(tt!=null) {
					t = tt;
				} else {
					String[] p = string.split("/");
					tt = mapComp.get(nameComp+p[0]);
					// The tabbed pane is keyed by p[0] alone, so several 'Tabs/...' segments under
					// one prefix add pages to the same pane.
					if (tt == null) {
						tt = factory.getTabbedPane();
						mapComp.put(nameComp+p[0], tt);
						addToComp(t, tt, null);
						List<String> ll = new ArrayList<>();
						mapIndexTab.put(nameComp+p[0], ll);
						if(firstTab==null) { firstTab = nameComp+p[0]; }
					} 
					// Each new tab gets its own intermediate panel as its page, cached under the
					// full segment, and the walk continues inside it.
					T pint = getPint();
					factory.insertTab(tt, p[1], pint);
					List<String> ll = mapIndexTab.get( nameComp+p[0]);
					ll.add(p[1]);
					mapComp.put(nameComp+string, pint);
					t = pint;
				}
				nameComp+=string;
			} else if (string.startsWith("Split")) {
				tt = mapComp.get(nameComp+string);
				if(tt!=null) {
					t = tt;
				} else {
					// A split segment needs four parts, e.g. 'Split/v/l/0.5': 'v' makes it
					// vertical, 'l' fills the left side and 0.5 goes to getSplitPanel as a float.
					// The pane is keyed by name plus orientation, so 'Split/v/l/0.5' and
					// 'Split/v/r/0.5' fill both sides of one pane.
					String[] p = string.split("/");
					tt = mapComp.get(nameComp+p[0]+p[1]);
					if (tt == null) {
						tt = factory.getSplitPanel(p[1].equals("v"), Float.parseFloat(p[3]));
						mapComp.put(nameComp+ p[0]+p[1], tt);
						addToComp(t, tt, null);
					}
					T pint = getPint();
					factory.setCompToSplitPanel(tt, p[2].equals("l"), pint);
					mapComp.put(nameComp+string, pint);
					t = pint;
				}
				nameComp+=string;
			} else if( string.startsWith("Scroll")){
				String[] p = string.split("/");
				tt = mapComp.get(nameComp+ p[0]);
				if(tt!=null) {
					t = tt;
				} else {
					// The scroll pane is added to the current container, but the cache keeps the
					// inner panel it wraps, keyed by p[0] only.
					T pint = getPint();
					tt = factory.getScrollPane(pint, true);
					addToComp(t, tt, null);
					mapComp.put(nameComp+p[0], pint);
					t = pint;
				}
				nameComp+=p[0];
				if(firstPanel ==null) { firstPanel = nameComp;}
			} else {
				// Any other segment is a group: p[1] (default empty) and p[2] (default null) go to
				// getPanelGrowp, and p[3] (default null) is the constraint for adding it.
				String[] p = string.split("/");
				tt = mapComp.get(nameComp+p[0]);
				if(tt!=null) {
					t = tt;
				} else {
					tt = getPanelGrowp(p.length>1?p[1]:"" , p.length>2?p[2]:null);
					addToComp(t, tt, p.length>3? p[3]:null);
					mapComp.put(nameComp+p[0], tt);
					t = tt;
				}
				nameComp+=p[0];
				if(firstPanel ==null) { firstPanel = nameComp;}
			}
		}
		return t;
	}

	/**
	 * Переключить на вкладку по пути
	 * @param pl - путь до вкладки 
	 */
	private void selectComponentForName(String pl) {
		// Only reads the cache and selects each tab page along the path; it creates nothing, so
		// the path must already have been built.
		String[] s1 = pl.split(":");
		String nameComp="";
		for (int i=0; i<s1.length; i++) {
			String string = s1[i];
			if (string.startsWith("Tab")) {
				String[] p = string.split("/");
				T tab = mapComp.get(nameComp+p[0]);
				T c = mapComp.get(nameComp+string);
				getFactory().setSelectTab(tab, c);
				nameComp+=string;
			} else if (string.startsWith("Split")) {
				nameComp+=string;
			} else {
				String[] p = string.split("/");
				nameComp+=p[0];
			}
		}
	}

	@Override
	public T addField(T container, FieldPresentation<T> fp) {
		// The layout string is 'path#fieldConstraint#labelConstraint'. For
		// 'Tabs/Main:Box#growx#growx 0', the label is added first with 'growx 0', then the field
		// with 'growx'; missing parts become null.
		String[] s = fp.getPropertiesLayout().split("#");
		T c = getComponentForName(s[0]);
		T t = addLabelToComp(c, fp.getLabel(), s.length>2? s[2]: null);
		T comp = fp.getViewer().getComponent(false, false);
		addToComp(c, comp, s.length>1? s[1]: null);
		mapComponents.put( fp,new Components<>(t, comp));
		return comp;
	}

	@Override
	public void setFocusOnComponent(FieldPresentation<T> c) {
		String[] s = c.getPropertiesLayout().split("#");
		selectComponentForName(s[0]);
		c.getViewer().setFocus();
	}

	@Override
	public void setVisibleToFieldPresentation(FieldPresentation<T> fp, boolean visible) {
		Components<T> t = mapComponents.get(fp);
		if(t!=null) {
			if(t.getLabel()!=null) fp.getViewer().getFactory().setVisibleObject(t.getLabel(), visible);
			fp.getViewer().getFactory().setVisibleObject(t.getField(), visible);
			fp.getPropertiesLayout().split("#");
		}
	}

	@Override
	public void setVisibleToTab(String comp, boolean visible) {
		// Only the last Tab segment matters, since each one overwrites the pane, title and page
		// found before it.
		String[] s1 = comp.split(":");
		String nameComp= "";
		T tabb = null;
		String name = null;
		T compT = null;
		String tabComp = null;
		for (int i=0; i<s1.length; i++) {
			String string = s1[i];
			if (string.startsWith("Tab")) {
				String[] p = string.split("/");
				tabb = mapComp.get(nameComp+p[0]);
				tabComp= nameComp+p[0];
				name = p[1];
				compT = mapComp.get(nameComp+string);
				nameComp+=string;
			} else if (string.startsWith("Split")) {
				nameComp+=string;
			} else {
				String[] p = string.split("/");
				nameComp+=p[0];
			}
		}
		if(tabb!=null) {
			if(visible) {
				List<String> ll = mapIndexTab.get(tabComp);
				// A shown tab is reinserted at its title's insertion index; with titles [A, B, C],
				// hiding and then showing B inserts it at index 1.
				if(ll.indexOf(name)>=0) {
					getFactory().insertTab(tabb, name, compT, ll.indexOf(name));
				}
			} else {getFactory().hideTab(tabb, compT); }
		}
	}
	
	@Override
	public T getPanel() { return main;}

	@Override
	public boolean getComparableToOnlyOrder() { return true; }
	
	@Override
	public void setPropertiesAdd(List<FieldPresentation<T>> rows) {
		// Gives all extra fields one path. With firstTab 'Tabs' this is
		// 'Tabs/Дополнительно:AdTabs/wrap 2, fillx#growx#growx 0', a new tab holding group AdTabs.
		// Otherwise, with firstPanel 'Box', group AdTabs goes inside Box and is added with 'spanx,
		// growx, newline'.
		String title = "Дополнительно";
		String pl = "AdTabs/wrap 2, fillx";
		String cl = "#growx#growx 0";
		if (firstTab != null) {
			pl = firstTab+"/"+ title +":" +pl +cl;
		} else {
			pl = firstPanel+ ":" +pl +"/"+title +"/spanx, growx, newline"+cl;
		}
		for (FieldPresentation<T> fp : rows) {
			fp.setPropertiesLayout(pl);
		}
	}
	
}
