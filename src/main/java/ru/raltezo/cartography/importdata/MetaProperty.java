/*
 * Reads a column layout from a text header, then turns delimited data lines into key/value tags.
 * The constructor sets the delimiter, the column names and a type for each column, which getValues
 * and setProperty then read by matching index.
 */
package ru.raltezo.cartography.importdata;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import ru.branerix.ws.objects.cartography.Tag;

public class MetaProperty {
	List<String> properties = new ArrayList<String>();
	List<Integer> types = new ArrayList<Integer>();
	String delimiter;
	static int NUMBER=0;
	static int TEXT=1;
	/**
	 * Skips to the "delimiter" line and keeps its second word without quotes, then reads as many
	 * "name type" lines as the "columns" line gives; a type containing "char", as in Char(20),
	 * marks TEXT, anything else NUMBER.
	 */
	public MetaProperty(BufferedReader reader){
		try {
			String line = reader.readLine();
			while (!line.toLowerCase().startsWith("delimiter"))
				line = reader.readLine();
			String []strs = line.split(" ");
			delimiter = strs[1].replaceAll("\"", "");
			while (!line.toLowerCase().startsWith("columns"))
				line = reader.readLine();
			strs = line.split(" ");
			Integer j = Integer.parseInt(strs[1]);
			for (int i=0 ; i<j ; i++){
				line = reader.readLine().trim();
				strs = line.split(" ");
				properties.add(strs[0]);
				if (strs[1].toLowerCase().contains("char"))
					types.add(TEXT);
				else
					types.add(NUMBER);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public List<String> getValues(String line){
		// A one-character delimiter such as "|" or "." is matched literally, and not inside a
		// quoted value.
		String parts[] = line.split((delimiter.length()==1 ? Pattern.quote(delimiter) : delimiter)+"(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)");
		List<String> values = new ArrayList<String>();
		for (int i=0 ; i<properties.size(); i++)
			if(parts.length>i) {
				if (types.get(i) == TEXT)
					values.add(parts[i].replaceAll("\"", ""));
				else
					values.add(parts[i]);
			}
			else values.add("");
		return values;
	}
	public void setProperty(List<Tag> tags, List<?> values) {
		for (int i=0 ; i<properties.size(); i++) {
			Tag tag  = new Tag();
			tag.setKey(properties.get(i));
			tag.setValue((String) values.get(i));
			tags.add(tag);
		}
	}
	public List<?> getProperties() {
		return properties;
	}
}
