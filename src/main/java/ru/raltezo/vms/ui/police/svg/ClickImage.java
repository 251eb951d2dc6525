/*
 * Callback that receives the id an IconOnMap binds to its SVG event listener.
 */
package ru.raltezo.vms.ui.police.svg;

public interface ClickImage {
	void select(Long id);
}
