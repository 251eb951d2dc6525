package ru.raltezo.vms.ui.transport.rnisimport;

import java.awt.Cursor;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.filechooser.FileFilter;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.importutils.ImportUtils;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.CellularOperatorWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportCategoryWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationDeviceTypeSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CellularOperator;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportCategory;

/**
 * Действие чтения файла Excel для импорта данных ТС, подключенного к РНИС системе.
 * Данные для импорта извлекаются в список <tt>Transport4Import</tt> на форме <tt>RnisImportForm</tt>
 */
public class PreImportRnis extends BeanViewerAction<ViewerContext>{
    /**
     * This is the form's own list, set in actionPerformed. The read and check methods work on it
     * directly.
     */
    private ArrayList<Transport4Import> tcItems;
    /**
     * Количество ячеек в строке файла для импорта
     */
    private final int cellCount = 21;

    /**
     * This one format serves both for writing date cells as text and for parsing them back in
     * tcFieldFill, so the two always agree.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");

    @Override
    public void actionPerformed(Object message) {
		FileFilter fileFilter = new FileFilter() {
			@Override
			public boolean accept(File f) {
				if (f.isDirectory()) {
					return true;
				}
				// This match is case-sensitive, unlike the extension check in processFileExcel.
				if (f.getName().endsWith(".xls")) {
					return true;
				}
                if (f.getName().endsWith(".xlsx")) {
                    return true;
                }
				return false;
			}
			@Override
			public String getDescription() {
				return null;
			}
		};

        getContext().getParentContext().getPanel().updateMainObject();

        int type = 0;
        JFileChooser jfc = new JFileChooser();
		// 0 is JFileChooser.FILES_ONLY, so only files can be chosen; the filter still shows
		// directories so the user can browse them.
		jfc.setFileSelectionMode(type);
        jfc.setFileFilter(fileFilter);
        String buttonName = "Выбор файла";

        int result = jfc.showDialog(null, buttonName);
        if (result == JFileChooser.APPROVE_OPTION)
        {
            File file = jfc.getSelectedFile();
            if (file != null)
            {
                JPanel panel = (JPanel) ((BeanPanel) InitializedVariable.getFactory(getContext().getKeyPage()).getCurrentPanel(getContext().getKeyPage())).getPanel();
                // The wait cursor is restored in the finally block even if reading or a check
                // throws.
                panel.setCursor( Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) );

                ((RnisImportForm) getContext().getParentContext().getObject()).setImportFileName(file.getAbsolutePath());

                int recCount = 0;
                try {
                    // The list belongs to the form. It is emptied before every read, so a new file
                    // replaces the previous results instead of adding to them.
                    tcItems = ((RnisImportForm)getContext().getParentContext().getObject()).getTcImpItems();
                    // очистка коллекции импортируемых данных
                    tcItems.clear();

                    // обработка файла для импорта
                    recCount = processFileExcel(file.getAbsolutePath());

                    // The checks run in a fixed order that later steps depend on. Rows marked
                    // "нет" by an earlier check are skipped by every later one.
                    // checkExistsNavigationDeviceType stores the device type that
                    // checkExistsAttCode uses to narrow its search. checkExistsRegistrationNumber
                    // may swap in an existing transport, so checkCategoryTC then sets the category
                    // on that object. checkExistsAttCode may swap in an existing device, so
                    // checkExistsOperator then sets the operators on that device.
                    if(recCount > 0) {
                        // проверка на повтор данных
                        checkDoubleData();

                        // контроль существования типа АТТ
                        checkExistsNavigationDeviceType();

                        // контроль существования ТС по госномер
                        checkExistsRegistrationNumber();

                        // контроль существования АТТ по коду
                        checkExistsAttCode();

                        // контроль категория ТС
                        checkCategoryTC();

                        // контроль существование операторов
                        checkExistsOperator();

                        // контроль корректности телефонных номеров
                        checkPhoneNumbers();

                        // установка статистики по числу записей в файле импорта
                        ((RnisImportForm)getContext().getParentContext().getObject()).setStatAllRec();
                    }
                } finally {
                    panel.setCursor( Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR) );
                }

                // recCount is also 0 when the file could not be read, so the same message covers
                // that case.
                if(0 == recCount) {
                    InitializedVariable.factory.runMessageEx(
                            new InfoMessage(" Info ",new String[] {" Нет данных на первом листе в файле " + file.getAbsolutePath()}),
                            new BeanViewerAction[] { new MessageOKButton()});
                }
            }
        }
    }

    /**
     * Возвращает количество обработанных строк в файле импорта
     *
     * @param fileNameExcell путь к файлу импорта
     * @return количество прочитанных строк из файла импорта
     */
    protected int processFileExcel(String fileNameExcell) {
        int rCnt = 0;

        int index = fileNameExcell.lastIndexOf('.');
        // The extension is compared case-insensitively here. A name with no dot, or with the dot
        // as its first character, gives "", so neither reader runs and 0 is returned.
        String fileExt = index > 0 ? fileNameExcell.substring(index) : "";

        try {
            if (".xls".equalsIgnoreCase(fileExt)) {
                rCnt = processFileXLS(fileNameExcell);
            }

            if (".xlsx".equalsIgnoreCase(fileExt)) {
                rCnt = processFileXLSX(fileNameExcell);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return rCnt;
    }

    /**
     * Возвращает количество обработанных строк в файлае импорта
     *
     * @param fileNameXLS путь к файлу импорта
     * @return количество прочитанных строк из файла импорта
     * @throws IOException ошибка чтения файла
     */
    protected int processFileXLS(String fileNameXLS) throws IOException {
        InputStream in = new FileInputStream(fileNameXLS);
        HSSFWorkbook wb = new HSSFWorkbook(in);

		HSSFSheet sheet = wb.getSheetAt(0);

        HSSFRow row;
        HSSFCell cell;
        String stringCellValue;
        int colIndex;
        // Row 0 is the header; data starts at sheet row 1.
        int rowIndex = 1; // шапку пропускаем
        boolean exit = true;
        int rowCount = 0;
        ImportUtils.CellType cellType;

        try {
            do {
                cellType = ImportUtils.CellType.ctNone;
                row = sheet.getRow(rowIndex);
                // Reading stops at the first missing row or at the first row with an empty column
                // 1 (registration sign). Rows after such a gap are not read.
                if (null == row) {
                    break;
                }

                cell = row.getCell(1);
                if ((cell != null) && (cell.toString() != null) && !cell.toString().isEmpty()) {
                    // продолжаем загрзку данных
                }
                else {
                    // прерываем обработку файла
                    break;
                }

                Transport4Import tc = new Transport4Import();

                // поля строки
                for(colIndex = 0; colIndex < cellCount; colIndex++) {
                    cell = row.getCell(colIndex);
                    // A missing cell leaves its field at the Transport4Import default; tcFieldFill
                    // is not called for it.
                    if(null == cell) continue;

                    // получение данных из ячейки в зависимости от типа данных
                    try {
                        // The string form produced here is what tcFieldFill parses back. Dates
                        // become "dd.MM.yyyy" through the shared format, and whole numbers lose
                        // the ".0". cellType tells tcFieldFill which of the two forms it received.
                        switch(cell.getCellType()) {
                            case HSSFCell.CELL_TYPE_NUMERIC: // числовое значение
                                if (HSSFDateUtil.isCellDateFormatted(cell)) {
                                    // в ячейке содержится дата
                                    try {
                                        stringCellValue = format.format(cell.getDateCellValue());
                                    }
                                    catch (Exception e) {
                                        stringCellValue = null;
                                    }
                                    cellType = ImportUtils.CellType.ctDate;
                                }
                                else {
                                    // в ячейке содержится число
                                    double dblNumber = cell.getNumericCellValue();
                                    long intNumber = (long)dblNumber;
                                    // Numbers within 0.00001 of their long truncation are written
                                    // without a fraction. For example, 2015.0 becomes "2015" and
                                    // 1.5 stays "1.5", so years and codes typed as numbers read
                                    // like text.
                                    if(Math.abs(dblNumber - intNumber) < 0.00001) {
                                        stringCellValue = Long.toString(intNumber);
                                    }
                                    else {
                                        stringCellValue = Double.toString(dblNumber);
                                    }
                                    cellType = ImportUtils.CellType.ctNumeric;
                                }
                                break;
                            case HSSFCell.CELL_TYPE_STRING: // строчное значение
                                stringCellValue = cell.getStringCellValue();
                                cellType = ImportUtils.CellType.ctString;
                                break;
                            default:
                                stringCellValue = "";
                                break;
                        }
                    }
                    catch (Exception e) {
                        stringCellValue = "";
                    }
                    // заполнение поля строки в зависимости от индекса поля
                    tcFieldFill(tc,colIndex,stringCellValue,cellType);
                }

                // добавление ТС в коллекцию
                tc.setStrNumber(rowIndex);
                tcItems.add(tc);

                rowCount++;
                rowIndex++;
            } while (exit);
        } finally {
            if (wb != null) {
                wb.close();
            }
            if (in != null) {
                in.close();
            }
        }

        return rowCount;
    }


    protected int processFileXLSX(String fileNameXLS) throws IOException {
        InputStream in = new FileInputStream(fileNameXLS);
        XSSFWorkbook wb = new XSSFWorkbook(in);

        XSSFSheet sheet = wb.getSheetAt(0);

        XSSFRow row;
        XSSFCell cell;
        String stringCellValue;
        int colIndex;
        int rowIndex = 1; // шапку пропускаем
        boolean exit = true;
        int rowCount = 0;
        ImportUtils.CellType cellType;

        try {
            do {
                cellType = ImportUtils.CellType.ctNone;
                row = sheet.getRow(rowIndex);
                if (null == row) {
                    break;
                }

                cell = row.getCell(1);
                // The row must have a non-empty string in column 1 (registration sign) for reading
                // to continue.
                if ((cell != null) && (cell.getStringCellValue() != null) && !cell.getStringCellValue().isEmpty()) {
                    // продолжаем загрзку данных
                }
                else {
                    // прерываем обработку файла
                    break;
                }

                Transport4Import tc = new Transport4Import();

                // поля строки
                for(colIndex = 0; colIndex < cellCount; colIndex++) {
                    cell = row.getCell(colIndex);
                    if(null == cell) continue;

                    // получение данных из ячейки в зависимости от типа данных
                    try {
                        switch(cell.getCellType()) {
                            case HSSFCell.CELL_TYPE_NUMERIC: // числовое значение
                                if (HSSFDateUtil.isCellDateFormatted(cell)) {
                                    // в ячейке содержится дата
                                    try {
                                        stringCellValue = format.format(cell.getDateCellValue());
                                    }
                                    catch (Exception e) {
                                        stringCellValue = null;
                                    }
                                    cellType = ImportUtils.CellType.ctDate;
                                }
                                else {
                                    // в ячейке содержится число
                                    double dblNumber = cell.getNumericCellValue();
                                    long intNumber = (long)dblNumber;
                                    if(Math.abs(dblNumber - intNumber) < 0.00001) {
                                        stringCellValue = Long.toString(intNumber);
                                    }
                                    else {
                                        stringCellValue = Double.toString(dblNumber);
                                    }
                                    cellType = ImportUtils.CellType.ctNumeric;
                                }
                                break;
                            case HSSFCell.CELL_TYPE_STRING: // строчное значение
                                stringCellValue = cell.getStringCellValue();
                                cellType = ImportUtils.CellType.ctString;
                                break;
                            default:
                                stringCellValue = "";
                                break;
                        }
                    }
                    catch (Exception e) {
                        stringCellValue = "";
                    }
                    // заполнение поля строки в зависимости от индекса поля
                    tcFieldFill(tc,colIndex,stringCellValue,cellType);
                }

                // добавление ТС в коллекцию
                tc.setStrNumber(rowIndex);
                tcItems.add(tc);

                rowCount++;
                rowIndex++;
            } while (exit);
        } finally {
            if (wb != null) {
                wb.close();
            }
            if (in != null) {
                in.close();
            }
        }

        return rowCount;
    }


    /**
     * заполнение поля строки в объекта импорта ТС
     *
     * @param tc объект импорта ТС
     * @param numfiled   индекс поля строки в файле импорта
     * @param valueField значение поля в строковом представлении
     * @param cellType тип значения ячейки
     */
    public void tcFieldFill(Transport4Import tc, int numfiled, String valueField, ImportUtils.CellType cellType) {
        try {
            switch (numfiled) {
                case 0: // Марка ТС
                    tc.setCarBrand(valueField);
                    break;
                case 1: // Гос. номер
                    tc.setStateRegSign(valueField);
                    break;
                case 2: // Год выпуска
                    tc.getTransport().setYearOfCar(valueField);
                    break;
                case 3: // Категория
                    tc.setCarCategory(valueField);
                    break;
                case 4: // № Шасси
                    tc.getTransport().setVinNumber(valueField);
                    break;
                case 5: // № СТС
                    tc.getTransport().setPtsNumber(valueField);
                    break;
                case 6: { // Дата выдачи СТС
                    Date ptsDate = null;
                    if(valueField != null && !valueField.isEmpty()) {
                        if(cellType == ImportUtils.CellType.ctString || cellType == ImportUtils.CellType.ctDate) {
                            // Text and date cells arrive as "dd.MM.yyyy" strings; numeric cells
                            // are treated as Excel day numbers.
                            ptsDate = format.parse(valueField);
                        }
                        else if(cellType == ImportUtils.CellType.ctNumeric) {
                            ptsDate = ImportUtils.excelDateNum2Date(valueField);
                        }
                        tc.getTransport().setPtsDate(ptsDate);
                    }
                    break;
                }
                case 7: // № свидетельства о регистрации ТС
                    tc.getTransport().setRegistrationNumber(valueField);
                    break;
                case 8: { // Дата регистрации ТС
                    Date regDate = null;
                    if(valueField != null && !valueField.isEmpty()) {
                        if(cellType == ImportUtils.CellType.ctString || cellType == ImportUtils.CellType.ctDate) {
                            regDate = format.parse(valueField);
                        }
                        else if(cellType == ImportUtils.CellType.ctNumeric) {
                            regDate = ImportUtils.excelDateNum2Date(valueField);
                        }
                        tc.getTransport().setRegistrationDate(regDate);
                    }
                    break;
                }
                case 9: // Оператор
                    tc.setSim1Operator(valueField);
                    break;
                case 10: // Номер ТЕЛ
                    tc.setPhone1Number(valueField);
                    break;
                case 11: // № SIM
                    tc.getNavigationDevice().setIcc_id1(valueField);
                    break;
                case 12: // Оператор2
                    tc.setSim2Operator(valueField);
                    break;
                case 13: // Номер ТЕЛ2
                    tc.setPhone2Number(valueField);
                    break;
                case 14: // № SIM2
                    tc.getNavigationDevice().setIcc_id2(valueField);
                    break;
                case 15: // Тип АТТ
                    tc.setAttType(valueField);
                    break;
                case 16: // № IMEI
                    tc.getNavigationDevice().setImei(valueField);
                    break;
                case 17: // Номер АТТ
                    tc.setAttNumber(valueField);
                    break;
                case 18: // Гаражный номер
                    // When the garage number is empty, the transport's registration number is used
                    // in its place.
                    if(valueField == null || valueField.isEmpty())
                        tc.getTransport().setGarageNum(tc.getStateRegSign());
                    else tc.getTransport().setGarageNum(valueField);
                    break;
                case 19: // Вид тс
                    tc.setTransportKind(valueField);
                    break;
                case 20: // Подразделение
                    tc.setSubdivision(valueField);
                    break;
                default: // при парсинге лишние поля опускаются
            }
        } catch (Exception e) {
            // Any failure here, such as a date that does not parse, leaves only this field unset.
            // The row is still added to the list.
            e.printStackTrace();
        }

    }

    /**
     * Контроль повторяющихся записей в существующей коллекции ТС неподключенных к РНИС системе.
     * Если в файле несколько записей с одним ГосНомером, то импорт таких записей запрещается.
     * @return количество строк, в которых есть повтор данных
     */
    protected int checkDoubleData() {
        // Every duplicate found adds one to the result, so a single row can count up to three
        // times: for registration sign, device code and IMEI.
        int cnt = 0;

        for (int index = 0; index < tcItems.size(); index++) {
            Transport4Import tc =  tcItems.get(index);
            if(tc.getStateRegSign() == null || tc.getStateRegSign().isEmpty()) {
                // пропускаем строку с пустым значением ГосНомера, будет проверка ниже
            }
            else {
                // Only later rows are compared, and the search stops at the first match. The error
                // therefore goes on the earlier of two equal rows, naming the 1-based list
                // position of the later one.
                for (int next = (index + 1); next < tcItems.size(); next++) {
                    Transport4Import nextTC = tcItems.get(next);
                    if(nextTC == null) continue;
                    if(tc.getStateRegSign().equals(nextTC.getStateRegSign())) {
                        tc.addErrors("\"Гос. номер\" повторяется в файле импорта в стр. " + (next + 1) + ". Импорт невозможен.");
                        cnt++;
                        tc.setStatusRec("нет");
                        break;
                    }
                }
            }

            /**
             *  Контроль повторяющихся записей АТТ в существующей коллекции ТС неподключенных к РНИС системе.
             *  Если в файле несколько записей с одним код АТТ, то импорт таких записей запрещается.
             */
            if(tc.getAttCode() == null || tc.getAttCode().isEmpty()) {
                // пропускаем строку с пустым значением кода АТТ, будет проверка ниже
            }
            else {
                for (int next = (index + 1); next < tcItems.size(); next++) {
                    Transport4Import nextTC = tcItems.get(next);
                    if(nextTC == null) continue;
                    // Device codes count as duplicates only when the device type is equal too.
                    if(tc.getAttCode().equals(nextTC.getAttCode()) &&
                            tc.getAttType().equals(nextTC.getAttType())) {
                        tc.addErrors("\"Код прибора\" повторяется в файле импорта в стр. " + (next + 1) + ". Импорт невозможен.");
                        cnt++;
                        tc.setStatusRec("нет");
                        break;
                    }
                }
            }

            if(tc.getImei() == null || tc.getImei().isEmpty()) {
                // пропускаем строку с пустым значением IMEI
            }
            else {
                for (int next = (index + 1); next < tcItems.size(); next++) {
                    Transport4Import nextTC = tcItems.get(next);
                    if(nextTC == null) continue;
                    if(tc.getImei().equals(nextTC.getImei())) {
                        tc.addErrors("\"Код IMEI\" повторяется в файле импорта в стр. " + (next + 1) + ". Импорт невозможен.");
                        cnt++;
                        tc.setStatusRec("нет");
                        break;
                    }
                }
            }
        }
        return cnt;
    }

    /**
     * Контроль существования типа навигационного оборудования в системе по описанию, загруженному из файла импорта.
     * <br/> Если в файле импорта не указано поле "Тип АТТ", то импорт ТС приостанавливается.
     * <br/> Если в файле импорта есть тип НА, которого нет в системе, то импорт ТС приостанавливается.
     * <br/> Контроль осуществляется только для записей, допустимых к импорту (statusRec не содержит "нет")
     *
     * @return количество строк с ошибками
     */
    protected int checkExistsNavigationDeviceType() {
        int cnt = 0;
        if(!(tcItems.size() > 0)) return cnt;

        NavigationDeviceTypeSearchCriteria dSc = new NavigationDeviceTypeSearchCriteria();
        NavigationDeviceTypeWSProxy deviceTypeProxy = (NavigationDeviceTypeWSProxy) CurrentProxyFactory.getProxy(NavigationDeviceType.class);
        dSc.setCount(1);
        SearchResultList srList = null;

        for (int index = 0; index < tcItems.size(); index++) {
            Transport4Import tc = tcItems.get(index);
            // The status is tested with contains, so any status text holding "нет" excludes the
            // row from this and all later checks.
            if(tc.getStatusRec().contains("нет")) { // строки, которые не могут быть импортированы, не обрабатываются
                continue;
            }

            if(tc.getAttType() != null && !tc.getAttType().isEmpty()) {
                // The description is wrapped in "*" on both sides. Only the first result is used,
                // since the count is set to 1.
                dSc.setDescription("*" + tc.getAttType() + "*");
                srList = deviceTypeProxy.getList(InitializedVariable.context, dSc);
                if (srList.isEmpty()) {
                    tc.addErrors("\"Тип АТТ\" не существует. Импорт невозможен.");
                    cnt++;
                    tc.setStatusRec("нет");
                }
                else {
                    // The stored type is later used by checkExistsAttCode to narrow the device
                    // search.
                    tc.setNdType((NavigationDeviceType)srList.getObjList()[0]);
                }
            }
            else {
                tc.addErrors("Нет данных в файле импорта: \"Тип АТТ\". Импорт невозможен.");
                cnt++;
                tc.setStatusRec("нет");
            }
        }
        return cnt;
    }

    /**
     * Контроль существования записи о ТС по Госномеру.
     * <br/> Если запись существует в системе, то требуется отметить "Заменять ТС, если уже существует".
     * <br/> Также проверяется, не занят ли гаражный номер другим ТС.
     *
     * @return количество строк с ошибками
     */
    protected int checkExistsRegistrationNumber() {
        int cnt = 0; // счетчик записей, которые нельзя импортировать в связи с ошибками
        if(!(tcItems.size() > 0)) return cnt;

        TransportWSProxy proxy = (TransportWSProxy)CurrentProxyFactory.getProxy(Transport.class);
        TransportSearchCriteria sc = new TransportSearchCriteria();
        // установка режима "только считать одну запись"
        sc.setCount(1);

        for (int index = 0; index < tcItems.size(); index++) {
            Transport4Import tc = tcItems.get(index);
            if(tc.getStatusRec().contains("нет")) { // строки, которые не могут быть импортированы, не обрабатываются
                continue;
            }
            if(tc.getStateRegSign() == null || tc.getStateRegSign().isEmpty()) {
                tc.addErrors("Нет данных в файле импорта: \"Гос. номер\". Импорт невозможен.");
                cnt++;
                tc.setStatusRec("нет");
                continue;
            }
            /**
             * Поиск существующей записи ТС по ГосНомеру.
             * Если запись есть в системе, то поля ТС заменяются значениями из файла импорта
             */
            // установка поля поиска по регистрационному знаку ТС
            sc.setRegNum(tc.getStateRegSign());
            // The same criteria object is reused for both searches. Each search clears the other
            // field so that only one criterion is applied per query.
            sc.setGarageNum(null);
            SearchResultList transportSR = proxy.getList(InitializedVariable.context,sc);

            // признак совпадения гаражного номера найденного ТС с гаражным номером из файла
            boolean equalRegNum = false;
            if(!transportSR.isEmpty()) {
                // ТС с таким ГосНомером найдено в системе
                tc.addErrors("\"Гос. номер\" уже существует. Импорт возможен при отметке \"Заменять ТС, если уже существует\".");
                // The row stays importable; its status is not set to "нет".
                cnt++; // ошибка не препятствует добавлению текущей записи в систему, но необходима корректировка данных
                Transport existTC = (Transport)transportSR.getObjList()[0];
                // установка значений полей
                existTC.setYearOfCar(tc.getTransport().getYearOfCar());
                existTC.setVinNumber(tc.getTransport().getVinNumber());
                existTC.setPtsNumber(tc.getTransport().getPtsNumber());
                existTC.setPtsDate(tc.getTransport().getPtsDate());
                existTC.setRegistrationNumber(tc.getTransport().getRegistrationNumber());
                existTC.setRegistrationDate(tc.getTransport().getRegistrationDate());
                // If the transport found by registration sign already has the file's garage
                // number, the garage-number search below is skipped, because it would only find
                // that same transport.
                equalRegNum = existTC.getGarageNum().equals(tc.getTransport().getGarageNum());
                existTC.setGarageNum(tc.getTransport().getGarageNum());
                // заменяем существующий объект ТС в текущей записи импорта на найденный по ГосНомеру
                tc.setTransport(existTC);
            }
            tc.getTransport().setRegNum(tc.getStateRegSign()); // в запись ТС кладем ГосНомер из файла

            /**
             * Поиск существующей записи ТС по Гаражному номеру - только в том случае,
             * если гаражный номер не совпадает с номером ТС, найденного по Госномеру
             */
            if(!equalRegNum) {
                sc.setRegNum(null);
                sc.setGarageNum("*" + tc.getTransport().getGarageNum() + "*");
                transportSR = proxy.getList(InitializedVariable.context,sc);
                if(!transportSR.isEmpty()) {
                    // гаражный номер уже занят другим ТС
                    tc.addErrors("\"Гаражный номер\" уже существует у другого ТС. Импорт невозможен.");
                    cnt++;
                    tc.setStatusRec("нет");
                }
            }
        }
        return cnt;
    }


    /**
     * Контроль существования записи НАВ по коду АТТ и типу навигационного оборудования, загруженного из файла импорта.
     * <br/> Если запись существует в системе, то требуется отметить "Заменять АТТ, если уже существует".
     * <br/> Если в файле импорта не указано поле "Код АТТ", то импорт ТС приостанавливается.
     * <br/> Контроль осуществляется только для записей, допустимых к импорту (statusRec не содержит "нет")
     * @return количество строк с ошибками
     */
    protected int checkExistsAttCode() {
        int cnt = 0; // счетчик записей, которые нельзя импортировать в связи с ошибками
        if(!(tcItems.size() > 0)) return cnt;

        NavigationDeviceWSProxy proxy = (NavigationDeviceWSProxy)CurrentProxyFactory.getProxy(NavigationDevice.class);
        NavigationDeviceSearchCriteria sc = new NavigationDeviceSearchCriteria();
        // установка режима "только считать одну запись"
        sc.setCount(1);
        SearchResultList attSR = null;

        for (int index = 0; index < tcItems.size(); index++) {
            Transport4Import tc = tcItems.get(index);
            if(tc.getStatusRec().contains("нет")) { // строки, которые не могут быть импортированы, не обрабатываются
                continue;
            }

            if(tc.getAttCode() != null && !tc.getAttCode().isEmpty()) {
                /**
                 * Поиск существующей записи НАВ по Коду АТТ.
                 * Если запись есть в системе, то поля НАВ заменяются значениями из файла импорта
                 */
                // определить тип НАВ
                if(tc.getNdType() != null) {
                    // This depends on checkExistsNavigationDeviceType having run first, since that
                    // check fills ndType.
                    sc.setDeviceTypeIdList(new Long[]{tc.getNdType().getId()});
                }
                // The IMEI left from the previous row's IMEI search is cleared here, so this query
                // filters by code and type only.
                sc.setImei(null);
                sc.setCode("*" + tc.getAttCode() + "*");
                attSR = proxy.getList(InitializedVariable.context,sc);
                if(!attSR.isEmpty()) {
                    tc.addErrors("\"Код АТТ\" с таким типом прибора уже существует. Импорт возможен при отметке \"Заменять АТТ, если уже существует\".");
                    cnt++; // ошибка не препятствует добавлению текущей записи в систему, но необходима корректировка данных

                    NavigationDevice existND = (NavigationDevice)attSR.getObjList()[0];

                    // установка значений полей
                    existND.setIcc_id1(tc.getNavigationDevice().getIcc_id1());
                    existND.setIcc_id2(tc.getNavigationDevice().getIcc_id2());
                    existND.setImei(tc.getNavigationDevice().getImei());
                    existND.setPhone(tc.getNavigationDevice().getPhone());
                    existND.setPhone2(tc.getNavigationDevice().getPhone2());

                    // заменяем существующий объект НАВ в текущей записи импорта на найденный по коду прибора
                    tc.setNavigationDevice(existND);
                }
                // установим значение Кода по полученным данным из файла
                tc.getNavigationDevice().setCode(tc.getAttCode());
            }
            else {
                tc.addErrors("Нет данных в файле импорта: \"Код АТТ\". Импорт невозможен.");
                cnt++;
                tc.setStatusRec("нет");
            }

            /**
             * Контроль по IMEI
             */
            if(!tc.getStatusRec().contains("нет")) {
                if( tc.getNavigationDevice() != null && tc.getNavigationDevice().getImei() != null && !tc.getNavigationDevice().getImei().isEmpty()) {
                    sc.setCode(null);
                    // The device-type filter set for the code search is cleared here so that this
                    // IMEI lookup covers devices of every type.
                    sc.setDeviceTypeIdList(null);
                    sc.setImei("*" + tc.getNavigationDevice().getImei() + "*");
                    attSR = proxy.getList(InitializedVariable.context,sc);
                    if(attSR != null && attSR.getObjList() != null && attSR.getObjList().length > 0) {
                        // по IMEI загружена запись в проверку
                        if(attSR.getObjList().length > 1 ||
                                (attSR.getObjList().length == 1 && !((NavigationDevice)attSR.getObjList()[0]).getCode().equals(tc.getNavigationDevice().getCode()) )
                                ) {
                            tc.addErrors("\"IMEI\" уже существует. Импорт невозможен.");
                            cnt++;
                            tc.setStatusRec("нет");
                        }
                    }
                }
            }
        }
        return cnt;
    }


    /**
     * Проверка существования категории ТС в справочнике категорий по полю импорта
     * и заполнения поля ТС в зависимости от "Категория"
     *
     * @return количество строк к ошибками
     */
    protected int checkCategoryTC() {
        int cnt = 0; // счетчик записей, которые нельзя импортировать в связи с ошибками
        TransportCategoryWSProxy proxy = (TransportCategoryWSProxy)CurrentProxyFactory.getProxy(TransportCategory.class);
        DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();

        // установка режима "только считать одну запись"
        sc.setCount(1);

        for (int index = 0; index < tcItems.size(); index++) {
            Transport4Import tc = tcItems.get(index);
            if(tc.getStatusRec().contains("нет")) { // строки, которые не могут быть импортированы, не обрабатываются
                continue;
            }
            if(tc.getCarCategory() == null || tc.getCarCategory().isEmpty()) {
                // A missing or unknown category only adds a warning and is counted; the row stays
                // importable.
                tc.addErrors("Нет данных в файле импорта: \"Категория ТС\". Импорт возможен.");
                cnt++;
                continue;
            }
            /**
             * Поиск существующей категории в справочнике категорий ТС
             */
            // установка поля поиска по коду категории ТС
            sc.setCode("*" + tc.getCarCategory() + "*");
            SearchResultList transportSR = proxy.getList(InitializedVariable.context,sc);
            if(transportSR.isEmpty()) {
                tc.addErrors("\"Категория ТС\" не существует. Импорт возможен.");
                cnt++;
            }
            else {
                // When a transport was swapped in by checkExistsRegistrationNumber, the category
                // is set on that existing transport.
                tc.getTransport().setCategory((TransportCategory)transportSR.getObjList()[0]);
            }
        }
        return cnt;
    }


    /**
     * Контроль существования операторов по полю импорта
     * При ошибках загрузки оператора в списке ошибок указывается причина, и поле оператора в НАВ очищается
     * (при записи эти поля не пишутся)
     * @return количество строк с ошибками
     */
    protected int checkExistsOperator() {
        int cnt = 0;
        if(!(tcItems.size() > 0)) return cnt;
        // набор операторов, которые не подключены в системе
        HashSet<String> operatorsNoExists = new HashSet<String>();
        // набор операторов, которые уже поучены по коду
        HashMap<String,CellularOperator> operators = new HashMap<String, CellularOperator>();

        DirectoriesSearchCriteria dSc = new DirectoriesSearchCriteria();
        CellularOperatorWSProxy coProxy = (CellularOperatorWSProxy)CurrentProxyFactory.getProxy(CellularOperator.class);
        dSc.setCount(1);

        for (int index = 0; index < tcItems.size(); index++) {
            Transport4Import tc = tcItems.get(index);
            if(tc.getStatusRec().contains("нет")) { // строки, которые не могут быть импортированы, не обрабатываются
                continue;
            }

            /**
             * Контроль существования Оператора1
             */
            if(tc.getSim1Operator() == null || tc.getSim1Operator().isEmpty()) {
                tc.addErrors("Нет данных в файле импорта: \"Оператор1\". Импорт невозможен.");
                cnt++;
            }
            else {
                // Codes already looked up are cached for the whole run, both the ones found and
                // the ones missing, so each distinct operator code is queried at most once.
                if(operatorsNoExists.contains(tc.getSim1Operator())) {
                    tc.addErrors("\"Оператор1\" не существует. Импорт возможен при отметке \"Добавлять сотовых операторов\".");
                    cnt++;
                    // удаляем поле НАВ
                    tc.getNavigationDevice().setOperator1(null);
                }
                else
                    if( operators.containsKey(tc.getSim1Operator()) ) {
                        // оператор уже загружен
                        tc.getNavigationDevice().setOperator1( operators.get(tc.getSim1Operator()) );
                    }
                    else {
                        dSc.setCode("*" + tc.getSim1Operator() + "*");
                        SearchResultList srList = coProxy.getList(InitializedVariable.context, dSc);
                        if (srList.isEmpty()) {
                            tc.addErrors("\"Оператор1\" не существует. Импорт возможен при отметке \"Добавлять сотовых операторов\".");
                            cnt++;
                            // удаляем поле НАВ
                            tc.getNavigationDevice().setOperator1(null);
                            // Remembering the missing code avoids another query for later rows
                            // with the same operator.
                            operatorsNoExists.add(tc.getSim1Operator());
                        }
                        else {
                            // в БД есть требуемый код оператора - загрузим его
                            CellularOperator co = (CellularOperator)srList.getObjList()[0];
                            tc.getNavigationDevice().setOperator1(co);
                            operators.put(tc.getSim1Operator(),co);
                        }
                    }
            }


            /**
             * Контроль существования Оператора2
             */
            if(tc.getSim2Operator() == null || tc.getSim2Operator().isEmpty()) {
                // Оператор2 не обязателен
            }
            else {
                if(operatorsNoExists.contains(tc.getSim2Operator())) {
                    tc.addErrors("\"Оператор2\" не существует. Импорт возможен при отметке \"Добавлять сотовых операторов\".");
                    cnt++;
                    // удаляем поле НАВ
                    tc.getNavigationDevice().setOperator2(null);
                }
                else
                if( operators.containsKey(tc.getSim2Operator()) ) {
                    // оператор уже загружен
                    tc.getNavigationDevice().setOperator2( operators.get(tc.getSim2Operator()) );
                }
                else {
                    dSc.setCode("*" + tc.getSim2Operator() + "*");
                    SearchResultList srList = coProxy.getList(InitializedVariable.context, dSc);
                    if (srList.isEmpty()) {
                        tc.addErrors("\"Оператор2\" не существует. Импорт возможен при отметке \"Добавлять сотовых операторов\".");
                        cnt++;
                        // удаляем поле НАВ
                        tc.getNavigationDevice().setOperator2(null);
                        operatorsNoExists.add(tc.getSim2Operator());
                    }
                    else {
                        // в БД есть требуемый код оператора - загрузим его
                        CellularOperator co = (CellularOperator)srList.getObjList()[0];
                        tc.getNavigationDevice().setOperator2(co);
                        operators.put(tc.getSim2Operator(),co);
                    }
                }
            }
        }
        return cnt;
    }

    /**
     * Контроль корректности задания номеров телефонов с приведением их к единому виду
     * При обнаружении ошибки в номере телефона она указывается в списке ошибок, и номер остаётся без изменений
     * @return количество строк с предупреждениями
     */
    protected int checkPhoneNumbers() {
        int cnt = 0; // счетчик записей с предупреждениями
        if(!(tcItems.size() > 0)) return cnt;


        for (int index = 0; index < tcItems.size(); index++) {
            Transport4Import tc = tcItems.get(index);
            if(tc.getStatusRec().contains("нет")) { // строки, которые не могут быть импортированы, не обрабатываются
                continue;
            }
            if(tc.getPhone1Number() == null || tc.getPhone1Number().isEmpty()) {
                // продолжаем проверку телефона2 - будет проверяться ниже
            }
            else {
                String pnum = checkPhoneNumber(tc.getPhone1Number());
                if(pnum != null && !pnum.isEmpty()) {
                    // загрузка телефонного номера в нормализованном виде
                    tc.setPhone1Number(pnum);
                }
                else {
                    // продолжим импорт, но предупредим
                    tc.addErrors("Предупреждение. Неверный формат: \"Тел. номер1\". Импорт возможен.");
                    cnt++;
                }
            }

            // The second phone is normalized only when a second operator is also given; otherwise
            // it is left as read from the file.
            if(tc.getPhone2Number() == null || tc.getPhone2Number().isEmpty() || tc.getSim2Operator().isEmpty()) {
                // то продолжим импорт
                continue;
            }
            String pnum = checkPhoneNumber(tc.getPhone2Number());
            if(pnum != null && !pnum.isEmpty()) {
                // загрузка телефонного номера в нормализованном виде
                tc.setPhone2Number(pnum);
            }
            else {
                // продолжим импорт, но предупредим
                tc.addErrors("Предупреждение. Неверный формат: \"Тел. номер2\". Импорт возможен.");
                cnt++;
            }
        }
        return cnt;
    }

    /**
     * Проверяет номер телефона на соответствие правилам оформления и приводит его к виду 8XXXXXXXXXX или +7XXXXXXXXXX
     * @param phoneNumber номер телефона
     * @return в случае корректности номера телефона возвращает его отформатированное представление, иначе null
     */
    protected String checkPhoneNumber(String phoneNumber) {
        // Null or empty input returns null, the same result as an invalid number.
        if(phoneNumber == null || phoneNumber.isEmpty()) {
            return null;
        }

        // оформление номера - удаление лишних символов в номере телефона
        phoneNumber = phoneNumber.replaceAll(" ","");
        phoneNumber = phoneNumber.replaceAll("-","");
        phoneNumber = phoneNumber.replaceAll("_","");
        phoneNumber = phoneNumber.replaceAll("\\(","");
        phoneNumber = phoneNumber.replaceAll("\\)","");

        // номер нужной длины
        //  8 нужно оставлять
        Pattern pattern = Pattern.compile("8\\d{10}");
        Matcher matcher = pattern.matcher(phoneNumber);
        if(matcher.matches()) {
            return phoneNumber;
        }
        pattern = Pattern.compile("\\+7\\d{10}");
        matcher = pattern.matcher(phoneNumber);
        if(matcher.matches()) {
            return phoneNumber;
        }
        // код страны "7" без "+" приводим к виду +7
        pattern = Pattern.compile("7\\d{10}");
        matcher = pattern.matcher(phoneNumber);
        if(matcher.matches()) {
            return "+"+phoneNumber;
        }
        // A bare 10-digit number gets the prefix 8. This is tested last so that 11-digit numbers
        // starting with 7 or 8 are caught by the earlier patterns.
        pattern = Pattern.compile("\\d{10}");
        matcher = pattern.matcher(phoneNumber);
        if(matcher.matches()) {
            // добавляем код 8
            return "8"+phoneNumber;
        }
        return null;
    }


    @Override
    public String getHint() {
		return "Прочитать файл";
	}

    @Override
	public String getName() {
		return "Прочитать файл";
	}

    @Override
	public String getIcon() {
		return ResourceStrings.btPageExcel;
	}

}
