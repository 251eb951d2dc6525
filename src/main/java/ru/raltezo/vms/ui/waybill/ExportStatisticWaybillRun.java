/*
 * Exports the waybills selected in the parent list into three dBase files in the configured folder
 * and, along the way, saves fuel operations on the server. actionPerformed makes one pass per file
 * over the same list of WayBillExt objects. Before every record it calls createListRunFromWarrant,
 * which groups the counted runs of each shift by route into the fields listWarrant1 and
 * listWarrant2; the record writers then read those fields. FTP1 gets time rows per shift, FTP2 at
 * most one row per waybill with mileage and computed fuel norms, and FTP3 route rows plus service
 * rows. Run lists and waybill statistics fetched through the web-service proxies are stored back
 * on the waybill objects, so a later pass reuses whatever an earlier one found.
 */
package ru.raltezo.vms.ui.waybill;

import com.linuxense.javadbf.DBFField;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.dbf.CoreDBaseFile;
import ru.raltezo.dbf.PrepareFile;
import ru.raltezo.dbf.WriterDBaseFile;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.buttons.DataExchangeButton;
import ru.raltezo.vms.ui.messagewithprogress.RunMessageProgressBar;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.FuelOperationTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.FuelOperationWSProxy;
import ru.branerix.client.soap.proxy.vms.FuelRatesByTemperatureWSProxy;
import ru.branerix.client.soap.proxy.vms.WaybillRunWSProxy;
import ru.branerix.client.soap.proxy.vms.WaybillStatisticWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.FuelOperationSearchCriteria;
import ru.branerix.ws.objects.vms.FuelRatesByTemperatureSearchCriteria;
import ru.branerix.ws.objects.vms.WaybillRunSearchCriteria;
import ru.branerix.ws.objects.vms.WaybillStatisticSearchCriteria;
import ru.branerix.ws.objects.vms.WaybillUI;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.FuelOperation;
import ru.branerix.ws.objects.vms.entities.FuelOperationType;
import ru.branerix.ws.objects.vms.entities.FuelRatesByTemperature;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import ru.branerix.ws.objects.vms.entities.WaybillStatistic;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;
import ru.branerix.ws.objects.vms.entities.ext.WaybillRunExt;

/**
 * A toolbar action over the waybill list. getHint and getIcon supply a fixed tooltip text and an
 * icon key, and all the work is done in actionPerformed, which ignores its message argument. The
 * instance fields hold state between the helper methods of one export: the current route lists,
 * the last temperature rate looked up and the fuel operation types.
 */
public class ExportStatisticWaybillRun extends DataExchangeButton {

	/**
	 * Cached for the session after the first successful read. A changed system parameter takes
	 * effect only after a restart.
	 */
	static String path = null;
	
	/**
	 * Date columns are written as day and month only. Example: 5 March gives "0503".
	 */
	static SimpleDateFormat sdf_ftp1 = new SimpleDateFormat("ddMM");
	
	/**
	 * Created once when the class is loaded and shared by every instance. Both addRecordWriterFTP1
	 * and addRecordWriterFTP2 use it to look up the statistic of a shift when the waybill has none
	 * with an id.
	 */
	static WaybillStatisticWSProxy wbsProxy = 
    	(WaybillStatisticWSProxy)CurrentProxyFactory.getProxy(WaybillStatistic.class);

	/**
	 * A static criteria object that is replaced by a new one before every statistic lookup in
	 * shift 1 of FTP1 and in both shifts of FTP2. Shift 2 of FTP1 declares a local of the same
	 * name, which shadows this field.
	 */
	static WaybillStatisticSearchCriteria wbsSc = null;
	/**
	 * Used only in addRecordWriterFTP2, where it looks up the temperature rate active on the
	 * waybill date, once for each shift.
	 */
	FuelRatesByTemperatureWSProxy frbtProxy = 
		(FuelRatesByTemperatureWSProxy)CurrentProxyFactory.getProxy(FuelRatesByTemperature.class);
	/**
	 * Rebuilt before each temperature-rate lookup, so no filter from an earlier lookup carries
	 * over.
	 */
	FuelRatesByTemperatureSearchCriteria frbtSc = null;
	/**
	 * The temperature rate for the shift whose norms are being computed. It is set to null before
	 * each shift so that a failed lookup leaves it null and not holding the rate of the previous
	 * waybill or shift.
	 */
	FuelRatesByTemperature frbt = null;
	/**
	 * Serves two roles: exportedFuelOperationId reads the existing operations of a date through
	 * it, and addRecordWriterFTP2 saves the refuelling and consumption operations through it.
	 */
	FuelOperationWSProxy foProxy = 
		(FuelOperationWSProxy)CurrentProxyFactory.getProxy(FuelOperation.class);

	/**
	 * Each field written to the dBase files is also logged at info level, so the log shows the
	 * full content of every row that was built.
	 */
	Logger logger = Logger.getLogger(ExportStatisticWaybillRun.class);
	
	/**
	 * InitFuelOperationType only assigns these two fields when a lookup finds something and never
	 * clears them. A value set by an earlier export through the same button instance therefore
	 * stays when a later lookup finds nothing.
	 */
	FuelOperationType fot_fuiling = null; 
	FuelOperationType fot_consumption = null;
	
	/**
	 * Loads the fuel operation types with codes "1" (refuelling) and "2" (consumption). If a code
	 * is not found its field stays null, and addRecordWriterFTP2 then skips saving that kind of
	 * operation. This must run before the FTP2 pass.
	 */
	public void InitFuelOperationType(){
		// The proxy is obtained on each call and is not kept in a field, unlike the other proxies
		// of the class.
		FuelOperationTypeWSProxy fotProxy = 
			(FuelOperationTypeWSProxy)CurrentProxyFactory.getProxy(FuelOperationType.class);
		
		// A separate criteria object is built for each code, so the search for code "2" carries no
		// setting from the search for code "1".
		DirectoriesSearchCriteria fotSc = null;
		SearchResultList srList;
		fotSc = new DirectoriesSearchCriteria();
		fotSc.setCode("1");
	    // Only the first object of the result is used. If several types share the code, which one
	    // is taken depends on the order the service returns.
	    srList = fotProxy.getList(InitializedVariable.context, fotSc);
	    // The three checks cover a null result, a result with no array and an empty array. In each
	    // of these cases the field keeps its current value.
	    if (srList != null && srList.getObjList() != null && srList.getObjList().length > 0){
	    	fot_fuiling = (FuelOperationType) srList.getObjList()[0];
	    }
	    // The second lookup does the same thing for the consumption type.
	    fotSc = new DirectoriesSearchCriteria();
		fotSc.setCode("2");
	    srList = fotProxy.getList(InitializedVariable.context, fotSc);
	    if (srList != null && srList.getObjList() != null && srList.getObjList().length > 0){
	    	fot_consumption = (FuelOperationType) srList.getObjList()[0];
	    }
	}
	
	/**
	 * The tooltip text shown for the button. It is a fixed string and is not taken from
	 * ResourceStrings.
	 */
	public String getHint() {
		return "Выгрузка данных по выходам путевого листа";
	}

	/**
	 * The icon is taken from the shared ResourceStrings key btChangeGo.
	 */
	public String getIcon() {
		return ResourceStrings.btChangeGo;
	}
	
	/**
	 * One route of one shift of a waybill, with the number of trips made on it. vrm and prob hold
	 * the hours and distance of a single trip.
	 */
	static class Element {
		/**
		 * The number of trips on this route in the shift. A TwoFlight run adds 2 and the other
		 * counted run types add 1.
		 */
		int count;
		/**
		 * Trips whose regularity code on the run is 2 or 5.
		 */
		int countNoRegular;
		/**
		 * Trips whose regularity code on the run is 3 or 6. A single run adds to at most one of
		 * the two counters.
		 */
		int countVeryNoRegular;

		/**
		 * The driver of the warrant of the shift that the element belongs to, not a driver stored
		 * on the run.
		 */
		Driver driver;
		/**
		 * Holds the value of getWaybillNum of the waybill, as passed by createListRunFromWarrant.
		 */
		String nptl;
		/**
		 * The waybill date. FTP3 writes it in ddMM form.
		 */
		Date dat;
		/**
		 * The vehicle of the waybill. It is shared by every element of that waybill.
		 */
		Transport transport;
		/**
		 * Hours of one trip, either from the route minutes or from the actual run and return
		 * times. FTP3 multiplies it by count, and the hourly heater norm uses it too.
		 */
		Double vrm;
		/**
		 * Distance of one trip, the main distance plus the Sub distance of the route. FTP3 and the
		 * route-coefficient norm multiply it by count.
		 */
		Double prob;
		/**
		 * The grouping key. Two runs fall into the same element when check reports that their
		 * routes are equal.
		 */
		Route route;
		
		/**
		 * Leaves every field at its default: counters 0 and references null.
		 * createListRunFromWarrant fills it with newElement right after construction.
		 */
		public Element() {
			
		}
        /**
         * Field-by-field copy. The referenced driver, route and other objects are shared with the
         * source, not duplicated.
         */
        public Element(Element el) {
        	this.count = el.count;
    		this.countNoRegular = el.countNoRegular;
    		this.countVeryNoRegular = el.countVeryNoRegular;
        	this.route = el.route;
    		this.driver = el.driver;
    		this.nptl = el.nptl;
    		this.dat = el.dat;
    		this.transport = el.transport;
    		this.vrm = el.vrm;
    		this.prob = el.prob;
		}

		public Route getRoute() {
			return route;
		}
		public int getCount() {
			return count;
		}
		public int getCountNoRegular() {
			return countNoRegular;
		}
		public int getCountVeryNoRegular() {
			return countVeryNoRegular;
		}
		public Driver getDriver() {
			return driver;
		}
		public String getNptl() {
			return nptl;
		}
		public Date getDat() {
			return dat;
		}
		public Transport getTransport() {
			return transport;
		}
		public Double getVrm() {
			return vrm;
		}
		public Double getProb() {
			return prob;
		}
		/**
		 * Matches by Route.equals. An element without a route never matches.
		 */
		public boolean check(Route route) {
			// Whether two route objects loaded separately match depends on how Route defines
			// equals. A null argument gives false unless Route.equals accepts null.
			if (this.route != null && this.route.equals(route))
				return true;
			else
				return false;
		}
		/**
		 * Adds trips to an existing route element and leaves vrm and prob unchanged.
		 */
		public void addElement(int count, int countNoRegular, int countVeryNoRegular) {
			// Adds to all three counters at once, so count stays at least as large as each
			// irregular counter for elements built from runs.
			this.count += count;
			this.countNoRegular += countNoRegular;
			this.countVeryNoRegular += countVeryNoRegular;
		}
		/**
		 * Overwrites every field. It is used only on a freshly created element.
		 */
		public void newElement(Route route, Driver driver, String nptl, Date dat, Transport transport,Double vrm, Double prob, 
				int count, int countNoRegular, int countVeryNoRegular) {

			// Nothing is merged: the previous values of every field are lost, which is why it is
			// called only on a new Element.
			this.count = count;
			this.countNoRegular = countNoRegular;
			this.countVeryNoRegular = countVeryNoRegular;
	    	this.route = route;
			this.driver = driver;
			this.nptl = nptl;
			this.dat = dat;
			this.transport = transport;
			this.vrm = vrm;
			this.prob = prob;
		}
	}
	
	/**
	 * Runs the export of the selected waybills into three dBase files, FTP1.DBF, FTP2.DBF and
	 * FTP3.DBF, in that order. Each file is filled in its own pass over all the waybills. The
	 * export folder is read once from the system parameter 'pathExportStatisticWaybillRun' and
	 * then kept in the static path for the rest of the session. If the parameter is missing, an
	 * error dialog is shown and nothing is written.
	 */
	public void actionPerformed(Object message) {
		// The folder is looked up only while path is null. Once it has been set, later exports
		// skip the parameter lookup entirely, even if the parameter has changed since.
		if (path == null) {
			// WayBillList.sp is a static parameter map shared with the list screen and with
			// routeIsHourlyHeater. It is loaded here only if nothing has loaded it yet, for the
			// workplace of the current page.
			if (WayBillList.sp == null) {
	    		WayBillList.sp = InitializedVariable.runtimeParameters(
	    				InitializedVariable.getWorkplaceId(getContext().getKeyPage()));
	    	}
        	// A missing parameter stops the action before the selection is read, so no file is
        	// created or touched.
        	if (WayBillList.sp.get("pathExportStatisticWaybillRun") == null) {
	    		InitializedVariable.factory.runMessageEx(new ErrorMessage("Не установлен системный параметр 'pathExportStatisticWaybillRun'"), new BeanViewerAction[]{new MessageOKButton()});
        		return;
        	}
        	// path is set only here, so the null check above sees it on the next call.
        	path = WayBillList.sp.get("pathExportStatisticWaybillRun");
		}
		
		// The raw selection of the presentator. Each item is later cast to WaybillUI, so a
		// selected item of any other type throws ClassCastException.
		List<?> list2 = getContext().getPresentator()
				.getSelectedItems();
		// With a null or empty selection no file is opened and no progress dialog is shown, but
		// the panel is still refreshed at the end.
		if (list2 != null && !list2.isEmpty()) {
			// The progress bar allows three steps per waybill, one for each file pass.
			RunMessageProgressBar r = new RunMessageProgressBar(new String[]{"Експорт данных.",
					"Всего - " + list2.size() + " зап."},
					list2.size() * 3);
			// The dialog is shown before the waybills are converted, so the conversion time is
			// spent with the dialog already visible.
			r.beginShow();

			List<WayBillExt> list = new ArrayList<WayBillExt>(); // список путевых листов
			// The parent context object must be the WayBillList that owns this button. Its
			// editItems turns each selected WaybillUI into the WayBillExt that the writers read.
			// The order of the selection is kept, and it becomes the row order in all three files.
			for (int i = 0; i< list2.size(); i++){
				list.add(((WayBillList)getContext()
					.getParentContext().getObject()).editItems((WaybillUI)list2.get(i)));
			}
			
    		// Adds a trailing separator so that the file names can be appended directly. Example:
    		// "C:\exp" becomes "C:\exp\".
    		if (File.separator.charAt(0) != path.charAt(path.length()-1)){
    			// path is a static field, so the separator added here stays for later exports and
    			// the check above then finds it already present.
    			path = path + File.separator;
        	}
    		// The logged value is the final folder with its separator, which is the folder that
    		// the files are actually written to.
    		logger.info("path = " + path);
    		
        	// These names are used both for the files on disk and for the template resources that
        	// copyResFile reads. A template must therefore be bundled under exactly the same name.
        	String fileName1 = "FTP1.DBF";
    		String fileName2 = "FTP2.DBF";
    		String fileName3 = "FTP3.DBF";
    		
			File file = null;	
			// A single helper serves all three template copies.
			PrepareFile pf = new PrepareFile();

			// A missing template is first copied from the program resources, so the writer always
			// opens a file that already has the expected columns.
			file = new File(path + fileName1);
			if (!file.exists()){
				pf.copyResFile(fileName1, path);
			}
			file = new File(path + fileName2);
			if (!file.exists()){
				pf.copyResFile(fileName2, path);
			}
			file = new File(path + fileName3);
			if (!file.exists()){
				pf.copyResFile(fileName3, path);
			}

			
			// Only one writer is open at a time. Each is opened after the previous file has been
			// saved and closed.
			WriterDBaseFile writerFTP1 = null;
			WriterDBaseFile writerFTP2 = null;
			WriterDBaseFile writerFTP3 = null;

			// If the file cannot be opened, the error dialog is shown and the method returns
			// before any waybill is processed, so FTP2 and FTP3 are not touched either.
			try {
				writerFTP1 = new WriterDBaseFile(path, fileName1);
	        } catch (Exception e) {
				InitializedVariable.factory.runMessageEx(new ErrorMessage("Не удается открыть файл " +
		        		path + fileName1 + " для записи\n"), new BeanViewerAction[]{new MessageOKButton()});
			    return;
	        }
			
			// Before each record is written, createListRunFromWarrant must rebuild
			// listWarrant1/listWarrant2 for the current waybill. The writers read those shared
			// fields rather than taking the lists as arguments. If that call is dropped or moved
			// after the write, a waybill is exported with the route list of the previous one.
			for (int i = 0; i < list.size(); i++) {
				// The step is counted before the waybill is processed, so the bar still advances
				// when the record for it fails.
				r.incState();
				createListRunFromWarrant(list.get(i));
				// An error in one waybill is printed and skipped, so the remaining waybills are
				// still written to the file.
				try {
					addRecordWriterFTP1(list.get(i), writerFTP1);
				}catch(Exception e){e.printStackTrace();}
			}
			// The FTP1 rows of every waybill are collected before this save. A row that failed to
			// build is simply missing from the file.
			writerFTP1.saveData();
			writerFTP1.close();
			
			// The fuel operation types are loaded here because only the FTP2 pass uses them.
			InitFuelOperationType();
			
			// The second file is opened only after the first one has been saved and closed.
			try {
				writerFTP2 = new WriterDBaseFile(path, fileName2);
	        } catch (Exception e) {
				InitializedVariable.factory.runMessageEx(new ErrorMessage("Не удается открыть файл " +
		        		path + fileName2 + " для записи\n"), new BeanViewerAction[]{new MessageOKButton()});
			    // A failure to open this file stops the export. The files written in the earlier
			    // passes are already saved.
			    return;
	        }

			// By now createListRunFromWarrant finds the run lists already cached on each waybill
			// by the first pass, so this pass only regroups them and sends no new run queries. The
			// order of incState and this call differs from the other passes, which does not affect
			// the result.
			for (int i = 0; i < list.size(); i++) {
				// The lists must be rebuilt here even though the first pass built them, because
				// the fields still hold the lists of the last waybill of that pass.
				createListRunFromWarrant(list.get(i));
				r.incState();
				try {
					// Besides the FTP2 row, this call also saves fuel operations. An exception
					// thrown by a save is printed and skipped like a write error, and the rows
					// already added stay.
					addRecordWriterFTP2(list.get(i), writerFTP2);
				}catch(Exception e){e.printStackTrace();}
			}
			// The fuel operations saved in this pass stay on the server whether or not the FTP3
			// pass that follows succeeds.
			writerFTP2.saveData();
			writerFTP2.close();
			
			// Same open-or-stop handling as for FTP1 and FTP2. On failure FTP3 is not written,
			// while FTP1, FTP2 and the saved fuel operations remain.
			try {
				writerFTP3 = new WriterDBaseFile(path, fileName3);
	        } catch (Exception e) {
				InitializedVariable.factory.runMessageEx(new ErrorMessage("Не удается открыть файл " +
		        		path + fileName3 + " для записи\n"), new BeanViewerAction[]{new MessageOKButton()});
			    return;
	        }

			// The third pass rebuilds the route lists once more for each waybill before its FTP3
			// rows are written.
			for (int i = 0; i < list.size(); i++) {
				r.incState();
				createListRunFromWarrant(list.get(i));
				try {
					// FTP3 rows are built directly from listWarrant1 and listWarrant2 together
					// with the waybill's own durations and mileages.
					addRecordWriterFTP3(list.get(i), writerFTP3);
				}catch(Exception e){e.printStackTrace();}
			}
			writerFTP3.saveData();
			writerFTP3.close();
			
			// The progress dialog is closed here, after all three files have been saved.
			r.close();
			
		}
		// Runs after a completed export and after an empty selection, but not after any of the
		// early returns above.
		getContext().getParentContext().getPanel().updateUI();
	}

    /**
     * Static cache of the 'routesHourlyHeater' parameter text, shared by all instances. It stays
     * null until the parameter has been found once.
     */
    static String routesHourlyHeater = null;
    /**
     * Returns true when routeName occurs in the comma-free, unparsed system parameter
     * 'routesHourlyHeater' as a whole name, not preceded or followed by a letter or digit. The
     * parameter is read once and cached in a static field. If the parameter is
     * absent it is not cached, so it is read again on every call, and the result is false.
     */
    private boolean routeIsHourlyHeater(String routeName) {
    	// The parameter lookup happens only while the cache is empty, which is on every call as
    	// long as the parameter is missing.
    	if (routesHourlyHeater == null) {
    		if (WayBillList.sp == null) {
	    		WayBillList.sp = InitializedVariable.runtimeParameters(
	    				InitializedVariable.getWorkplaceId(getContext().getKeyPage()));
	    	}
        	if (WayBillList.sp.get("routesHourlyHeater") == null) {
        		return false;
        	}
        	routesHourlyHeater = WayBillList.sp.get("routesHourlyHeater");        
    	}
		// A plain substring search, so a match may sit inside a longer name. The loop below
		// accepts a match only at a word boundary.
		int pos = routesHourlyHeater.indexOf(routeName);
		// An empty name would match at every position, so the loop does not run for it and the
		// method returns false.
		while (pos >= 0 && routeName.length() > 0) {
			int end = pos + routeName.length();
			// Example with the parameter "12, 12A". For name "12", the first hit is at 0 and the
			// next character ',' is not a letter or digit, so the result is true. For name "2",
			// the hits at 1 and 5 are both preceded by the digit '1', so each is rejected and the
			// result is false.
			if ((pos == 0 || !Character.isLetterOrDigit(routesHourlyHeater.charAt(pos - 1))) &&
					(end == routesHourlyHeater.length() || !Character.isLetterOrDigit(routesHourlyHeater.charAt(end))))
				return true;
			// The search restarts one character after the rejected hit, so overlapping occurrences
			// are also tried.
			pos = routesHourlyHeater.indexOf(routeName, pos + 1);
		}
    	return false;
    }

    /**
     * Shared state between createListRunFromWarrant and the three record writers. Each holds the
     * route elements of one shift of the current waybill, or null when that shift has no warrant.
     */
    List<Element> listWarrant1 = null;
    List<Element> listWarrant2 = null;

    /**
     * Groups the actual runs of each shift of the waybill by route into listWarrant1 (shift 1) and
     * listWarrant2 (shift 2). Each element holds the number of trips and how many of them were
     * irregular (codes 2 and 5) or very irregular (codes 3 and 6). A list is rebuilt only when its
     * warrant exists and is null otherwise. The return value is always 0.
     */
    private int createListRunFromWarrant(WayBillExt w){
    	// Both lists are cleared first, so a waybill without a second warrant never inherits the
    	// shift 2 list of the waybill processed before it.
    	listWarrant1 = null;
    	listWarrant2 = null;
    	if (w.getWarrant1() != null){
 	    	listWarrant1 = new ArrayList<Element>();
  	    	// The counters are declared outside the run loop. Each counted run of a handled type
  	    	// sets them afresh before they are added to an element.
  	    	int countRun = 0;
 	    	int countRunNoRegular = 0;
 	    	int countRunVeryNoRegular = 0;
    		
			// A null list in this log means the runs were never loaded for this waybill. An empty
			// list means they were loaded and none was found.
			logger.info("RunShift1List: "+w.getRunShift1List());
			if (w.getRunShift1List() == null) {
	    		// The runs of the shift are loaded only when the waybill has none cached. All rows
	    		// are requested (count MAX_VALUE), filtered by both the warrant and the waybill,
	    		// and the result is stored on the waybill so that later passes reuse it.
	    		List<WaybillRunExt> runShift1List = new ArrayList<WaybillRunExt>(); 
			    WaybillRunSearchCriteria wbrSc = new WaybillRunSearchCriteria();
			    wbrSc.setWarrantIdList(new Long[]{w.getWarrant1().getId()});
		        wbrSc.setWaybillIdList(new Long[]{w.getId()});
		        wbrSc.setCount(Integer.MAX_VALUE);
		        // wbrProxy is a static field declared further down, initialised when the class
		        // loads, so it is ready before any instance method runs.
		        SearchResultList srList = wbrProxy.getList(InitializedVariable.context, wbrSc);
		        // An empty or null result still leads to an empty list, which is then stored
		        // below.
		        if(srList != null && srList.getObjList() != null && srList.getObjList().length > 0){
		        	for(int i = 0; i < srList.getObjList().length; i++){
		        		runShift1List.add((WaybillRunExt)srList.getObjList()[i]);
		        	}
		        }
		        // The list is stored even when it is empty. The null check above then treats the
		        // shift as already loaded, so a shift with no runs is not queried again in later
		        // passes.
		        w.setRunShift1List(runShift1List);
		        logger.info("get RunShift1List: "+w.getRunShift1List());
		    }
			 // A shift with no runs leaves listWarrant1 as an empty list rather than null. The
			 // writers treat both cases alike, except that FTP3 then writes no rows for the shift.
			 if (w.getRunShift1List() != null && w.getRunShift1List().size() > 0){
				 logger.info("size RunShift1List = " + w.getRunShift1List().size());
		    	 // Runs are handled in list order. The first counted run of each route fixes that
		    	 // element's driver, hours and distance.
		    	 for (int i = 0; i < w.getRunShift1List().size(); i++){
		    		 // Only runs with a run type, actual flag 0 and a route are counted, and Stage
		    		 // runs are excluded.
		    		 if(w.getRunShift1List().get(i).getRun() != null && 
			         		new Integer(0).equals(w.getRunShift1List().get(i).getActualFlag()) && w.getRunShift1List().get(i).getRoute() != null &&
					    	!(new Integer(WaybillCommonActions.Stage).equals(w.getRunShift1List().get(i).getRun().getRunType()))){
						// Flight, RoundFlight and PartTimeFlight count as one trip and TwoFlight
						// as two. Even for TwoFlight, the regularity code adds at most 1 to each
						// irregular counter. Example: a TwoFlight run with code 5 gives count 2,
						// countNoRegular 1 and countVeryNoRegular 0.
						if (new Integer(WaybillCommonActions.Flight).equals(w.getRunShift1List().get(i).getRun().getRunType()) ||
								new Integer(WaybillCommonActions.RoundFlight).equals(w.getRunShift1List().get(i).getRun().getRunType()) ||
								new Integer(WaybillCommonActions.PartTimeFlight).equals(w.getRunShift1List().get(i).getRun().getRunType())){
							countRun = 1;
							countRunNoRegular = 0;
							countRunVeryNoRegular = 0;
							if (new Integer(2).equals(w.getRunShift1List().get(i).getThisRegular1()) || 
									new Integer(5).equals(w.getRunShift1List().get(i).getThisRegular1()))
								countRunNoRegular = 1;
							if (new Integer(3).equals(w.getRunShift1List().get(i).getThisRegular1()) || 
									new Integer(6).equals(w.getRunShift1List().get(i).getThisRegular1()))
								countRunVeryNoRegular = 1;
						}else if (new Integer(WaybillCommonActions.TwoFlight).equals(w.getRunShift1List().get(i).getRun().getRunType())){
							countRun = 2;
							countRunNoRegular = 0;
							countRunVeryNoRegular = 0;
							if (new Integer(2).equals(w.getRunShift1List().get(i).getThisRegular1()) || 
									new Integer(5).equals(w.getRunShift1List().get(i).getThisRegular1()))
								countRunNoRegular++;
							if (new Integer(3).equals(w.getRunShift1List().get(i).getThisRegular1()) || 
									new Integer(6).equals(w.getRunShift1List().get(i).getThisRegular1()))
								countRunVeryNoRegular++;
						}
						logger.info("countRun1 = " + countRun);
						logger.info("countRunNoRegular1 = " + countRunNoRegular);
						logger.info("countRunVeryNoRegular1 = " + countRunVeryNoRegular);
						// j is declared outside the search loop so that its final value can tell
						// the code below whether a match was found.
						int j;
						// This is a linear search for an element with an equal route. j equal to
						// the list size means that no element matched.
						for (j=0; j < listWarrant1.size(); j++){
							// Only the first element with an equal route is used. Because each new
							// route adds a new element, there is never more than one element per
							// route.
							if (listWarrant1.get(j).check(w.getRunShift1List().get(i).getRoute()))
								break;
						}
						// For a repeated route only the counters are added. The hours and distance
						// stored by the first run of that route stay as they are, because they
						// describe one trip and are multiplied by count later.
						if (j < listWarrant1.size() && listWarrant1.get(j).check(w.getRunShift1List().get(i).getRoute())){
							logger.info("add Element");
							// Only the counters are added. The hours and distance already stored
							// are kept, which matters for routes whose time came from the actual
							// times of their first run.
							listWarrant1.get(j).addElement(countRun, 
									countRunNoRegular, 
									countRunVeryNoRegular);
						}else{
							// The distance of one trip is the main distance plus the Sub distance,
							// and the time is the main minutes plus the Sub minutes. A part that
							// is null adds nothing. Example: 12.5 km + 3 km gives 15.5, and 40 +
							// 20 min gives 60.
							Element el = new Element();
					    	// The distance and time are recomputed from the route for each new
					    	// element. They do not depend on the run, except for the actual-times
					    	// fallback below.
					    	Double distance = new Double(0);
					    	Integer time = new Integer(0);
					    	if (w.getRunShift1List().get(i).getRoute().getDistance() != null)
					    		distance += w.getRunShift1List().get(i).getRoute().getDistance().doubleValue();
					    	if (w.getRunShift1List().get(i).getRoute().getDistanceSub() != null)
					    		distance += w.getRunShift1List().get(i).getRoute().getDistanceSub().doubleValue();
					    	if (w.getRunShift1List().get(i).getRoute().getRouteDurInMin() != null)
					    		time += w.getRunShift1List().get(i).getRoute().getRouteDurInMin().intValue();
					    	if (w.getRunShift1List().get(i).getRoute().getRouteDurInMinSub() != null)
					    		time += w.getRunShift1List().get(i).getRoute().getRouteDurInMinSub().intValue();
					    	// If the route has no duration set, the time of the trip is taken from
					    	// the actual runAt/returnAt of this run. Otherwise it is the route
					    	// minutes converted by HelpUtils.getShareOfHoursFromMinute.
					    	if (new Integer(0).equals(time))
					    		el.newElement(w.getRunShift1List().get(i).getRoute(),
				    				w.getWarrant1().getDriver(), w.getWaybillNum(),w.getWaybillDate(),w.getTransport(),
				    				HelpUtils.getShareOfHoursFromDuration(w.getRunShift1List().get(i).getRunAt(),w.getRunShift1List().get(i).getReturnAt()),
				    				distance,countRun, countRunNoRegular, countRunVeryNoRegular);
					    	else{
					    		// With route minutes set, every trip of this route gets the same
					    		// computed duration, whatever the actual times were.
					    		el.newElement(w.getRunShift1List().get(i).getRoute(),
				    				w.getWarrant1().getDriver(), w.getWaybillNum(),w.getWaybillDate(),w.getTransport(),
				    				HelpUtils.getShareOfHoursFromMinute(time),
				    				distance,countRun, countRunNoRegular, countRunVeryNoRegular);
					    			
					    	}
					    	logger.info("new Element" + el);
				        	// Elements are appended in order of their first run, and FTP3 writes
				        	// its route rows in this order.
				        	listWarrant1.add(el);
						}
					}
		    	}
			}
		}
    	// Shift 2 repeats the shift 1 logic with warrant 2, runShift2List and the driver of
    	// warrant 2. It reads the regularity code through getThisRegular1, exactly as shift 1
    	// does.
    	if (w.getWarrant2() != null){
 	    	listWarrant2 = new ArrayList<Element>();
  	    	int countRun = 0;
 	    	int countRunNoRegular = 0;
 	    	int countRunVeryNoRegular = 0;
    		
			logger.info("RunShift2List: "+w.getRunShift2List());
			// Same lazy load as for shift 1: the runs filtered by warrant 2 and the waybill are
			// stored on the waybill, and stored even when empty.
			if (w.getRunShift2List() == null) {
	    		List<WaybillRunExt> runShift2List = new ArrayList<WaybillRunExt>(); 
			    WaybillRunSearchCriteria wbrSc = new WaybillRunSearchCriteria();
			    wbrSc.setWarrantIdList(new Long[]{w.getWarrant2().getId()});
		        wbrSc.setWaybillIdList(new Long[]{w.getId()});
		        wbrSc.setCount(Integer.MAX_VALUE);
		        SearchResultList srList = wbrProxy.getList(InitializedVariable.context, wbrSc);
		        if(srList != null && srList.getObjList() != null && srList.getObjList().length > 0){
		        	for(int i = 0; i < srList.getObjList().length; i++){
		        		runShift2List.add((WaybillRunExt)srList.getObjList()[i]);
		        	}
		        }
		        w.setRunShift2List(runShift2List);
		        logger.info("get RunShift2List: "+w.getRunShift2List());
		    }
			 // As in shift 1, only runs with a run type, actual flag 0, a route and a type other
			 // than Stage are counted.
			 if (w.getRunShift2List() != null && w.getRunShift2List().size() > 0){
				 logger.info("size RunShift2List = " + w.getRunShift2List().size());
		    	 for (int i = 0; i < w.getRunShift2List().size(); i++){
		    		 if(w.getRunShift2List().get(i).getRun() != null && 
			         		new Integer(0).equals(w.getRunShift2List().get(i).getActualFlag()) && w.getRunShift2List().get(i).getRoute() != null && 
					    	!(new Integer(WaybillCommonActions.Stage).equals(w.getRunShift2List().get(i).getRun().getRunType()))){
						// Flight, RoundFlight and PartTimeFlight count as 1 trip and TwoFlight as
						// 2, with the same irregular counters as in shift 1.
						if (new Integer(WaybillCommonActions.Flight).equals(w.getRunShift2List().get(i).getRun().getRunType()) ||
								new Integer(WaybillCommonActions.RoundFlight).equals(w.getRunShift2List().get(i).getRun().getRunType()) ||
								new Integer(WaybillCommonActions.PartTimeFlight).equals(w.getRunShift2List().get(i).getRun().getRunType())){
							countRun = 1;
							countRunNoRegular = 0;
							countRunVeryNoRegular = 0;
							if (new Integer(2).equals(w.getRunShift2List().get(i).getThisRegular1()) || 
									new Integer(5).equals(w.getRunShift2List().get(i).getThisRegular1()))
								countRunNoRegular = 1;
							if (new Integer(3).equals(w.getRunShift2List().get(i).getThisRegular1()) || 
									new Integer(6).equals(w.getRunShift2List().get(i).getThisRegular1()))
								countRunVeryNoRegular = 1;
						}else if (new Integer(WaybillCommonActions.TwoFlight).equals(w.getRunShift2List().get(i).getRun().getRunType())){
							countRun = 2;
							countRunNoRegular = 0;
							countRunVeryNoRegular = 0;
							if (new Integer(2).equals(w.getRunShift2List().get(i).getThisRegular1()) || 
									new Integer(5).equals(w.getRunShift2List().get(i).getThisRegular1()))
								countRunNoRegular++;
							if (new Integer(3).equals(w.getRunShift2List().get(i).getThisRegular1()) || 
									new Integer(6).equals(w.getRunShift2List().get(i).getThisRegular1()))
								countRunVeryNoRegular++;
						}
						logger.info("countRun2 = " + countRun);
						logger.info("countRunNoRegular2 = " + countRunNoRegular);
						logger.info("countRunVeryNoRegular2 = " + countRunVeryNoRegular);
						int j;
						// Linear search for an element of listWarrant2 with an equal route. j
						// equal to the size means a new element is needed.
						for (j=0; j < listWarrant2.size(); j++){
							if (listWarrant2.get(j).check(w.getRunShift2List().get(i).getRoute()))
								break;
						}
						if (j < listWarrant2.size() && listWarrant2.get(j).check(w.getRunShift2List().get(i).getRoute())){
							logger.info("add Element");
							listWarrant2.get(j).addElement(countRun, 
									countRunNoRegular, 
									countRunVeryNoRegular);
						}else{
							// New route in shift 2: one-trip distance and minutes are summed from
							// the main and Sub parts of the route, with null parts skipped.
							Element el = new Element();
					    	Double distance = new Double(0);
					    	Integer time = new Integer(0);
					    	if (w.getRunShift2List().get(i).getRoute().getDistance() != null)
					    		distance += w.getRunShift2List().get(i).getRoute().getDistance().doubleValue();
					    	if (w.getRunShift2List().get(i).getRoute().getDistanceSub() != null)
					    		distance += w.getRunShift2List().get(i).getRoute().getDistanceSub().doubleValue();
					    	if (w.getRunShift2List().get(i).getRoute().getRouteDurInMin() != null)
					    		time += w.getRunShift2List().get(i).getRoute().getRouteDurInMin().intValue();
					    	if (w.getRunShift2List().get(i).getRoute().getRouteDurInMinSub() != null)
					    		time += w.getRunShift2List().get(i).getRoute().getRouteDurInMinSub().intValue();

				    		// Zero route minutes again fall back to the actual times of this run.
				    		if (new Integer(0).equals(time))
					    		el.newElement(w.getRunShift2List().get(i).getRoute(),
				    				w.getWarrant2().getDriver(), w.getWaybillNum(),w.getWaybillDate(),w.getTransport(),
				    				HelpUtils.getShareOfHoursFromDuration(w.getRunShift2List().get(i).getRunAt(),w.getRunShift2List().get(i).getReturnAt()),
				    				distance,countRun, countRunNoRegular, countRunVeryNoRegular);
					    	else
					    		el.newElement(w.getRunShift2List().get(i).getRoute(),
			    				w.getWarrant2().getDriver(), w.getWaybillNum(),w.getWaybillDate(),w.getTransport(),
			    				HelpUtils.getShareOfHoursFromMinute(time),
			    				distance,countRun, countRunNoRegular, countRunVeryNoRegular);

					    	logger.info("new Element" + el);
				        	listWarrant2.add(el);
						}
					}
		    	}
			}
		}
    	// Callers ignore the return value. The results are only the two list fields.
    	return 0;
    }

    
    /**
     * Fills the columns that are the same in every FTP1 record of shift 1: driver 1, waybill
     * number, date, garage number, subdivision and transport type codes. KOL is always 0, and CM3
     * is "*" for a three-shift waybill. The caller must have checked these values for null.
     */
    private void addConstRecordWriterFTP1(WayBillExt w, WriterDBaseFile writer, Object[] res ) {
    	// The int ind forces each index returned by indexOfName to be unboxed, so every column
    	// named here must exist in the FTP1 template.
    	int ind = 0;
    	
    	logger.info("TAB: " + w.getWarrant1().getDriver().getTabNum());
    	ind = writer.indexOfName("TAB");
    	// The tab number is written untrimmed here, while FTP2 trims it.
    	res[ind] = w.getWarrant1().getDriver().getTabNum();
    	
    	logger.info("NPTL: " + w.getWaybillNum().trim());
    	ind = writer.indexOfName("NPTL");
    	// trim is applied here and in FTP2 and FTP3, so the waybill number is written without
    	// surrounding spaces in every file.
    	res[ind] = w.getWaybillNum().trim();
    	
    	logger.info("DAT: " + sdf_ftp1.format(w.getWaybillDate()));
    	ind = writer.indexOfName("DAT");
    	// The year is not written. Two waybills with the same number on the same day and month of
    	// different years produce identical key columns.
    	res[ind] = sdf_ftp1.format(w.getWaybillDate());

    	logger.info("GARN: " + w.getTransport().getGarageNum());
    	ind = writer.indexOfName("GARN");
    	// Unlike the FTP2 row, the garage number and the codes are written untrimmed.
    	res[ind] = w.getTransport().getGarageNum();
    	
    	logger.info("CLN: " + w.getTransport().getSubdivision().getCode());
    	ind = writer.indexOfName("CLN");
    	res[ind] = w.getTransport().getSubdivision().getCode(); 

    	logger.info("KODM: " + w.getTransport().getTransportType().getCode());
    	ind = writer.indexOfName("KODM");
    	res[ind] = w.getTransport().getTransportType().getCode();
    	
    	// For a waybill without the three-shift flag, CM3 is left null in the array until
    	// updateNull handles it.
    	if (w.getThreeShift() != null && w.getThreeShift().intValue() > 0){
    		logger.info("CM3: *");
        	ind = writer.indexOfName("CM3");
        	res[ind] = "*";  		
        }

    	logger.info("KOL: 0");
    	ind = writer.indexOfName("KOL");
    	// The same constant value is written for every FTP1 row.
    	res[ind] = new Double(0);

    }
    /**
     * Same as addConstRecordWriterFTP1, but for the driver of warrant 2.
     */
    private void addConstRecordWriterFTP2(WayBillExt w, WriterDBaseFile writer, Object[] res ) {
    	// Used by addRecordWriterFTP1 for the rows of shift 2. Despite its name it builds FTP1
    	// rows, not FTP2 rows.
    	int ind = 0;
    	
    	logger.info("TAB: " + w.getWarrant2().getDriver().getTabNum());
    	ind = writer.indexOfName("TAB");
    	// This is the only column that differs from the shift 1 variant. Driver 2's tab number
    	// marks the row as belonging to the second shift.
    	res[ind] = w.getWarrant2().getDriver().getTabNum();
    	
    	logger.info("NPTL: " + w.getWaybillNum().trim());
    	ind = writer.indexOfName("NPTL");
    	res[ind] = w.getWaybillNum().trim();
    	
    	logger.info("DAT: " + sdf_ftp1.format(w.getWaybillDate()));
    	ind = writer.indexOfName("DAT");
    	res[ind] = sdf_ftp1.format(w.getWaybillDate());

    	logger.info("GARN: " + w.getTransport().getGarageNum());
    	ind = writer.indexOfName("GARN");
    	res[ind] = w.getTransport().getGarageNum();
    	
    	logger.info("CLN: " + w.getTransport().getSubdivision().getCode());
    	ind = writer.indexOfName("CLN");
    	res[ind] = w.getTransport().getSubdivision().getCode(); 

    	logger.info("KODM: " + w.getTransport().getTransportType().getCode());
    	ind = writer.indexOfName("KODM");
    	res[ind] = w.getTransport().getTransportType().getCode();
    	
    	if (w.getThreeShift() != null && w.getThreeShift().intValue() > 0){
    		logger.info("CM3: *");
        	ind = writer.indexOfName("CM3");
        	res[ind] = "*";  		
        }

    	logger.info("KOL: 0");
    	ind = writer.indexOfName("KOL");
    	res[ind] = new Double(0);

    }

    /**
     * Writes the FTP1 time records for each shift. There is one record for every category with a
     * positive duration, each marked by its VO code, and VRM is rounded half-up to 2 decimals. A
     * shift is skipped when its warrant is absent or when a waybill, driver or transport key field
     * used by addConstRecordWriterFTP1 is null.
     */
    private void addRecordWriterFTP1(WayBillExt w, WriterDBaseFile writer) {
		// All rows of one waybill, for both shifts, are appended here in a fixed category order.
		// None of them is combined with rows of another waybill.
		DBFField[] fields;
		Object[] res = null;
		int ind;
		int i;
		// The column list comes from the opened template. Every row array is sized to it, and
		// column positions are found by name.
		fields = writer.getFieldsList();
		// The checks on fields and w are made once, before either shift is processed.
		if (fields == null || w == null) return;
		ind = 0;
		
		// A waybill without warrant 1 writes no shift 1 rows, and its premium rows are skipped as
		// well.
		if (w.getWarrant1() != null){
			logger.info("WaybillStatistic = "+ w.getWaybillStatistic1());
        	// If the statistic is missing or has no id, it is looked up by the waybill id and
        	// warrant id and cached on the waybill.
        	if (w.getWaybillStatistic1() == null || 
        			(w.getWaybillStatistic1() != null && w.getWaybillStatistic1().getId() == null)) {
	        	// The statistic lookup runs before the key fields are checked, so it happens even
	        	// for a shift that ends up writing no rows.
	        	wbsSc = new WaybillStatisticSearchCriteria();
	        	wbsSc.setWaybillIdList( new Long[]{w.getId()});
	        	wbsSc.setWarrantIdList( new Long[]{w.getWarrant1().getId()});
	        	SearchResultList srl = wbsProxy.getList(InitializedVariable.context, wbsSc);
	        	// Only the first statistic returned is stored. If nothing is found, the field
	        	// keeps its earlier value.
	        	if (srl != null && srl.getObjList() != null && srl.getObjList().length > 0) {
	        		w.setWaybillStatistic1((WaybillStatistic) srl.getObjList()[0]);
	        		logger.info("get WaybillStatistic = "+ w.getWaybillStatistic1());
	        	}
        	}
			if (w.getWaybillDate() != null &&
				w.getWaybillNum() != null && 
				w.getWarrant1().getDriver() != null &&
				w.getWarrant1().getDriver().getTabNum() != null &&
				w.getTransport() != null &&
				w.getTransport().getGarageNum() != null &&
				w.getTransport().getTransportType() != null &&
				w.getTransport().getTransportType().getCode() != null &&
				w.getTransport().getSubdivision() != null &&
				w.getTransport().getSubdivision().getCode() != null 
			   ){
				// A duration that is null, zero or negative writes no row for that category.
				if (w.getRunDuration1() != null && w.getRunDuration1() > 0){
					logger.info("тариф (RunDuration)");
					// A fresh array is built for every row. Nothing from one row's VO or VRM can
					// then leak into the next row.
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;
				    
					// The shared columns are filled first, and the category-specific VO and VRM
					// are then set on the same array.
					addConstRecordWriterFTP1(w, writer, res);

					logger.info("VO: 102");
					ind = writer.indexOfName("VO");
			    	res[ind] = "102";

			    	// new BigDecimal(double) takes the exact binary value. So 7.125 becomes 7.13,
			    	// while 2.675, stored slightly below, becomes 2.67.
			    	logger.info("VRM: "+new BigDecimal(w.getRunDuration1().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = new BigDecimal(w.getRunDuration1().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	// updateNull is given the field list so that it can handle the columns still
			    	// null in this row before addRecord appends it.
			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// Preparation time goes into its own VO 103 row, independent of the run-time row
				// above.
				if (w.getPrepareDuration1() != null && w.getPrepareDuration1() > 0){
					logger.info("подготовительное (PrepareDuration)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;
				    
				    addConstRecordWriterFTP1(w, writer, res);
				    
					logger.info("VO: 103");
					ind = writer.indexOfName("VO");
			    	res[ind] = "103";

			    	logger.info("VRM: "+new BigDecimal(w.getPrepareDuration1().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = new BigDecimal(w.getPrepareDuration1().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// Zero-run time goes into a VO 104 row, rounded in the same way.
				if (w.getZeroDuration1() != null && w.getZeroDuration1() > 0){
					logger.info("перегон (ZeroDuration)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;
				    
					addConstRecordWriterFTP1(w, writer, res);

					logger.info("VO: 104");
					ind = writer.indexOfName("VO");
			    	res[ind] = "104";

			    	logger.info("getZeroDuration1: " + w.getZeroDuration1());
			    	logger.info("VRM: "+new BigDecimal(w.getZeroDuration1().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = new BigDecimal(w.getZeroDuration1().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// Ordinary repair uses VO 105 with LIN left empty.
				if (w.getRepairDuration1() != null && w.getRepairDuration1() > 0){
					logger.info("ремонт (RepairDuration)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;
				    
					addConstRecordWriterFTP1(w, writer, res);

					logger.info("VO: 105");
					ind = writer.indexOfName("VO");
			    	res[ind] = "105";

			    	logger.info("VRM: "+new BigDecimal(w.getRepairDuration1().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = new BigDecimal(w.getRepairDuration1().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// Repair on the line is written with the same VO 105 as ordinary repair. The only
				// difference is LIN = "y".
				if (w.getRepairOnLineDuration1() != null && w.getRepairOnLineDuration1() > 0){
					// This row has a positive on-line repair time. Both this row and an ordinary
					// repair row can be written for the same shift, each with VO 105.
					logger.info("ремонт на линии(RepairOnLineDuration)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;
				    
					addConstRecordWriterFTP1(w, writer, res);

					logger.info("VO: 105 y");
					ind = writer.indexOfName("VO");
			    	res[ind] = "105";

			    	logger.info("VRM: "+new BigDecimal(w.getRepairOnLineDuration1().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = new BigDecimal(w.getRepairOnLineDuration1().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	// LIN is required in the template only when some shift has on-line repair
			    	// time, because the index is looked up only on this path.
			    	ind = writer.indexOfName("LIN");
			    	res[ind] = "y";

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// Idle time is written as a VO 106 row.
				if (w.getIdleDuration1() != null && w.getIdleDuration1() > 0){
					logger.info("простой (IdleDuration)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;
				    
					addConstRecordWriterFTP1(w, writer, res);

					logger.info("VO: 106");
					ind = writer.indexOfName("VO");
			    	res[ind] = "106";

			    	logger.info("VRM: "+new BigDecimal(w.getIdleDuration1().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = new BigDecimal(w.getIdleDuration1().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// Service time is written as a VO 107 row.
				if (w.getServicesDuration1() != null && w.getServicesDuration1() > 0){
					logger.info("ТО-2 (ServicesDuration)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;
				    
					addConstRecordWriterFTP1(w, writer, res);

					logger.info("VO: 107");
					ind = writer.indexOfName("VO");
			    	res[ind] = "107";

			    	logger.info("VRM: "+new BigDecimal(w.getServicesDuration1().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = new BigDecimal(w.getServicesDuration1().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// Order time is written as a VO 113 row. FTP3 writes the same order duration
				// again, unrounded, under MRS 300.
				if (w.getOrderDuration1() != null && w.getOrderDuration1() > 0){
					logger.info("заказ (OrderDuration)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;

				    addConstRecordWriterFTP1(w, writer, res);

					logger.info("VO: 113");
					ind = writer.indexOfName("VO");
			    	res[ind] = "113";

			    	logger.info("VRM: "+new BigDecimal(w.getOrderDuration1().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = new BigDecimal(w.getOrderDuration1().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// Reserve and sludge time are added into a single VO 119 record. Example: 1.5 h
				// reserve and 0.5 h sludge give one record with VRM 2.
				Double reserv = new Double(0);
				// The reserve value is assigned first, and sludge is added to it next, so either
				// part alone is enough for a row.
				if (w.getReservDuration1() != null && w.getReservDuration1() > 0){
					reserv = w.getReservDuration1();
				}
				// Sludge counts even when reserve is null or zero. Example: reserve null and
				// sludge 0.75 give one VO 119 row with VRM 0.75.
				if (w.getSludgeDuration1() != null && w.getSludgeDuration1() > 0){
					reserv += w.getSludgeDuration1();
				}
				// Only a positive total writes the combined VO 119 row.
				if (reserv > 0){
					logger.info("резерв (ReservDuration)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++){
				    	res[i] = null;
				    }
				    
					addConstRecordWriterFTP1(w, writer, res);

					logger.info("VO: 119");
					ind = writer.indexOfName("VO");
			    	res[ind] = "119";

			    	ind = writer.indexOfName("VRM");
			    	logger.info("VRM: "+new BigDecimal(reserv.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	res[ind] = new BigDecimal(reserv.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// On a state holiday the VO 146 record takes VRM = run time + preparation time,
				// each counted only if not null. Example: 7 + 0.5 gives 7.5.
				if (new Integer(1).equals(w.getIsStateHoliday1())){
					// Unlike the category rows, a holiday row is written whenever the flag is 1,
					// even if the summed time is 0.
					Double time = new Double(0);
					logger.info("государственный праздник (StateHoliday)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;

				    addConstRecordWriterFTP1(w, writer, res);
				    
					logger.info("VO: 146");
					ind = writer.indexOfName("VO");
			    	res[ind] = "146";

			    	if (w.getRunDuration1() != null)
			    		time += w.getRunDuration1();
			    	if (w.getPrepareDuration1() != null)
			    		time += w.getPrepareDuration1();
			    	ind = writer.indexOfName("VRM");
			    	logger.info("VRM: "+new BigDecimal(time.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	res[ind] = new BigDecimal(time.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// The religious holiday row, VO 144, uses the same run-plus-preparation time as VO
				// 146. With both flags set, the shift gets two rows with equal VRM.
				if (new Integer(1).equals(w.getIsReligiousHoliday1())){
					Double time = new Double(0);
					logger.info("религиозный праздник (ReligiousHoliday)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;

				    addConstRecordWriterFTP1(w, writer, res);
				    
					logger.info("VO: 144");
					ind = writer.indexOfName("VO");
			    	res[ind] = "144";

			    	if (w.getRunDuration1() != null)
			    		time += w.getRunDuration1();
			    	if (w.getPrepareDuration1() != null)
			    		time += w.getPrepareDuration1();
			    	ind = writer.indexOfName("VRM");
			    	logger.info("VRM: "+new BigDecimal(time.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	res[ind] = new BigDecimal(time.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// Night time is written as a VO 122 row.
				if (w.getNightDuration1() != null && w.getNightDuration1() > 0){
					logger.info("ночное (NightDuration)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;

				    addConstRecordWriterFTP1(w, writer, res);

					logger.info("VO: 122");
					ind = writer.indexOfName("VO");
			    	res[ind] = "122";
			    	
			    	logger.info("VRM: "+new BigDecimal(w.getNightDuration1().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = new BigDecimal(w.getNightDuration1().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// The route time of each element (main and Sub minutes, each converted separately)
				// is split by trip regularity. Very irregular trips go to VO 115 and irregular
				// trips to VO 114. The remaining trips (count minus both counters) go to VO 116.
				// Example: a route of 1 h with count 3 and noRegular 1 adds 1 to premium100 and 2
				// to premium160. A premium record is written only when its sum is positive.
				Double premium40 = new Double(0);
				// Irregular trips, written as VO 114.
				Double premium100 = new Double(0);
				// Regular trips, written as VO 116.
				Double premium160 = new Double(0);
				// listWarrant1 must be the list built by createListRunFromWarrant for this same
				// waybill. actionPerformed guarantees that by calling it just before.
				if (listWarrant1 != null && listWarrant1.size() > 0){
					for (i=0; i < listWarrant1.size(); i++){
						// An element without a route adds nothing to any premium.
						if (listWarrant1.get(i).getRoute() != null){
							// The main minutes are converted and weighted separately from the Sub
							// minutes, so a route with only Sub minutes still contributes.
							if (listWarrant1.get(i).getRoute().getRouteDurInMin() != null){
								premium40 += HelpUtils.getShareOfHoursFromMinute(listWarrant1.get(i).getRoute().getRouteDurInMin()) * 
								listWarrant1.get(i).getCountVeryNoRegular();
								premium100 += HelpUtils.getShareOfHoursFromMinute(listWarrant1.get(i).getRoute().getRouteDurInMin()) * 
								listWarrant1.get(i).getCountNoRegular();
								// Each run adds at least 1 to count and at most 1 to only one of
								// the two counters, so this remainder is never negative.
								premium160 += HelpUtils.getShareOfHoursFromMinute(listWarrant1.get(i).getRoute().getRouteDurInMin()) * 
								(listWarrant1.get(i).getCount() - 
								listWarrant1.get(i).getCountNoRegular() -
								listWarrant1.get(i).getCountVeryNoRegular());
							}
							if (listWarrant1.get(i).getRoute().getRouteDurInMinSub() != null){
								premium40 += HelpUtils.getShareOfHoursFromMinute(listWarrant1.get(i).getRoute().getRouteDurInMinSub()) * 
								listWarrant1.get(i).getCountVeryNoRegular();
								premium100 += HelpUtils.getShareOfHoursFromMinute(listWarrant1.get(i).getRoute().getRouteDurInMinSub()) * 
								listWarrant1.get(i).getCountNoRegular();
								premium160 += HelpUtils.getShareOfHoursFromMinute(listWarrant1.get(i).getRoute().getRouteDurInMinSub()) * 
								(listWarrant1.get(i).getCount() - 
								listWarrant1.get(i).getCountNoRegular() -
								listWarrant1.get(i).getCountVeryNoRegular());
							}
						}
					}
					// The three premium rows are independent. A shift with only regular trips
					// writes just the VO 116 row.
					if (premium40 > 0){
						logger.info("премия 40% ");
						res = new Object[fields.length];
					    for (i=0; i < fields.length; i++)
					    	res[i] = null;

					    addConstRecordWriterFTP1(w, writer, res);

						logger.info("VO: 115");
						ind = writer.indexOfName("VO");
				    	res[ind] = "115";
				    	
				    	logger.info("VRM: "+new BigDecimal(premium40.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
				    	ind = writer.indexOfName("VRM");
				    	res[ind] = new BigDecimal(premium40.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

				    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
					}
					// Irregular trips produce a VO 114 row when their hours are positive.
					if (premium100 > 0){
						logger.info("премия 100% ");
						res = new Object[fields.length];
					    for (i=0; i < fields.length; i++)
					    	res[i] = null;

					    addConstRecordWriterFTP1(w, writer, res);

						logger.info("VO: 114");
						ind = writer.indexOfName("VO");
				    	res[ind] = "114";
				    	
				    	logger.info("VRM: "+new BigDecimal(premium100.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
				    	ind = writer.indexOfName("VRM");
				    	res[ind] = new BigDecimal(premium100.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

				    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
					}
					// Regular trips produce a VO 116 row when their hours are positive.
					if (premium160 > 0){
						logger.info("премия 160% ");
						res = new Object[fields.length];
					    for (i=0; i < fields.length; i++)
					    	res[i] = null;

					    addConstRecordWriterFTP1(w, writer, res);

						logger.info("VO: 116");
						ind = writer.indexOfName("VO");
				    	res[ind] = "116";

				    	logger.info("VRM: "+new BigDecimal(premium160.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
				    	ind = writer.indexOfName("VRM");
				    	res[ind] = new BigDecimal(premium160.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

				    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
					}
				}
			}
		}
		// Shift 2 is handled even when shift 1 wrote nothing. Its rows follow those of shift 1 in
		// the file.
		if (w.getWarrant2() != null){
			logger.info("WaybillStatistic = "+ w.getWaybillStatistic2());
        	if (w.getWaybillStatistic2() == null || 
        			(w.getWaybillStatistic2() != null && w.getWaybillStatistic2().getId() == null)) {
	        	// This local criteria object shadows the static wbsSc, so the static field keeps
	        	// the criteria of the last shift 1 or FTP2 lookup.
	        	WaybillStatisticSearchCriteria wbsSc = new WaybillStatisticSearchCriteria();
	        	wbsSc.setWaybillIdList( new Long[]{w.getId()});
	        	wbsSc.setWarrantIdList( new Long[]{w.getWarrant2().getId()});
	        	SearchResultList srl = wbsProxy.getList(InitializedVariable.context, wbsSc);
	        	if (srl != null && srl.getObjList() != null && srl.getObjList().length > 0) {
	        		w.setWaybillStatistic2((WaybillStatistic) srl.getObjList()[0]);
	        		logger.info("get WaybillStatistic = "+ w.getWaybillStatistic2());
	        	}
        	}
			// The same key fields are checked as for shift 1, but against the driver of warrant 2.
			if (w.getWaybillDate() != null &&
					w.getWaybillNum() != null && 
					w.getWarrant2().getDriver() != null &&
					w.getWarrant2().getDriver().getTabNum() != null &&
					w.getTransport() != null &&
					w.getTransport().getGarageNum() != null &&
					w.getTransport().getTransportType() != null &&
					w.getTransport().getTransportType().getCode() != null &&
					w.getTransport().getSubdivision() != null &&
					w.getTransport().getSubdivision().getCode() != null 
				   ){
				// Shift 2 rows are built by addConstRecordWriterFTP2, so TAB carries driver 2. The
				// VO codes and the rounding match shift 1.
				if (w.getRunDuration2() != null && w.getRunDuration2() > 0){
					logger.info("тариф (RunDuration)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;
				    
					addConstRecordWriterFTP2(w, writer, res);

					logger.info("VO: 102");
					ind = writer.indexOfName("VO");
			    	res[ind] = "102";

			    	logger.info("VRM: "+new BigDecimal(w.getRunDuration2().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = new BigDecimal(w.getRunDuration2().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				if (w.getPrepareDuration2() != null && w.getPrepareDuration2() > 0){
					logger.info("подготовительное (PrepareDuration)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;
				    
				    addConstRecordWriterFTP2(w, writer, res);
				    
					logger.info("VO: 103");
					ind = writer.indexOfName("VO");
			    	res[ind] = "103";

			    	logger.info("VRM: "+new BigDecimal(w.getPrepareDuration2().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = new BigDecimal(w.getPrepareDuration2().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				if (w.getZeroDuration2() != null && w.getZeroDuration2() > 0){
					logger.info("перегон (ZeroDuration)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;
				    
					addConstRecordWriterFTP2(w, writer, res);

					logger.info("VO: 104");
					ind = writer.indexOfName("VO");
			    	res[ind] = "104";

			    	logger.info("VRM: "+new BigDecimal(w.getZeroDuration2().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = new BigDecimal(w.getZeroDuration2().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				if (w.getRepairDuration2() != null && w.getRepairDuration2() > 0){
					logger.info("ремонт (RepairDuration)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;
				    
					addConstRecordWriterFTP2(w, writer, res);

					logger.info("VO: 105");
					ind = writer.indexOfName("VO");
			    	res[ind] = "105";

			    	logger.info("VRM: "+new BigDecimal(w.getRepairDuration2().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = new BigDecimal(w.getRepairDuration2().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// On-line repair in shift 2 is written as VO 105 with LIN "y", as in shift 1.
				if (w.getRepairOnLineDuration2() != null && w.getRepairOnLineDuration2() > 0){
					logger.info("ремонт на линии(RepairOnLineDuration)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;
				    
					addConstRecordWriterFTP2(w, writer, res);

					logger.info("VO: 105 y");
					ind = writer.indexOfName("VO");
			    	res[ind] = "105";

			    	logger.info("VRM: "+new BigDecimal(w.getRepairOnLineDuration2().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = new BigDecimal(w.getRepairOnLineDuration2().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	// As in shift 1, the LIN column only needs to exist in the template when this
			    	// row is written.
			    	ind = writer.indexOfName("LIN");
			    	res[ind] = "y";

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				if (w.getIdleDuration2() != null && w.getIdleDuration2() > 0){
					logger.info("простой (IdleDuration)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;
				    
					addConstRecordWriterFTP2(w, writer, res);

					logger.info("VO: 106");
					ind = writer.indexOfName("VO");
			    	res[ind] = "106";

			    	logger.info("VRM: "+new BigDecimal(w.getIdleDuration2().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = new BigDecimal(w.getIdleDuration2().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				if (w.getServicesDuration2() != null && w.getServicesDuration2() > 0){
					logger.info("ТО-2 (ServicesDuration)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;
				    
					addConstRecordWriterFTP2(w, writer, res);

					logger.info("VO: 107");
					ind = writer.indexOfName("VO");
			    	res[ind] = "107";

			    	logger.info("VRM: "+new BigDecimal(w.getServicesDuration2().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = new BigDecimal(w.getServicesDuration2().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				if (w.getOrderDuration2() != null && w.getOrderDuration2() > 0){
					logger.info("заказ (OrderDuration)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;

				    addConstRecordWriterFTP2(w, writer, res);

					logger.info("VO: 113");
					ind = writer.indexOfName("VO");
			    	res[ind] = "113";

			    	logger.info("VRM: "+new BigDecimal(w.getOrderDuration2().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = new BigDecimal(w.getOrderDuration2().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// Reserve and sludge time of shift 2 are added into one VO 119 row.
				Double reserv = new Double(0);
				if (w.getReservDuration2() != null && w.getReservDuration2() > 0){
					reserv = w.getReservDuration2();
				}
				if (w.getSludgeDuration2() != null && w.getSludgeDuration2() > 0){
					reserv += w.getSludgeDuration2();
				}
				if (reserv > 0){
					logger.info("резерв (ReservDuration)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++){
				    	res[i] = null;
				    }
				    
					addConstRecordWriterFTP2(w, writer, res);

					logger.info("VO: 119");
					ind = writer.indexOfName("VO");
			    	res[ind] = "119";

			    	ind = writer.indexOfName("VRM");
			    	logger.info("VRM: "+new BigDecimal(reserv.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	res[ind] = new BigDecimal(reserv.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// The shift 2 holiday rows also sum run and preparation time and are written
				// whenever the flag is 1.
				if (new Integer(1).equals(w.getIsStateHoliday2())){
					Double time = new Double(0);
					logger.info("государственный праздник (StateHoliday)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;

				    addConstRecordWriterFTP2(w, writer, res);
				    
					logger.info("VO: 146");
					ind = writer.indexOfName("VO");
			    	res[ind] = "146";

			    	if (w.getRunDuration2() != null)
			    		time += w.getRunDuration2();
			    	if (w.getPrepareDuration2() != null)
			    		time += w.getPrepareDuration2();
			    	ind = writer.indexOfName("VRM");
			    	logger.info("VRM: "+new BigDecimal(time.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	res[ind] = new BigDecimal(time.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// Religious holiday of shift 2: VO 144 with the same time as the state-holiday
				// row.
				if (new Integer(1).equals(w.getIsReligiousHoliday2())){
					Double time = new Double(0);
					logger.info("религиозный праздник (ReligiousHoliday)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;

				    addConstRecordWriterFTP2(w, writer, res);
				    
					logger.info("VO: 144");
					ind = writer.indexOfName("VO");
			    	res[ind] = "144";

			    	if (w.getRunDuration2() != null)
			    		time += w.getRunDuration2();
			    	if (w.getPrepareDuration2() != null)
			    		time += w.getPrepareDuration2();
			    	ind = writer.indexOfName("VRM");
			    	logger.info("VRM: "+new BigDecimal(time.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	res[ind] = new BigDecimal(time.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// Night time of shift 2 is written as a VO 122 row.
				if (w.getNightDuration2() != null && w.getNightDuration2() > 0){
					logger.info("ночное (NightDuration)");
					res = new Object[fields.length];
				    for (i=0; i < fields.length; i++)
				    	res[i] = null;

				    addConstRecordWriterFTP2(w, writer, res);

					logger.info("VO: 122");
					ind = writer.indexOfName("VO");
			    	res[ind] = "122";
			    	
			    	logger.info("VRM: "+new BigDecimal(w.getNightDuration2().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = new BigDecimal(w.getNightDuration2().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			    	
			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// The premium sums are computed from listWarrant2 with the same weighting as for
				// shift 1.
				Double premium40 = new Double(0);
				Double premium100 = new Double(0);
				Double premium160 = new Double(0);
				// A null or empty listWarrant2 writes no premium rows for shift 2.
				if (listWarrant2 != null && listWarrant2.size() > 0){
					for (i=0; i < listWarrant2.size(); i++){
						if (listWarrant2.get(i).getRoute() != null){
							if (listWarrant2.get(i).getRoute().getRouteDurInMin() != null){
								premium40 += HelpUtils.getShareOfHoursFromMinute(listWarrant2.get(i).getRoute().getRouteDurInMin()) * 
								listWarrant2.get(i).getCountVeryNoRegular();
								premium100 += HelpUtils.getShareOfHoursFromMinute(listWarrant2.get(i).getRoute().getRouteDurInMin()) * 
								listWarrant2.get(i).getCountNoRegular();
								premium160 += HelpUtils.getShareOfHoursFromMinute(listWarrant2.get(i).getRoute().getRouteDurInMin()) * 
								(listWarrant2.get(i).getCount() - 
								listWarrant2.get(i).getCountNoRegular() -
								listWarrant2.get(i).getCountVeryNoRegular());
							}
							if (listWarrant2.get(i).getRoute().getRouteDurInMinSub() != null){
								premium40 += HelpUtils.getShareOfHoursFromMinute(listWarrant2.get(i).getRoute().getRouteDurInMinSub()) * 
								listWarrant2.get(i).getCountVeryNoRegular();
								premium100 += HelpUtils.getShareOfHoursFromMinute(listWarrant2.get(i).getRoute().getRouteDurInMinSub()) * 
								listWarrant2.get(i).getCountNoRegular();
								premium160 += HelpUtils.getShareOfHoursFromMinute(listWarrant2.get(i).getRoute().getRouteDurInMinSub()) * 
								(listWarrant2.get(i).getCount() - 
								listWarrant2.get(i).getCountNoRegular() -
								listWarrant2.get(i).getCountVeryNoRegular());
							}
						}
					}
					// As in shift 1, each premium row is written only when its own sum is
					// positive.
					if (premium40 > 0){
						logger.info("премия 40% ");
						res = new Object[fields.length];
					    for (i=0; i < fields.length; i++)
					    	res[i] = null;

					    addConstRecordWriterFTP2(w, writer, res);

						logger.info("VO: 115");
						ind = writer.indexOfName("VO");
				    	res[ind] = "115";
				    	
				    	logger.info("VRM: "+new BigDecimal(premium40.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
				    	ind = writer.indexOfName("VRM");
				    	res[ind] = new BigDecimal(premium40.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

				    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
					}
					if (premium100 > 0){
						logger.info("премия 100% ");
						res = new Object[fields.length];
					    for (i=0; i < fields.length; i++)
					    	res[i] = null;

					    addConstRecordWriterFTP2(w, writer, res);

						logger.info("VO: 114");
						ind = writer.indexOfName("VO");
				    	res[ind] = "114";
				    	
				    	logger.info("VRM: "+new BigDecimal(premium100.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
				    	ind = writer.indexOfName("VRM");
				    	res[ind] = new BigDecimal(premium100.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

				    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
					}
					if (premium160 > 0){
						logger.info("премия 160% ");
						res = new Object[fields.length];
					    for (i=0; i < fields.length; i++)
					    	res[i] = null;

					    addConstRecordWriterFTP2(w, writer, res);

						logger.info("VO: 116");
						ind = writer.indexOfName("VO");
				    	res[ind] = "116";

				    	logger.info("VRM: "+new BigDecimal(premium160.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
				    	ind = writer.indexOfName("VRM");
				    	res[ind] = new BigDecimal(premium160.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

				    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));
					}
				}
			}
		}
    }

    /**
     * The id of the fuel operation of this type saved for the warrant on that date by an earlier
     * export, or null when there is none.
     */
    private Long exportedFuelOperationId(Date date, Long warrantId, FuelOperationType opType) {
    	// Search criteria for a single day: begin and end are both the waybill date.
    	FuelOperationSearchCriteria foSc = new FuelOperationSearchCriteria();
    	foSc.setDateBegin(date);
    	foSc.setDateEnd(date);
    	// All operations of that day are requested, for every warrant and type, and then filtered
    	// here on the client side.
    	foSc.setCount(Integer.MAX_VALUE);
    	SearchResultList srList = foProxy.getList(InitializedVariable.context, foSc);
    	if (srList != null && srList.getObjList() != null) {
    		for (int i = 0; i < srList.getObjList().length; i++) {
    			FuelOperation fo = (FuelOperation) srList.getObjList()[i];
    			// warrantId and opType must not be null, since equals is called on them. The first
    			// operation that matches is used, even if several match.
    			if (warrantId.equals(fo.getWarrant_id()) && fo.getOpType() != null && opType.getId().equals(fo.getOpType().getId()))
    				return fo.getId();
    		}
    	}
    	// A null id here is passed to setId by the caller, and the saved operation then has no
    	// existing id.
    	return null;
    }

    /**
     * Writes one FTP2 record per waybill, covering both shifts: the drivers, the mileage of each
     * shift and the fuel norms of each shift. After the record is written, it saves fuel
     * operations through foProxy. Running the export again saves over the operations it saved
     * before for the same warrant and type, so they are not doubled.
     */
    private void addRecordWriterFTP2(WayBillExt w, WriterDBaseFile writer) {
		// The FTP2 row for this waybill is built into a single array. Driver and norm columns for
		// both shifts land in that one array.
		DBFField[] fields;
		Object[] res = null;
		int ind;
		SearchResultList srl; 
		fields = writer.getFieldsList();
		// Returns before any statistic lookup or fuel operation when the template has no fields or
		// the waybill is null.
		if (fields == null || w == null) return;
		// One record is shared by both shifts. Columns without a value stay null until updateNull
		// fills them in.
		res = new Object[fields.length];
	    for (int i=0; i < fields.length; i++)
	    	res[i] = null;
	    
		ind = 0;
		
		// Statistic lookups for both shifts, as in FTP1. They reuse whatever FTP1 stored and query
		// again only for a missing statistic or one without an id.
		if (w.getWarrant1() != null){
			if (w.getWaybillStatistic1() == null || 
					(w.getWaybillStatistic1() != null && w.getWaybillStatistic1().getId() == null)) {
				// This assignment replaces the static wbsSc shared with FTP1.
				wbsSc = new WaybillStatisticSearchCriteria();
    	    	wbsSc.setWaybillIdList( new Long[]{w.getId()});
    	    	wbsSc.setWarrantIdList( new Long[]{w.getWarrant1().getId()});
    	    	srl = wbsProxy.getList(InitializedVariable.context, wbsSc);
    	    	if (srl != null && srl.getObjList() != null && srl.getObjList().length > 0) {
    	    		w.setWaybillStatistic1((WaybillStatistic) srl.getObjList()[0]);
    	    		logger.info("get WaybillStatistic 1 = "+ w.getWaybillStatistic1());
    	    	}
			}
		} 
		if (w.getWarrant2() != null){
			if (w.getWaybillStatistic2() == null || 
					(w.getWaybillStatistic2() != null && w.getWaybillStatistic2().getId() == null)) {
				wbsSc = new WaybillStatisticSearchCriteria();
    	    	wbsSc.setWaybillIdList( new Long[]{w.getId()});
    	    	wbsSc.setWarrantIdList( new Long[]{w.getWarrant2().getId()});
    	    	srl = wbsProxy.getList(InitializedVariable.context, wbsSc);
    	    	if (srl != null && srl.getObjList() != null && srl.getObjList().length > 0) {
    	    		w.setWaybillStatistic2((WaybillStatistic) srl.getObjList()[0]);
    	    		logger.info("get WaybillStatistic 2 = "+ w.getWaybillStatistic2());
    	    	}
			}
		}
		// The values below are logged before the key-field check, so the log shows the fields of a
		// waybill that is then skipped.
		logger.info("WaybillDate: " + w.getWaybillDate());
		logger.info("WaybillNum: " + w.getWaybillNum());
		
		// The transport fields are logged only if they exist, which avoids null dereferences in
		// the logging itself.
		if (w.getTransport() != null){
			logger.info("GarageNum: " + w.getTransport().getGarageNum());
			if (w.getTransport().getTransportType() != null){
				logger.info("TransportType: " + w.getTransport().getTransportType().getCode() +
					" - "+ w.getTransport().getTransportType().getDescription());
			}
			if (w.getTransport().getSubdivision() != null){
				logger.info("Subdivision: " + w.getTransport().getSubdivision().getCode());
			}
			if (w.getTransport().getFuelType() != null){
				logger.info("FuelType: " + w.getTransport().getFuelType().getCode());
			}
		}

		
		// The whole FTP2 record and the fuel operations are skipped if any of these waybill or
		// transport fields is null. The columns of a driver are filled only when that driver has a
		// tab number.
		if (w.getWaybillDate() != null &&
				w.getWaybillNum() != null && 
				w.getTransport() != null &&
				w.getTransport().getGarageNum() != null &&
				w.getTransport().getTransportType() != null &&
				w.getTransport().getTransportType().getCode() != null &&
				w.getTransport().getSubdivision() != null &&
				w.getTransport().getSubdivision().getCode() != null &&
				w.getTransport().getSubdivision().getDescription() != null &&
				w.getTransport().getFuelType() != null &&
				w.getTransport().getFuelType().getCode() != null 
			   ){
			// A missing driver or tab number on warrant 1 leaves TAB1 and driver 1's crew empty,
			// but the rest of the row is still written.
			if (w.getWarrant1() != null && 
					w.getWarrant1().getDriver() != null && 
					w.getWarrant1().getDriver().getTabNum() != null){

				
				logger.info("TAB1: " + w.getWarrant1().getDriver().getTabNum().trim());
				ind = writer.indexOfName("TAB1");
		    	// Here the tab number is trimmed, while FTP1 and FTP3 write it as it is.
		    	res[ind] = w.getWarrant1().getDriver().getTabNum().trim();
		    	
		    	// BRIG gets the crew of driver 1 here. If driver 2 also has a crew code, the same
		    	// column is overwritten below, so the record holds the crew of shift 2.
		    	if (w.getWarrant1().getDriver().getCrew() != null &&
		    			w.getWarrant1().getDriver().getCrew().getCode() != null){
		    		logger.info("BRIG:" + w.getWarrant1().getDriver().getCrew().getCode().trim());
		        	ind = writer.indexOfName("BRIG");
		        	res[ind] = w.getWarrant1().getDriver().getCrew().getCode().trim();
		    	}
			}
			// The warrant 2 columns follow the same rule: they are filled only when driver 2 has a
			// tab number.
			if (w.getWarrant2() != null && 
					w.getWarrant2().getDriver() != null && 
					w.getWarrant2().getDriver().getTabNum() != null){
				logger.info("TAB2: " + w.getWarrant2().getDriver().getTabNum().trim());
				ind = writer.indexOfName("TAB2");
		    	// TAB2 holds driver 2's trimmed tab number.
		    	res[ind] = w.getWarrant2().getDriver().getTabNum().trim();
		    	
		    	if (w.getWarrant2().getDriver().getCrew() != null &&
		    			w.getWarrant2().getDriver().getCrew().getCode() != null){
		    		logger.info("BRIG: " + w.getWarrant2().getDriver().getCrew().getCode().trim());
		        	ind = writer.indexOfName("BRIG");
		        	res[ind] = w.getWarrant2().getDriver().getCrew().getCode().trim();
		    	}
			}
	
			logger.info("NPTL");
	    	ind = writer.indexOfName("NPTL");
	    	// The common columns follow, built from the waybill and its transport, which the check
	    	// above made non-null.
	    	res[ind] = w.getWaybillNum().trim();
	
	    	logger.info("DAT");
	    	ind = writer.indexOfName("DAT");
	    	res[ind] = sdf_ftp1.format(w.getWaybillDate());
	
	    	logger.info("GARN");
	    	ind = writer.indexOfName("GARN");
	    	// Garage number, subdivision code, fuel type and transport type are all trimmed in
	    	// this file.
	    	res[ind] = w.getTransport().getGarageNum().trim();
	
	    	logger.info("CLN");
	    	ind = writer.indexOfName("CLN");
	    	res[ind] = w.getTransport().getSubdivision().getCode().trim();
	    	
	    	logger.info("TOPL");
	    	ind = writer.indexOfName("TOPL");
	    	// The fuel type code is written only in FTP2. Its presence is part of the key check
	    	// above.
	    	res[ind] = w.getTransport().getFuelType().getCode().trim();

	    	logger.info("KODM");
	    	ind = writer.indexOfName("KODM");
	    	res[ind] = w.getTransport().getTransportType().getCode().trim();

	    	logger.info("MARKA");
	    	ind = writer.indexOfName("MARKA");
	    	// The transport type description fills the make column.
	    	res[ind] = w.getTransport().getTransportType().getDescription().trim();

	    	// PROB1 is the sum of chores, zero, run and Sub run mileage of shift 1, with null
	    	// parts skipped. It is truncated, not rounded, to 2 decimals. Example: 10.257 + 5
	    	// gives 15.25.
	    	BigDecimal km1 = new BigDecimal(0);
	    	logger.info("PROB1");
	    	ind = writer.indexOfName("PROB1");
	    	if (w.getChoresMileage1() != null){
	    		logger.info("getChoresMileage1 " + w.getChoresMileage1());
	    		km1 = km1.add(new BigDecimal(w.getChoresMileage1().doubleValue()));
	    	}
	    	if (w.getZeroMileage1() != null){
	    		logger.info("getZeroMileage1 " + w.getZeroMileage1());
	    		km1 = km1.add(new BigDecimal(w.getZeroMileage1().doubleValue()));
	    	}
	    	if (w.getRunMileage1() != null){
	    		logger.info("getRunMileage1 " + w.getRunMileage1());
	    		km1 = km1.add(new BigDecimal(w.getRunMileage1().doubleValue()));
	    	}
	    	if (w.getRunMileageSub1() != null){
	    		logger.info("getRunMileageSub1 " + w.getRunMileageSub1());
	    		km1 = km1.add(new BigDecimal(w.getRunMileageSub1().doubleValue()));
	    	}
	    	logger.info("PROB1 = "+ km1);
	    	// ROUND_DOWN truncates toward zero. The unrounded km1 is kept for the norms and for
	    	// the consumption mileage below.
	    	res[ind] = km1.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
			
	    	// Computed even for a waybill without a second warrant. With every shift 2 mileage
	    	// null, it comes out as 0.
	    	BigDecimal km2 = new BigDecimal(0);
	    	logger.info("PROB2");
	    	ind = writer.indexOfName("PROB2");
	    	if (w.getChoresMileage2() != null){
	    		km2 = km2.add(new BigDecimal(w.getChoresMileage2().doubleValue()));
	    	}
	    	if (w.getZeroMileage2() != null){
	    		km2 = km2.add(new BigDecimal(w.getZeroMileage2().doubleValue()));
	    	}
	    	if (w.getRunMileage2() != null){
	    		km2 = km2.add(new BigDecimal(w.getRunMileage2().doubleValue()));
	    	}
	    	if (w.getRunMileageSub2() != null){
	    		km2 = km2.add(new BigDecimal(w.getRunMileageSub2().doubleValue()));
	    	}
	    	logger.info("PROB2 = "+ km2);
	    	// PROB2 is truncated to 2 decimals like PROB1.
	    	res[ind] = km2.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
	    	
	    	
	    	// Every norm starts at 0, so the NORM columns are written as 0 when the vehicle has no
	    	// summer rate.
	    	Double commonNorm1 = new Double(0);
	    	Double winnerNorm1 = new Double(0);
	    	Double runningEngineNorm1 = new Double(0);
	    	Double heaterNorm1 = new Double(0);
	    	Double fuelRateKoof1 = new Double(0);

	    	Double commonNorm2 = new Double(0);
	    	Double winnerNorm2 = new Double(0);
	    	Double runningEngineNorm2 = new Double(0);
	    	Double heaterNorm2 = new Double(0);
	    	Double fuelRateKoof2 = new Double(0);
	    	
	    	
	    	// Cleared before shift 1, so a lookup that finds nothing leaves null here and not the
	    	// rate of the previous waybill.
	    	frbt = null;
	    	
	    	// All norms of a shift stay 0 when the vehicle has no RateFuel100summer. The base norm
	    	// is the rate per 100 km times the mileage. Example: a rate of 30 and 150 km give 30 *
	    	// 150 / 100 = 45.
	    	if (w.getTransport().getRateFuel100summer() != null){
		    	commonNorm1 = w.getTransport().getRateFuel100summer().doubleValue() * 
		    		km1.doubleValue() / 100.;

		    	//надбавка к расходу по температурному коэффициенту, действующему на дату путевого листа
		    	frbtSc = new FuelRatesByTemperatureSearchCriteria();
		    	// The rate must be active on the waybill date and have checkByTemperature set to
		    	// 1. The first such rate returned is used.
		    	frbtSc.setActiveOnDate(w.getWaybillDate());
		    	frbtSc.setCheckByTemperature(new Integer(1));
			    // The frbtSc field is sent as the filter for this query.
			    SearchResultList srList = frbtProxy.getList(InitializedVariable.context, frbtSc);
			    if(srList != null && srList.getObjList() != null && srList.getObjList().length > 0){
			    	frbt = (FuelRatesByTemperature)srList.getObjList()[0];
			    	if (frbt != null && frbt.getRate() != null){
		    	    	// The temperature addition is a percentage of the base norm taken from the
		    	    	// first active rate found for the waybill date. Example: a base of 45 with
		    	    	// a rate of 10 gives 4.5.
		    	    	winnerNorm1 = commonNorm1 * frbt.getRate() / 100.;
		    	    }
			    }
		    	// When RateFuel100Swinter is exactly 1 and the temperature rate has a heater rate,
		    	// heater fuel is counted per hour. It is the sum of vrm * count * heaterRate / 100 over
		    	// the elements whose route is listed in 'routesHourlyHeater'. Example: 2 h at a
		    	// heater rate of 150 gives 3. Otherwise the heater norm is a percentage
		    	// (RateFuel100winter) of the base norm.
		    	if (w.getTransport().getRateFuel100Swinter() != null &&
		    			new Integer(1).equals(w.getTransport().getRateFuel100Swinter()) &&
		    			frbt != null && frbt.getHeaterRate() != null){
		    		// In the hourly branch, routes that are not listed in the parameter add no
		    		// heater fuel, and RateFuel100winter is not used at all.
		    		if (listWarrant1 != null && listWarrant1.size() > 0){
		    			for (int i=0; i < listWarrant1.size(); i++){
		    				if (listWarrant1.get(i) != null &&
		    					listWarrant1.get(i).getRoute() != null &&
		    					listWarrant1.get(i).getRoute().getName() != null &&
		    					routeIsHourlyHeater(listWarrant1.get(i).getRoute().getName()) &&
	    						listWarrant1.get(i).getVrm() != null){
		    		    		// vrm times count is the total hours on that route. Example: 1.5 h
		    		    		// over 4 trips at a heater rate of 150 gives 6 * 1.5 = 9.
		    		    		heaterNorm1 = heaterNorm1 + listWarrant1.get(i).getVrm() * listWarrant1.get(i).getCount() * frbt.getHeaterRate() / 100.;
		    				}
		    			}
		    		}
		    	}else {
	    			// In the percentage branch, a base of 45 with RateFuel100winter 20 gives a
	    			// heater norm of 9. With that rate null, the heater norm stays 0.
	    			if (w.getTransport().getRateFuel100winter() != null){
	    				heaterNorm1 = commonNorm1 * w.getTransport().getRateFuel100winter().doubleValue() / 100.;
			    	}
		    	}
		    	
		    	// The running-engine addition is a percentage of the base norm. Example: a base of
		    	// 45 with RateFuel100Ssummer 10 gives 4.5.
		    	if (w.getTransport().getRateFuel100Ssummer() != null){
		    		runningEngineNorm1 = commonNorm1 * w.getTransport().getRateFuel100Ssummer().doubleValue() / 100.;
		    	}

		    	// The route coefficient adds, for every element, prob * count * summer rate / 100
		    	// * koof / 100. Example: 15.5 km, 4 trips, a rate of 30 and a koof of 5 give 15.5
		    	// * 4 * 0.3 * 0.05 = 0.93.
		    	if (listWarrant1 != null && listWarrant1.size() > 0){
	    			// The route coefficient uses the element distances and counts and not km1, so
	    			// it adds to the norm independently of the recorded mileage.
	    			for (int i=0; i < listWarrant1.size(); i++){
			    		if (listWarrant1.get(i).getRoute() != null &&
			    			listWarrant1.get(i).getRoute().getFuelRateKoof() != null && 
			    			listWarrant1.get(i).getProb() != null){	
			    			// The elements are summed with the summer rate of the vehicle, which
			    			// is non-null inside this block.
			    			fuelRateKoof1 = fuelRateKoof1 + listWarrant1.get(i).getProb() * 
			    					      listWarrant1.get(i).getCount() *
			    					      w.getTransport().getRateFuel100summer().doubleValue() / 100. * 
			    					      listWarrant1.get(i).getRoute().getFuelRateKoof() / 100.;
			    		}
	            	}
	    		}
	    	}		    	
	    	// The logged total is the same sum that is written to NORM1 just below.
	    	logger.info("NORM1: "+ new Double(commonNorm1.doubleValue() + winnerNorm1.doubleValue() + 
	    			runningEngineNorm1.doubleValue() + fuelRateKoof1.doubleValue())); 
	
	    	ind = writer.indexOfName("NORM1");
	    	// NORM1 is base + temperature + running engine + route coefficient. Heater fuel is not
	    	// part of NORM1; it is written separately to NORM1_OT.
	    	res[ind] = commonNorm1 + winnerNorm1 + 
	    			runningEngineNorm1 + fuelRateKoof1;


	    	// The heater norm is written separately from NORM1 and is added only into the
	    	// consumption operation.
	    	logger.info("NORM1_OT: "+ heaterNorm1); 
	    	
	    	// NORM1_OT is required: unlike the breakdown columns it is written without a presence
	    	// check.
	    	ind = writer.indexOfName("NORM1_OT");
	    	res[ind] = heaterNorm1;	

	    	// The breakdown columns are written only if the template has them. indexOfName returns
	    	// null for a missing column, and indexing with that null would fail.
	    	if (writer.indexOfName("NORM1_WIN") != null){
		    	// NORM1_WIN receives the temperature addition for shift 1.
		    	logger.info("NORM1_WIN: "+ winnerNorm1); 
	    		ind = writer.indexOfName("NORM1_WIN");
		    	res[ind] = winnerNorm1;		    
		    }

	    	// NORM1_OB receives the running-engine addition and is optional like NORM1_WIN.
	    	if (writer.indexOfName("NORM1_OB") != null){
		    	logger.info("NORM1_OB: "+ runningEngineNorm1); 
	    		ind = writer.indexOfName("NORM1_OB");
		    	res[ind] = runningEngineNorm1;		    
		    }

	    	// NORM1_OSN receives the base norm, the rate times km1 divided by 100.
	    	if (writer.indexOfName("NORM1_OSN") != null){
		    	logger.info("NORM1_OSN: "+ commonNorm1); 
	    		ind = writer.indexOfName("NORM1_OSN");
		    	res[ind] = commonNorm1;		    
		    }

	    	// NORM1_ST receives the route-coefficient sum.
	    	if (writer.indexOfName("NORM1_ST") != null){
		    	logger.info("NORM1_ST: "+ fuelRateKoof1); 
	    		ind = writer.indexOfName("NORM1_ST");
		    	res[ind] = fuelRateKoof1;		    
		    }
	    	
	    	// frbt is reset so that shift 2 never uses a temperature rate left from shift 1. It is
	    	// looked up again for the same date.
	    	frbt = null;

	    	// Shift 2 uses the same formulas with km2 and listWarrant2. The temperature rate
	    	// lookup repeats with the same date and flag.
	    	if (w.getTransport().getRateFuel100summer() != null){
	    	    commonNorm2 = w.getTransport().getRateFuel100summer().doubleValue() * 
	    		    km2.doubleValue() / 100.;

		    	frbtSc = new FuelRatesByTemperatureSearchCriteria();
		    	frbtSc.setActiveOnDate(w.getWaybillDate());
		    	frbtSc.setCheckByTemperature(new Integer(1));
			    SearchResultList srList = frbtProxy.getList(InitializedVariable.context, frbtSc);
			    if(srList != null && srList.getObjList() != null && srList.getObjList().length > 0){
			    	frbt = (FuelRatesByTemperature)srList.getObjList()[0];
			    	if (frbt != null && frbt.getRate() != null){
		    	    	// The temperature addition for shift 2 is a percentage of commonNorm2.
		    	    	winnerNorm2 = commonNorm2 * frbt.getRate() / 100.;
		    	    }
			    }
		    	if (w.getTransport().getRateFuel100Swinter() != null &&
		    			new Integer(1).equals(w.getTransport().getRateFuel100Swinter()) &&
		    			frbt != null && frbt.getHeaterRate() != null){
		    		// The hourly heater norm of shift 2 sums vrm * count * heaterRate / 100 over
		    		// the listed routes of listWarrant2.
		    		if (listWarrant2 != null && listWarrant2.size() > 0){
		    			for (int i=0; i < listWarrant2.size(); i++){
		    				if (listWarrant2.get(i) != null &&
		    					listWarrant2.get(i).getRoute() != null &&
		    					listWarrant2.get(i).getRoute().getName() != null &&
		    					routeIsHourlyHeater(listWarrant2.get(i).getRoute().getName()) &&
	    						listWarrant2.get(i).getVrm() != null){
		    		    		heaterNorm2 = heaterNorm2 + listWarrant2.get(i).getVrm() * listWarrant2.get(i).getCount() * frbt.getHeaterRate() / 100.;
		    				}
		    			}
		    		}
		    	}else {
	    			// Otherwise the heater norm of shift 2 is RateFuel100winter percent of its
	    			// base norm.
	    			if (w.getTransport().getRateFuel100winter() != null){
	    				heaterNorm2 = commonNorm2 * w.getTransport().getRateFuel100winter().doubleValue() / 100.;
			    	}
		    	}
		    	// The running-engine addition of shift 2 is RateFuel100Ssummer percent of
		    	// commonNorm2.
		    	if (w.getTransport().getRateFuel100Ssummer() != null){
		    		runningEngineNorm2 = commonNorm2 * w.getTransport().getRateFuel100Ssummer().doubleValue() / 100.;
		    	}

		    	// The route coefficient of shift 2 sums prob * count * summer rate / 100 * koof /
		    	// 100 over listWarrant2.
		    	if (listWarrant2 != null && listWarrant2.size() > 0){
	    			for (int i=0; i < listWarrant2.size(); i++){
			    		if (listWarrant2.get(i).getRoute() != null &&
			    			listWarrant2.get(i).getRoute().getFuelRateKoof() != null &&
			    			listWarrant2.get(i).getProb() != null){
			    			
			    			fuelRateKoof2 = fuelRateKoof2 + listWarrant2.get(i).getProb() * 
			    				listWarrant2.get(i).getCount() * 
				    			w.getTransport().getRateFuel100summer().doubleValue() / 100. * 
				    			listWarrant2.get(i).getRoute().getFuelRateKoof() / 100.;
			    		}
	            	}
	    		}
	    	}
	    	// The logged total is the same sum written to NORM2.
	    	logger.info("NORM2: "+ new Double(commonNorm2.doubleValue() + winnerNorm2.doubleValue() + 
	    			runningEngineNorm2.doubleValue() + fuelRateKoof2.doubleValue())); 

	    	// Like NORM1, NORM2 leaves out the heater norm, which goes to NORM2_OT.
	    	ind = writer.indexOfName("NORM2");
	    	res[ind] = commonNorm2 + winnerNorm2 + 
	    			runningEngineNorm2 + fuelRateKoof2;

	    	logger.info("NORM2_OT: "+ heaterNorm2); 
	    	// NORM2_OT is a required column, like NORM1_OT.
	    	ind = writer.indexOfName("NORM2_OT");
	    	res[ind] = heaterNorm2;	

	    	// Optional breakdown columns for shift 2, each written only when the template has it.
	    	if (writer.indexOfName("NORM2_WIN") != null){
		    	logger.info("NORM2_WIN: "+ winnerNorm2); 
	    		ind = writer.indexOfName("NORM2_WIN");
		    	res[ind] = winnerNorm2;		    
		    }
	    	// NORM2_OB receives the running-engine addition of shift 2.
	    	if (writer.indexOfName("NORM2_OB") != null){
		    	logger.info("NORM2_OB: "+ runningEngineNorm2); 
	    		ind = writer.indexOfName("NORM2_OB");
		    	res[ind] = runningEngineNorm2;		    
		    }
	    	// NORM2_OSN receives the base norm of shift 2.
	    	if (writer.indexOfName("NORM2_OSN") != null){
		    	logger.info("NORM2_OSN: "+ commonNorm2); 
	    		ind = writer.indexOfName("NORM2_OSN");
		    	res[ind] = commonNorm2;		    
		    }
	    	// NORM2_ST receives the route-coefficient sum of shift 2.
	    	if (writer.indexOfName("NORM2_ST") != null){
		    	logger.info("NORM2_ST: "+ fuelRateKoof2); 
	    		ind = writer.indexOfName("NORM2_ST");
		    	res[ind] = fuelRateKoof2;		    
		    }

	    	// The row is appended before any fuel operation is saved. If a save throws, the row is
	    	// already in the file and the remaining operations of this waybill are not saved.
	    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));

	    	// A refuelling operation is saved only for a positive fuelling amount and only when
	    	// the type with code "1" was found by InitFuelOperationType.
	    	if (w.getWarrant1() != null && w.getWarrant1().getDriver() != null && w.getFueling1() != null && w.getFueling1() > 0 && fot_fuiling != null){
	    		// The refuelling operation of shift 1 records the fuelled amount as a positive
	    		// level.
	    		FuelOperation fo = new FuelOperation();
	    		fo.setDate(w.getWaybillDate());
	    		fo.setDriver(w.getWarrant1().getDriver());
	    		fo.setFuelLevel(w.getFueling1());
	    		// A refuelling operation carries no mileage. Only consumption operations carry
	    		// one.
	    		fo.setMileage(null);
	    		fo.setTransport(w.getTransport());
	    		fo.setWarrant_id(w.getWarrant1().getId());
	    		fo.setOpType(fot_fuiling);
	    		// Reusing the id of an earlier export makes the save update that operation instead
	    		// of adding a second one for the same warrant, type and date.
	    		fo.setId(exportedFuelOperationId(w.getWaybillDate(), w.getWarrant1().getId(), fot_fuiling));
				// The save result is not read. The operation object is built fresh for each save.
				foProxy.save(InitializedVariable.context, fo);
				logger.info("Add fuiling into Fuel operation: " + w.getFueling1());
	    	}
	    	// The consumption operation is saved whenever the type exists and the warrant has a
	    	// driver, even when every norm is 0 or the vehicle has no summer rate.
	    	if (w.getWarrant1() != null && w.getWarrant1().getDriver() != null && fot_consumption != null){
	    		FuelOperation fo = new FuelOperation();
	    		fo.setDate(w.getWaybillDate());
	    		fo.setDriver(w.getWarrant1().getDriver());
	    		// Consumption is saved as a negative fuel level. Unlike NORM1, it includes the
	    		// heater norm. Example: 45 + 4.5 + 0 + 0.93 + 3 gives -53.43.
	    		fo.setFuelLevel(-commonNorm1 - winnerNorm1 - runningEngineNorm1 - fuelRateKoof1 - heaterNorm1);
	    		// The mileage is the untruncated km1. Example: 10.257 + 5 saves 15.257 here, while
	    		// PROB1 shows 15.25.
	    		fo.setMileage(km1.doubleValue());
	    		fo.setTransport(w.getTransport());
	    		fo.setWarrant_id(w.getWarrant1().getId());
	    		fo.setOpType(fot_consumption);
	    		// The earlier consumption operation of this warrant on that date, if one exists,
	    		// is updated in place.
	    		fo.setId(exportedFuelOperationId(w.getWaybillDate(), w.getWarrant1().getId(), fot_consumption));
				foProxy.save(InitializedVariable.context, fo);
				logger.info("Add consumption into Fuel operation: " + commonNorm1 + 
						winnerNorm1 + runningEngineNorm1 + fuelRateKoof1 + heaterNorm1);
	    	}
	    	// The refuelling operation of shift 2 follows the same rules as for shift 1, with
	    	// Fueling2 and warrant 2.
	    	if (w.getWarrant2() != null && w.getWarrant2().getDriver() != null && w.getFueling2() != null && w.getFueling2() > 0 && fot_fuiling != null){
	    		FuelOperation fo = new FuelOperation();
	    		fo.setDate(w.getWaybillDate());
	    		fo.setDriver(w.getWarrant2().getDriver());
	    		fo.setFuelLevel(w.getFueling2());
	    		fo.setMileage(null);
	    		fo.setTransport(w.getTransport());
	    		fo.setWarrant_id(w.getWarrant2().getId());
	    		fo.setOpType(fot_fuiling);
	    		fo.setId(exportedFuelOperationId(w.getWaybillDate(), w.getWarrant2().getId(), fot_fuiling));
				foProxy.save(InitializedVariable.context, fo);
				logger.info("Add fuiling into Fuel operation: " + w.getFueling2());
	    	}
	    	// Shift 2 consumption is the negated sum of its five norms, with km2 as mileage.
	    	if (w.getWarrant2() != null && w.getWarrant2().getDriver() != null && fot_consumption != null){
	    		FuelOperation fo = new FuelOperation();
	    		fo.setDate(w.getWaybillDate());
	    		fo.setDriver(w.getWarrant2().getDriver());
	    		// As for shift 1, the heater norm is included here although NORM2 leaves it out.
	    		fo.setFuelLevel(-commonNorm2 - winnerNorm2 - runningEngineNorm2 - fuelRateKoof2 - heaterNorm2);
	    		fo.setMileage(km2.doubleValue());
	    		fo.setTransport(w.getTransport());
	    		fo.setWarrant_id(w.getWarrant2().getId());
	    		fo.setOpType(fot_consumption);
	    		// Matching on warrant 2's id keeps the operations of the two shifts apart even
	    		// though they share the date.
	    		fo.setId(exportedFuelOperationId(w.getWaybillDate(), w.getWarrant2().getId(), fot_consumption));
				foProxy.save(InitializedVariable.context, fo);
				logger.info("Add consumption into Fuel operation: " + commonNorm2 + 
						winnerNorm2 + runningEngineNorm2 + fuelRateKoof2 + heaterNorm2);
	    	}
		}
    }
    
    /**
     * This is the WaybillRun proxy used by createListRunFromWarrant to load the shift runs.
     */
    static WaybillRunWSProxy wbrProxy = (WaybillRunWSProxy)CurrentProxyFactory.getProxy(WaybillRun.class);

    /**
     * Fills an FTP3 record from one element. VRM and PROB are the values for a single trip
     * multiplied by the trip count. Example: 1.5 h and 15.5 km over 4 trips give 6 and 62. RS_FK
     * is the count, RS_RG the irregular count, and RS_PL is always 0. vrm, prob, nptl and dat must
     * not be null.
     */
    private void addConstRecordWriterFTP3(Element el, WriterDBaseFile writer, Object[] res) {
    	// With count 0, as in the service-row copies, VRM and PROB come out as 0 before the caller
    	// overwrites them.
    	int ind = 0;
    	
    	// A missing driver leaves TAB, BRIG and CLN null. The rest of the row is still filled.
    	if (el.getDriver() != null){
	    	logger.info("TAB: " + el.getDriver().getTabNum());
	    	ind = writer.indexOfName("TAB");
	    	// The tab number is written untrimmed, as in FTP1.
	    	res[ind] = el.getDriver().getTabNum();
	    	if (el.getDriver().getCrew() != null){
	    		logger.info("BRIG: " + el.getDriver().getCrew().getCode());
	        	ind = writer.indexOfName("BRIG");
	        	// BRIG is the crew code of this element's driver, so each shift's rows carry their
	        	// own crew. In FTP2 there is one shared crew column.
	        	res[ind] = el.getDriver().getCrew().getCode();
	        }
	    	if (el.getDriver().getSubdivision() != null){
	    		logger.info("CLN: " + el.getDriver().getSubdivision().getCode());
	        	ind = writer.indexOfName("CLN");
	        	// CLN here is the driver's subdivision, while FTP1 and FTP2 take the vehicle's
	        	// subdivision.
	        	res[ind] = el.getDriver().getSubdivision().getCode();
	        }
    	}
    	// nptl must not be null here. createListRunFromWarrant fills it from the waybill number.
    	logger.info("NPTL: " + el.getNptl().trim());
    	ind = writer.indexOfName("NPTL");
    	res[ind] = el.getNptl().trim();
    	
    	logger.info("DAT: " + sdf_ftp1.format(el.getDat()));
    	ind = writer.indexOfName("DAT");
    	res[ind] = sdf_ftp1.format(el.getDat());

    	// An element without a route leaves MRS and VID_PERVZ null.
    	if (el.getRoute() != null){
	    	logger.info("MRS: " + el.getRoute().getOldID());
	    	ind = writer.indexOfName("MRS");
	    	// The route's old id goes into MRS as a number. For the service rows the caller
	    	// replaces it with a fixed code.
	    	res[ind] = new Double(el.getRoute().getOldID().intValue());
	    	
	    	// The route type code fills VID_PERVZ, the same code that addRecordWriterFTP3 uses to
	    	// choose which elements get a row.
	    	if (el.getRoute().getRouteType() != null){
		    	logger.info("VID_PERVZ: " + el.getRoute().getRouteType().getCode());
		    	ind = writer.indexOfName("VID_PERVZ");
		    	res[ind] = el.getRoute().getRouteType().getCode();
	    	}
    	}
    	// The vehicle columns are filled only when the element has a transport.
    	if (el.getTransport() != null){
	    	logger.info("GARN: " + el.getTransport().getGarageNum());
	    	ind = writer.indexOfName("GARN");
	    	res[ind] = el.getTransport().getGarageNum();
	    	if (el.getTransport().getTransportType() != null){
		    	// The type code and description are trimmed here, while the garage number is not.
		    	logger.info("KODM: " + el.getTransport().getTransportType().getCode().trim());
		    	ind = writer.indexOfName("KODM");
		    	res[ind] = el.getTransport().getTransportType().getCode().trim();

		    	logger.info("MARKA: " + el.getTransport().getTransportType().getDescription().trim());
		    	ind = writer.indexOfName("MARKA");
		    	res[ind] = el.getTransport().getTransportType().getDescription().trim();
		    }
    	}
    	// Unboxing vrm and prob requires both to be non-null.
    	logger.info("VRM: " + el.getVrm() * el.getCount());
    	ind = writer.indexOfName("VRM");
    	// Hours on the route for the whole shift. Example: 0.75 h over 4 trips gives 3.
    	res[ind] = el.getVrm() * el.getCount();

    	logger.info("PROB: " + el.getProb() *el.getCount());
    	ind = writer.indexOfName("PROB");
    	// Distance on the route for the whole shift.
    	res[ind] = el.getProb() * el.getCount();
    	
    	logger.info("RS_PL: 0");
    	ind = writer.indexOfName("RS_PL");
    	res[ind] = new Double(0);

    	// RS_FK holds the trip count as a Double.
    	logger.info("RS_FK: " + new Double(el.getCount()));
    	ind = writer.indexOfName("RS_FK");
    	res[ind] = new Double(el.getCount());

    	logger.info("RS_RG: " + new Double(el.getCountNoRegular()));
    	ind = writer.indexOfName("RS_RG");
    	// Only the irregular counter goes to RS_RG. Very irregular trips appear in no FTP3 column.
    	res[ind] = new Double(el.getCountNoRegular());
    }
    
    /**
     * Writes FTP3: one record per route element whose route type code is "1", "2" or "3". Then,
     * for each shift, it adds service rows for zero runs (MRS 201), chores (200) and orders (300,
     * 303 and 305) that have a positive duration or mileage. The rows for shift 1 are skipped when
     * its list or the field list is null. For shift 2 the method returns in that case.
     */
    private void addRecordWriterFTP3(WayBillExt w, WriterDBaseFile writer) {
		DBFField[] fields;
		Object[] res = null;
		int ind;
		int i;
		Element el;
		// Shift 1 rows are written only when the waybill has warrant 1 and
		// createListRunFromWarrant built listWarrant1.
		if (w.getWarrant1() != null){
			fields = writer.getFieldsList();
			if (fields != null && listWarrant1 != null){
				ind = 0;

				// A fresh array is built for every element, and the array of an element whose
				// route type does not qualify is simply dropped.
				for (i=0; i < listWarrant1.size(); i++){
					res = new Object[fields.length];
					for (int j=0; j < fields.length; j++)
						res[j] = null;
					
					// getCode must return a non-null value for every route type met here, since
					// equals is called on it.
					if (listWarrant1.get(i) != null && 
							listWarrant1.get(i).getRoute() != null &&
							listWarrant1.get(i).getRoute().getRouteType() != null &&
							(listWarrant1.get(i).getRoute().getRouteType().getCode().equals("1") ||
							 listWarrant1.get(i).getRoute().getRouteType().getCode().equals("2") ||
							 listWarrant1.get(i).getRoute().getRouteType().getCode().equals("3")
							) 
					   ){
						// The element is passed as it is, so its count multiplies the one-trip
						// hours and distance.
						addConstRecordWriterFTP3(listWarrant1.get(i), writer, res);
						writer.addRecord(CoreDBaseFile.updateNull(res, fields));    	
					}
				}

				// The service rows depend on the shift having at least one route element.
				// Zero-run, chores or order time in a shift with no counted run writes no FTP3
				// rows.
				if (listWarrant1.size() > 0){
					// The service rows take the driver, route and vehicle from a copy of the first
					// element. The counters are zeroed so that the VRM, PROB and RS fields from
					// addConstRecordWriterFTP3 come out as 0 before being overwritten. Copying
					// keeps listWarrant1 itself unchanged.
					el = new Element(listWarrant1.get(0));
					// The copy's counters are zeroed, so RS_FK and RS_RG read 0 in every service
					// row.
					el.count = 0;
					el.countNoRegular = 0;
					el.countVeryNoRegular = 0;
					
					// A zero run row is written when either its duration or its mileage is
					// positive. The other value may then be null or 0 and is written as it is.
					if ((w.getZeroDuration1() != null && w.getZeroDuration1() > 0) ||
						(w.getZeroMileage1() != null && w.getZeroMileage1() > 0)){
						
						// Every service row starts from a fresh array filled by
						// addConstRecordWriterFTP3 with the copied element.
						res = new Object[fields.length];
						for (int j=0; j < fields.length; j++)
							res[j] = null;
						
						addConstRecordWriterFTP3(el, writer, res);
						
						logger.info("MRS: 201");
				    	ind = writer.indexOfName("MRS");
				    	// MRS is overwritten with the fixed service code, replacing the route's
				    	// old id set by addConstRecordWriterFTP3.
				    	res[ind] = new Double(201);

				    	logger.info("VID_PERVZ: 1");
				    	ind = writer.indexOfName("VID_PERVZ");
				    	// VID_PERVZ is set to "1" for the zero-run row, replacing the first
				    	// route's type code.
				    	res[ind] = "1";

				    	logger.info("VRM: " + w.getZeroDuration1());
				    	ind = writer.indexOfName("VRM");
				    	// The raw duration is written without the 2-decimal rounding that FTP1
				    	// applies.
				    	res[ind] = w.getZeroDuration1();

				    	logger.info("PROB: " + w.getZeroMileage1());
				    	ind = writer.indexOfName("PROB");
				    	// The zero mileage is written as it is. It may be null when only the
				    	// duration is positive.
				    	res[ind] = w.getZeroMileage1();
				    	
				    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));        	
					}
					// A chores row is written when either the chores duration or the chores
					// mileage is positive.
					if ((w.getChoresDuration1() != null && w.getChoresDuration1() > 0) ||
							(w.getChoresMileage1() != null && w.getChoresMileage1() > 0)){
							
							res = new Object[fields.length];
							for (int j=0; j < fields.length; j++)
								res[j] = null;
							
							addConstRecordWriterFTP3(el, writer, res);
							
							logger.info("MRS: 200");
					    	ind = writer.indexOfName("MRS");
					    	// Chores rows use MRS 200 and VID_PERVZ "6".
					    	res[ind] = new Double(200);

					    	logger.info("VID_PERVZ: 6");
					    	ind = writer.indexOfName("VID_PERVZ");
					    	res[ind] = "6";

					    	logger.info("VRM: " + w.getChoresDuration1());
					    	ind = writer.indexOfName("VRM");
					    	res[ind] = w.getChoresDuration1();

					    	logger.info("PROB: " + w.getChoresMileage1());
					    	ind = writer.indexOfName("PROB");
					    	res[ind] = w.getChoresMileage1();
					    	
					    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));        	
					}
					// Order time and mileage go into MRS 300 with VID_PERVZ "5".
					if ((w.getOrderDuration1() != null && w.getOrderDuration1() > 0) ||
							(w.getOrderMileage1() != null && w.getOrderMileage1() > 0)){
						
						res = new Object[fields.length];
						for (int j=0; j < fields.length; j++)
							res[j] = null;
						
						addConstRecordWriterFTP3(el, writer, res);
						
						logger.info("MRS: 300");
				    	ind = writer.indexOfName("MRS");
				    	res[ind] = new Double(300);

				    	logger.info("VID_PERVZ: 5");
				    	ind = writer.indexOfName("VID_PERVZ");
				    	res[ind] = "5";

				    	logger.info("VRM: " + w.getOrderDuration1());
				    	ind = writer.indexOfName("VRM");
				    	res[ind] = w.getOrderDuration1();

				    	logger.info("PROB: " + w.getOrderMileage1());
				    	ind = writer.indexOfName("PROB");
				    	res[ind] = w.getOrderMileage1();
				    	
				    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));        	
					}
					// The 303 orders get their own row with the same VID_PERVZ "5".
					if ((w.getOrder303Duration1() != null && w.getOrder303Duration1() > 0) ||
							(w.getOrder303Mileage1() != null && w.getOrder303Mileage1() > 0)){
						
						res = new Object[fields.length];
						for (int j=0; j < fields.length; j++)
							res[j] = null;
						
						addConstRecordWriterFTP3(el, writer, res);
						
						logger.info("MRS: 303");
				    	ind = writer.indexOfName("MRS");
				    	res[ind] = new Double(303);

				    	logger.info("VID_PERVZ: 5");
				    	ind = writer.indexOfName("VID_PERVZ");
				    	res[ind] = "5";

				    	logger.info("VRM: " + w.getOrder303Duration1());
				    	ind = writer.indexOfName("VRM");
				    	res[ind] = w.getOrder303Duration1();

				    	logger.info("PROB: " + w.getOrder303Mileage1());
				    	ind = writer.indexOfName("PROB");
				    	res[ind] = w.getOrder303Mileage1();
				    	
				    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));        	
					}
					// The 305 orders likewise get their own row, with VID_PERVZ "5".
					if ((w.getOrder305Duration1() != null && w.getOrder305Duration1() > 0) ||
							(w.getOrder305Mileage1() != null && w.getOrder305Mileage1() > 0)){
						
						res = new Object[fields.length];
						for (int j=0; j < fields.length; j++)
							res[j] = null;
						
						addConstRecordWriterFTP3(el, writer, res);
						
						logger.info("MRS: 305");
				    	ind = writer.indexOfName("MRS");
				    	res[ind] = new Double(305);

				    	logger.info("VID_PERVZ: 5");
				    	ind = writer.indexOfName("VID_PERVZ");
				    	res[ind] = "5";

				    	logger.info("VRM: " + w.getOrder305Duration1());
				    	ind = writer.indexOfName("VRM");
				    	res[ind] = w.getOrder305Duration1();

				    	logger.info("PROB: " + w.getOrder305Mileage1());
				    	ind = writer.indexOfName("PROB");
				    	res[ind] = w.getOrder305Mileage1();
				    	
				    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));        	
					}
				}
			}
		}
		// Shift 2 is processed even when shift 1 was skipped, and its rows follow the rows of
		// shift 1.
		if (w.getWarrant2() != null){
			fields = writer.getFieldsList();
			// Returning here ends the method, which is possible because the shift 2 block is the
			// last part of it.
			if (fields == null || listWarrant2 == null) return;
			
			ind = 0;

			// Same route-type filter as for shift 1, applied to the elements of listWarrant2.
			for (i=0; i < listWarrant2.size(); i++){
				res = new Object[fields.length];
				for (int j=0; j < fields.length; j++)
					res[j] = null;
				
				if (listWarrant2.get(i) != null && 
						listWarrant2.get(i).getRoute() != null &&
						listWarrant2.get(i).getRoute().getRouteType() != null &&
						(listWarrant2.get(i).getRoute().getRouteType().getCode().equals("1") ||
						 listWarrant2.get(i).getRoute().getRouteType().getCode().equals("2") ||
						 listWarrant2.get(i).getRoute().getRouteType().getCode().equals("3")
						) 
				   ){
					addConstRecordWriterFTP3(listWarrant2.get(i), writer, res);
					writer.addRecord(CoreDBaseFile.updateNull(res, fields));    	
				}
			}

			// As for shift 1, the shift 2 service rows need at least one route element to copy the
			// driver, route and vehicle from.
			if (listWarrant2.size() > 0){
				// The copy takes the driver of warrant 2 from the first element of listWarrant2.
				el = new Element(listWarrant2.get(0));
				el.count = 0;
				el.countNoRegular = 0;
				el.countVeryNoRegular = 0;
			
				// The zero-run row of shift 2 uses MRS 201 and VID_PERVZ "1".
				if ((w.getZeroDuration2() != null && w.getZeroDuration2() > 0) ||
					(w.getZeroMileage2() != null && w.getZeroMileage2() > 0)){
					
					res = new Object[fields.length];
					for (int j=0; j < fields.length; j++)
						res[j] = null;
					
					addConstRecordWriterFTP3(el, writer, res);
					
					logger.info("MRS: 201");
			    	ind = writer.indexOfName("MRS");
			    	res[ind] = new Double(201);

			    	logger.info("VID_PERVZ: 1");
			    	ind = writer.indexOfName("VID_PERVZ");
			    	res[ind] = "1";

			    	logger.info("VRM: " + w.getZeroDuration2());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = w.getZeroDuration2();

			    	logger.info("PROB: " + w.getZeroMileage2());
			    	ind = writer.indexOfName("PROB");
			    	res[ind] = w.getZeroMileage2();
			    	
			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));        	
				}
				// The chores row of shift 2 uses MRS 200 and VID_PERVZ "6".
				if ((w.getChoresDuration2() != null && w.getChoresDuration2() > 0) ||
						(w.getChoresMileage2() != null && w.getChoresMileage2() > 0)){
						
						res = new Object[fields.length];
						for (int j=0; j < fields.length; j++)
							res[j] = null;
						
						addConstRecordWriterFTP3(el, writer, res);
						
						logger.info("MRS: 200");
				    	ind = writer.indexOfName("MRS");
				    	res[ind] = new Double(200);

				    	logger.info("VID_PERVZ: 6");
				    	ind = writer.indexOfName("VID_PERVZ");
				    	res[ind] = "6";

				    	logger.info("VRM: " + w.getChoresDuration2());
				    	ind = writer.indexOfName("VRM");
				    	res[ind] = w.getChoresDuration2();

				    	logger.info("PROB: " + w.getChoresMileage2());
				    	ind = writer.indexOfName("PROB");
				    	res[ind] = w.getChoresMileage2();
				    	
				    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));        	
				}
				// The order row of shift 2 uses MRS 300.
				if ((w.getOrderDuration2() != null && w.getOrderDuration2() > 0) ||
						(w.getOrderMileage2() != null && w.getOrderMileage2() > 0)){
					
					res = new Object[fields.length];
					for (int j=0; j < fields.length; j++)
						res[j] = null;
					
					addConstRecordWriterFTP3(el, writer, res);
					
					logger.info("MRS: 300");
			    	ind = writer.indexOfName("MRS");
			    	res[ind] = new Double(300);

			    	logger.info("VID_PERVZ: 5");
			    	ind = writer.indexOfName("VID_PERVZ");
			    	res[ind] = "5";

			    	logger.info("VRM: " + w.getOrderDuration2());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = w.getOrderDuration2();

			    	logger.info("PROB: " + w.getOrderMileage2());
			    	ind = writer.indexOfName("PROB");
			    	res[ind] = w.getOrderMileage2();
			    	
			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));        	
				}
				// The 303 order row of shift 2 uses MRS 303.
				if ((w.getOrder303Duration2() != null && w.getOrder303Duration2() > 0) ||
						(w.getOrder303Mileage2() != null && w.getOrder303Mileage2() > 0)){
					
					res = new Object[fields.length];
					for (int j=0; j < fields.length; j++)
						res[j] = null;
					
					addConstRecordWriterFTP3(el, writer, res);
					
					logger.info("MRS: 303");
			    	ind = writer.indexOfName("MRS");
			    	res[ind] = new Double(303);

			    	logger.info("VID_PERVZ: 5");
			    	ind = writer.indexOfName("VID_PERVZ");
			    	res[ind] = "5";

			    	logger.info("VRM: " + w.getOrder303Duration2());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = w.getOrder303Duration2();

			    	logger.info("PROB: " + w.getOrder303Mileage2());
			    	ind = writer.indexOfName("PROB");
			    	res[ind] = w.getOrder303Mileage2();
			    	
			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));        	
				}
				// The 305 order row of shift 2 uses MRS 305, the last row written for the waybill.
				if ((w.getOrder305Duration2() != null && w.getOrder305Duration2() > 0) ||
						(w.getOrder305Mileage2() != null && w.getOrder305Mileage2() > 0)){
					
					res = new Object[fields.length];
					for (int j=0; j < fields.length; j++)
						res[j] = null;
					
					addConstRecordWriterFTP3(el, writer, res);
					
					logger.info("MRS: 305");
			    	ind = writer.indexOfName("MRS");
			    	res[ind] = new Double(305);

			    	logger.info("VID_PERVZ: 5");
			    	ind = writer.indexOfName("VID_PERVZ");
			    	res[ind] = "5";

			    	logger.info("VRM: " + w.getOrder305Duration2());
			    	ind = writer.indexOfName("VRM");
			    	res[ind] = w.getOrder305Duration2();

			    	logger.info("PROB: " + w.getOrder305Mileage2());
			    	ind = writer.indexOfName("PROB");
			    	res[ind] = w.getOrder305Mileage2();
			    	
			    	writer.addRecord(CoreDBaseFile.updateNull(res, fields));        	
				}
			}
		}
    }

	
}
