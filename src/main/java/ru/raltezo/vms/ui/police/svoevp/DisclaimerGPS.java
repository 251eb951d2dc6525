/*
 * Builds a read-only page for the newest record of type 2, ordered by "dateData". The constructor
 * queries that record, downloads its files through ShowFile, keeps the first one in show and puts
 * the record's date in the message. When no record comes back, show stays null and the message
 * says nothing was found. The annotated getters pass the message to a text field and the file to
 * FileTextViewer.
 */
package ru.raltezo.vms.ui.police.svoevp;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.client.soap.proxy.vms.SystemHighlyAccurateWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.SystemHighlyAccurateSearchCriteria;
import ru.branerix.ws.objects.vms.entities.SystemHighlyAccurate;

@ListView(views = { 
		@View(title = "Отказ от GPS", actions = { }, 
		layoutKeys = {"tabSplitPercentLayoutManager" }) })
public class DisclaimerGPS extends CommonObjectWithKey{
	File show;
	

	
	DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	
	public DisclaimerGPS(String keyPage) {
		super(keyPage);
		// proxy is already set here: field initializers run right after super(keyPage) returns and
		// before the rest of this body, whatever their place in the source.
		SystemHighlyAccurateSearchCriteria sc = (SystemHighlyAccurateSearchCriteria)proxy._getSearchCriteriaTemplate();
		sc.setTypeData(2);
		sc.appendSorting(SortObject.getInstance("dateData", SortObject.DIRECTION_DESC));
		sc.setLoadWithCurrentObject(1);
		// Descending date order with a count of 1 limits the result to the newest record.
		sc.setCount(1);
		Object[] oo = proxy.getList(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
		if (oo!=null && oo.length>0){
			SystemHighlyAccurate s = (SystemHighlyAccurate)oo[0];
			List<File> file = ShowFile.getFromServer(s.getNameFile(), s.getId(), getKeyPage(), s.getExtFile());
			// Only the first downloaded file is shown.
			show = file.get(0);
			// df renders the date as year-month-day with 24-hour time to the second.
			message = "Отказ от GPS на "+df.format( s.getDateData());
		}else{
			show = null;
			message = "Отказ от GPS не найден";
		}
		

	}
	SystemHighlyAccurateWSProxy proxy = (SystemHighlyAccurateWSProxy) CurrentProxyFactory.getProxy(SystemHighlyAccurate.class, getKeyPage());
	
	// Sets type 3 on a criteria passed in by the caller; the constructor builds its own criteria
	// with type 2 and does not call this.
	public void initSC(SystemHighlyAccurateSearchCriteria sc){
		sc.setTypeData(3);
	}
	
	String message;
	@ListField(fields = {@Field(title = "", order = 20, propertiesLayout ="1/fill/#growx, wrap,spanx#wrap",
			readOnly = true)})
			public String getMessage() {
			return message;
			}
	
	@ListField(fields = { @Field(title = "", order = 20, 
			propertiesLayout="1/fill/#grow,span#wrap,spanx",
			viewer = FileTextViewer.class, readOnly = true)})
	public File getShow() {
		return show;
	}

}
