/*
 * Extends the generic asynchronous by-ID directory viewer with behaviour for this application's
 * entity types. When the viewer's button is pressed, it matches the content class to a list page,
 * builds that list and asks the factory to open it with the viewer context and a filter method
 * name. Content classes it does not match are handed to the superclass. It also turns a chosen
 * object into display text by testing types in a fixed order, reading a name, identifier or
 * description, and returning an empty string when that value is null.
 */
package ru.raltezo.vms.ui;

import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewerForID;
import ru.raltezo.vms.ui.driver.DriverList;
import ru.raltezo.vms.ui.josm.roadwa.LotList;
import ru.raltezo.vms.ui.josm.zone.ZoneList;
import ru.raltezo.vms.ui.navigationdevice.NavigationDeviceList;
import ru.raltezo.vms.ui.police.policesubdivision.PoliceSubdivisionList;
import ru.raltezo.vms.ui.roads.RoadList;
import ru.raltezo.vms.ui.route.RouteList;
import ru.raltezo.vms.ui.transport.TransportList;
import ru.raltezo.vms.ui.warrant.WarrantList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.cartography.entities.RouteRulesSet;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.energy.entities.ext.PowerLineExt;
import ru.branerix.ws.objects.geo.entities.ext.GeoObjectGroupExt;
import ru.branerix.ws.objects.geo.entities.ext.IconsListExt;
import ru.branerix.ws.objects.police.entities.Officer;
import ru.branerix.ws.objects.police.entities.PolicePost;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.objects.rds.entities.RDSrvOperation;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.entities.AdministrativeUnits;
import ru.branerix.ws.objects.vms.entities.Attachments;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.Conductor;
import ru.branerix.ws.objects.vms.entities.Contractor;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.IndividualContractor;
import ru.branerix.ws.objects.vms.entities.Lot;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.RepeaterSettings;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Servicing;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.VehicleFleet;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.WatchArea;
import ru.branerix.ws.objects.vms.entities.ext.CheckPointExt;
import ru.branerix.ws.objects.vms.entities.ext.DriverExt;
import ru.branerix.ws.objects.vms.entities.ext.IndividualContractorExt;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;
import ru.branerix.ws.objects.vms.entities.ext.ServicingExt;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;
import ru.branerix.ws.objects.vms.entities.ext.WarrantExt;
import ru.branerix.ws.objects.vms.entities.ext.WeatherStationExt;

/**
 * T is the bean type of the UIFactory given to the constructor; the class has no fields and reads
 * the content class, context and factory through superclass getters.
 */
public class VMSAsyncDirectoryViewerForID <T> extends FRCAsyncDirectoryViewerForID<T>{
	

	/**
	 * Only hands the factory to the superclass; the dispatch and formatting below depend on the
	 * state set up there.
	 */
	public VMSAsyncDirectoryViewerForID(UIFactory<T> mainFactory) {
		super(mainFactory);
	}
	
	/**
	 * Branches are chosen by exact class equality, not instanceof, so a content class that is a
	 * subclass of a listed type but not itself listed falls through to the superclass.
	 */
	@Override
	public void buttonActionPerfomed(){
		if(NavigationDevice.class.equals(getContentClass())|| NavigationDeviceExt.class.equals(getContentClass())){
			
			// The current context's key page is passed to the new list; the Lot and WatchArea
			// lists are built without it.
			NavigationDeviceList l= new NavigationDeviceList(getViewerContext().getKeyPage());
			
			// The last argument names the filter used by the new page; it differs by list type
			// ("filterInListForId", "filterIDs", "filterInListForListId"), so each list must keep
			// the name it is paired with here.
			getFactory().newPage(getContentClass(), l.getClass(), l, this.getViewerContext(), "filterInListForId");
			
		}else if(RoadWA.class.equals(getContentClass())||RoadWAExt.class.equals(getContentClass())||RoadWAUI.class.equals(getContentClass())){
			RoadList l= new RoadList(this.getViewerContext().getKeyPage());
			getFactory().newPage(getContentClass(), l.getClass(), l, this.getViewerContext()
					, "filterIDs");
		}else if(Route.class.equals(getContentClass())||RouteExt.class.equals(getContentClass())){
			 // If the list constructor throws ExceptionInConstructor, the stack trace is printed,
			 // no page opens and nothing reaches the caller.
			 try {
				RouteList l= new RouteList(this.getViewerContext().getKeyPage());
				getFactory().newPage(getContentClass(), l.getClass(), l, this.getViewerContext(), "filterInListForId");
			} catch (ExceptionInConstructor e) {
				e.printStackTrace();
			}
		}else if(Warrant.class.equals(getContentClass())||WarrantExt.class.equals(getContentClass())){
			 try {
				 WarrantList l=new WarrantList(this.getViewerContext().getKeyPage());
				 getFactory().newPage(getContentClass(), l.getClass(), l, this.getViewerContext(), "filterInListForId");
			} catch (ExceptionInConstructor e) {
				e.printStackTrace();
			}
		}else if(Transport.class.equals(getContentClass())||TransportExt.class.equals(getContentClass())){
			try {
				TransportList l= new TransportList(this.getViewerContext().getKeyPage());
				// Transport alone passes "filterInListForListId" instead of "filterInListForId".
				getFactory().newPage(getContentClass(), l.getClass(), l, this.getViewerContext(), "filterInListForListId");
			} catch (ExceptionInConstructor e) {
				e.printStackTrace();
			}
		}else if(Driver.class.equals(getContentClass())||DriverExt.class.equals(getContentClass())){
			try {
				DriverList l= new DriverList(this.getViewerContext().getKeyPage());
				getFactory().newPage(getContentClass(), l.getClass(), l, this.getViewerContext(), "filterInListForId");
			} catch (ExceptionInConstructor e) {
				e.printStackTrace();
			}
		}else if(PoliceSubdivision.class.equals(getContentClass())){
			// From here on the catch covers any Exception, so a failure inside newPage is also
			// printed and swallowed, not only a constructor failure.
			try {
				PoliceSubdivisionList l= new PoliceSubdivisionList(this.getViewerContext().getKeyPage());
				getFactory().newPage(getContentClass(), l.getClass(), l, this.getViewerContext(), "filterInListForId");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(Lot.class.equals(getContentClass())){
			try {
				LotList l= new LotList();
				getFactory().newPage(getContentClass(), l.getClass(), l, this.getViewerContext(), "filterInListForId");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(WatchArea.class.equals(getContentClass())){
			try {
				ZoneList l = new ZoneList();
				getFactory().newPage(getContentClass(), l.getClass(), l, this.getViewerContext(), "filterInListForId");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else{
			// Only unmatched content classes reach the default behaviour; matched branches never
			// call the superclass.
			super.buttonActionPerfomed();
			return;
		}
	}

	/**
	 * The first matching instanceof wins, so order decides the text: RoadWAUI is tested before
	 * RoadWA, and IndividualContractorExt before IndividualContractor, so an object that is both
	 * shows getIdentifierContractor rather than getName. Every typed branch maps a null value to
	 * "".
	 */
	protected String objectToString(Object obj) { 
		 if(obj instanceof RoadWAUI){
			 String sDesc= ((RoadWAUI)obj).getName();
			 return sDesc != null ? sDesc:"";
		 }
		if(obj instanceof RoadWA){
			String sDesc= ((RoadWA)obj).getName();
			return sDesc != null ? sDesc:"";
		}
		else if(obj instanceof NavigationDevice){
			String sDesc= ((NavigationDevice)obj).getName();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof Route){
			String sDesc= ((RouteExt)obj).getIdentifierRoute();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof Directories){
			// Any object that is a Directories and was not matched above shows its description
			// here, ahead of the later type checks.
			String sDesc= ((Directories)obj).getDescription();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof Warrant){
			String sDesc= ((WarrantExt)obj).getIdentifierWarrant();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof Transport){
			String sDesc= ((TransportExt)obj).getIdentifierTransport();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof Driver){
			String sDesc= ((DriverExt)obj).getIdentifierDriver();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof Servicing){
			String sDesc= ((ServicingExt)obj).getIdentifierServicing();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof CheckPoint){
			String sDesc= ((CheckPointExt)obj).getIdentifierCheckPoint();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof IndividualContractorExt){
			String sDesc= ((IndividualContractorExt)obj).getIdentifierContractor();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof IndividualContractor){
			String sDesc= ((IndividualContractor)obj).getName();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof RDSrvOperation){
			// The operation's name is itself an object; its description is the text shown.
			String sDesc= ((RDSrvOperation)obj).getName().getDescription();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof Conductor){
			String sDesc= ((Conductor)obj).getFam();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof RouteRulesSet){
			String sDesc= ((RouteRulesSet)obj).getName();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof VehicleFleet){
			String sDesc= ((VehicleFleet)obj).getName();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof WeatherStationExt){
			String sDesc= ((WeatherStationExt)obj).getName();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof Contractor){
			String sDesc= ((Contractor)obj).getName();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof PowerLineExt){
			String sDesc= ((PowerLineExt)obj).getName();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof Attachments){
			Attachments att=(Attachments)obj;
			
			// The three parts are joined with single spaces; string concatenation writes a null
			// part as "null", so brand "X", model null and reg number "A1" give "X null A1", and
			// the result is never null.
			String sDesc= att.getBrand()+" "+att.getModel()+" "+att.getRegNum();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof Officer){
			Officer officer=(Officer)obj;
			
			String sDesc= officer.getFullName();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof PolicePost){
			PolicePost policePost=(PolicePost)obj;
			String sDesc= policePost.getNum();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof RepeaterSettings){
			RepeaterSettings repeaterSettings=(RepeaterSettings)obj;
			String sDesc= repeaterSettings.getCode();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof IconsListExt){
			IconsListExt iconsList=(IconsListExt)obj;
			String sDesc= iconsList.getName();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof GeoObjectGroupExt){
			GeoObjectGroupExt geoObjectGroup=(GeoObjectGroupExt)obj;
			String sDesc= geoObjectGroup.getTitle();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof AdministrativeUnits){
			AdministrativeUnits administrativeUnits=(AdministrativeUnits)obj;
			String sDesc= administrativeUnits.getName();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof Lot){
			Lot lot=(Lot)obj;
			String sDesc= lot.getDescription();
			return sDesc != null ? sDesc:"";
		}else if(obj instanceof WatchArea){
			WatchArea watchArea=(WatchArea)obj;
			String sDesc= watchArea.getName();
			return sDesc != null ? sDesc:"";
		}
		else{
			// A null obj matches no instanceof test and ends here, where toString is called on it,
			// so callers must pass a non-null object.
			return obj.toString();
		}
	}
}
