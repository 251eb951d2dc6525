/*
 * Loads the alarm sound into a Clip when constructed and plays it over and over from a new
 * background thread on each playingAlarm call. The state sets the limit on plays: a positive state
 * allows up to 100000, otherwise number_of_repeats. setState may be called during play, and going
 * back to zero ends the loop once ten plays have passed.
 */
package ru.raltezo.common.core;

import data.sounds.ResourceInfo;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

public class PlayAlarm {

	static int number_of_repeats = 10;
	Clip clip = null;

	private int state = 0;
	private int maxc = number_of_repeats;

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

	public int getState() {
		return state;
	}

	public synchronized void setState(int state) {
		this.state = state;
		if (state > 0)
			maxc = 100000;
		else
			maxc = number_of_repeats;
	}

	private void createClip() {
		AudioInputStream ais;
		try {
			//зальем звуки
			ais = AudioSystem.getAudioInputStream(ResourceInfo.class.getResource(ResourceStrings.soundAlarm.trim()));
			clip = AudioSystem.getClip();
			clip.open(ais);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void playingAlarm() {
		Thread oThread = new Thread(new Runnable() {
			@Override
			public void run() {
				int k = 1;
				if (clip != null) {
					do {
						clip.setFramePosition(0);
						clip.start();
						try {
							// Microseconds divided by 1100 give milliseconds a little under the
							// clip length, so the clip restarts just before it would end: a
							// 2,200,000 µs clip waits 2000 ms.
							Thread.sleep(clip.getMicrosecondLength() / 1100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						k++;
					} while (k <= maxc && (getState() >= 1 || maxc <= number_of_repeats));
					clip.stop();
				}
			}
		});
		oThread.start();
	}

	public void clipStop() {
		if (clip != null)
			clip.close();
	}
}
