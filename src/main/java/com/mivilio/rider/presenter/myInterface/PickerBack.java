/*
 * Callbacks from pickers: the selected text with a flag or one to three indexes, a chosen time as
 * a long, and dismissal.
 */
package com.mivilio.rider.presenter.myInterface;

public interface PickerBack {

    void optionsBack(String str, int flag);

    void optionsBack(String str, int index0, int index1);

    void optionsBack(String str, int index0, int index1, int index2);

    void optionsTimeBack(long flag);

    void optionsTimeBack(long flag, int index);

    void optionDismiss(int index);
}
