/*
 * Lists reply records with type 1 and code "03". For the selected record, its ".otv" file goes to
 * show and its ".ecp" file to ecp, and both presenters are refreshed. analyz reads the ".ecp"
 * table: it finds the header line with "X/Vx", picks fixed column offsets from it, skips to the
 * first dashed line and reads rows until the next one. Each row's X and Y go through
 * CoordinateManager from SK42 to WGS, and the results are only printed to standard output.
 */
package ru.raltezo.vms.ui.police.svoevp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

import ru.raltezo.cartography.coordinatemanager.CoordinateManager;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.SystemHighlyAccurateSearchCriteria;
import ru.branerix.ws.objects.vms.entities.SystemHighlyAccurate;

@ListView(views = { 
		@View(title = "История ответов расчета точных координат", actions = { }, 
		layoutKeys = {"tabSplitPercentLayoutManager" }) })
public class HistoryReply03 extends HistoryInquiry03{
	
	public HistoryReply03(String keyPage) {
		super(keyPage);
		
	}
	@Override
	public void initSC(SystemHighlyAccurateSearchCriteria sc){
		sc.setTypeData(1);
		sc.setCodeData("03");
	}

	@Override
	public void setselectedObject(List<Object> l, PanelContext pc) {
		show =null;
		if (l!=null && l.size()>0){
			SystemHighlyAccurate s = editLists((SystemHighlyAccurate)l.get(0)); 
			List<File> files = ShowFile.getFromServer(s.getNameFile(), s.getId(), getKeyPage(), s.getExtFile());
			File ff = files.stream().filter(f->f.getName().endsWith(".otv")).findFirst().get();
			show= ff;
			ff = files.stream().filter(f->f.getName().endsWith(".ecp")).findFirst().get();
			ecp=ff;
			analyz(ecp);
			
		}
		  pc.getPanel().updateUIForPresentatorName("show");
		  pc.getPanel().updateUIForPresentatorName("ecp");
	}

	CoordinateManager cm = new CoordinateManager();

	File ecp;
	
	// Offsets 37, 50 and 63 apply when the "X/Vx" header also contains "DOMES"; otherwise each
	// moves 10 left, so X spans chars 27–38, Y 40–51 and Z 53–64. Each field is 12 chars wide, and
	// Z is printed but not converted.
	protected void analyz(File ecp) {
		if (ecp!=null){
			try {
				BufferedReader in = new BufferedReader( new FileReader(ecp));
			String str="";
			int xx=0,yy=0,zz=0;
			// If no line contains "X/Vx", str ends up null and the next check throws; the catch
			// prints the trace.
			while ((str = in.readLine())!=null && str.indexOf("X/Vx")<0){
				
			}
			xx = 37;
			yy = 50;
			zz = 63;

			if (str.indexOf("DOMES")<0){
				xx -= 10;
				yy -= 10;
				zz -= 10;
			}
			while ((str = in.readLine())!=null && !str.startsWith("--------")){
				
			}
			// A row shorter than the end of the Z field throws StringIndexOutOfBoundsException,
			// which ends the parse through the catch.
			while ((str = in.readLine())!=null && !str.startsWith("--------")){
				String xs = str.substring(xx, xx+12);
				String ys = str.substring(yy, yy+12);
				String zs = str.substring(zz, zz+12);
				System.out.println(xs);
				System.out.println(ys);
				System.out.println(zs);
				Double x = Double.parseDouble(xs);
				Double y = Double.parseDouble(ys);
				double[] ll =  cm.transformFromSk42ToWGS(new double[] {x,y});
				System.out.println(ll[0]);
				System.out.println(ll[1]);
				// every second line is skipped
				str = in.readLine();
			}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
	}

	// Overridden only to change the title and layout of the same field.
	@Override
	@ListField(fields = { @Field(title = ".otv", order = 30, 
			propertiesLayout="Split1/h/r/0.3:Tab1/Файлы:0/fill/#h 300,growx,wrap#wrap",
	viewer = FileTextViewer.class)})
	public File getShow() {
		return super.getShow();
	}

	@ListField(fields = { @Field(title = ".ecp", order = 40, 
			propertiesLayout="Split1/h/r/0.3:Tab1/Файлы:0/fill/#grow#wrap",
	viewer = FileTextViewer.class)})
	public File getEcp() {
		return ecp;
	}
	

}
