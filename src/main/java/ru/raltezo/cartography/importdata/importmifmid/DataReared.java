/*
 * Parses one mid data line into a DataProperty and turns it into tags; the mif and mid files are
 * handed to the base class.
 */
package ru.raltezo.cartography.importdata.importmifmid;

import java.io.File;
import java.io.IOException;
import java.util.List;

import ru.raltezo.cartography.importdata.AbstractDataProperty;
import ru.raltezo.cartography.importdata.AbstractDataRearedOld;
import ru.branerix.ws.objects.cartography.Tag;

/**
 * считывает данные из файла mid, заменяет двойные кавычки для анализа, переводит строку в поле данных, записывает результат в список
 *
 */
public class DataReared extends AbstractDataRearedOld{
	
	public DataReared(File mif, File mid) throws IOException {
		super(mif, mid);
	}

	@Override
	public AbstractDataProperty getPropertyFromString(String s) {
		// A line with fewer than seven fields throws ArrayIndexOutOfBoundsException; double quotes
		// are stripped from all fields except positions 1 and 4, which are kept as they are.
		String[]ps = s.split(";");
		DataProperty p =  new DataProperty(
				ps[0].replaceAll("\"", ""), 
				ps[1], 
				ps[2].replaceAll("\"", ""), 
				ps[3].replaceAll("\"", ""), 
				ps[4], 
				ps[5].replaceAll("\"", ""), 
				ps[6].replaceAll("\"", "")
				);
		return p;
	}

	@Override
	public void setProperty(AbstractDataProperty dp, List<Tag> lwt) {
		// The cast assumes the property came from getPropertyFromString of this class.
		DataProperty p = (DataProperty)dp;
		Tag wt = new Tag();
		// Appends two tags in order, first the object number under sourcedb:number, then the
		// object name.
		wt.setKey("sourcedb:number");
		wt.setValue(p.getObjectNumber());
		lwt.add(wt);
		Tag wt2 = new Tag();
		wt2.setKey("ObjectName");
		wt2.setValue(p.getObjectName());
		lwt.add(wt2);		
	}

}
