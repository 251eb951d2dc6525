/*
 * Prints the header of a bus waybill as monospaced text lines, one waybill per page. print() takes
 * the waybill at the page index from list and reloads the workplace runtime parameters into the
 * static map WayBillList.sp. It reads the start position from that map and, when a CodeTO1 code is
 * set, looks up a servicing of that type for the waybill's day. It then draws the title, the
 * vehicle line, the column header, one line per warrant shift, the park exit and return times with
 * any servicing window, and a closing reminder, each 11 points below the last.
 */
package ru.raltezo.vms.ui.waybill;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.CommonMethods;
import ru.branerix.client.soap.proxy.vms.ServicingTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.ServicingWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.ServicingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Servicing;
import ru.branerix.ws.objects.vms.entities.ServicingType;
import ru.branerix.ws.objects.vms.entities.WayBill;

public class PageWayBillData implements Printable{
	
	/**
	 * Only the single-waybill constructor sets this; print() uses a local waybill taken from list
	 * instead.
	 */
	WayBill w;
	List<?> list;
	String keyPage;
	
	public PageWayBillData(WayBill w, String keyPage) {
		this.w=w;
		// Wrapping the one waybill in a list lets print() serve it as page index 0.
		this.list=Collections.singletonList(w);
		this.keyPage=keyPage;
	}
	
	/**
	 * Fills list with the given waybills; print() reads list, and the single-waybill
	 * constructor fills it with that one waybill.
	 */
	public PageWayBillData(List<?> list, String keyPage) {
		this.list=list;
		this.keyPage=keyPage;
	}
	
	@Override
	public int print(Graphics g, PageFormat pf, int index)
			throws PrinterException {
		
		// Page index k prints the k-th waybill of list.
		WayBill w=(WayBill)list.get(index);
		 SimpleDateFormat date2String = new SimpleDateFormat("dd.MM.yyyy");
		 SimpleDateFormat time2String = new SimpleDateFormat("HH.mm");
         // Courier New is monospaced, so the padded fields below line up in columns.
         Graphics2D g2 = (Graphics2D) g;
         g2.setFont(new Font("Courier New", Font.PLAIN, 11));
         g2.setColor(Color.black);
         // These defaults stay when WayBillPrintXStart or WayBillPrintYStart is absent. A value
         // that is not an integer makes parseInt throw NumberFormatException.
         int x=140;
         int y=23;
         // This overwrites the static map shared with WayBillList. Without a workplace id, the
         // map's earlier contents are used.
         if(InitializedVariable.getWorkplaceId(keyPage)!=null) {
         	WayBillList.sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
         }
         if(WayBillList.sp.get("WayBillPrintXStart")!=null) {
         	x=Integer.parseInt(WayBillList.sp.get("WayBillPrintXStart"));
         }
         if(WayBillList.sp.get("WayBillPrintYStart")!=null) {
         	y=Integer.parseInt(WayBillList.sp.get("WayBillPrintYStart"));
         }
         Servicing serv=null;
         // CodeTO1 holds a servicing type code, and only the first matching type is used.
         if(WayBillList.sp.get("CodeTO1")!=null) {
        	 ServicingTypeWSProxy stProxy = (ServicingTypeWSProxy) CurrentProxyFactory.getProxy(ServicingType.class);
        	 ServicingWSProxy servProxy = (ServicingWSProxy) CurrentProxyFactory.getProxy(Servicing.class);
    		 DirectoriesSearchCriteria dsc = new DirectoriesSearchCriteria();
    		 
    		 dsc.setCode(WayBillList.sp.get("CodeTO1"));
    		 SearchResultList srl =stProxy.getList(InitializedVariable.context, dsc);
    		 if(srl!=null && srl.getObjList()!=null && srl.getObjList().length>0) {
    			 ServicingType st=(ServicingType)srl.getObjList()[0];
    			 ServicingSearchCriteria servSC=new ServicingSearchCriteria();
    			 servSC.setTypeIdList(new Long[] {st.getId()});
    			 // The servicing search takes the waybill day's start as the lower bound of end
    			 // time and its end as the upper bound of start time. The first servicing returned
    			 // is printed.
    			 servSC.setEndAtFrom(CommonSearchCriteria.beginOfDay(w.getWaybillDate()));
    			 servSC.setStartAtTill(CommonSearchCriteria.endOfDay(w.getWaybillDate()));
    			 srl=servProxy.getList(InitializedVariable.context, servSC);
    			 if(srl!=null && srl.getObjList()!=null && srl.getObjList().length>0) {
    				 serv=(Servicing)srl.getObjList()[0];
    			 }
    		 }
         }
         
         
         String st="       ПУТЕВОЙ ЛИСТ АВТОБУСА №  "+w.getWaybillNum()+" на "+date2String.format(w.getWaybillDate());
         // Every line moves y down 11 before drawing; with the default y of 23 the title is drawn
         // at 34.
         y+=11;
         g2.drawString(st, x, y);
         st="";
         // Type, registration number and garage number are each added only when present.
         if(w.getTransport()!=null && w.getTransport().getTransportType()!=null && w.getTransport().getTransportType().getDescription()!=null) st=st+w.getTransport().getTransportType().getDescription();
         if(w.getTransport()!=null && w.getTransport().getRegNum()!=null) st=st+"                гос.N "+w.getTransport().getRegNum();
         if(w.getTransport()!=null && w.getTransport().getGarageNum()!=null) st=st+"       гар.N "+w.getTransport().getGarageNum();
         // The three-shift mark is added when either warrant has threeShift equal to 1.
         if(
        		 (w.getWarrant1()!=null && w.getWarrant1().getThreeShift()!=null && w.getWarrant1().getThreeShift()==1) ||
        		 (w.getWarrant2()!=null && w.getWarrant2().getThreeShift()!=null && w.getWarrant2().getThreeShift()==1) 
        ) st=st+"        3-Х СМЕННАЯ";
         y+=11;
         g2.drawString(st, x, y);
         st="МАРШРУТ_____ВРЕМЯ на МАРШ.__ТАБ.___ВОДИТЕЛИ";
         y+=11;
         g2.drawString(st, x, y);
         st="_________________________________________________________________";
         // The rule is drawn at the same y as the header, so it underlines it.
         g2.drawString(st, x, y);
         // vv ends as the first shift's start, or the second's if there is no first. vz ends as
         // the last shift's end, with warrant 2 overriding warrant 1.
         Date vv=null;
         Date vz=null;
         if(w.getWarrant1()!=null) {
             vv=w.getWarrant1().getStartAt();
             vz=w.getWarrant1().getEndAt();
        	 // The widths 6, 15 and 6 passed to spaceAfter set the route, time and
        	 // personnel-number columns.
        	 st="1 см-"+CommonMethods.spaceAfter(w.getWarrant1().getRouteSchedule().getRoute().getNum(), 6);
        	 st=st+CommonMethods.spaceAfter("  "+time2String.format(w.getWarrant1().getStartAtRoute())+"-"+time2String.format(w.getWarrant1().getEndAtRoute()), 15);
        	 st=st+"  "+CommonMethods.spaceAfter(w.getWarrant1().getDriver().getTabNum(), 6);
        	 st=st+" "+w.getWarrant1().getDriver().getFullName();
             y+=11;
             g2.drawString(st, x, y);      	 
         }
         if(w.getWarrant2()!=null) {
             if(vv==null) vv=w.getWarrant2().getStartAt();
             vz=w.getWarrant2().getEndAt();
        	 st="2 см-"+CommonMethods.spaceAfter(w.getWarrant2().getRouteSchedule().getRoute().getNum(), 6);
        	 st=st+CommonMethods.spaceAfter("  "+time2String.format(w.getWarrant2().getStartAtRoute())+"-"+time2String.format(w.getWarrant2().getEndAtRoute()), 15);
        	 st=st+"  "+CommonMethods.spaceAfter(w.getWarrant2().getDriver().getTabNum(), 6);
        	 st=st+" "+w.getWarrant2().getDriver().getFullName();
             y+=11;
             g2.drawString(st, x, y); 
         }
         // A missing time prints as 00.00. Exit 05:40 and return 22:10 print as "выход из парка
         // 05.40, возврат - 22.10".
         st="выход из парка  "+(vv==null ? "00.00" : time2String.format(vv))+", возврат - "+(vz==null ? "00.00" : time2String.format(vz));
         if(serv!=null) {
             st=st+"       ПРОВЕСТИ ТО 1 сегодня c "+time2String.format(serv.getStartAt())+
            		 " по "+time2String.format(serv.getEndAt());
         }
         y+=11;
         g2.drawString(st, x, y);
         // This extra step leaves one blank line before the reminder.
         y+=11;
         st="ПРОИЗВОДИТЬ ПРОВЕРКУ САЛОНА АВТОБУСА НА КОНЕЧНЫХ ПУНКТАХ!!!";
         y+=11;
         g2.drawString(st, x, y);
         st="_________________________________________________________________";
         y+=11;
         g2.drawString(st, x, y);
		return PAGE_EXISTS;
	}

}
