/*
 * Imports a mobile-operator billing spreadsheet (.xls) into the accounts list being edited in the
 * panel. The action first validates the list's month, year and operator, and saves the list if it
 * has no id yet. It then picks a sheet layout from the operator description and lets the user
 * choose a file. loadFromFile opens the workbook and checks its layout with checkFile, then starts
 * a background thread. That thread runs handleSheet, which parses per-phone costs, saves the list
 * total and the per-phone records, and navigates back. The almo field carries the list from the UI
 * thread into that background parse.
 */
package ru.raltezo.vms.ui.mobileoperator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.Account4MobileCommunicationWSProxy;
import ru.branerix.client.soap.proxy.vms.AccountsListMobileOperatorWSProxy;
import ru.branerix.ws.objects.vms.entities.Account4MobileCommunication;
import ru.branerix.ws.objects.vms.entities.AccountsListMobileOperator;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.ext.AccountsListMobileOperatorExt;

public class ImportAccountFromFileButton extends BeanViewerAction<ViewerContext> {

	AccountsListMobileOperatorWSProxy proxyALMO = (AccountsListMobileOperatorWSProxy)CurrentProxyFactory.getProxy( AccountsListMobileOperatorExt.class);
	static Account4MobileCommunicationWSProxy proxyA4MC = (Account4MobileCommunicationWSProxy)CurrentProxyFactory.getProxy( Account4MobileCommunication.class);

	/**
	 * Set in actionPerformed and read and reassigned by handleSheet on the background thread, so
	 * it always refers to the list currently being imported.
	 */
	AccountsListMobileOperator almo;
	

	@Override
	public void actionPerformed(Object message) {
		
		// Directories are accepted so the chooser can still navigate into them. Only names ending
		// in lowercase ".xls" are listed, so ".XLS" or ".xlsx" files stay hidden.
		FileFilter ff = new FileFilter() {
			
			public boolean accept(File f) {
				if (f.isDirectory()) {
					return true;
				}
				if (f.getName().endsWith(".xls")) {
					return true;
				}
				return false;
			}
			
			public String getDescription() {
				return null;
			}
		};

		// Commits any in-progress cell edit and pushes panel values into the bound object, so the
		// checks below see what the user typed.
		getContext().getParentContext().getPanel().stopCellEditor();
		getContext().getParentContext().getPanel().updateMainObject();
		almo = (AccountsListMobileOperator)getContext().getParentContext().getObject();
		if (almo.getMonth().intValue()<0 || almo.getMonth().intValue()>12) {
			InitializedVariable.factory.runMessageEx(new ErrorMessage("Неправильно введен номер месяца."), 
			new BeanViewerAction[] { new MessageOKButton()});
			return;
		}
		// The year must lie between 2014 and the current calendar year, both inclusive.
		if (almo.getYear().intValue()<2014 || almo.getYear().intValue()>Calendar.getInstance().get(Calendar.YEAR)) {
			InitializedVariable.factory.runMessageEx(new ErrorMessage("Неправильно введен номер года."), 
			new BeanViewerAction[] { new MessageOKButton()});
			return;
		}
		if (almo.getOperator()==null) {
			InitializedVariable.factory.runMessageEx(new ErrorMessage("Не выбран оператор связи."), 
			new BeanViewerAction[] { new MessageOKButton()});
			return;
		}
		// handleSheet stamps every imported row with the list id, so an unsaved list is saved here
		// first. A null result from the save aborts the import.
		if (almo.getId()==null) {
			almo = (AccountsListMobileOperator)ManagerBD.universalSave(proxyALMO, almo, getContext().getKeyPage());
			if (almo==null) return;
			getContext().getParentContext().getPanel().setObject(almo);
		}

        // The default layout is 1. The description is lowercased and searched for two substrings,
        // selecting layout 2 or 3. If both substrings match, the later test wins and the layout is
        // 3.
        Integer typeMO = 1;
        if (almo.getOperator().getDescription().toLowerCase().indexOf("мтс")>-1) typeMO=2;
        if (almo.getOperator().getDescription().toLowerCase().indexOf("бил")>-1) typeMO=3;
		
        int type = JFileChooser.FILES_ONLY;
        JFileChooser jfc = new JFileChooser();

        jfc.setFileSelectionMode(type);
        jfc.setFileFilter(ff);
        int i = jfc.showDialog(null, "Выбор файла");
        if (i== JFileChooser.APPROVE_OPTION) {
        	File f=jfc.getSelectedFile();
        	if (f==null) return;
        	// An empty result means the parse has only been started on another thread. The panel
        	// refresh below therefore runs before the imported rows are saved.
        	String rez = loadFromFile(f,typeMO);
        	if (!rez.trim().equals("")) {
    			InitializedVariable.factory.runMessageEx(new ErrorMessage(rez), new BeanViewerAction[] { new MessageOKButton()});
        	} else {
			getContext().getParentContext().getPanel().setObject(almo);
			getContext().getParentContext().getPanel().updateUIForPresentatorName("total");
			getContext().getParentContext().getParentContext().getParentContext().getPanel().updateUI();
        	}
        }
	}
	
	/**
	 * Returns an empty string once the background import is started, otherwise a user-facing error
	 * text. Missing files, unreadable, encrypted or wrongly formatted workbooks and runtime
	 * failures each map to their own message.
	 */
	private String loadFromFile(File file, Integer typeMO) {
		if (file.isDirectory()) { return "Это каталог"; }
	 
	    InputStream ExcelFileToRead=null;
		try {
		    ExcelFileToRead = new FileInputStream(file.getAbsolutePath());
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return "Не файла - "+file.getAbsolutePath();
		}
		
		Workbook wb=null;

		try {
			try {
			    wb = WorkbookFactory.create(ExcelFileToRead);
			} catch (IOException e) {
				e.printStackTrace();
				return "Не смог прочитать файл - "+file.getAbsolutePath();
			}
		    FormulaEvaluator evaluator = wb.getCreationHelper().createFormulaEvaluator();
		    // Only the first sheet of the workbook is checked and imported.
		    final Sheet sheet = wb.getSheetAt(0);
		    if (!checkFile(sheet, typeMO)) {
		    	System.out.println("Тип не"+typeMO);
		    	return "Тип загружаемого файла\n не соответствует выбранному оператору";
		    }
			// The parse and its web-service saves run off the calling thread. Exceptions there are
			// only printed, so the user sees no error dialog for them.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						handleSheet(sheet,evaluator, typeMO);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
		    
		    return "";
		} catch (EncryptedDocumentException e) {
			e.printStackTrace();
			return "Не смог прочитать файл (зашифрован)- "+file.getAbsolutePath();
		} catch (InvalidFormatException e) {
			e.printStackTrace();
			return "Не тот формат файла - "+file.getAbsolutePath();
		} catch (IllegalArgumentException e) {
			if (e.getMessage().indexOf("Your InputStream was neither an OLE2")>-1) System.out.println("Your InputStream was neither an OLE2");
			e.printStackTrace();
			return "Ошибка при обработке файла - "+file.getAbsolutePath();
		} catch (RuntimeException e) {
			if (e.getMessage().indexOf("Found EOFRecord before ")>-1) System.out.println("Found EOFRecord before ");
			e.printStackTrace();
			return "Ошибка при обработке файла - "+file.getAbsolutePath();
		}
	}
	
	/**
	 * Checks that the sheet has the shape expected for the layout by reading fixed cells of the
	 * second or third row. Any exception, such as a missing row, a non-text cell or an unparseable
	 * number, yields false.
	 */
	private boolean checkFile(Sheet sheet, Integer typeMO) {
		try {
		    if (Integer.valueOf(1).equals(typeMO)) {
			    // Layout 1 is recognised by a text in the first cell of the third row (index 2).
			    String meg = sheet.getRow(2).getCell(0).getStringCellValue();
			    if (meg!=null && meg.toLowerCase().indexOf("лицевой счет")>-1) {
			    	return true;
			    }
		    }
		    if (Integer.valueOf(2).equals(typeMO)) {
		    	// For layout 2 the second row needs cells 0 and 2. Cell 2 must hold a number,
		    	// either as a numeric cell or as text that Double.valueOf can parse; otherwise the
		    	// thrown exception makes the check fail.
		    	if (sheet.getRow(1).getCell(0)==null || sheet.getRow(1).getCell(2)==null) return false;
		    	
		    	String s = sheet.getRow(1).getCell(0).getStringCellValue();

		    	if (sheet.getRow(1).getCell(2)!=null) {
		    		if (sheet.getRow(1).getCell(2).getCellType()==Cell.CELL_TYPE_STRING) {
		    			s = sheet.getRow(1).getCell(2).getStringCellValue();
		    			Double summ = Double.valueOf(s).doubleValue();
		    		} else {
		    			Double summ = sheet.getRow(1).getCell(2).getNumericCellValue();
		    		}
		    	}
		    	return true;
		    }
		    if (Integer.valueOf(3).equals(typeMO)) {
		    	// For layout 3, cell 7 of the second row must be text parseable as a number, and
		    	// cell 1 must be a text cell.
		    	if (sheet.getRow(1).getCell(1)==null || sheet.getRow(1).getCell(7)==null) return false;
		    	
		    	String s = sheet.getRow(1).getCell(1).getStringCellValue();
		    	s = sheet.getRow(1).getCell(7).getStringCellValue();
		    	Double summ = Double.valueOf(s);
		    	return true;
		    }
		    
		    return false;
			
		} catch (Exception e) {
			return false;
		}
    }

	/**
	 * Walks every row and builds one Account4MobileCommunication per row that yields a phone and a
	 * non-negative amount. It saves the rounded total on the list, then saves the records for the
	 * list's month. Finally it stores the summed cost of the records the service marks with a
	 * negative result as one extra record without a device.
	 */
	public	void handleSheet(Sheet sheet, FormulaEvaluator evaluator, Integer typeMO) {
	    InitializedVariable.addStatus("mess", "импорт файла...");
	    long begT = System.currentTimeMillis();

	    Long almoId = almo.getId();
	    List<Account4MobileCommunication> list = new ArrayList<Account4MobileCommunication>();
		Boolean mega = false;
		Double sumTotal=0.0;
		for (Row row : sheet) {
			String phone=null;
			Double summ=null;
			try {
			    if (Integer.valueOf(1).equals(typeMO)) {
			    	// Layout 1 is scanned in two phases. Rows are skipped until a row whose cell 2
			    	// contains the marker text. Every later row with cells 10 and 41 gives a phone
			    	// prefixed with "7" and a text amount. The marker row itself contributes
			    	// nothing.
			    	if (mega) {
				    	if (row.getCell(10) != null && row.getCell(41) != null) {
				    		phone = "7".concat(row.getCell(10).getStringCellValue());
				    		summ = Double.valueOf(row.getCell(41).getStringCellValue());
				    	}
			    	} else {
			    		if (row.getCell(2) != null) {
							String meg = row.getCell(2).getStringCellValue();
							if (meg!=null && meg.toLowerCase().indexOf("израсходовано по телефонам")>-1) { mega = true; } 
			    		}
			    	}
			    }
			    if (Integer.valueOf(2).equals(typeMO)) {
			    	if (row.getCell(0) != null && row.getCell(2) != null) {
			    		phone = row.getCell(0).getStringCellValue();
			    		summ = row.getCell(2)==null?null:row.getCell(2).getCellType()==Cell.CELL_TYPE_STRING?Double.valueOf(row.getCell(2).getStringCellValue()).doubleValue():row.getCell(2).getNumericCellValue();
			    	}
			    }
			    if (Integer.valueOf(3).equals(typeMO)) {
			    	if (row.getCell(1) != null && row.getCell(7) != null) {
			    		phone = row.getCell(1).getStringCellValue();
			    		summ = Double.valueOf(row.getCell(7).getStringCellValue());
			    		// Layout 3 amounts are scaled by both factors. For example 100 becomes
			    		// 119.416, which the rounding below turns into 119.42.
			    		summ = summ * 1.18 * 1.012;
			    	}
			    }
			} catch (Exception ex) {}
			
			// Rows need at least 10 non-blank-padded phone characters and an amount of zero or
			// more.
			if (phone != null && summ != null && phone.trim().length()>= 10 && summ.compareTo(0.0)>=0) {
				Account4MobileCommunication a4mc = new Account4MobileCommunication();
				a4mc.setListId(almoId);
				NavigationDevice nd = new NavigationDevice();
				nd.setPhone(phone);
				a4mc.setDevice(nd);
				// Rounds to two decimals before summing, so the list total is the sum of the
				// rounded amounts. For example, 11941.6 rounds to 11942, giving 119.42.
				summ=Math.round(summ*100.)/100.;
				a4mc.setCostTraffic(summ);
				sumTotal+=summ;
				list.add(a4mc);
			}
		}

		System.out.println("Load data from file: "+(System.currentTimeMillis()-begT)+" ms");
	    InitializedVariable.addStatus("mess", "сохранение данных...");
	    begT = System.currentTimeMillis();

	    almo.setTotal(Math.round(sumTotal*100.)/100.);
		almo = proxyALMO.save(InitializedVariable.context, almo);
		
		// Builds the first day of the list's month and year, keeping the current time of day. One
		// is subtracted because Calendar months are zero-based.
		Date dat = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(dat);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.MONTH, almo.getMonth()-1);
        c.set(Calendar.YEAR, almo.getYear());
        dat = c.getTime();
		 
		Account4MobileCommunication[] a4mcList = list.toArray(new Account4MobileCommunication[list.size()]);
		// The returned ids are read index by index alongside a4mcList. Negative entries have their
		// costs summed into a separate record attached to the list with no device.
		Long[] rez = proxyA4MC.saveIncompleteData(InitializedVariable.context, a4mcList, dat);
		sumTotal=0.0;
		for (int i = 0; i < rez.length; i++) {
			if (rez[i]<0) {
				sumTotal+=a4mcList[i].getCostTraffic();
			}
		}
		Account4MobileCommunication a4mc = new Account4MobileCommunication();
		a4mc.setListId(almoId);
		a4mc.setCostTraffic(Math.round(sumTotal*100.)/100.);
		a4mc = proxyA4MC.save(InitializedVariable.context, a4mc);

		System.out.println("Save data from file to DB: "+(System.currentTimeMillis()-begT)+" ms");
		
	    InitializedVariable.removeStatus("mess");

		// Closes the page once the import is saved, from the background thread.
		getContext().getParentContext().getPanel().getFactory().backward(getContext().getKeyPage());
		
	}

	/**
	 * Prints a cell's value by type. For formula cells it prints the formula, evaluates it, and
	 * recurses on the cached result type to print the computed value.
	 */
	private static void handleCell(int type, Cell cell, FormulaEvaluator evaluator) {
	    if (type == Cell.CELL_TYPE_STRING) {
	        System.out.print(cell.getStringCellValue()+" ");
	    } else if (type == Cell.CELL_TYPE_NUMERIC) {
	        System.out.print(cell.getNumericCellValue()+" ");
	    } else if (type == Cell.CELL_TYPE_BOOLEAN) {
	        System.out.print(cell.getBooleanCellValue()+" ");
	    } else if (type == Cell.CELL_TYPE_FORMULA) {
	        System.out.print(cell.getCellFormula()+"=");
	        evaluator.evaluateFormulaCell(cell);
	        handleCell(cell.getCachedFormulaResultType(), cell, evaluator);
	    } else {
	        System.out.println("");
	    }
	}
	
	@Override
	public String getName() {
		return "Импорт счета из файла";
	}

	@Override
	public String getHint() {
		return "Импорт счета из файла";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btImportTrack;
	}

}
