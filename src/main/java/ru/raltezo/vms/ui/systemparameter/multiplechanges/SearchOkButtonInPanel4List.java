/*
 * Icon-only, in-panel form of the list search OK action: it applies the filter the same way, but
 * its empty close keeps the panel open.
 */
package ru.raltezo.vms.ui.systemparameter.multiplechanges;

import ru.raltezo.common.core.ResourceStrings;

public class SearchOkButtonInPanel4List extends SearchOkButton4List {

  @Override
  public void close() {}

  @Override
  public String getHint() {
    return "Применить фильтр";
  }

  @Override
  public String getName() {
    return null;
  }

  @Override
  public String getIcon() {
    return ResourceStrings.btFilterApply;
  }

}
