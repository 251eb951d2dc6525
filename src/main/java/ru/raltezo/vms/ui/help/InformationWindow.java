/*
 * Builds and shows a Swing help window for a lookup key. getInfo fetches the first background-info
 * record matching the key and passes its description to calcText. calcText replaces "_p_<id>"
 * placeholders with values read by reflection from the caller's objects, formats "_tel_" phone
 * numbers, and records colored spans and call buttons in instance maps. getInfo then inserts the
 * text into a styled document and applies those spans and buttons, so calcText must run before
 * them. The same fields are reused on every call, and calcText clears them first.
 */
package ru.raltezo.vms.ui.help;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

import ru.raltezo.common.core.CommonMethods;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.vms.calltransport.SystemCall;
import ru.branerix.client.soap.proxy.vms.BackgroundInfoWSProxy;
import ru.branerix.client.soap.proxy.vms.ReferenceFieldsWSProxy;
import ru.branerix.client.soap.proxy.vms.WindowTypeWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.BackgroundInfoSearchCriteria;
import ru.branerix.ws.objects.vms.ReferenceFieldsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.BackgroundInfo;
import ru.branerix.ws.objects.vms.entities.ReferenceFields;
import ru.branerix.ws.objects.vms.entities.WindowType;

/**
 * Each keyed instance shows its window during construction.
 */
public class InformationWindow {

	/**
	 * setKey changes only this field; it does not requery or redraw a window that is already
	 * shown.
	 */
	String key;
	/**
	 * The proxy and criteria are shared across calls, and getInfo overwrites the criteria key each
	 * time.
	 */
	BackgroundInfoWSProxy proxy = (BackgroundInfoWSProxy) CurrentProxyFactory.getProxy(BackgroundInfo.class);
	BackgroundInfoSearchCriteria scBackgroundInfo = new BackgroundInfoSearchCriteria();
	
	WindowTypeWSProxy windowTypeWSProxy = (WindowTypeWSProxy) CurrentProxyFactory.getProxy(WindowType.class);
	
	ReferenceFieldsWSProxy referenceFieldsWSProxy = (ReferenceFieldsWSProxy)CurrentProxyFactory.getProxy(ReferenceFields.class);
	/**
	 * Its id list is replaced on each reference-field lookup in calcText.
	 */
	ReferenceFieldsSearchCriteria scReferenceFields = new ReferenceFieldsSearchCriteria();

	/**
	 * Maps a field color to its style, with one entry per distinct color, including null.
	 */
	HashMap<Integer, Style> mapStyle = new HashMap<Integer, Style>();
	/**
	 * Caches each placeholder token, such as "_p_7", to its reference field so each id is queried
	 * once per text.
	 */
	HashMap<String, ReferenceFields> mapFields = new HashMap<String, ReferenceFields>();
	HashMap<String, String> mapValue = new HashMap<String, String>();
	/**
	 * Spans to recolor, as offsets into the text that calcText returns.
	 */
	List<Data> datas = new ArrayList<InformationWindow.Data>();
	/**
	 * Maps a text offset to the call button inserted there.
	 */
	HashMap<Integer, JButton> mapButton = new HashMap<Integer, JButton>();

	
	/**
	 * Prefixes that, when found in the ten characters before a placeholder, widen its colored
	 * span; holds only "_tel_".
	 */
	static List<String> template = new ArrayList<>();
	
	static {
		template.add("_tel_");
	}
	
	
	/**
	 * Queries nothing and shows no window; it only sets the key.
	 */
	public InformationWindow() {
		super();
		key = "<??????????????????>";
	}

	/**
	 * Passes no objects, so every placeholder that resolves gets an empty value.
	 */
	public InformationWindow(String key) {
		this();
		this.key = key;
		getInfo(key);
	}
	
	public InformationWindow(String key, Object... objects) {
		this();
		this.key = key;
		getInfo(key, objects);
	}
	
	
	/**
	 * The first search result supplies the title and description. With no result, the window shows
	 * a message containing the key instead, and a null key fails at trim.
	 */
	@SuppressWarnings("rawtypes")
	private void getInfo(String key, Object... objects){
		
		scBackgroundInfo.setKey("*"+key.trim()+"*");
		SearchResultList sr = proxy.getList(InitializedVariable.context, scBackgroundInfo);
		BackgroundInfo bi = null;
		String title = " Не определена справочная информация! ";
		String txt = "";
		if (!sr.isEmpty()) {
			bi = (BackgroundInfo) sr.getObjList()[0];
			title = bi.getTitle();
		}
		else{
			WindowType type = (WindowType) CommonMethods.checkDirectories("Error",windowTypeWSProxy,"");
		}
		JFrame f = new JFrame(title);
		
     // Create a styles  
		StyleContext sc = new StyleContext();  
		DefaultStyledDocument doc = new DefaultStyledDocument(sc);    
        JTextPane pane = new JTextPane(doc);
        Style defaultStyle = sc.getStyle(StyleContext.DEFAULT_STYLE);  

        // Main style  
        Style mainStyle = sc.addStyle("MainStyle", defaultStyle);  
        StyleConstants.setLeftIndent(mainStyle, 16);  
        StyleConstants.setRightIndent(mainStyle, 16);  
        StyleConstants.setFirstLineIndent(mainStyle, 16);  
        StyleConstants.setFontFamily(mainStyle, "serif");  
        StyleConstants.setFontSize(mainStyle, 12);  
        StyleConstants.setBackground(mainStyle, Color.decode(ResourceStrings.clLightGreen));
        // Heading2 style  
        Style heading2Style = sc.addStyle("Heading2", null);  
        StyleConstants.setLeftIndent(heading2Style, 8);  
        StyleConstants.setFirstLineIndent(heading2Style, 0);  
        StyleConstants.setFontFamily(heading2Style, "serif");  
        StyleConstants.setFontSize(heading2Style, 16);  
        StyleConstants.setBackground(heading2Style, Color.decode(ResourceStrings.clLightGreen));
        StyleConstants.setForeground(heading2Style, Color.red);  
        StyleConstants.setBold(heading2Style, true);  
        
        try {
        	// Set on the still-empty document so the inserted text, added with null attributes,
        	// takes the main paragraph style.
        	doc.setLogicalStyle(0, mainStyle);
        	txt  = 	(bi==null)?new StringBuilder(" Не определена информация для ключа \n ").append(key).toString():calcText(bi.getDescription(),objects,sc);
        	doc.insertString(0, txt , null);
        	// Each span's color picks its style from mapStyle, which calcText filled for the same
        	// colors.
        	for (int i = 0; i < datas.size(); i++) {
        		doc.setCharacterAttributes(datas.get(i).getOffset(), datas.get(i).getLength(), mapStyle.get(datas.get(i).getColor()), false);
			}
        	// Covers only the paragraph holding offset 0, so only the first line becomes the red
        	// heading.
        	doc.setParagraphAttributes(0, 1, heading2Style, false);
        	// Buttons are added after the text so their offsets already exist; each inserted
        	// component takes up one document position.
        	if (mapButton.size()>0) {
        		for (Integer i : mapButton.keySet()) {
        			pane.setCaretPosition(i);
        			pane.insertComponent(mapButton.get(i));
					
				}
			}
        } catch (BadLocationException e) {
        }
		
        // The window size comes from the widest line and the count of newlines in the plain text.
        int maxLength = 0;
        int countRow = 0;
        int len = 0;
        char[] bb = txt.toCharArray();
        for (int i = 0; i < bb.length; i++) {
			if (bb[i] != '\n')
				len++;
			else{
				countRow++;
				if (maxLength < len) {
					maxLength = len;
				}
				len = 0;
			}
		}
        // The last line counts too, though no newline ends it.
        maxLength = Math.max(maxLength, len);
        f.getContentPane().add(new JScrollPane(pane));
		// For "ab\ncdef", countRow is 1 and maxLength is 4, so the frame is 45 by 60 pixels.
		f.setSize(((maxLength+1)*9),((countRow+1)*30));
		f.setVisible(true);
		
	}
	
	/**
	 * Strips the 5-character prefix, then formats 11 digits, or 12 with a leading "+". Example:
	 * "_tel_81234567890" gives " 8(123)456-78-90" and "_tel_+71234567890" gives "
	 * +7(123)456-78-90". Anything shorter (under 11 characters after the prefix, or under 12 with
	 * "+") is returned unformatted.
	 */
	private static String conversionTel(String tel) {
		String rez = tel.substring(5);
		int i = 0;
		if (rez.length() < (rez.startsWith("+") ? 12 : 11)) return rez; 
		// A leading "+" shifts every slice one place to the right.
		if (rez.substring(0,1).equals("+")) i=1;
		String rezult = 
			" "+rez.substring(0, 1+i)+
			"("+rez.substring(1+i, 4+i)+
			")"+rez.substring(4+i, 7+i)+
			"-"+rez.substring(7+i,9+i)+
			"-"+rez.substring(9+i, 11+i);
		return rezult;
	}
	
	
	/**
	 * Removes ordinary spaces (code point 32) and no-break spaces (160), so "8 912" becomes
	 * "8912".
	 */
	private String killSpace(String str){
		String rez = "";
		for (int i = 0; i < str.length(); i++) {
			if ((str.codePointAt(i)!=160) && (str.codePointAt(i)!=32)) {
				rez=rez.concat(str.substring(i, i+1));
			}
		}
		return rez;
	}
	
	/**
	 * The listener calls with the number it captured when the button was built.
	 */
	private JButton createButtonCall(final String tel){
		JButton buttoncall = new JButton(new ImageIcon(getClass().getResource(SystemCall.CallAction)));
		buttoncall.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				SystemCall.call(null, tel);
			}
		} );
		return buttoncall;
	}
	

	/**
	 * The result is the display text; datas, mapStyle and mapButton are filled as side effects for
	 * getInfo.
	 */
	@SuppressWarnings("rawtypes")
	private String calcText(String description, Object[] objects, StyleContext sc){
		// Clearing keeps a reused instance from carrying spans or buttons from an earlier text.
		datas.clear();
		mapStyle.clear();
		mapFields.clear();
		mapValue.clear();
		mapButton.clear();
		ReferenceFields rf;
		String fi,val;
		int k=0;
		int k1;
		do {
			// Placeholders have the form "_p_<id>" and need a space after them. The loop stops at
			// the first one with no space after it.
			k1 = description.indexOf("_p_", k);
			if (k1 < 0) {
				break;
			}
			k=description.indexOf(" ", k1);
			if (k < 0) {
				break;
			}
			// The placeholder ends where the digits of its id end, so a comma or line break
			// before the space stays in the text; one with no digits is left as it is.
			fi = description.substring(k1,k).trim().replaceFirst("(?s)(_p_\\d*).*", "$1");
			// In a do-while loop, continue jumps to the condition; k is then the space's index, so
			// the search resumes after this token.
			if (fi.length() == 3) {
				continue;
			}
			rf = mapFields.get(fi);
			if (rf == null) {
				// field id follows the "_p_" prefix
				Long idFi = Long.valueOf(fi.substring(3));
				scReferenceFields.setIdList(new Long[]{idFi});
				SearchResultList sr = referenceFieldsWSProxy.getList(InitializedVariable.context, scReferenceFields);
				if(!sr.isEmpty()){
					rf = (ReferenceFields) sr.getObjList()[0];
					mapFields.put(fi, rf);
					// Style objects are created once per color, not once per placeholder.
					if(mapStyle.get(rf.getColor())==null){
						mapStyle.put(rf.getColor(), createStyle(rf.getColor(), sc));
					}
				}
				else{
					// An unknown id leaves its placeholder in the text with no span.
					continue;
				}
			}
				val = mapValue.get(fi);
				if (val == null) {
					val = findValue(fi, objects);
					mapValue.put(fi, val);
				}
				// Example: in "Phone _p_7 here" with value "123", k1 is 6, the text becomes "Phone
				// 123 here", the span is (6, 3), and the next search starts at 10.
				int bk=k1-10;
				if (bk<0) {
					bk=0;
				}
				Data dt = calcPlaceAnd(k1, description.substring(bk, k1), val.length(), rf.getColor());
				// The token holds only "_p_" and digits, so as a regex it matches itself
				// literally; it replaces the first match anywhere in the text.
				description = description.replaceFirst(fi, val);
				// The search goes on after the value and the character that follows it (a space or a
				// mark), in the text as it is now.
				k = k1 + val.length() + 1;
				datas.add(dt);
				
		} while (k > 0);
		
		k=0;
		do {
			k1 = description.indexOf("_tel_", k);
			if (k1 < 0) {
				return description;
			}
			k=description.indexOf(" ", k1);
			if (k < 0) {
				return description;
			}
			String tel = killSpace(description.substring(k1,k).trim());
			// More than ten characters means at least six follow the "_tel_" prefix. The button is
			// keyed at the prefix's offset, where the formatted number begins after replacement.
			if (tel.length() > 10) {
				mapButton.put(k1, createButtonCall(tel.substring(5)));
			}
			String tel0 = conversionTel(tel);
			// The search goes on after the number as shown and its closing space.
			k = k1 + tel0.length() + 1;
			// Escaping makes the pattern match a literal "+", and in the replacement "\+" yields a
			// plain "+".
			tel=tel.replaceAll("\\+", "\\\\+");
			tel0=tel0.replaceAll("\\+", "\\\\+");
			description = description.replaceFirst(tel, tel0);
		} while (k > 0);
		return description;

	}

	/**
	 * Example: for "_tel__p_3" with an 11-character value, k1 is 5 and str contains "_tel_",
	 * giving Data(0, 16, color), so the prefix is colored too.
	 */
	private Data calcPlaceAnd(int k1, String str, int length, Integer color) {
		Data rez = new Data(k1, length, color);
		if (str == null || str.trim().equals("")) {
			return rez;
		}
		for (int i = 0; i < template.size(); i++) {
			if(str.indexOf(template.get(i)) > -1){
				int newK1 = k1-template.get(i).length();
				if (newK1<0) {
					newK1 = 0;
				}
				if (template.get(i).equals("_tel_")) {
					length = length+5;
				}
				rez = new Data(newK1, length, color);
				break;
			}
		}
		return rez;
	}
	
	/**
	 * Gives the same shifted offset as calcPlaceAnd, with no length or color.
	 */
	private int calcPlace(int k1, String str) {
		int rez = k1;
		if (str == null || str.trim().equals("")) {
			return rez;
		}
		for (int i = 0; i < template.size(); i++) {
			if(str.indexOf(template.get(i)) > -1){
				rez=k1-template.get(i).length();
				if (rez<0) {
					rez = 0;
				}
				break;
			}
		}
		return rez;
	}
	

	@SuppressWarnings("rawtypes")
	private String findValue(String fi, Object[] objects) {
		if (mapFields.get(fi)==null) {
			return "";
		}
		ReferenceFields rf = mapFields.get(fi);
		if (rf.getMeta()==null || rf.getMeta().getClassName() == null ||  rf.getMeta().getClassName().trim().equals("")) {
			return "";
		}
		
		String className = rf.getMeta().getClassName();
		String val ="";
		for (int i = 0; i < objects.length; i++) {
			Object obj = objects[i];
			if (obj == null) continue;
			String objName = obj.getClass().getName();
			if (className.equals(objName)) {
				val = calcValue(rf,obj);
				break;
			}
		}
		
		return val;
	}

	@SuppressWarnings("unchecked")
	private String calcValue(ReferenceFields rf, Object obj) {
		try {
			String name = rf.getFieldMeta().getName();
			Method methodND = obj.getClass().getMethod("get"+name.substring(0, 1).toUpperCase()+name.substring(1));
			Object val = methodND.invoke(obj);
			if (val instanceof String) {
				return (String) val;
			}
			else if (val instanceof Date) {
				return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format((Date)val);
			}
			else{
				return "";
			}
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * new Color(int) reads the low 24 bits as opaque RGB, so 0xFF0000 is red. Each call adds a
	 * style under the same name, and mapStyle keeps the returned object.
	 */
	private Style createStyle(Integer color, StyleContext sc){
        // One of the styles sets the font family and foreground color.
		Color colText; 
		if (color==null) {
			colText = Color.decode(ResourceStrings.clRed);
		}
		else{
			colText = new Color(color);
		}
        Style cwStyle = sc.addStyle("ConstantWidth", null);  
        StyleConstants.setFontFamily(cwStyle, "monospaced");  
        StyleConstants.setForeground(cwStyle, colText); 
		return cwStyle;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * A span of the final text, with its color as the key into mapStyle.
	 */
	public class Data{
		
		int offset;
		int length;
		Integer color;
		
		public Data(int offset, int length, Integer color) {
			this.offset = offset;
			this.length = length;
			this.color = color;
		}

		public int getOffset() {
			return offset;
		}

		public void setOffset(int offset) {
			this.offset = offset;
		}

		public int getLength() {
			return length;
		}

		public void setLength(int length) {
			this.length = length;
		}

		public Integer getColor() {
			return color;
		}

		public void setColor(Integer color) {
			this.color = color;
		}
		
		
	}

	/**
	 * The five-character prefix "_call" is cut, leaving ":80000000000" (12 characters, no "+"),
	 * which prints " :(800)000-00-00".
	 */
	public static void main(String[] args) {
		String tel = "_call:80000000000";
		System.out.println(conversionTel(tel));
	}
}
