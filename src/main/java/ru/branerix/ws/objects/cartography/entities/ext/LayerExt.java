/*
 * Extends the layer entity with three extra values: a list of layer tags, a list of data source
 * tags and an Integer index. Each is stored exactly as given and is null until its setter runs.
 */
package ru.branerix.ws.objects.cartography.entities.ext;

import java.util.List;

import ru.branerix.ws.objects.cartography.entities.DataSourceTag;
import ru.branerix.ws.objects.cartography.entities.Layer;
import ru.branerix.ws.objects.cartography.entities.LayerTag;

public class LayerExt extends Layer {

	private static final long serialVersionUID = -5777851736583960001L;

	/**
	 * Layer-level tags, kept apart from the data source tags below.
	 */
	List<LayerTag> paramTags;

	public List<LayerTag> getParamTags() {
		return paramTags;
	}

	public void setParamTags(List<LayerTag> paramTags) {
		this.paramTags = paramTags;
	}

	List<DataSourceTag> dsTags;

	public List<DataSourceTag> getDsTags() {
		return dsTags;
	}

	public void setDsTags(List<DataSourceTag> dsTags) {
		this.dsTags = dsTags;
	}

	/**
	 * Boxed, so it is null rather than 0 while unset.
	 */
	private Integer index;

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}
	

}
