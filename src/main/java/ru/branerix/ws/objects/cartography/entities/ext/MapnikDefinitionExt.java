/*
 * Extends the Mapnik definition entity with its tags, a list of font sets and a list of layers.
 * For each of the two lists, a create method and an edit method build a FontSetExtended or
 * LayerExtended wrapper, either fresh or around an existing entry. The lists are read only by
 * reference: neither create nor edit method adds to or changes them.
 */
package ru.branerix.ws.objects.cartography.entities.ext;

import java.util.List;

import ru.raltezo.cartography.mapnik.fontset.FontSetExtended;
import ru.raltezo.cartography.mapnik.layer.LayerExtended;
import ru.branerix.ws.objects.cartography.entities.MapnikDefinition;
import ru.branerix.ws.objects.cartography.entities.MapnikDefinitionTag;

public class MapnikDefinitionExt extends MapnikDefinition {

	private static final long serialVersionUID = -4903583231489697107L;

	List<MapnikDefinitionTag> paramTags;

	public List<MapnikDefinitionTag> getParamTags() {
		return paramTags;
	}

	public void setParamTags(List<MapnikDefinitionTag> paramTags) {
		this.paramTags = paramTags;
	}

	List<FontSetExt> fontsetsList;

	public List<FontSetExt> getFontsetsList() {
		return fontsetsList;
	}

	public void setFontsetsList(List<FontSetExt> fontsetsList) {
		this.fontsetsList = fontsetsList;
	}

	/**
	 * The cast picks the constructor overload that takes a FontSetExt, which then receives null.
	 */
	public FontSetExtended createFontsetsList() {
		return new FontSetExtended((FontSetExt) null);

	}
	public FontSetExtended editFontsetsList(FontSetExt fontsetExt) {
		return new FontSetExtended(fontsetExt);

	}

	List<LayerExt> layersList;

	public List<LayerExt> getLayersList() {
		return layersList;
	}

	public void setLayersList(List<LayerExt> layersList) {
		this.layersList = layersList;
	}

	/**
	 * Passes one more than the current layer count, or 1 when the list is unset; with three layers
	 * it passes 4. The list itself is not modified.
	 */
	public LayerExtended createLayersList() {
		return new LayerExtended(layersList == null ? 1 : layersList.size() + 1);

	}
	/**
	 * Wraps the given layer object and does not look it up in layersList.
	 */
	public LayerExtended editLayersList(LayerExt layerExt) {
		return new LayerExtended(layerExt);

	}
	

}
