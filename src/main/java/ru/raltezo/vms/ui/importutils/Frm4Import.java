/*
 * Base class for an import form that turns rows read from an Excel file into import records, marks
 * which may be imported, and saves the ones the user selects. Subclasses supply the row width and
 * check column for reading, build records in fillList, validate them in dataCheck, decide
 * permission in getStatusRec, and persist each record in saveObject. The read action fills and
 * checks the list, and setStatAllRec stamps each record "да" or "нет" and refreshes the count
 * field. saveObjects then stores the selected permitted records, refreshes both panels and writes
 * warnings to a text file. The panel context stored by beforeShow is used by every UI refresh, so
 * beforeShow must run before those methods.
 */
package ru.raltezo.vms.ui.importutils;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.importutils.CellData;
import ru.raltezo.common.ui.importutils.Form4Import;
import ru.raltezo.common.ui.importutils.ImportUtils;
import ru.raltezo.common.ui.importutils.Obj4Import;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public abstract class Frm4Import extends CommonObjectWithKey implements
		Form4Import {
	public Frm4Import(String keyPage) {
		super(keyPage);		
	}

	public abstract int getCellCount();

	public abstract int getNumCheckField();

	public abstract void dataCheck();

	protected abstract boolean getStatusRec(Obj4Import obj);

	protected abstract void fillList(CellData[][] array);

	protected abstract int getItemsCount();

	protected abstract Obj4Import getItem(int ind);

	protected abstract boolean saveObject(Obj4Import obj);

	/**
	 * Action that reads the chosen file into this form; it reaches the form as its context's
	 * parent object.
	 */
	BeanViewerAction<ViewerContext> preImport = new PreImport();
	BeanViewerAction<ViewerContext> importSelectRec = new ImportSelectRec();

	/**
	 * Absolute path of the last chosen file; warningsToFile derives the warnings file name from
	 * it.
	 */
	private String importFileName;

	public String getImportFileName() {
		return importFileName;
	}

	public void setImportFileName(String importFileName) {
		this.importFileName = importFileName;
	}

	/**
	 * Text shown as "permitted of total", e.g. "3 из 5" when three of five records may be
	 * imported.
	 */
	private String countRec4Import = "0 из 0";

	/* --- Interface --- */
	protected PanelContext pc;

	@Override
	public void beforeShow(PanelContext pc) {
		// Kept for later UI refreshes; setStatAllRec and saveObjects use it without a null check.
		this.pc = pc;
	}

	/**
	 * Установка статуса импорта ("да" / "нет") для всех записей
	 */
	public void setStatAllRec() {
		int cntRecPermission;
		// With no records, the statuses and the count field are left untouched.
		if (getItemsCount() <= 0) {
			return;
		}
		// пометим записи по возможности импорта
		cntRecPermission = 0;
		for (int i = 0; i < getItemsCount(); i++) {
			Obj4Import objImp = getItem(i);
			// getStatusRec alone decides here; saveObjects later matches the resulting "да"
			// string.
			if (getStatusRec(objImp)) {
				objImp.setStatusRec("да");
				cntRecPermission++;
			} else {
				objImp.setStatusRec("нет");
			}
		}
		// Redraws the record list so the new statuses appear.
		FieldPresentation fp = pc.getPanel().getPresentatorForName(
				getPresentatorName());
		pc.getPanel().updateField(fp);
		pc.getPanel().updateUIForPresentatorName(getPresentatorName());
		// отразим количество записей, доступных для импорта
		setCountRec4Import(cntRecPermission + " из " + getItemsCount());
		fp = pc.getPanel().getPresentatorForName("countRec4Import");
		pc.getPanel().updateField(fp);
		pc.getPanel().updateUIForPresentatorName("countRec4Import");
	}

	@ListField(fields = @Field(title = "", order = 1000, viewer = ActionButton.class, propertiesLayout = "00/wrap 1, fillx:0"
			+ "/wrap 1//:41/wrap 14 #  gap right 12 "))
	public BeanViewerAction<ViewerContext> getPreImport() {
		return preImport;
	}

	@ListField(fields = @Field(title = "Можно импортировать: ", order = 4800, readOnly = true, propertiesLayout = "00/:0"
			+ "/:41/ # gap right 12", propertiesUI = "background=#d4d0c8"))
	public String getCountRec4Import() {
		return countRec4Import;
	}

	public void setCountRec4Import(String countRec4Import) {
		this.countRec4Import = countRec4Import;
	}

	@ListField(fields = @Field(title = "", order = 4900, viewer = ActionButton.class, propertiesLayout = "00/:0"
			+ "/:41/ # gap right 12"))
	public BeanViewerAction<ViewerContext> getImportSelectRecToRnis() {
		return importSelectRec;
	}

	/* Запись всех замечаний по импорту в файл */
	public void warningsToFile() {
		Obj4Import recImp;
		// Warnings are totalled first, so when there are none no file is written and no message is
		// shown.
		int warningCount = 0;
		ArrayList<String> warningList = new ArrayList<String>();		
		for (int i = 0; i < getItemsCount(); i++) {
			recImp = getItem(i);
			warningCount += recImp.getWarningsCount();
		}		
		if (warningCount > 0) {
			// Получим имя файла для замечаний
			String warningFileName = ImportUtils.changeFileExtension(
					getImportFileName(), ".txt");
			// Each line carries the record's source row number, so two warnings on one record give
			// two lines with the same number.
			for (int j = 0; j < getItemsCount(); j++) {
				Obj4Import tcImp = getItem(j);
				for (int i = 0; i < tcImp.getWarningsCount(); i++) {
					warningList.add("Строка " + tcImp.getStrNumber() + " : "
							+ tcImp.getWarnings().get(i));
				}
			}
			ImportUtils.stringsSaveToFile(warningList, warningFileName);			
			// вывод сообщения о количестве замечаний
			InitializedVariable.factory
					.runMessageEx(
							new InfoMessage(
									" Info ",
									new String[] { " Ошибки и предупреждения : "
											+ warningCount + " в файле "
											+ warningFileName }),
							new BeanViewerAction[] { new MessageOKButton() });
		}
	}

	protected abstract boolean checkConditions();

	protected abstract String getPresentatorName();

	protected abstract String getParentPresentatorName();

	/*
	 * Сохранение выбранных записей, отмеченных для импорта
	 * */
	public int saveObjects() {
		UISetter<?> panel;
		FieldPresentation fp;
		Obj4Import strRec;
		int objImportCount = 0;		
		// When this subclass check fails nothing is saved and no message is shown here.
		if (!checkConditions()) {
			return objImportCount;
		}
		// Список всех записей, которые отмечены для импорта
		List<Object> listImportSelect = null;
		listImportSelect = pc.getPanel()
				.getPresentatorForName(getPresentatorName())
				.getSelectedItems();
		if (listImportSelect == null || listImportSelect.size() <= 0) {
			InitializedVariable.factory
					.runMessageEx(
							new WarningMessage(
									" Не выбраны строки для импорта "),
							new BeanViewerAction[] { new MessageOKButton() });
			return objImportCount;
		}
		for (Object obj : listImportSelect) {
			strRec = (Obj4Import) obj;
			// Selected records whose status is "нет" are skipped without a message, so the
			// reported count can be lower than the selection size.
			if (strRec.getStatusRec().contains("да")) {
				boolean bImport = saveObject(strRec);
				// A false return from saveObject leaves the record unmarked and uncounted.
				if (bImport) {
					objImportCount++;
					strRec.setImportResult("Выполнено");					
				}
			}
		}
		// перечитаем список импортируемых записей
		panel = pc.getPanel();
		fp = panel.getPresentatorForName(getPresentatorName());
		panel.updateField(fp);
		panel.updateUIForPresentatorName(getPresentatorName());
		// перечитаем родительский список
		panel = pc.getParentContext()
				.getParentContext().getPanel();
		// The parent list sits two context levels up and is refreshed so that saved objects show
		// there.
		fp = panel.getPresentatorForName(getParentPresentatorName());
		panel.updateField(fp);
		panel.updateUIForPresentatorName(getParentPresentatorName());
		// Вывод сообщения о количестве импортированных строк
		InitializedVariable.factory
				.runMessageEx(
						new InfoMessage(
								" Info ",
								new String[] { " Импортировано строк : "
										+ objImportCount
										+ " из выбранных : "
										+ listImportSelect.size() }),
						new BeanViewerAction[] { new MessageOKButton() });
		// Запишем замечания и предупреждения по импорту
		warningsToFile();
		return objImportCount;
	}

	/**
	 * Проверка на повторы
	 * */
	protected int checkDoubleData() {
		Obj4Import obj4Import, obj4Import2;
		int cnt;
		cnt = 0;
		// проверка на повторы данных внутри файла импорта
		for (int i = 0; i < getItemsCount(); i++) {
			// Each pair i<j is compared once; on a match only the earlier record gets the error
			// and status "нет", and the message cites position j+1. Three equal records form pairs
			// (0,1), (0,2) and (1,2), so the count is 3 and records 0 and 1 are blocked.
			obj4Import = getItem(i);
			for (int j = i + 1; j < getItemsCount(); j++) {
				obj4Import2 = getItem(j);
				if (obj4Import2 == null) {
					continue;
				}
				if (obj4Import2.equals(obj4Import)) {
					obj4Import.addErrors("Данные повторяются в файле импорта в стр. "
							+ (j + 1) + ". Импорт невозможен.");
					cnt++;
					obj4Import.setStatusRec("нет");
				}
			}
		}
		// The result counts duplicate pairs, not distinct records.
		return cnt;
	}	
}
