/*
 * Imports the rows the user selected on an import form into the server through web-service
 * proxies. The creator is the first active user found in the chosen priority groups. Each selected
 * Transport4Import record whose status allows it gets the form-wide settings, then its transport,
 * navigation device and the link between them are saved in that order. Missing transport type and
 * cellular operator entries are looked up, or created, once before the loop. Afterwards the list
 * is redrawn, the imported count is shown, and any warnings are written to a text file derived
 * from the import file name.
 */
package ru.raltezo.vms.ui.transport.rnisimport;

import java.awt.Cursor;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.importutils.ImportUtils;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.client.soap.proxy.vms.CellularOperatorWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportKindWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.UserSearchCriteria;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.objects.vms.entities.CellularOperator;
import ru.branerix.ws.objects.vms.entities.Contractor;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Subsystem;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.objects.vms.entities.TransportKind;
import ru.branerix.ws.objects.vms.entities.TransportType;

public class ImportSelectRecToRnis extends BeanViewerAction<ViewerContext> {

	public ImportSelectRecToRnis() {
    }

	@Override
    public void actionPerformed(Object message) {
		// Refreshes the parent panel's main object before any field is read below.
		getContext().getParentContext().getPanel().updateMainObject();
		UISetter<?> panel = getContext().getParentContext().getPanel();
		// The priority group field holds an array of group ids; a null or empty array leaves
		// creator null and ends in the warning at the bottom.
		Long[] primaryGroupIdList = (Long[])panel.getPresentatorForName("priorityGroup").getViewer().getValue();
		User creator = null;
		if (primaryGroupIdList!=null && primaryGroupIdList.length>0){
			UserWSProxy userWSProxy = (UserWSProxy) CurrentProxyFactory.getProxy(User.class);
			UserSearchCriteria userSC = new UserSearchCriteria();
			// The count is unlimited but only the first returned user becomes the creator, so
			// which one is chosen depends on the order the service returns.
			userSC.setCount(Integer.MAX_VALUE);
			userSC.setActivityStatus(User.ACTIVE);
			userSC.setPrimaryGroupIdList(primaryGroupIdList);
			SearchResultList sr = userWSProxy.getUsers(InitializedVariable.context, userSC);
			if (!sr.isEmpty())
				creator = (User) sr.getObjList()[0];
		}
		if (creator!=null){
			List<Object> listImportSelect =  panel.getPresentatorForName("tcListImport").getSelectedItems();
			int recCount = 0;
			int warningCount = 0;
			if (listImportSelect!=null && listImportSelect.size()>0){
				// The wait cursor is set on the current page's panel and restored in the finally
				// block even if the import throws.
				final JPanel jpanel = (JPanel) ((BeanPanel) InitializedVariable.getFactory(this.getContext().getKeyPage()).getCurrentPanel(this.getContext().getKeyPage())).getPanel();
				jpanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ArrayList<String> warningList = new ArrayList<String>();
				try {
					recCount = importRec2Rnis4ListObject(listImportSelect, creator);
					FieldPresentation fp = panel.getPresentatorForName("tcListImport");
					// Redraws the list so the import results and warnings written into the records
					// during the import become visible.
					panel.updateField(fp);
					panel.updateUIForPresentatorName("tcListImport");
				} finally{
					jpanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
				// Reports imported against selected, e.g. "3 из выбранных : 5" when two rows were
				// skipped by status or failed while saving.
				InitializedVariable.factory.runMessageEx(
						new InfoMessage(" Info ", 
								new String[] { " Импортировано строк : " + recCount + " из выбранных : " + listImportSelect.size()}),
						new BeanViewerAction [] { new MessageOKButton()});
				// Warnings are summed over all selected records. Processed records had theirs
				// cleared and refilled by the import, but records skipped by status keep earlier
				// warnings, which are counted too.
				for (Object obj : listImportSelect){
					Transport4Import tcImp = (Transport4Import) obj;
					warningCount +=tcImp.getWarningsCount();
				}
				
				if (warningCount>0){
					// The warning file path comes from the form's import file name passed to
					// ImportUtils.changeFileExtension with ".txt".
					String warningFileName = ImportUtils.changeFileExtension(((RnisImportForm) getContext().getParentContext().getObject()).getImportFileName(), ".txt");
					for (int j=0; j<listImportSelect.size(); j++ ){
						Transport4Import tcImp = (Transport4Import) listImportSelect.get(j);
						for ( int i=0; i<tcImp.getWarningsCount();i++){
							// Each warning line is prefixed with the record's source row number,
							// so one row can produce several lines.
							warningList.add("Строка "+ tcImp.getStrNumber()+" : "+ tcImp.getWarnings().get(i));
						}
					}
					ImportUtils.stringsSaveToFile(warningList, warningFileName);
					InitializedVariable.factory.runMessageEx(
							new InfoMessage(" Info ", 
									new String[] { " Ошибки и предупреждения : " + warningCount + " в файле " + warningFileName}),
							new BeanViewerAction [] { new MessageOKButton()});				
				}

			} else
				InitializedVariable.factory.runMessageEx(
						new WarningMessage(" Не выбраны строки для импорта "),
						new BeanViewerAction [] { new MessageOKButton()});
		
		} else
			InitializedVariable.factory.runMessageEx(
					new WarningMessage(" Не выбрана приоритетная группа или в группе нет приоритетного пользователя"),
					new BeanViewerAction [] { new MessageOKButton()});
	}	
	
	/**
	 * Returns how many records had their transport, device and link all saved. Form-wide values
	 * are read once here and applied to every record, so they overwrite what each record carried.
	 */
	private int importRec2Rnis4ListObject(List<Object> listImportSelect, User creator) {
		RnisImportForm form = (RnisImportForm) getContext().getParentContext().getObject();
		int objImportCount = 0;
		UISetter<?> panel = getContext().getParentContext().getPanel();
		Contractor owner = (Contractor)panel.getPresentatorForName("contractorName").getViewer().getValue();
		TransportGroup group = (TransportGroup) panel.getPresentatorForName("groupTC").getViewer().getValue();
		TransportKind transportKind = (TransportKind) panel.getPresentatorForName("transportKind").getViewer().getValue();
		Subsystem subsystem = (Subsystem)panel.getPresentatorForName("subsystem").getViewer().getValue();
		String contractNumber = (String)panel.getPresentatorForName("numAgr").getViewer().getValue();
		Date dateLink = form.getDate();
		String phone4SMS = (String)panel.getPresentatorForName("phone4SMS").getViewer().getValue();
		Integer relaying = (Integer)panel.getPresentatorForName("relaying").getViewer().getValue();
		Contractor relayOperator;
		// The relay operator is kept only when relaying is exactly 1; null or any other value
		// stores a null relay operator on every transport.
		if (Integer.valueOf(1).equals(relaying))
			relayOperator = (Contractor)panel.getPresentatorForName("relayOperator").getViewer().getValue();
		else
			relayOperator = null;
		PoliceSubdivision policeSubdivision = (PoliceSubdivision)panel.getPresentatorForName("policeSubdivision").getViewer().getValue();

		// One criteria object with count 1 serves every kind lookup; its description is reset to
		// null after each search.
		DirectoriesSearchCriteria dSc = new DirectoriesSearchCriteria();
		dSc.setCount(1);				
		TransportWSProxy transportProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
		TransportKindWSProxy tkProxy = (TransportKindWSProxy) CurrentProxyFactory.getProxy(TransportKind.class);
		NavigationDeviceWSProxy ndProxy = (NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class);
		Transport2DeviceLinkWSProxy linkProxy = (Transport2DeviceLinkWSProxy)CurrentProxyFactory.getProxy(Transport2DeviceLink.class);

		// Operators and types are resolved for every selected record before the loop, including
		// records the status check will later skip.
		HashMap<String, CellularOperator> operators = getOperators(listImportSelect);
		CellularOperatorAdd2Dir(operators);

		HashMap<String, TransportType> ttTypes = getTransportTypes(listImportSelect);
		TransportTypeAdd2Dir(ttTypes);
		
		// Only kinds that were found are cached; a name with no match is searched again for every
		// record that uses it.
		HashMap<String, TransportKind> ttKinds = new HashMap<String, TransportKind>();
		
		for (Object obj : listImportSelect){
			Transport4Import tcRec = (Transport4Import) obj;
			if (tcRec.getStatusRec().contains("да")){		// only records whose status allows import
				boolean bImport = true;
				// Clearing first keeps warnings from an earlier run of the action from piling up
				// on the same record.
				tcRec.getWarnings().clear();
				try{
					Transport t = tcRec.getTransport();
					t.setOwner(owner);
					t.setGroup(group);
					t.setSubsystem(subsystem);
					t.setContractNumber(contractNumber);
					t.setPhone4SMS(phone4SMS);
					t.setRelaying(relaying);
					t.setRelayOperator(relayOperator);
					t.setPoliceSubdivision(policeSubdivision);
					t.setCreatedBy(creator);
					
					if (t.getCategory()==null)
						tcRec.addWarnings("категория ТС отсутствует в справочнике или не задана");
										
					// The record's kind name is matched as a substring ("*name*") and the first
					// hit is used. When it is empty, not found, or the search throws, the kind
					// chosen on the form is used instead; a thrown search adds no warning.
					if (tcRec.getTransportKind()!=null && !tcRec.getTransportKind().isEmpty()){
						String transportKindName = tcRec.getTransportKind();
						if (ttKinds.containsKey(transportKindName))
							t.setTransportKind(ttKinds.get(transportKindName));
						else{
							dSc.setDescription("*"+transportKindName+"*");
							TransportKind tk = null;
							try {
								SearchResultList srList = tkProxy.getList(InitializedVariable.context, dSc);
								if (!srList.isEmpty()) {
									tk = (TransportKind) srList.getObjList()[0];
									ttKinds.put(transportKindName, tk);
								} else{
									tk = null;
									tcRec.addWarnings("тип ТС: "+transportKindName+" отсутствует в справочнике");
								}
							} catch (Exception e) {
								e.printStackTrace();
							} 	
							dSc.setDescription(null);

							if (tk!=null)
								t.setTransportKind(tk);
							else
								t.setTransportKind(transportKind);
						}
					} else
						t.setTransportKind(transportKind);
										
					// getTransportTypes already cleared mismatched types, so a null type here
					// picks up the directory entry resolved for the brand; that entry can itself
					// be null if its lookup failed.
					if (tcRec.getTransport().getTransportType()==null && tcRec.getCarBrand()!=null && !tcRec.getCarBrand().isEmpty()){
						TransportType tt = ttTypes.get(tcRec.getCarBrand());
						t.setTransportType(tt);
					}
					
					try {
						// A transport with no id counts as new: the object returned by the first
						// save gets the creator again and is saved a second time. Existing
						// transports are saved once.
						boolean newTransport = t.getId()==null;
						t = transportProxy.save(InitializedVariable.context, t);
						if (newTransport){
							t.setCreatedBy(creator);
							t = transportProxy.save(InitializedVariable.context, t);
						}
					} catch (Exception e) {
						e.printStackTrace();
						bImport = false;
						// Only failures whose message contains ".duplicate" get a warning; other
						// save failures leave just the stack trace and an unimported record.
						if (e.getMessage().contains(".duplicate"))
							tcRec.addWarnings("Ошибка сохранения ТС. Вероятнее всего ТС с таким рег.номером уже есть в другой приоритетной группе");						
					}					
					if (bImport){
						NavigationDevice nd = tcRec.getNavigationDevice();
						// The device's name is overwritten with its code.
						nd.setName(nd.getCode());
						nd.setCreatedBy(creator);
						
						
						// This warning is added whenever the record names operator 1 but its
						// device has none. The operator then comes from the map
						// CellularOperatorAdd2Dir filled, either a found or a newly created entry.
						if (nd.getOperator1()==null && tcRec.getSim1Operator()!=null && !tcRec.getSim1Operator().isEmpty()){
							tcRec.addWarnings("оператор1 отсутствует в справочнике");
							CellularOperator operator = operators.get(tcRec.getSim1Operator()); 
							nd.setOperator1(operator);
						}
						if (nd.getOperator2()==null && tcRec.getSim2Operator()!=null && !tcRec.getSim2Operator().isEmpty()){
							tcRec.addWarnings("оператор2 отсутствует в справочнике");
							CellularOperator operator = operators.get(tcRec.getSim2Operator()); 
							nd.setOperator2(operator);
						}
						
						// Without a device type neither the device nor the link is saved, although
						// the transport saved above stays saved and the record is not counted.
						if (tcRec.getNdType()!=null)
							nd.setDeviceType(tcRec.getNdType());
						else{
							tcRec.addWarnings("Тип АТТ отсутствует в справочнике. Импорт АТТ и связи с ТС не выполнен.");
							bImport = false;
						}

						if (bImport){
							try {
								// Same rule as for the transport: a device with no id is saved a
								// second time after the creator is set on the returned object.
								boolean newND = nd.getId()==null;
								nd = ndProxy.save(InitializedVariable.context, nd);
								if (newND){
									nd.setCreatedBy(creator);									
									nd = ndProxy.save(InitializedVariable.context, nd);
								}
							} catch (Exception e) {
								e.printStackTrace();
								bImport = false;
								if (e.getMessage().contains(".duplicate"))
									tcRec.addWarnings("Ошибка сохранения АТТ. Вероятнее всего АТТ с таким серийным номером или IMEI уже есть в другой приоритетной группе");
							}
						}
						
						// The link starts on the form's date. It is always saved twice, the second
						// time after the creator is set on the returned object.
						if (bImport && t!=null && nd!=null){
							Transport2DeviceLink t2dl = new Transport2DeviceLink();
							t2dl.setTransport(t);
							t2dl.setDevice(nd);
							t2dl.setBeginDate(dateLink);
							t2dl.setCreatedBy(creator);
							try {
								t2dl = linkProxy.save(InitializedVariable.context, t2dl);
								t2dl.setCreatedBy(creator);
								t2dl = linkProxy.save(InitializedVariable.context, t2dl);
							} catch (Exception e) {
								e.printStackTrace();
								bImport = false;
							} 							
						} else {
							// This branch is also reached when the device type was missing or the
							// device save failed, so those records get this warning in addition to
							// their own.
							tcRec.addWarnings("ошибка создания связи");
							bImport = false;
						}
						
					}
				} catch (Exception e){
					bImport = false;
					e.printStackTrace();
				}
				// Only success sets the import result; failed records keep whatever result they
				// had.
				if (bImport){
					objImportCount++;
					tcRec.setImportResult("Выполнено");
				}
			}
		}
		return objImportCount;
	}
	
	/**
	 * Maps each car brand needing a type to null. A brand qualifies when its transport is missing,
	 * has no type, or has a type whose code differs from the brand. For brand "X" with type code
	 * "Y", the key "X" is added and the type is cleared, so the import loop reassigns it from the
	 * resolved map.
	 */
	private HashMap<String, TransportType> getTransportTypes(List<Object> objects) {
		HashMap<String, TransportType> transportTypes = new HashMap<String, TransportType>();		
		for (Object obj : objects){
			Transport4Import tcRec = (Transport4Import) obj;
			if (tcRec.getCarBrand()!=null && 
				 (tcRec.getTransport()==null ||
				  tcRec.getTransport().getTransportType()==null || 
				  (tcRec.getTransport()!=null && tcRec.getTransport().getTransportType()!=null && 
				   !tcRec.getCarBrand().equals(tcRec.getTransport().getTransportType().getCode())))){
				transportTypes.put(tcRec.getCarBrand(),null);
				if (tcRec.getTransport()!=null)
					tcRec.getTransport().setTransportType(null);
			}
		}
		return transportTypes;
	}
	
	/**
	 * Fills each brand's value with the first directory entry matching "*name*", or saves a new
	 * entry whose code and description are the name. If the search throws, null is stored; if only
	 * the save throws, the unsaved new object is stored.
	 */
	private void TransportTypeAdd2Dir(HashMap<String, TransportType> transportTypes){
		
		if (transportTypes!=null){
			TransportTypeWSProxy ttProxy = (TransportTypeWSProxy) CurrentProxyFactory.getProxy(TransportType.class);
			DirectoriesSearchCriteria dSc = new DirectoriesSearchCriteria();
			dSc.setCount(1);
			
			for (String ttName: transportTypes.keySet()){
				dSc.setDescription("*"+ttName+"*");
				TransportType tt = null;
				try {
					SearchResultList srList = ttProxy.getList(InitializedVariable.context, dSc);
					if (srList !=null && !srList.isEmpty())
						tt = (TransportType) srList.getObjList()[0];
					else {
						tt = new TransportType();
						tt.setCode(ttName);
						tt.setDescription(ttName);
						tt = ttProxy.save(InitializedVariable.context, tt);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}	
				// Replacing values of existing keys is not a structural change, so iterating
				// keySet while calling put here does not fail.
				transportTypes.put(ttName,tt);
			}
		}
	}	
	
	/**
	 * Collects SIM 1 and SIM 2 operator names whose device has no operator set yet, each mapped to
	 * null; duplicate names collapse into one key.
	 */
	private HashMap<String, CellularOperator> getOperators(List<Object> objects) {
		HashMap<String, CellularOperator> operators = new HashMap<String, CellularOperator>();		
		for (Object obj : objects){
			Transport4Import tcRec = (Transport4Import) obj;
			if (tcRec.getNavigationDevice()!=null){
				if (tcRec.getNavigationDevice().getOperator1()==null && tcRec.getSim1Operator()!=null && !tcRec.getSim1Operator().isEmpty()){
					operators.put(tcRec.getSim1Operator(),null);
				}
				if (tcRec.getNavigationDevice().getOperator2()==null && tcRec.getSim2Operator()!=null && !tcRec.getSim2Operator().isEmpty()){
					operators.put(tcRec.getSim2Operator(),null);
				}
			}
		}
		return operators;
	}
	
	/**
	 * Same lookup-or-create pass as for transport types, with the same outcome on a thrown search
	 * or save.
	 */
	private void CellularOperatorAdd2Dir(HashMap<String, CellularOperator> operators){
		
		if (operators!=null){
			CellularOperatorWSProxy coProxy = (CellularOperatorWSProxy) CurrentProxyFactory.getProxy(CellularOperator.class);
			DirectoriesSearchCriteria dSc = new DirectoriesSearchCriteria();
			dSc.setCount(1);
			
			for (String operatorName: operators.keySet()){
				dSc.setDescription("*"+operatorName+"*");
				CellularOperator operator = null;
				try {
					SearchResultList srList = coProxy.getList(InitializedVariable.context, dSc);
					if (srList !=null && !srList.isEmpty())
						operator = (CellularOperator) srList.getObjList()[0];
					else {
						operator = new CellularOperator();
						operator.setCode(operatorName);
						operator.setDescription(operatorName);
						operator = coProxy.save(InitializedVariable.context, operator);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}	
				operators.put(operatorName,operator);
			}
		}
	}    
	
	/**
	 * Takes the text after the last dot in the part after the last platform separator, or "" when
	 * there is no dot. For example "dir/list.tar.gz" gives "gz" where the separator is "/".
	 */
	public static String getFileExtension(String fullPath) {
	    int sepPos = fullPath.lastIndexOf(File.separator);
	    String nameAndExt = fullPath.substring(sepPos+1, fullPath.length());
	    int dotPos = nameAndExt.lastIndexOf(".");
	    return   dotPos != -1 ? nameAndExt.substring(dotPos+1) : "";
	}	
	
	/**
	 * Hint and name return the same label for the button.
	 */
	@Override
	public String getHint() {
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
