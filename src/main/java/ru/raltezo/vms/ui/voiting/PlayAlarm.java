/*
 * Loads one alarm sound into a Clip at construction and replays it on a background thread. It
 * plays either a fixed number of times or effectively nonstop. The sound comes from the folder in
 * the path.resource property when that is set, or otherwise from the classpath under /data. The
 * playing thread reads the repeat limit maxc, which setState changes, and clipStop closes the
 * clip.
 */
package ru.raltezo.vms.ui.voiting;

import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.common.SysProperties;

public class PlayAlarm {

	/**
	 * The default repeat limit, which playingAlarm also uses to tell nonstop mode from normal
	 * mode.
	 */
	static int number_of_repeats = 10;
	Clip clip = null;
	public static String svgPrefix = "";
	public static String prefix = "/data";

	static {
		String cacheDataFolder = SysProperties.getProperty("path.resource",
				"");
		// A non-blank folder gets a trailing separator so the file name can be appended; a blank
		// folder leaves svgPrefix empty, which makes createClip load from the classpath.
		if (!cacheDataFolder.trim().equals("")) {
			cacheDataFolder += File.separator;
		}
		svgPrefix = cacheDataFolder;
	}

	public PlayAlarm() {
		createClip();
	}

	public PlayAlarm(boolean nonStop) {
		this();
		if (nonStop)
			setState(1);
		else
			setState(0);
	}


	private int state = 0;
	private int maxc = number_of_repeats;

	public int getState() {
		return state;
	}
	
	/**
	 * Any positive state raises the limit to 100000 plays, and zero or a negative state restores
	 * number_of_repeats.
	 */
	public synchronized void setState(int state)
	{
		this.state = state;
		if(state > 0)
			maxc = 100000;
		else 
			maxc = number_of_repeats;

	}
	
	
	private void createClip() {

		try {
			File file = null;
			AudioInputStream ais = null;
			if (svgPrefix.equals("")) {
				ais = AudioSystem.getAudioInputStream(getClass().getResource(prefix+ResourceStrings.soundAlarm.trim()));
			} else {
				file = new File(svgPrefix + ResourceStrings.soundAlarm.trim());
				ais = AudioSystem.getAudioInputStream(file);
			}
			clip = AudioSystem.getClip();
			clip.open(ais);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	public void playingAlarm(){

		new Thread(new Runnable() {
			@Override
			public void run() {
				int k = 1;
				if (clip != null) {
					do {
					clip.setFramePosition(0);
					clip.start();
					try {
						// Dividing microseconds by 1100 rather than 1000 sleeps for about 91% of
						// the clip. For example, a 2,200,000 µs clip sleeps 2000 ms before it
						// restarts from frame 0.
						Thread.sleep(clip.getMicrosecondLength() / 1100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					k++;
						// k starts at 1, so normal mode ends after 10 plays; the loop also ends if
						// state falls below 1 while the nonstop limit is still set.
						if (k > maxc || (getState() < 1 && maxc > number_of_repeats))
							break;

					} while (true);
					clip.stop();
				}
			}
		}).start();
	}

	/**
	 * Closes the clip, and this instance never reopens it.
	 */
	public void clipStop() {
		
		
		if (clip != null)
			clip.close();
	}

}
