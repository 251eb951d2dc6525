/*
 * Provides a directory picker for ticket types that shows and searches them by code. The nested
 * cell viewer and objectToString both render an item as its code followed by its description in
 * parentheses. The search hook rewrites the typed code according to a workplace runtime parameter.
 * The button action opens the ticket type directory page with the current value preselected.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.ui.sysdirectories.DirectoryPresentation;
import ru.raltezo.common.ui.sysdirectories.SysDirectory;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.list.ListWithSelection;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.vms.entities.TicketType;

public class TicketTypeDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	public Class getTableCellViewerClass() {
		return TicketTypeDirectoryCellViewer.class;
	}

	public static class TicketTypeDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

		/**
		 * A null ticket type renders as an empty string; otherwise code "A1" with description
		 * "Adult" gives "A1 (Adult)".
		 */
		public static String getIdentifier(TicketType obj) {
			if(obj==null){
				return "";
			}
			String st;
			st = obj.getCode()+" ("+obj.getDescription()+")";
			return st;
		}


		public TicketTypeDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {

			// The cell value must be a TicketType or null, since it is cast before rendering.
			super.setValue(getIdentifier((TicketType)object));
		}


	}

	public TicketTypeDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}


	/**
	 * The requested class is ignored; the content class is always TicketType.
	 */
	@Override
	public void setContentClass(Class<?> cls) {
		super.setContentClass(TicketType.class );
	}

	@Override
	public String objectToString(Object o) {
		// Null goes to the parent's rendering; anything else must be a TicketType or the cast
		// throws.
		if(o==null){
			return super.objectToString(o);
		}
		return TicketTypeDirectoryCellViewer.getIdentifier((TicketType)o);
	}

	/**
	 * Runtime parameters are read on the first search, for the workplace of this viewer's page,
	 * and then kept for the viewer's lifetime.
	 */
	HashMap<String, String> sp = null; 
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
		if(sp==null) sp=InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(this.getViewerContext().getKeyPage()));
		// With ExactSearch set to "1", the code is wrapped in asterisks, so "12" becomes "*12*",
		// and no sort is added; any other setting passes the value as typed and sorts by code
		// ascending.
		if(sp.get("ExactSearch")!=null && sp.get("ExactSearch").equals("1"))
			((DirectoriesSearchCriteria)(Object)sc).setCode("*"+value+"*");
		else{
			SortObject so1 = new SortObject();
			so1.setDirection(SortObject.DIRECTION_ASC);
			so1.setName("code");			
			((DirectoriesSearchCriteria)(Object)sc).setCode(value);
			((DirectoriesSearchCriteria)(Object)sc).setListSort(new SortObject[]{so1});
		}
		return sc;
	}

	public void buttonActionPerfomed() {
		try {
			SysDirectory o = new SysDirectory(TicketType.class, "Справочник типов билетов", DirectoryPresentation.class);
			
			Class cl = o.getClassDirectory();
	  		List<Directories> l = new ObjectUIList(cl);
	  		// The presentation class must have a public constructor taking a Class and a List, or
	  		// the reflective lookup throws and the catch below logs it.
	  		DirectoryPresentation dir = (DirectoryPresentation) o.getClassDirectoryPresentation().getConstructor(Class.class, List.class).newInstance(cl, l);
	  		Object value = getValue();
	  		((ListWithSelection) l).setSelectTo(value);
	  		getFactory().newPage(TicketType.class, DirectoryPresentation.class, dir, getViewerContext(), "filterInList");
	  	} catch (Exception e) {
	  		e.printStackTrace();
	  		Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
	  	}
	}


}
