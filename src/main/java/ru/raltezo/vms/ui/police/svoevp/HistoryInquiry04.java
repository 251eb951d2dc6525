/*
 * Same request history with criteria code "04" in place of "03"; selection, the ".zap" file and
 * the layout are inherited from HistoryInquiry03.
 */
package ru.raltezo.vms.ui.police.svoevp;

import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.vms.SystemHighlyAccurateSearchCriteria;

@ListView(views = { 
		@View(title = "История запросов расчета потенциальной точности", actions = { }, 
		layoutKeys = {"tabSplitPercentLayoutManager" }) })
public class HistoryInquiry04 extends HistoryInquiry03 {
	 @Override
			public void initSC(SystemHighlyAccurateSearchCriteria sc){
				sc.setTypeData(0);
				sc.setCodeData("04");
			}
	public HistoryInquiry04(String keyPage) {
		super(keyPage);
	}


}
