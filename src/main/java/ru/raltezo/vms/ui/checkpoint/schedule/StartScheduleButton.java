/*
 * Polls a transport web service for the first two selected checkpoint schedules and renders their
 * recent arrivals into a 253x192 JPEG file, or deletes that file when neither checkpoint has data.
 * The action handler stores the panel selection, then beginCheck loads colour overrides and the
 * output directory and starts cycleCheck_new, which loops on the calling thread. Each pass queries
 * both checkpoints, calls saveImage or deleteFile_new, and sleeps. The static checkStatus flag is
 * shared with StopScheduleButton and is the only way the loop ends.
 */
package ru.raltezo.vms.ui.checkpoint.schedule;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.configprop.ConfigProp;
import ru.raltezo.common.ui.configprop.ConfigProperties;
import ru.raltezo.vms.core.CommonMethods;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.ws.objects.vms.TransportArrivalTime;
import ru.branerix.ws.objects.vms.TransportList;
import ru.branerix.ws.objects.vms.TransportsByCheckPointSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.ext.CheckPointScheduleExt;

public class StartScheduleButton extends PanelContext.OKButton {
	
	/**
	 * Used only to log failures to write the image file.
	 */
	private static Logger logger = Logger.getLogger(StartScheduleButton.class);
	
	/**
	 * Static, so one flag serves every instance and the stop button, and setting it false ends the
	 * loop after its current sleep.
	 */
	public static Boolean checkStatus = true;
	
	/**
	 * Output directory, reset on every beginCheck; if the runtime parameter is absent it stays
	 * empty, so files resolve to File.separator plus the file name.
	 */
	String path = "";
	
	/**
	 * Counter handed out by getCurrentCPS and reset to zero by beginCheck.
	 */
	Long currentCPS = 0L;	
	/**
	 * Schedules keyed by their position in the selection (0L, 1L, ...); cycleCheck_new reads only
	 * keys 0 and 1.
	 */
	HashMap<Long, CheckPointScheduleExt> data = new HashMap<Long, CheckPointScheduleExt>();
	/**
	 * Formats both the header date and each arrival row.
	 */
	SimpleDateFormat df = new SimpleDateFormat("");
	List<?> list = null;
	
	/**
	 * Defaults kept when the config has no matching key or its value does not decode.
	 */
	Color background = Color.BLUE;
	Color text1 = Color.WHITE;
	Color text2 = Color.YELLOW;
	
	@Override
	public void actionPerformed(Object arg0) {
		// beginCheck does not return until the loop is stopped, because cycleCheck_new runs on
		// this thread.
		setList(getContext().getPanel().getSelectedItems());
		beginCheck();
	}
	public void beginCheck(){
		ConfigProperties cp = ConfigProperties.getInstance();
		for(int i = 0; i < cp.getListProp().size(); i++) {
			ConfigProp cpr = cp.getListProp().get(i);
			// The value is read as hex digits after a "#" prefix, so "FF0000" gives red; a value
			// that fails to decode is swallowed and the previous colour stays.
			if(cpr.getName().equalsIgnoreCase("rybinsk40.background.color")){
				try {
					background = Color.decode("#"+cpr.getValue());	
				} catch (Exception e) {				}
			}
			if(cpr.getName().equalsIgnoreCase("rybinsk40.text1.color")){
				try {
					text1 = Color.decode("#"+cpr.getValue());	
				} catch (Exception e) {				}
			}
			if(cpr.getName().equalsIgnoreCase("rybinsk40.text2.color")){
				try {
					text2 = Color.decode("#"+cpr.getValue());	
				} catch (Exception e) {				}
			}
		}
		currentCPS = 0L;
		// An empty selection returns here, before the flag is re-armed or the loop starts.
		if ((list == null) || (list.isEmpty())) return;
		HashMap<String,String> sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getContext().getKeyPage()));
		path = "";
		if (sp.get("PathToRybinsk40ShowFiles")!=null){
			path = sp.get("PathToRybinsk40ShowFiles");
		}
		// Re-arms the flag so that a run can start again after an earlier stop.
		checkStatus = true;
		Long cur = 0L;
		for (int i=0; i<list.size(); i++){
			// Every selected item must be a CheckPointScheduleExt, or the cast throws.
			CheckPointScheduleExt cps = (CheckPointScheduleExt)list.get(i);
			data.put(cur, cps);
			cur++;
			if (!checkStatus) break;
		}
		cycleCheck_new();		
	}
	public List<?> getList() {
		return list;
	}
	public void setList(List<?> list) {
		this.list = list;
	}
	/**
	 * Needs at least two schedules, and the first one also supplies the file name and the cycle
	 * length.
	 */
	private void cycleCheck_new() {
					CheckPointWSProxy proxy = (CheckPointWSProxy) CurrentProxyFactory.getProxy(CheckPoint.class);
					TransportsByCheckPointSearchCriteria sc = new TransportsByCheckPointSearchCriteria();
					CheckPointScheduleExt cps0 =  data.get(0L);
					CheckPointScheduleExt cps1 =  data.get(1L);
					if (cps0 == null || cps1 == null) return;

					while (checkStatus) {
						
						
					// новый цикл обработки
					Date curDate = new Date();
					// One criteria object is reused, so both queries share the same time and only
					// the checkpoint code changes between them.
					sc.setNow(curDate);
					sc.setCheckPointCode(cps0.getCheckPoint().getCode());
					TransportList tran0 = proxy.getTransportsByCheckPoint(InitializedVariable.context, sc);
					sc.setCheckPointCode(cps1.getCheckPoint().getCode());
					TransportList tran1 = proxy.getTransportsByCheckPoint(InitializedVariable.context, sc);
					
					// One checkpoint with arrivals is enough to draw the image, and the other is
					// then drawn as an empty column.
					if ((tran0 != null && tran0.getArrivalTimes()!= null && tran0.getArrivalTimes().length > 0)
						|| (tran1 != null && tran1.getArrivalTimes()!= null && tran1.getArrivalTimes().length > 0)){
					  // a checkpoint without data is drawn as an empty column
					  TransportArrivalTime[] times0 = (tran0 != null && tran0.getArrivalTimes() != null) ? tran0.getArrivalTimes() : new TransportArrivalTime[0];
					  TransportArrivalTime[] times1 = (tran1 != null && tran1.getArrivalTimes() != null) ? tran1.getArrivalTimes() : new TransportArrivalTime[0];
					  saveImage(times0, times1, cps0, curDate, path); 
					} else deleteFile_new(cps0, path);

					try {
						// timeCycle is in minutes, so 2 gives 120000 ms; Math.abs turns a negative
						// value into a positive wait, and 0 means no pause.
						Thread.sleep(Math.abs(cps0.getTimeCycle().intValue()*60*1000));
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}

				  }
					
	}
	
	/**
	 * Returns the path it built, whether or not a file existed there.
	 */
	private String deleteFile_new(CheckPointScheduleExt cps, String path){
		String realFileName = "";
		realFileName = path + File.separator + cps.getFileName();
		File file = new File(realFileName);
		if (file.exists()) file.delete();
		return realFileName;
	}
	/**
	 * Returns the value and then increments it, so successive calls give 0, 1, 2.
	 */
	synchronized Long getCurrentCPS(){
		Long temp = currentCPS;
		currentCPS = currentCPS + 1L;
		return temp;
	}
	public synchronized Boolean getCheckStatus() {
		return checkStatus;
	}
	/**
	 * Called by StopScheduleButton to end the polling loop.
	 */
	public synchronized static void setCheckStatus(Boolean checkStatus) {
		StartScheduleButton.checkStatus = checkStatus;
	}
	
	
	@Override
	public String getHint() {
		return "Старт получения данных по отмеченным КТ";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btPlayBlue;
	}

	@Override
	public String getName() {
		return "";
	}
	public void saveImage(TransportArrivalTime[] arrivals0, TransportArrivalTime[] arrivals1,
			CheckPointScheduleExt cps0, Date curDate, String path) {
			
	        // Sorts the caller's arrays in place, latest arrival first, so each column lists the
	        // newest arrivals at the top.
	        Arrays.sort(arrivals0, compDate());
	        Arrays.sort(arrivals1, compDate());
		
	        int x,y,dy,mpi;
			BufferedImage buff = new BufferedImage(253, 192, BufferedImage.TYPE_3BYTE_BGR);
			Graphics g = buff.getGraphics();
			g.setColor(background);
			g.fillRect(0, 0, 253, 192);
			g.setColor(text1);
			g.setFont(new Font("Times New Roman", 0, 19));
			g.drawString("", 60, 15);
			g.setColor(text2);
			g.setFont(new Font("Times New Roman", Font.BOLD, 18));
			g.drawString(df.format(curDate), 10, 32);
			g.setColor(text1);
			
		    // Left arrow with its tip at (45,40) and a shaft running to x=115, above the left
		    // column.
		    Polygon p = new Polygon();
		    y = 40;
		    x = 45;
		    p.addPoint(x, y);
		    p.addPoint(x+20, y-10);
		    p.addPoint(x+20, y-5);
		    p.addPoint(x+70, y-5);
		    p.addPoint(x+70, y+5);
		    p.addPoint(x+20, y+5);
		    p.addPoint(x+20, y+10);
		    p.addPoint(x, y);
		    g.fillPolygon(p);

		    // Mirror-image arrow with its tip at (213,40), above the right column.
		    Polygon p1 = new Polygon();
		    x = 213;
		    y = 40;
		    p1.addPoint(x, y);
		    p1.addPoint(x-20, y+10);
		    p1.addPoint(x-20, y+5);
		    p1.addPoint(x-70, y+5);
		    p1.addPoint(x-70, y-5);
		    p1.addPoint(x-20, y-5);
		    p1.addPoint(x-20, y-10);
		    p1.addPoint(x, y);
		    g.fillPolygon(p1);
		    
			g.setFont(new Font("Courier New", Font.BOLD, 30));
			g.drawChars(new char[]{}, 0, 1, 119, 80);
			g.drawChars(new char[]{}, 0, 1, 119, 110);
			g.drawChars(new char[]{}, 0, 1, 119, 140);
			g.drawChars(new char[]{}, 0, 1, 119, 165);
			
			g.setFont(new Font("Times New Roman", 0, 12));
			g.drawString("тестовый режим", 90, 190);
			g.setFont(new Font("Courier New", Font.BOLD, 16));
			TransportArrivalTime tat;
			// Row baselines start at 72 and step by 17, so the third row sits at 72+2*17=106.
			y = 72;
			dy = 17;
			mpi = 0;
			for (int i=0; i<arrivals0.length; i++) {
				tat = arrivals0[i];
				Date arrDate = tat.getArrivalTime();
				// Keeps arrivals that are not in the future and at most 15 minutes old: one 10
				// minutes ago is drawn, while one 16 minutes ago or one still to come is skipped.
				if (!curDate.before(arrDate) && ((curDate.getTime() - arrDate.getTime()) <= (15*60*1000))  ) {
					Date showDate = new Date(curDate.getTime() + (curDate.getTime() - arrDate.getTime()));
					String stt = "" + CommonMethods.spaceAfter(tat.getRoute().getNum().trim(),4) + " " + df.format(showDate);
					g.drawString(stt, 3, y+(mpi)* dy);
					mpi++;
				}
			}
			// The row index restarts so that the right column, drawn at x=132, lines up with the
			// left one.
			mpi = 0;
			for (int i=0; i<arrivals1.length; i++) {
				tat = arrivals1[i];
				Date arrDate = tat.getArrivalTime();
				if (!curDate.before(arrDate) && ((curDate.getTime() - arrDate.getTime()) <= (15*60*1000))  ) {
					Date showDate = new Date(curDate.getTime() + (curDate.getTime() - arrDate.getTime()));
					String stt = "" + CommonMethods.spaceAfter(tat.getRoute().getNum().trim(),4) + " " + df.format(showDate);
					g.drawString(stt, 132, y+(mpi)* dy);
					mpi++;
				}
			}
			// Uses the same file name as deleteFile_new, so each pass replaces or removes one
			// file.
			File im = new File(path + File.separator + cps0.getFileName());
			try {
				ImageIO.write(buff, "jpeg", im);
			} catch (IOException e) {
				// A write failure is only logged, and the loop carries on to its next pass.
				logger.error("не могу сформировать изображение или записать файл " + im.getAbsolutePath(), e);
			}
	}
    // latest arrival first
    private Comparator<TransportArrivalTime> compDate() {
    return new Comparator<TransportArrivalTime>() {
		@Override
		public int compare(TransportArrivalTime o1, TransportArrivalTime o2) {
            // Swapping the arguments reverses Date order, so 10:05 sorts before 10:00.
            return o2.getArrivalTime().compareTo(o1.getArrivalTime());
		}
      };
     }
}
