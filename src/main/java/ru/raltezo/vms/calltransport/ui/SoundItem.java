/*
 * Holds one recorded sound note for list display and playback. PlayNote uses the file name and
 * date to build the download URL and the cache path. ListViewerSoundItem uses the whole item as
 * the selected note of a track. The annotated getters supply list columns; their order values
 * interleave date 5, source phone 10, source name 15, destination phone 20 and destination name
 * 25.
 */
package ru.raltezo.vms.calltransport.ui;

import java.util.Date;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;

@ListView(views={@View(title="")})
public class SoundItem  {
	private double lat;
	private double lon;
	// Attached record, set only through setData.
	private AbstractNDData data;
	// Plain stored number, set through setIndex.
	private int index;
	// Path relative to the server root; PlayNote appends it to both the URL and the cache folder.
	private String filename;
	// Sets the yyyyMMdd cache subfolder, so it must be non-null before PlayNote builds a path.
	private Date date;
	private String destName;
	private String srcName;
	
	public double getLat() {
		return lat;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public double getLon() {
		return lon;
	}
	public void setLon(double lon) {
		this.lon = lon;
	}
	public AbstractNDData getData() {
		return data;
	}
	public void setData(AbstractNDData data) {
		this.data = data;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	
	@ListField(fields={@Field(title="Дата", order=5)})
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}

	@ListField(fields={@Field(title="< Телефон", order=10)})
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}

	@ListField(fields={@Field(title="> Телефон", order=20)})
	public String getDest() {
		return dest;
	}
	public void setDest(String dest) {
		this.dest = dest;
	}
	
	@ListField(fields={@Field(title="> Абонент", order=25)})
	public String getDestName() {
		return destName;
	}
	public void setDestName(String destName) {
		this.destName = destName;
	}
	
	@ListField(fields={@Field(title="< Абонент", order=15)})
	public String getSrcName() {
		return srcName;
	}
	public void setSrcName(String srcName) {
		this.srcName = srcName;
	}
	// Selection flag with package access, false until set.
	boolean select = false;
	private String source;
	private String dest;
	
	
	public boolean isSelect() {
		return select;
	}
	public void setSelect(boolean select) {
		this.select = select;
	}
	// Sets only the file name, date and the two phone numbers; names, position, index and data
	// stay unset until their setters are called.
	public SoundItem(String filename, Date date,  String source, String dest){
		this.filename = filename;
		this.date = date;

		this.source = source;
		this.dest = dest;
	}
	
}
