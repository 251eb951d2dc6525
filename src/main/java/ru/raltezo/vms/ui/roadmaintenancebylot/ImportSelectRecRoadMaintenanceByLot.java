/*
 * Imports the rows selected in the form's list that are marked "да": for each one it resolves the
 * job kind (with its unit and parameter names) and the lot against the server by code, saving any
 * that are missing, and then saves the task. While it runs the panel shows a wait cursor, and
 * afterwards the list is redrawn. A message then reports how many rows were imported. If any
 * warnings were collected, they go into a .txt file named after the import file. The form is
 * reached through the context chain: the parent context's panel holds "importItems" and its object
 * is ImportFormRoadMaintenanceByLot.
 */
package ru.raltezo.vms.ui.roadmaintenancebylot;

import java.awt.Cursor;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.importutils.ImportUtils;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DeviceParameterNamesWSProxy;
import ru.branerix.client.soap.proxy.vms.LotWSProxy;
import ru.branerix.client.soap.proxy.vms.MeasurementUnitsWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadJobKindWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceByLotWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.LotSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.Lot;
import ru.branerix.ws.objects.vms.entities.MeasurementUnits;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceByLot;

/**
 * импорт выбранных строк
 */
public class ImportSelectRecRoadMaintenanceByLot extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		// The selection comes from the "importItems" list on the parent form panel, so only
		// highlighted rows are considered.
		List<Object> listImportSelect = getContext().getParentContext().getPanel().getPresentatorForName("importItems").getSelectedItems();
        int recCount = 0;
        int warningCount=0;
		// A null or empty selection imports nothing and only shows a warning.
		if(listImportSelect!=null && listImportSelect.size()>0) {
	        final JPanel panel = (JPanel) ((BeanPanel) 
	        		InitializedVariable.getFactory(getContext().getKeyPage()).getCurrentPanel(getContext().getKeyPage())).getPanel();
	        
			// The finally block restores the default cursor even when the loop or the refresh
			// throws.
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            ArrayList<String> warningList = new ArrayList<>(); //Список ошибок и предупреждений
			try {
				for(Object obj : listImportSelect) {
					RoadMaintenanceByLot4Import r = (RoadMaintenanceByLot4Import) obj;
	            	// Only rows that setStatAllRec marked "да" are attempted; rows marked "нет"
	            	// are skipped silently but still count toward the "из выбранных" total.
	            	if(r.getStatus().contains("да")) {
						// A row whose save fails keeps its previous result text but still has its
						// warnings counted below.
						if(importRec2System(r)) {
							r.setRes("Выполнено");
							recCount++;
						}
                        // The count covers every note added during the attempt, including the
                        // "Добавлен ..." notes, not only failures.
                        warningCount=warningCount+r.getWarningsCount();
	            	}
				} 
				
		        FieldPresentation fp = getContext().getParentContext().getPanel().getPresentatorForName("importItems");
		        getContext().getParentContext().getPanel().updateField(fp);
		        getContext().getParentContext().getPanel().updateUIForPresentatorName("importItems");

		        // The panel three context levels up is redrawn as well, so the surrounding page
		        // reflects the imported rows.
		        getContext().getParentContext().getParentContext().getParentContext().getPanel().updateUI();
	        
			} finally {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
	        // For example, with 5 rows selected, 3 marked "да" and 2 saved, the message reads
	        // "Импортировано строк : 2 из выбранных : 5".
	        InitializedVariable.factory.runMessageEx(new InfoMessage(" Info ", new String[] {" Импортировано строк : "+recCount+" из выбранных : "+listImportSelect.size()}), new BeanViewerAction[] { new MessageOKButton() });
	        if(warningCount>0) {
                // The warning file takes the form's import file name with its extension changed to
                // ".txt".
                String warningFileName = ImportUtils.changeFileExtension(((ImportFormRoadMaintenanceByLot) getContext().getParentContext().getObject() ).getImportFileName(), ".txt");
                // Row numbers are 1-based positions within the selection, not within the source
                // file; a warning on the third selected row is written as "Строка 3 : ...".
                for(int j=0;j<listImportSelect.size();j++) {
                    RoadMaintenanceByLot4Import recImp = (RoadMaintenanceByLot4Import) listImportSelect.get(j);
                    for(int i=0;i<recImp.getWarningsCount();i++) {
                        warningList.add("Строка "+(j+1)+" : "+recImp.getWarnings().get(i));
                    }
                }
                ImportUtils.stringsSaveToFile(warningList, warningFileName);
                InitializedVariable.factory.runMessageEx(new InfoMessage(" Info ",
                        new String[]{" Ошибки и предупреждения : " + warningCount +" в файле "+ warningFileName
                        }), new BeanViewerAction[] {new MessageOKButton()});
	        }
		}else {
	        InitializedVariable.factory.runMessageEx(
                    new WarningMessage(" Не выбраны строки для импорта "), 
                    new BeanViewerAction[] {new MessageOKButton()});
		}
    }
	/**
	 * импортировать запись
	 */
	private boolean importRec2System(RoadMaintenanceByLot4Import rec) {
		// The job kind and the lot are resolved before the task is saved, so the task refers to
		// stored records. Any exception at any step marks the row as failed with a warning;
		// references already saved by earlier steps stay saved.
		boolean bImport = true;
        RoadMaintenanceByLot r = rec.getRoadMaintenanceByLot();
        final RoadMaintenanceByLotWSProxy proxy = (RoadMaintenanceByLotWSProxy) CurrentProxyFactory.getProxy(RoadMaintenanceByLot.class);
        //сохраняем сначала все справочники
        try {
        	RoadJobKind jobKind = saveRoadJobKind(rec);
        	Lot lot = saveLot(rec);
            r.setJobKind(jobKind);
            r.setLot(lot);
        	proxy.save(InitializedVariable.context, r);
        }catch(Exception e) {
        	bImport = false;
        	e.printStackTrace();
        	rec.addWarnings("Ошибка сохранения задания");
        }		
		return bImport;
	}
    /**
     * Лоты
     */
    protected Lot saveLot(RoadMaintenanceByLot4Import rc) {
        // A null lot is returned as is, so the task is saved with a null lot.
        Lot lot= rc.getLot();
    	if(lot!=null) {
            final LotWSProxy proxy = (LotWSProxy) CurrentProxyFactory.getProxy(Lot.class);
            LotSearchCriteria sc = new LotSearchCriteria();
            sc.setCount(1);
            // Lookup matches by the code as is and takes one result.
            sc.setCode(lot.getCode());
            sc.setCount(1);
            SearchResultList srList = proxy.getList(InitializedVariable.context, sc);
            // The returned saved lot, or the stored one found, replaces the one from the file, so
            // the task refers to a stored record.
            if(srList.isEmpty()) {
                lot = proxy.save(InitializedVariable.context, lot);
                // The warning uses the description of the lot returned by the save.
                rc.addWarnings("Добавлен лот \""+lot.getDescription()+"\"");
            } else lot = (Lot) srList.getObjList()[0];
    	}
		return lot;
    }
	/**
	 * Вид работы
	 */
    protected RoadJobKind saveRoadJobKind(RoadMaintenanceByLot4Import rc) {
    	// A null job kind is returned as is; a job kind found by code is used without checking its
    	// unit or parameters against the file.
    	RoadJobKind rjk = rc.getJobKind();
    	if(rjk!=null) {
            final RoadJobKindWSProxy proxy = (RoadJobKindWSProxy) CurrentProxyFactory.getProxy(RoadJobKind.class);
            DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
            sc.setCount(1);
            sc.setCode(rjk.getCode());
            sc.setCount(1);
            SearchResultList srList = proxy.getList(InitializedVariable.context, sc);
            if(srList.isEmpty()) {
            	if(rjk.getUnit()!=null) {
                    final MeasurementUnitsWSProxy proxyUnit = (MeasurementUnitsWSProxy) CurrentProxyFactory.getProxy(MeasurementUnits.class);
		            // The same criteria object is reused, so the count stays 1, but the unit code
		            // is wrapped in "*" characters, unlike the bare code used for the job kind
		            // lookup.
		            sc.setCode("*"+rjk.getUnit().getCode()+"*");
		            srList = proxyUnit.getList(InitializedVariable.context, sc);
		            if(srList.isEmpty()) {
		            	MeasurementUnits mu = rjk.getUnit();
		            	// The saved unit replaces the file's unit on the job kind, so the job kind
		            	// refers to a stored unit.
		            	mu = proxyUnit.save(InitializedVariable.context, mu);
		            	rjk.setUnit(mu);
		                rc.addWarnings("Добавлена единица измерения \""+mu.getDescription()+"\"");
		            } else rjk.setUnit((MeasurementUnits) srList.getObjList()[0]);
            	}

                    // The parameter proxy is obtained for every missing job kind, even when it has
                    // no parameters.
                    final DeviceParameterNamesWSProxy proxyPar = (DeviceParameterNamesWSProxy) CurrentProxyFactory.getProxy(DeviceParameterNames.class);
                    DeviceParameterNames[] dpnArray = rjk.getParameterNamesList();
                    if(dpnArray!=null && dpnArray.length>0) {
                    	for(int j=0;j<dpnArray.length;j++) {
                            // Each parameter missing on the server is saved, and its array slot is
                            // replaced by the saved or the found object before the array goes back
                            // to the job kind.
                            sc.setCode("*"+dpnArray[j].getCode()+"*");
                            // The parameter lookup again reuses sc with the code wrapped in "*"
                            // characters.
                            srList = proxyPar.getList(InitializedVariable.context, sc);
                            if(srList.isEmpty()) {
                            	DeviceParameterNames dpn = dpnArray[j];
                            	dpn = proxyPar.save(InitializedVariable.context, dpn);
                            	dpnArray[j]=dpn;
                                rc.addWarnings("Добавлен параметр \""+dpn.getDescription()+"\"");
                            } else dpnArray[j] = (DeviceParameterNames) srList.getObjList()[0];
                    	}
                    	// The array with its resolved elements is set back on the job kind before
                    	// the job kind is saved.
                    	rjk.setParameterNamesList(dpnArray);
                    }
                // The job kind is saved only after its unit and parameters are resolved, and the
                // saved copy is what goes onto the task.
                rjk = proxy.save(InitializedVariable.context, rjk);
                rc.addWarnings("Добавлен вид работы \""+rjk.getDescription()+"\"");
            } else rjk = (RoadJobKind) srList.getObjList()[0];
    	}
		return rjk;
    }
	
    
    @Override
    public String getHint() {
        // The hint and the name show the same text.
        return "Импортировать выбранные";
    }

    @Override
    public String getName() {
        return "Импортировать выбранные";
    }

    @Override
    public String getIcon() {
        return ResourceStrings.btPageAdd;
    }
}
