// Stand-in for Android-PickerView: an option item that names the text its wheel shows.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
