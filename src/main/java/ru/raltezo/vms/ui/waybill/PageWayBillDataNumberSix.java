/*
 * Draws one bus waybill form per printed page through the Java printing Printable callback. The
 * page's WayBill is either the one given to the constructor or, when a list of WaybillUI rows was
 * given, fetched through the WayBill proxy by the id of the row at the page index. Print offsets
 * and the series come from WayBillList.sp, a shared parameter map that print refreshes from the
 * workplace runtime parameters when keyPage maps to a workplace. Every coordinate is shifted by
 * those offsets, and the header, owner block, vehicle line, route and shift lines are drawn at
 * fixed positions.
 */
package ru.raltezo.vms.ui.waybill;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.TextAttribute;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.CommonMethods;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.ws.objects.vms.WaybillUI;
import ru.branerix.ws.objects.vms.entities.WayBill;

public class PageWayBillDataNumberSix  implements Printable{
	
	
	final static Locale   RU_LOCALE  = new Locale("ru");
	/**
	 * The static block below replaces the month names with genitive forms, so a "MMMM" format
	 * built on these symbols yields, for March, "марта".
	 */
	final static DateFormatSymbols RU_SYMBOLS = new DateFormatSymbols(RU_LOCALE);
	static final String[] RU_MONTHS = new String[] { 
		"января", "февраля", "марта", "апреля", "мая", "июня", "июля", "августа", "сентября", "октября", "ноября", "декабря" };
	static { RU_SYMBOLS.setMonths(RU_MONTHS); }


	/**
	 * Used only on the list path, to load each page's full WayBill by id.
	 */
	WayBillWSProxy proxy = (WayBillWSProxy) CurrentProxyFactory.getProxy(WayBill.class);	 
	WayBill w;
	/**
	 * Rows are cast to WaybillUI and indexed by the page number that print receives.
	 */
	List<?> list;
	/**
	 * Key used to look up the workplace id whose runtime parameters feed WayBillList.sp.
	 */
	String keyPage;
	
	/**
	 * Single-waybill path: list stays null, so every page index prints this same waybill.
	 */
	public PageWayBillDataNumberSix(WayBill w_,String key) {
		this.w=w_;
		keyPage=key;
	}
	/**
	 * Only this constructor sets list; print() reads list.get(page) when list is set and
	 * otherwise prints the single WayBill given to the other constructor.
	 */
	public PageWayBillDataNumberSix(List<?> list_,String key) {
		this.list=list_;
		keyPage=key;
	}
	
	
	/**
	 * The only return is PAGE_EXISTS, so the number of pages printed is bounded by the caller.
	 */
	@Override
	public int print(Graphics g, PageFormat pf, int page) throws PrinterException 
		{ WayBill w = list!=null ? (WayBill)proxy._universalGetCurrentObject(InitializedVariable.context, ((WaybillUI)list.get(page)).getId()) : this.w;
			SimpleDateFormat day2String = new SimpleDateFormat("dd");
			SimpleDateFormat month2String = new SimpleDateFormat("MMMM", RU_SYMBOLS);
			SimpleDateFormat year2String = new SimpleDateFormat("yyyy");
			SimpleDateFormat date2String = new SimpleDateFormat("dd.MM.yyyy");
			SimpleDateFormat time2String = new SimpleDateFormat("HH:mm");
			Graphics2D g2d = (Graphics2D)g;
			// Plain base font for the header, owner and vehicle lines; an underlined variant
			// replaces it from the route line on.
			g2d.setFont(new Font("Consolas", Font.PLAIN, 11));
			g2d.setColor(Color.black);
			String txt;
			int translateX=0;
			int translateY=0;
			
			// WayBillList.sp is static and shared; when no workplace id is found, the map left by
			// earlier calls is reused, and the lookups below need it to be non-null.
			if (InitializedVariable.getWorkplaceId(keyPage)!=null) {
				WayBillList.sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
			}
			// Offsets go through Integer.parseInt, so a non-numeric value throws
			// NumberFormatException; for example, WayBillPrintXStart "12" moves the title from x
			// 265 to 277.
			if (WayBillList.sp.get("WayBillPrintXStart")!=null) {
				translateX=Integer.parseInt(WayBillList.sp.get("WayBillPrintXStart"));
			}
			if (WayBillList.sp.get("WayBillPrintYStart")!=null) {
				translateY=Integer.parseInt(WayBillList.sp.get("WayBillPrintYStart"));
			}
			
			txt="ПУТЕВОЙ ЛИСТ АВТОБУСА №"; 
			g2d.drawString(txt, 265+translateX, 26+translateY);
			
			// series, number, date
			if (WayBillList.sp.get("WayBillSeries")!=null) {
				// The series is drawn only when configured, just left of the number at x 425.
				txt=WayBillList.sp.get("WayBillSeries"); 
				g2d.drawString(txt, 410+translateX, 26+translateY);
			}
			txt=CommonMethods.spaceBefore(w.getWaybillNum(),6); g2d.drawString(txt, 425+translateX, 26+translateY); // 425
			txt="на";  g2d.drawString(txt, 470+translateX, 26+translateY);// 470
			txt=date2String.format(w.getWaybillDate());  g2d.drawString(txt, 490+translateX, 26+translateY);
			
				// The owner block is drawn only when transport, owner, owner name and building are
				// all present; a missing INN, postcode, street, house or phone becomes an empty
				// string instead.
				if (w.getTransport()!=null && w.getTransport().getOwner()!=null && w.getTransport().getOwner().getName()!=null && w.getTransport().getOwner().getBuilding()!=null) {
					// owner: name, INN, address, phone
				    
				    String[] temp = w.getTransport().getOwner().getName().split(" ", 3);
				    // The name is split on single spaces: words 0–1 on one line, the rest of the
				    // name on the next (empty for a name of one or two words).
				    txt= temp[0]+(temp.length>1 ? " "+temp[1] : "");
				    // Example: "ООО Автобусный парк номер" splits into "ООО", "Автобусный", "парк
				    // номер", giving "ООО Автобусный" on this line and "парк номер" on the next.
				    txt=CommonMethods.spaceAfter(txt,30); g2d.drawString(txt, 15+translateX, 54+translateY);
				    txt= temp.length>2 ? temp[2] : "";
				    txt=CommonMethods.spaceAfter(txt,30); g2d.drawString(txt, 15+translateX, 68+translateY);

					txt="";
					if (w.getTransport().getOwner().getInn()!=null) {
						txt=w.getTransport().getOwner().getInn();
					}
					txt= "ИНН "+CommonMethods.spaceAfter(txt,26);
					g2d.drawString(txt, 15+translateX, 82+translateY);


					String postcode="";
					if (w.getTransport().getOwner().getBuilding().getPostcode()!=null) {
						postcode=w.getTransport().getOwner().getBuilding().getPostcode();
					}
					
					String street="";
					if (w.getTransport().getOwner().getBuilding().getStreet()!=null) {
						street=w.getTransport().getOwner().getBuilding().getStreet();
					}
					
					String house="";
					if (w.getTransport().getOwner().getBuilding().getHouseNumber()!=null) {
						house=w.getTransport().getOwner().getBuilding().getHouseNumber();
					}
					// Example: postcode "123456", street "Мира", house "5" gives
					// "123456,ул.Мира,д.5"; empty parts leave the separators, as in ",ул.,д.".
					txt= postcode+",ул."+street+",д."+house;
					txt=CommonMethods.spaceAfter(txt,30);
					g2d.drawString(txt, 15+translateX, 96+translateY);
		    	   	
		    	   	txt="";
					if (w.getTransport().getOwner().getPhone()!=null) {
						txt= w.getTransport().getOwner().getPhone(); 
					}
					txt="тел. "+CommonMethods.spaceAfter(txt,25);
					g2d.drawString(txt, 15+translateX, 110+translateY);
		    	}
				
				
				// rect 0,1
				Shape rect = new java.awt.Rectangle(10+translateX, 42+translateY, 195, 75);
				// The 195 by 75 frame around the owner block is drawn even when the owner block
				// was skipped.
				g2d.draw(rect);
				
				// транспорт 0,2 
				if (w.getTransport()!=null && w.getTransport().getTransportType()!=null && w.getTransport().getTransportType().getDescription()!=null) {
					// Type description, registration number and garage number are each drawn only
					// when present; the "гос.№" label is always drawn.
					txt = w.getTransport().getTransportType().getDescription();  g2d.drawString(txt, 225+translateX, 40+translateY); 
				}
				txt="гос.№";  g2d.drawString(txt, 345+translateX, 40+translateY);
				if (w.getTransport()!=null  && w.getTransport().getRegNum()!=null) {
					txt = w.getTransport().getRegNum(); g2d.drawString(txt, 390+translateX, 40+translateY);
				}

				if (w.getTransport()!=null && w.getTransport().getGarageNum()!=null) {
					txt = w.getTransport().getGarageNum(); g2d.drawString(txt, 480+translateX, 40+translateY);
				}
				
				// маршрут с 0,3
		    	  Map<TextAttribute, Integer> fontAttributes = new HashMap<>();
		          fontAttributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		          // The underline stays on for the rest of the page: route name, shift header,
		          // shift lines, exit/return line and inspection line.
		          g2d.setFont(new Font("Consolas", Font.PLAIN, 11).deriveFont(fontAttributes));
		    	
				txt="";

				if (w.getWarrant1()!=null &&
						w.getWarrant1().getRouteSchedule()!=null &&
						w.getWarrant1().getRouteSchedule().getRoute()!=null &&
						w.getWarrant1().getRouteSchedule().getRoute().getName()!=null) {
					
					txt=w.getWarrant1().getRouteSchedule().getRoute().getName();
				}
				// The route comes only from the first warrant and is drawn even when empty.
				g2d.drawString(txt, 225+translateX, 54+translateY);
				
	       	  	g2d.drawString("СМЕНА ВРЕМЯ на МАРШР. ТАБ.  ВОДИТЕЛИ                   ", 225+translateX, 68+translateY);
	       	  	
	       	  	

				// These collect the park exit and return times shown below.
				Date startAt=null;
				Date endAt=null;
				
				// смены
				if (w.getWarrant1()!=null) {
					 if (w.getWarrant1().getStartAt()!=null) {
						 startAt=w.getWarrant1().getStartAt();
					 }
					 if (w.getWarrant1().getEndAt()!=null) {
						 endAt=w.getWarrant1().getEndAt();
					 }
					 
					 txt="1 см:";
					 txt+=CommonMethods.spaceAfter("",2);
					
					 // Example: route start 06:30 and end 14:00 give "06:30-14:00", padded to 15
					 // characters; if either time is missing, the column is blank.
					 txt+=CommonMethods.spaceAfter((w.getWarrant1().getStartAtRoute()!=null && w.getWarrant1().getEndAtRoute()!=null)?time2String.format(w.getWarrant1().getStartAtRoute())+"-"+time2String.format(w.getWarrant1().getEndAtRoute()):"",15);
					 // The driver column is filled only when tab number and full name are both
					 // present; the tab number is padded to 6 characters and followed by the name.
					 txt+=CommonMethods.spaceAfter((w.getWarrant1().getDriver()!=null 
							 && w.getWarrant1().getDriver().getTabNum()!=null 
							 && w.getWarrant1().getDriver().getFullName()!=null)?
							 CommonMethods.spaceAfter(w.getWarrant1().getDriver().getTabNum(),6)+w.getWarrant1().getDriver().getFullName():"",33);

					 g2d.drawString(txt, 225+translateX, 82+translateY);
				}

				if (w.getWarrant2()!=null) {
					 // The start time falls back to the second warrant only when the first gave
					 // none, while its end time overrides the first's. Example: warrant 1 runs
					 // 05:40–13:10 and warrant 2 runs 13:00–22:30, giving exit 05:40 and return
					 // 22:30.
					 if (startAt==null && w.getWarrant2().getStartAt()!=null) {
						 startAt=w.getWarrant2().getStartAt();
					 }
					 if (w.getWarrant2().getEndAt()!=null) {
						 endAt=w.getWarrant2().getEndAt();
					 }
					 
					 txt="2 см:";
					 txt+=CommonMethods.spaceAfter("",2);
					 
					 txt+=CommonMethods.spaceAfter((w.getWarrant2().getStartAtRoute()!=null && w.getWarrant2().getEndAtRoute()!=null)?time2String.format(w.getWarrant2().getStartAtRoute())+"-"+time2String.format(w.getWarrant2().getEndAtRoute()):"",15);
					 txt+=CommonMethods.spaceAfter((w.getWarrant2().getDriver()!=null 
							 && w.getWarrant2().getDriver().getTabNum()!=null 
							 && w.getWarrant2().getDriver().getFullName()!=null)?
							 CommonMethods.spaceAfter(w.getWarrant2().getDriver().getTabNum(),6)+w.getWarrant2().getDriver().getFullName():"",33);
					 g2d.drawString(txt, 225+translateX, 96+translateY);
				}

				//уч-ся смены
				if (startAt!=null && endAt!=null) {
					txt="выход из парка: "+time2String.format(startAt)+", возврат: "+time2String.format(endAt);
					
					// With both warrants these lines sit below both shift rows; with one warrant
					// they move up one 14-unit row.
					if (w.getWarrant1()!=null && w.getWarrant2()!=null) {
						g2d.drawString(txt, 225+translateX, 110+translateY);
						g2d.drawString("Предрейсовый осмотр ТС по адресу: г.Энск, ул.Примерная, д.1", 225+translateX, 124+translateY);
					} else {
					    g2d.drawString(txt, 225+translateX, 96+translateY);
					    g2d.drawString("Предрейсовый осмотр ТС по адресу: г.Энск, ул.Примерная, д.1", 225+translateX, 110+translateY);
					}
					
					
				}

				return PAGE_EXISTS; 
		}

}
