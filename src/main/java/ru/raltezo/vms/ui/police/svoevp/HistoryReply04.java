/*
 * Reply history for code "04". The selected record's ".otv" file goes to show and its ".out" file
 * fills the ecp slot, which the inherited analyz parses with the same column rules as the ".ecp"
 * table. getEcp is overridden only to label that field ".out".
 */
package ru.raltezo.vms.ui.police.svoevp;

import java.io.File;
import java.util.List;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.SystemHighlyAccurateSearchCriteria;
import ru.branerix.ws.objects.vms.entities.SystemHighlyAccurate;

@ListView(views = { 
		@View(title = "История ответов расчета потенциальнальной точности", actions = { }, 
		layoutKeys = {"tabSplitPercentLayoutManager" }) })
public class HistoryReply04 extends HistoryReply03 {
	 @Override
			public void initSC(SystemHighlyAccurateSearchCriteria sc){
				sc.setTypeData(1);
				sc.setCodeData("04");
			}
	 // Follows the parent's steps with ".out" in place of ".ecp"; a missing file of either
	 // extension makes get() throw NoSuchElementException.
	 @Override
		public void setselectedObject(List<Object> l, PanelContext pc) {
		 show =null;
			if (l!=null && l.size()>0){
				SystemHighlyAccurate s = editLists((SystemHighlyAccurate)l.get(0)); 
				List<File> files = ShowFile.getFromServer(s.getNameFile(), s.getId(), getKeyPage(), s.getExtFile());
				File ff = files.stream().filter(f->f.getName().endsWith(".otv")).findFirst().get();
				show= ff;
				//.out
				ff = files.stream().filter(f->f.getName().endsWith(".out")).findFirst().get();
				ecp=ff;
				analyz(ecp);
				
			}
			  pc.getPanel().updateUIForPresentatorName("show");
			  pc.getPanel().updateUIForPresentatorName("ecp");
		}
	public HistoryReply04(String keyPage) {
		super(keyPage);
	}
	
	
	@ListField(fields = { @Field(title = ".out", order = 40, 
			propertiesLayout="Split1/h/r/0.3:Tab1/Файлы:0/fill/#grow#wrap",
	viewer = FileTextViewer.class)})
	@Override
	public File getEcp() {
		return super.getEcp();
	}

}
