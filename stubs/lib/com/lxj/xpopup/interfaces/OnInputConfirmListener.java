// Stand-in for XPopup: confirm button of asInputConfirm, with the text typed.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
