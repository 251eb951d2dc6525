/*
 * Swing label that shows a fixed number of text lines, with the newest line added at the bottom.
 * Lines too wide for the label scroll one character per tick. A background thread queues screen()
 * on the event thread every 400–599 ms, and screen() renders the visible part of each line and
 * then advances its scroll position.
 */
package ru.raltezo.vms.ui.routesshow.tablo;

import java.awt.Color;
import java.awt.FontMetrics;
import java.util.Arrays;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class InformationPanel extends JLabel {
	private static final long serialVersionUID = -7070569836887401310L;

	private static class Line {
		public String line;
		public int pos = 0;
	}
	
	private int lines;
	private Line[] text;
	
	public InformationPanel(int num, int lines) {
		super();
		this.lines = lines;
		text = new Line[lines];
		
		this.setBorder(BorderFactory.createLineBorder(Color.black));
		
		setFont(getFont().deriveFont(8f));
		setToolTipText("Панель "+num);
		
		new Thread(() -> {
			while (true) {
				SwingUtilities.invokeLater(this::screen);
				
				try {
					Thread.sleep(400 + ThreadLocalRandom.current().nextInt(200));
				} catch (Exception e) {
					e.printStackTrace();
				}				
			}
		}).start();
	}
	
	/**
	 * Drops the top line and moves the rest up by one.
	 */
	public void addInfo(String info) {
		for (int i = 1; i < lines; i++)
			text[i-1] = text [i];
		text[lines-1] = new Line();
		text[lines-1].line = info;
	}
		
	public void screen() {
		FontMetrics m = getFontMetrics(getFont());
		setText (Arrays.stream(text).map(s -> { 
			String ret = ""; 
			if (s != null) {
				ret = s.line.substring(s.pos);
				// Trims characters from the end until the text fits within the width minus 2
				// pixels for the border.
				while (m.stringWidth(ret) > getWidth() - 2 && ret.length() != 0)
					ret = ret.substring(0, ret.length()-1);
			}
			return ret;
		}).collect (Collectors.joining ("<br>", "<html>", "</html>")));	
		for (int i = 0; i < lines; i++)
			if (text[i] != null) {
				text[i].pos++;
				// The position resets once it passes the last character, and stays at 0 for any
				// line that fits the label.
				if (text[i].pos > text[i].line.length() - 1 || (m.stringWidth(text[i].line) < getSize().getWidth()))
					text[i].pos = 0;
			}
	}
}
