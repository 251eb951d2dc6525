/*
 * Prints the waybills selected in the viewer. It pages them through a single Book entry, shows the
 * print dialog, and prints only when the dialog is confirmed.
 */
package ru.raltezo.vms.ui.waybill;

import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.util.List;

import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ReportWayBillListButton extends
		BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object actionEvent) {
		List<?> selectedItems = getContext().getPresentator().getSelectedItems();
		// With nothing selected the method returns before any printer job or dialog is created.
		if (selectedItems == null || selectedItems.isEmpty()) {
			return;
		}
		
		PrinterJob job = PrinterJob.getPrinterJob();
	    PageFormat pf = job.defaultPage();
	    pf.setOrientation(PageFormat.LANDSCAPE);
	    Paper pp = new Paper();
	    // A 768 by 1024 sheet whose imageable area covers the whole sheet, so there are no
	    // margins, used in landscape orientation.
	    pp.setSize(768.0, 1024.0);
	    pp.setImageableArea(0,0,768.0,1024.0);
	    pf.setPaper(pp);
	    Book book = new Book();
	    // The page count equals the number of selected items, so the same painter and format serve
	    // each page, one page per waybill.
	    book.append(new PageWayBillDataNumberSix(selectedItems, getContext().getKeyPage()), pf, selectedItems.size());
	    job.setPageable(book);
	    
	    boolean ok = job.printDialog();
	    if (ok) {
	        try {
	            job.print();
	        } catch (Exception ex) { 
	        }
	    }
	}
	
	@Override
	public String getHint() {
		return "Печать путевых листов";
	}
	
	@Override
	public String getIcon() {
		return ResourceStrings.btPrint;
	}
}
