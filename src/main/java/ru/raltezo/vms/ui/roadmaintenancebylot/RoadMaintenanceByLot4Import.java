/*
 * Turns one tab-separated line of an import file into a wrapper around a new RoadMaintenanceByLot.
 * The wrapper also carries the error and warning lists, status and result text that the import
 * flow attaches to that row. The static parse reads the first 17 fields in a fixed order and
 * builds a Lot and a RoadJobKind with its unit and parameter names, attaching each one only after
 * its last field has been read. The date, lot, job kind and quantity accessors read and write
 * straight through to the wrapped entity, so the entity holds whatever parse and later setters put
 * in.
 */
package ru.raltezo.vms.ui.roadmaintenancebylot;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.persistence.ManyToOne;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.importutils.Object4Import;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.core.UsersGroupWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.UsersGroupSearchCriteria;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.Lot;
import ru.branerix.ws.objects.vms.entities.MeasurementUnits;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceByLot;

@ListView(views = {
		@View(title = "Импортируемые задания", keyView = "", layoutKeys = "tabSplitPercentLayoutManager", actions = @ActionViewer(clazz = PanelContext.CancelButton.class)),
		@View(title = "Импортируемые задания", keyView = "list", layoutKeys = "tabSplitPercentLayoutManager", actions = @ActionViewer(clazz = PanelContext.CancelButton.class)),
		 })
// Класс для импорта работ по лоту из файла
public class RoadMaintenanceByLot4Import implements Object4Import{
	
	// Number of columns parse reads; a line that splits into fewer fields yields an empty wrapper
	// rather than null, and columns beyond this count are ignored.
	private static final int fieldsCount = 17;
	
	private RoadMaintenanceByLot roadMaintenanceByLot = new RoadMaintenanceByLot();
	
	public RoadMaintenanceByLot getRoadMaintenanceByLot() {
		return roadMaintenanceByLot;
	}

	private ArrayList<String> errors = new ArrayList<String>();
	private String status = "";
	private String res = "";
	
	private ArrayList<String> warnings = new ArrayList<String>();

	
	public ArrayList<String> getWarnings() {
		return warnings;
	}

	public void setWarnings(ArrayList<String> warnings) {
		this.warnings = warnings;
	}

	public int getWarningsCount() {
		return (warnings!=null) ? warnings.size() : 0;
	}
	
	public void addWarnings(String warning){
		warnings.add(warning);
	}
	
	@Override
	public void setStatusRec(String statusRec) {
		
		
	}
	public Date getStartAt(){
		return roadMaintenanceByLot.getStartAt();
	}
	
	public void setStartAt(Date startDateTime){
		roadMaintenanceByLot.setStartAt(startDateTime);
	}
	
	public Date getEndAt(){
		return roadMaintenanceByLot.getEndAt();
	}
	
	public void setEndAt(Date endDateTime){
		roadMaintenanceByLot.setEndAt(endDateTime);
	}
	
	@ManyToOne
	public Lot getLot(){
		return roadMaintenanceByLot.getLot();
	}
	
	public void setLot(Lot lot){
		roadMaintenanceByLot.setLot(lot);
	}
	
	@ManyToOne
	public RoadJobKind getJobKind(){
		return roadMaintenanceByLot.getJobKind();
	}
	
	public void setJobKind(RoadJobKind jobKind){
		roadMaintenanceByLot.setJobKind(jobKind);
	}
	
	public Double getQuantity(){
		return roadMaintenanceByLot.getQuantity();
	}
	
	public void setQuantity(Double quantity){
		roadMaintenanceByLot.setQuantity(quantity);
	}
	
	// Builds a numbered list with one error per line and no trailing newline; errors "a" and "b"
	// give "1. a\n2. b", and an empty list gives "".
	public String getErrorExtension(){
		String errorExtension = "";
		for (int i = 0 ; i < errors.size() ; i++){
			errorExtension = errorExtension + ((i == 0) ? "" : "\n") + (i+1) + ". " +errors.get(i);
		}
		return errorExtension; 
	}
	
	@Override
	public ArrayList<String> getErrors() {
		return this.errors;
	}
	public void setErrors(ArrayList<String> errors){
		this.errors = errors;
	}
	
	public void addErrors(String err) {
		errors.add(err);
		
	}

	@Override
	public int getErrCount() {
		// Counts 0 when the list was replaced by null through setErrors.
		return (errors!=null) ? errors.size() : 0;

	}
	
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRes() {
		return res;
	}

	public void setRes(String res) {
		this.res = res;
	}

	// Returns null for a null or empty line, an empty wrapper when fewer than fieldsCount fields
	// are present, and a filled wrapper otherwise; a bad value in a single field is printed and
	// leaves that field null or 0 instead of rejecting the line.
	public static RoadMaintenanceByLot4Import parse(String line) {
		// An empty line read from a file is skipped in the same way as a null one.
		if ((line == null) || line.isEmpty())
			return null;
		// String.split drops trailing empty strings, so a line whose last columns are empty splits
		// into fewer than 17 fields and takes the short-line path below.
		String[] sfields = line.split("\t");
		RoadMaintenanceByLot4Import r = new RoadMaintenanceByLot4Import();
		if (sfields.length < fieldsCount) 
			return r;

		String sfield;
		// These three objects are filled across several loop steps and attached only at the step
		// that closes their group, so the order of the cases below must be kept.
		Lot lot = new Lot();
		RoadJobKind job = new RoadJobKind();
		MeasurementUnits munit = new  MeasurementUnits();
		for(int i = 0; i < fieldsCount; i++) {
			sfield = sfields[i];
			
			switch (i){
				case 0:{
					Date date = null;
					// The literal text "null" in a column means no value; a date in any form other
					// than day.month.year prints a stack trace and leaves the date null.
					if (!("null".equals(sfield))) {
						try {
							date = new SimpleDateFormat("dd.MM.yyyy")
								.parse(sfield);
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
					r.setStartAt(date);
				}break;
				case 1:{
					Date date = null;
					if (!("null".equals(sfield))) {
						try {
							date = new SimpleDateFormat("dd.MM.yyyy")
								.parse(sfield);
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
					r.setEndAt(date);
				}break;
				case 2:{
					Double q = null;
					// Tries the plain number first and then with a comma as the decimal separator,
					// so "12,5" becomes 12.5; the text "null" or any other unparsable value fails
					// both times and leaves the quantity null.
					try {
						q = Double.parseDouble(sfield);
					} catch (Exception e) {
						try {
							q = Double.parseDouble(sfields[2].replace(',', '.'));
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
					 r.setQuantity(q);
				}break;
				//Договор
				case 3:{
					String code;
					if (!("null".equals(sfield))) {
						code = sfield;
					} else {
						code = null;
					}
					lot.setCode(code);
				}break;
				case 4:{
					String description;
					if (!("null".equals(sfield))) {
						description = sfield;
					} else {
						description = null;
					}
					lot.setDescription(description);
				}break;
				case 5:{
					Date date = null;
					if (!("null".equals(sfield))) {
						try {
							date = new SimpleDateFormat("dd.MM.yyyy")
								.parse(sfield);
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
					lot.setBeginDate(date);
				}break;
				case 6:{
					Date date = null;
					if (!("null".equals(sfield))) {
						try {
							date = new SimpleDateFormat("dd.MM.yyyy")
								.parse(sfield);
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
					lot.setEndDate(date);
				}break;
				
				case 7: {
					String userGroupName = null;
					
					if (!("null".equals(sfield))) {
						userGroupName = sfield;
					} else {
						userGroupName = null;
					}
					// Looks up a users group whose name contains the given text, asking for at
					// most one result, and takes the first hit as contractor; no hit leaves the
					// contractor null, and each imported line with a group name costs one remote
					// call.
					if(userGroupName!=null){
						UsersGroupWSProxy ugProxy = (UsersGroupWSProxy) CurrentProxyFactory
						.getProxy(UsersGroup.class);
						UsersGroupSearchCriteria sc = new UsersGroupSearchCriteria();
						sc.setCount(1);
						sc.setName("*" + userGroupName + "*");
						SearchResultList srList;
						srList = ugProxy.getUsersGroupList(InitializedVariable.context, sc);
						if(!srList.isEmpty())lot.setContractor((UsersGroup)srList.getObjList()[0]);
							else lot.setContractor(null);
					}else {
						lot.setContractor(null);
					}
					// Runs after the lot's code, description and dates were read in steps 3 to 6;
					// a lot without a code is not attached, so getLot then returns null.
					if(lot.getCode()== null || lot.getCode().isEmpty()) r.setLot(null);
					else r.setLot(lot);
				}break;
				case 8: {
					if (!("null".equals(sfield))) {
						job.setCode(sfield);
					} else {
						job.setCode(null);
					}
				}break;
				case 9: {
					if (!("null".equals(sfield))) {
						job.setDescription(sfield);
					} else {
						job.setDescription(null);
					}
				}break;
				case 10:{
					// The color stays 0 when the column is "null" or not an integer.
					int color = 0;
					if (!("null".equals(sfield))) {
						try {
							color = Integer.parseInt(sfield);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					job.setColor(color);
					
				}break;
				case 11: {
					Double kc = null;
					try {
						kc = Double.parseDouble(sfield);
					} catch (Exception e) {
						try {
							kc = Double.parseDouble(sfield.replace(',', '.'));
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
					job.setKoof(kc);
				}break;
				case 12: {
					Double minSpeed = null;
					try {
						minSpeed = Double.parseDouble(sfield);
					} catch (Exception e) {
						try {
							minSpeed = Double.parseDouble(sfield.replace(',', '.'));
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
					job.setMinSpeed(minSpeed);
				}break;
				case 13: {
					Double mamSpeed = null;
					try {
						mamSpeed = Double.parseDouble(sfield);
					} catch (Exception e) {
						try {
							mamSpeed = Double.parseDouble(sfield.replace(',', '.'));
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
					job.setMaxSpeed(mamSpeed);
				}break;
				// Единица измерения
				case 14: {
					if (!("null".equals(sfield))) {
						munit.setCode(sfield);
					} else {
						munit.setCode(null);
					}
				}break;
				case 15: {
					if (!("null".equals(sfield))) {
						munit.setDescription(sfield);
					} else {
						munit.setDescription(null);
					}
					// The unit is attached to the job kind only if its code from step 14 is
					// non-empty.
					if(munit.getCode()== null || munit.getCode().isEmpty()) job.setUnit(null);
						else job.setUnit(munit);
				}break;
				// Параметры объекта: тройки "код;описание;цвет"
				case 16: {
					if (!("null".equals(sfield))) {
						// Splits into code;description;color triples: "A;Speed;255;B;Temp;0" gives
						// two parameter names with colors 255 and 0, values that do not complete a
						// triple are dropped, and fewer than three values set no list.
						String[] sdnp = sfield.split(";");
						if(sdnp != null && sdnp.length >= 3) {
								DeviceParameterNames[] dpn = new DeviceParameterNames[sdnp.length/3];
								for(int j = 0; j + 2 < sdnp.length;j+=3){
									DeviceParameterNames dp = new DeviceParameterNames();
									if (!("null".equals(sdnp[j]))) {
										dp.setCode(sdnp[j]);
									} else {
										dp.setCode(null);
									}
									if (!("null".equals(sdnp[j+1]))) {
										dp.setDescription(sdnp[j+1]);
									} else {
										dp.setDescription(null);
									}
									int colorDP = 0;
									if (!("null".equals(sdnp[j+2]))) {
										try {
											colorDP = Integer.parseInt(sdnp[j+2]);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
									dp.setColor(colorDP);
									dpn[j/3] = dp; 
								}
								job.setParameterNamesList(dpn);
							}
					} 
					// The job kind is attached only when its code from step 8 is non-empty; this
					// check runs even when the parameter column is "null".
					if(job.getCode() == null || job.getCode().isEmpty()) r.setJobKind(null);
						else r.setJobKind(job);
				}break;
			}
		} 
		return r;
	}
}
