// Stand-in for XPopup (not served by any registry): only the members this project calls.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
