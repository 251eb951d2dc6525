/*
 * Menu entry that wraps a BeanViewerAction with a title, order, divider flag, tag and integer
 * options such as separate-window and one-window settings. Entries sort by order when both have
 * one, otherwise by the wrapped action's name, and an empty title falls back to that name.
 */
package ru.branerix.beanviewer.viewer.menu;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;

@ListView(views = { @View(title = "Действие") })
public  class MenuAction implements Comparable<MenuAction> {

	private BeanViewerAction bva;
	private String title ;
	private boolean divider;
	private Integer order ;
	private Long tag;
	Integer separateWindow;
	Integer oneWindow;
    private Integer copyName2Panel=0;
    private Integer directory=0;

	public Integer getDirectory() {
		return directory;
	}

	public void setDirectory(Integer directory) {
		this.directory = directory;
	}

	public Integer getCopyName2Panel() {
		return copyName2Panel;
	}

	public void setCopyName2Panel(Integer copyName2Panel) {
		this.copyName2Panel = copyName2Panel;
	}

	@Override
	public String toString(){
		return title;
	}
	

	public Integer getSeparateWindow() {
		return separateWindow;
	}

	public void setSeparateWindow(Integer separateWindow) {
		this.separateWindow = separateWindow;
	}

	public Integer getOneWindow() {
		return oneWindow;
	}

	public void setOneWindow(Integer oneWindow) {
		this.oneWindow = oneWindow;
	}

	@ListField(fields = { @Field(title = "Порядок", order = 70) })
	public Integer getOrder() {
		return order;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}
	

	@ListField(fields = { @Field(title = "Разделитель", order = 10) })
	public boolean isDivider() {
		return divider;
	}

	public void setDivider(boolean divider) {
		this.divider = divider;
	}

	@ListField(fields = { @Field(title = "Наименование", order = 50) })
	public String getTitle() {
		// A null or empty title falls back to getNameC, so an entry without a title shows its
		// action's name.
		return title!=null && !title.equals("")?title:getNameC();
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Long getTag() {
		return tag;
	}

	public void setTag(Long tag) {
		this.tag = tag;
	}

	public MenuAction() {
	}
	
	
	
	// A divider stores only order, title and the flag. Otherwise the given icon and name are
	// written onto bva itself before it is kept, so bva must be non-null for a non-divider.
	public MenuAction(boolean divider,Integer order,BeanViewerAction bva,String name,String icon,
			String title,Long tag,Integer separateWindow,Integer oneWindow,Integer copyName2Panel){
		setOrder(order);
		setTitle(title);
		if (divider) {
			setDivider(divider);
			return;
		}
		setCopyName2Panel(copyName2Panel);
		bva.setIcon(icon);
		bva.setName(name);
		setSeparateWindow(separateWindow);
		setOneWindow(oneWindow);
		setTag(tag);
		setBva(bva);
	}
	
	@Override
	public int compareTo(MenuAction o) {
		// Order decides only when both entries have one; if either is null the names decide.
		// Example: orders 3 and null are compared by name, so entries with and without order can
		// interleave.
		if (getOrder() != null && o.getOrder() != null)
			return getOrder().compareTo(o.getOrder());
		return getNameC().compareTo(o.getNameC());
	}
  
   public String getNameC(){
	  // Dividers give a fixed dash string, and a missing action or action name gives an empty
	  // string, so the name comparison never receives null.
	  return isDivider() ? "---":bva==null ? "":(bva.getName()==null?"":bva.getName());
   }
   public BeanViewerAction getBva() {
     return bva;
   }
   public void setBva(BeanViewerAction bva) {
	   this.bva = bva;
   }
}
