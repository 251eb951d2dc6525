/*
 * Offers two warrant import actions as a list and runs the one whose text is passed in. One fills
 * existing warrants from a chosen text file; the other opens the import form preset with a date.
 * The branches compare the message text with the same strings getItems returns, so changing an
 * item's text stops its branch from running.
 */
package ru.raltezo.vms.ui.warrant;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import org.apache.log4j.Logger;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.action.ActionList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.WarrantSearchCriteria;

public class FillingWarrantFrom extends ActionList<ViewerContext>  {
	private static Logger logger = Logger.getLogger(FillingWarrantFrom.class);

	
	public void actionPerformed(Object message) {
		
		if (message.toString().equals("Заполнение существующих нарядов из файла")){
			// The filter shows directories, so the user can navigate, and files whose names end
			// with .txt or .csv; the check is case-sensitive, so a name ending .TXT is hidden.
			FileFilter ff = new FileFilter(){
			     @Override
				public boolean accept(File f)
			     {
			       if (f.isDirectory())
			         return true;
			       if (f.getName().endsWith(".txt"))
			         return true;
			         if (f.getName().endsWith(".csv"))
				         return true;
				         return false;
			     }
			     @Override
				public String getDescription()
			     {
			       return "txt/csv";
			     }};
			getContext().getParentContext().getPanel().updateMainObject();
	
		    int type = JFileChooser.FILES_ONLY,i; // Определяем режим - только файл - FILES_ONLY
			JFileChooser jfc = new JFileChooser();
			jfc.setFileSelectionMode(type); // Определяем режим работы диалога
			jfc.setFileFilter(ff);
			jfc.setFileFilter(ff);
		    i = jfc.showDialog(null, "Выбор файла"); 
		    System.out.println("i = " + i);   
		    // Only an approved dialog leads to loading; a cancelled dialog leaves the list
		    // unchanged and skips the refresh.
		    if (i == JFileChooser.APPROVE_OPTION) {
		      File f = jfc.getSelectedFile();
		      if (f != null){
		    	  ((WarrantList)getContext().getParentContext().getObject()).loadOnServerWarrantFromFile(f);
		      }
			  getContext().getParentContext().getPanel().updateUI();
			}
			
		}
		
		// Same date fallback as FillingWarrantDBFButton: the end of the searched range, then its
		// start, then the current moment.
		if (message.toString().equals("Импорт нарядов из СБИС")){

			WarrantSearchCriteria sc = ((WarrantList)getContext().getParentContext().getObject()).getSearchCriteria();
			
			Date createDate = sc.getWarrantDateTill(); 
	    	if (createDate == null)
	    		createDate = sc.getWarrantDateFrom();
	    	if (createDate == null){
	    		createDate = new Date();
	    		Calendar cal = Calendar.getInstance();
	    		cal.setTime(createDate);
	    		createDate = cal.getTime();
	    	}
        	FillingWarrantDBFForm form = new FillingWarrantDBFForm(createDate);
    		getContext().getPresentator().getViewer().getFactory().newPage(FillingWarrantDBFForm.class,FillingWarrantDBFForm.class, form, getContext());    		
	    	
		}
	}  

	/**
	 * This order sets the order of the offered items; the texts must match those tested in
	 * actionPerformed.
	 */
	public List<Object> getItems() {
		return Arrays.asList(new Object[] { 
				"Заполнение существующих нарядов из файла",
				"Импорт нарядов из СБИС" 
		});
	}

	public String getHint() {
		return "Заполнение существующих нарядов";
	}	
	
	public String getIcon() {
		return ResourceStrings.btImportTrack;
	}

}
