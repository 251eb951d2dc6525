/*
 * Lists request records with type 0 and code "03" and shows one file of the selected record.
 * ListViewerT reacts to a selection by calling setselectedObject on the page object. That method
 * downloads the record's files via ShowFile, keeps the ".zap" one in show and has the panel
 * refresh the "show" presenter, which FileTextViewer draws. Subclasses reuse this path by
 * overriding initSC and setselectedObject.
 */
package ru.raltezo.vms.ui.police.svoevp;

import java.io.File;
import java.util.List;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.SystemHighlyAccurateSearchCriteria;
import ru.branerix.ws.objects.vms.entities.SystemHighlyAccurate;

@ListView(views = { 
		@View(title = "История запросов расчета точных координат", actions = { }, 
		layoutKeys = {"tabSplitPercentLayoutManager" }) })
public class HistoryInquiry03 extends InformationsMessage{
	File show;
	
	 // addActionOnSelect in the constructor turns on the actionOnSelect hook. The parent context's
	 // object is cast to HistoryInquiry03, which the subclasses also pass, so the call reaches
	 // their overrides.
	 public static class ListViewerT extends ListViewer{
		 
		 public ListViewerT(UIFactory factory) {
				super(factory);
				addActionOnSelect();
			}
		 
		 @Override
		protected void actionOnSelect() {
			super.actionOnSelect();
			HistoryInquiry03 t  = (HistoryInquiry03) getViewerContext().getParentContext().getObject();
			List<Object> l = getSelectedItems();
			t.setselectedObject(l, getViewerContext().getParentContext());
		}
		 
	 }
	// show is cleared first, so an empty selection empties the viewer, and only the first selected
	// item is used. get() throws NoSuchElementException when no downloaded file ends in ".zap".
	public void setselectedObject(List<Object> l, PanelContext pc) {
		 show =null;
			if (l!=null && l.size()>0){
				
				
				
				SystemHighlyAccurate s = editLists((SystemHighlyAccurate)l.get(0)); 
				List<File> files = ShowFile.getFromServer(s.getNameFile(), s.getId(), getKeyPage(), s.getExtFile());
				//.zap
				File ff = files.stream().filter(f->f.getName().endsWith(".zap")).findFirst().get();
				show= ff;
				
			}
			  pc.getPanel().updateUIForPresentatorName("show");
	}

	@Override
		public void initSC(SystemHighlyAccurateSearchCriteria sc){
			sc.setTypeData(0);
			sc.setCodeData("03");
		}

	public HistoryInquiry03(String keyPage) {
		super(keyPage);

	}

	@Override
	@ListField(fields = { @Field(title = "", order = 20, 
			propertiesLayout="Split1/h/l/0.3:0/fill/#grow#wrap",
			viewer = ListViewerT.class, content = SystemHighlyAccurate.class,
			panels = {@PanelField(name = "Основное меню", order = 10, classView = {@ClassView(name = "sc",
					order = 10, clazz = SystemHighlyAccurateSearchCriteria.class, 
					extractor = ExtractorSearchCrteria.class)})}) })
	public List<SystemHighlyAccurate> getLists() {
		return super.getLists();
	}

	@ListField(fields = { @Field(title = "", order = 30, 
			propertiesLayout="Split1/h/r/0.3:0/fill/#grow#wrap",
			viewer = FileTextViewer.class)})
	public File getShow() {
		return show;
	}
}
