/*
 * A subclass of EditorObjectInJosm with no members of its own; all of its behaviour is inherited.
 */
package ru.raltezo.cartography.mapentrykey.editortags;

import ru.raltezo.cartography.common.EditorObjectInJosm;

public class EditorPrimitiveInJosm extends EditorObjectInJosm {
}
