/*
 * Warms up UI panels in the background. For each of the first few statistic entries it loads the
 * class by name and tries to build an instance through a public no-argument constructor. It then
 * asks the shared UIFactory to create a panel for that class. The statistic list and the factory
 * come from the constructor and are only read.
 */
package ru.raltezo.common.client.application;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

import ru.branerix.beanviewer.core.PropertyManager;
import ru.branerix.beanviewer.core.UIFactory;

/**
 * Прогрев классов для оперативности
 */
public class CacheInterface implements Runnable {
	ArrayList<PropertyManager.StatisticEntry> statistic;
	UIFactory factory;
	
	public CacheInterface(ArrayList<PropertyManager.StatisticEntry> statistic, UIFactory factory){
		this.statistic = statistic;
		this.factory = factory;
	}

//---- Основные методы
	
	@Override
	public void run() {
		int index = 0;

		// Entries are taken in list order, so the first entries are the ones warmed.
		for(PropertyManager.StatisticEntry se: statistic){
			// Checking the interrupt flag before each entry lets the owning thread stop the
			// warm-up between panels.
			if(Thread.interrupted()) break;
			try{
				index++;
				// An unknown class name is caught below and skipped, but the counter has already
				// been raised for it.
				Class cls = Class.forName(se.getKey());
				Object instance = null;
				// The first public no-argument constructor that succeeds supplies the instance; if
				// none does, the panel is built with a null instance.
				for(Constructor constructor: cls.getConstructors()){
					if(constructor.getParameterTypes().length == 0){
						try {
							instance = constructor.newInstance();
							break;
						} catch (Exception e2) {
						}
					}
				}
				// Any exception from createPanel other than ClassNotFoundException leaves run and
				// ends the warm-up.
				factory.createPanel(cls, cls, instance, null, se.getKeyView()); //без действий, чтобы не кэшировать данные
			} catch (ClassNotFoundException e2) {
			}
			
			// The counter is raised twice per entry, so the check sees 1, 3, 5, 7, 9 and then 11,
			// which breaks: at most six entries are processed.
			if(index++ > 10) break;
		}
	}

}
