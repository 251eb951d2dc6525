/*
 * Holds the state of the road maintenance task import form: the import file name, the parsed rows,
 * the "Пополнять справочники" checkbox, the "N из M" counter and two action buttons, laid out by
 * the @Field order values 100 to 1000 in each of the three views. beforeShow stores the panel
 * context in pc, and setStatAllRec and getStatusRec read and refresh the panel through it, so
 * beforeShow has to run before either is called. setStatAllRec asks getStatusRec for each row's
 * verdict, writes "да" or "нет" into the row, then redraws the list and the counter.
 */
package ru.raltezo.vms.ui.roadmaintenancebylot;

import java.util.ArrayList;

import ru.raltezo.common.ui.buttons.ExitButton;
import ru.raltezo.common.ui.importutils.EditorImportError;
import ru.raltezo.common.ui.importutils.Form4Import;
import ru.raltezo.common.ui.importutils.SetStatus4AllRec;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.simple.BooleanViewer;

/**
 * Форма для импорта
 */

@ListView(views = {
        @View(title="Импорт заданий на обслуживание дорог", 
             keyView="",
             actions={@ActionViewer(clazz=ExitButton.class)},
             layoutKeys="tabSplitPercentLayoutManager"),
        @View(title="Импорт заданий на обслуживание дорог", 
             keyView="list",
             actions={@ActionViewer(clazz=ExitButton.class)},
             layoutKeys="tabSplitPercentLayoutManager"),
        @View(title="Импорт заданий на обслуживание дорог",
             keyView="filterInList",
             actions={@ActionViewer(clazz=ExitButton.class)},
             layoutKeys="tabSplitPercentLayoutManager")
})
public class ImportFormRoadMaintenanceByLot implements Form4Import {

	/**
	 * Дополнить справочники
	 */
	private boolean addItem2Sprav = false; 
	/**
	 * Подготовлено к импорту на отображение
	 */
	private String countRec4Import = "0 из 0";
	/**
	 * Имя файла для импорта
	 */
	private String importFileName; 
	/**
	 * контекст формы
	 */
	PanelContext pc; 
	/**
	 * список объектов для импорта
	 */
	private ArrayList<RoadMaintenanceByLot4Import> importItems = new ArrayList<>(); 
	/**
	 * кнопка вызов диалога загрузки из файла
	 */
	private ImportFileButtonRoadMaintenanceByLot buttonLoadFromFile = new ImportFileButtonRoadMaintenanceByLot();
	/**
	 * кнопка импорта выбранных строк
	 */
	private ImportSelectRecRoadMaintenanceByLot buttonImportSelectRec = new ImportSelectRecRoadMaintenanceByLot();
	
	
	@Override
	public String getImportFileName() {
		return importFileName;
	}

	@Override
	public void setImportFileName(String importFileName) {
		this.importFileName = importFileName;
	}
	
    @Override
    public void beforeShow(PanelContext pc) {
        // The status methods reach the panel only through pc, so they depend on this assignment
        // having been made.
        this.pc=pc;
    }
    /**
     * Установить статус импорта для всех строк
     */
    @Override
    public void setStatAllRec(){
		// On an empty list nothing is recomputed or redrawn, so the counter keeps its previous
		// text, initially "0 из 0".
		if(importItems.size()>0) {
			int cntRecPermission = 0;
			for(int i=0;i<importItems.size();i++) {
				RoadMaintenanceByLot4Import recImp = importItems.get(i);
				// Every row is re-evaluated each time, so a status already set from an earlier
				// checkbox value is overwritten.
				boolean statRec = getStatusRec(recImp);
				if(statRec) {
					recImp.setStatus("да");
					cntRecPermission++;
				}else {
					recImp.setStatus("нет");
				}
			}
			
			// The list presentator is refreshed so the new status values appear in the table.
			FieldPresentation fp = pc.getPanel().getPresentatorForName("importItems");
			pc.getPanel().updateField(fp);
			pc.getPanel().updateUIForPresentatorName("importItems");
            // For example, 3 passing rows out of 5 give "3 из 5".
            setCountRec4Import(cntRecPermission+" из "+importItems.size());
			fp = pc.getPanel().getPresentatorForName("countRec4Import");
			pc.getPanel().updateField(fp);
			pc.getPanel().updateUIForPresentatorName("countRec4Import");
		}
    	
    }
    /**
     * Получить статус выполнения строки
     */
    protected boolean getStatusRec(RoadMaintenanceByLot4Import recImp) {
		// A row with no errors passes at once; otherwise it starts as passing and each error
		// message can only lower it.
		boolean statusImp = recImp.getErrCount()==0; // Статус выполнения
		if(!statusImp) {
			statusImp = true;
			for(String err:recImp.getErrors()) {
                // An error mentioning "Пополнять справочники" passes only while the checkbox is
                // ticked; the value is read from the checkbox viewer on the panel, not from the
                // addItem2Sprav field.
                if(err.contains("Пополнять справочники")) {
                    statusImp = statusImp && (boolean) pc.getPanel().getPresentatorForName("addItem2Sprav").getViewer().getValue();
                }
                // Any error containing "невозможен" rejects the row whatever the checkbox says,
                // and the loop stops. Errors matching neither text leave the row passing; for
                // example, one "Пополнять справочники" error passes with the box ticked and fails
                // without it.
                if(err.contains("невозможен")) {
                	statusImp = false; 
                    break;
                }		
			}
		}
    	return statusImp;
    }
    /**
     * Загрузить список строк для импорта из файла
     */
	@ListField(fields={
			@Field(title="", order=100, viewer=ActionButton.class,propertiesLayout="0/fill:00/")})
    public BeanViewerAction<ViewerContext> getButtonLoadFromFile(){
        // The same button instance is returned for the life of the form.
        return buttonLoadFromFile;
    }	
    /**
     * Пополнять справочники при импорте
     */
	@ListField(fields={
			@Field(title="Пополнять справочники", order=200, viewer=BooleanViewer.class, changeAction=SetStatus4AllRec.class, propertiesLayout="0/:00/ # "
					+ " # gap left 20")})
    public boolean getAddItem2Sprav() {
        // SetStatus4AllRec is declared as this checkbox's change action.
        return addItem2Sprav;
    }

    public void setAddItem2Sprav(boolean addItem2Sprav) {
    	this.addItem2Sprav = addItem2Sprav;
    }

	@ListField(fields={
			@Field(title="Можно импортировать: ",
					order=300, 
					readOnly=true,  
					propertiesLayout="0/:00/ # gap right 20 # gap left 20", 
					propertiesUI="background=#d4d0c8")})
	public String getCountRec4Import() {
		// Read-only display text; it is rewritten only by setStatAllRec.
		return countRec4Import;
	}
	public void setCountRec4Import(String countRec4Import) {
		this.countRec4Import = countRec4Import;
	}

    @ListField(fields={
            @Field(title="", order=400, viewer=ActionButton.class,propertiesLayout="0/:00/")})
            public BeanViewerAction<ViewerContext> getButtonImportSelectRec(){
        return buttonImportSelectRec;
    }	

    // The list is shown with keyView "list", one row per RoadMaintenanceByLot4Import, and its row
    // panel carries the EditorImportError action.
    @ListField(fields={
        @Field(title="", order=1000, propertiesField="keyView = list", 
                viewer=ListViewer.class, content=RoadMaintenanceByLot4Import.class, 
                panels=@PanelField(actions=@ActionField(clazz=EditorImportError.class)),
                propertiesLayout="0/ # span, grow # spanx, wrap, newline")})
    public ArrayList<RoadMaintenanceByLot4Import> getImportItems() {
        // The live list is returned, and the import action reads its selection through the
        // "importItems" presentator.
        return importItems;
    }
    public void setImportItems(ArrayList<RoadMaintenanceByLot4Import> importItems) {
        // Replaces the list reference, so later status passes and imports work on the new list.
        this.importItems = importItems;
    }
}
