/*
 * Holds the options for one picker dialog: the title, the string grid in data, the selected
 * strings, button labels, and the colors, sizes and font names for the wheel, buttons and toolbar.
 * DataPickerModule fills it from JSON through Gson. The Parcelable members write and read every
 * field in one fixed order so the options can move through a Parcel.
 */
package com.jalmeren.datapicker.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PickerOptionsData implements Parcelable {
  public String title;
  /**
   * Has no typed Parcel writer, so it goes through writeSerializable; Java arrays of Strings are
   * Serializable.
   */
  public String[][] data;
  public String[] selected;

  public String confirmButtonTitle;
  public String cancelButtonTitle;

  // Picker
  public int pickerBackgroundColor;
  /**
   * Colors and sizes are plain ints taken from JSON, and any key absent from the JSON leaves its
   * field at 0.
   */
  public int pickerFontColor;
  public int pickerFontSize;
  public String pickerFont;
  public int pickerSelectedFontColor;
  public int pickerSelectionDivider;

  public String pickerBtnFont;
  public int pickerCancelBtnColor;
  public int pickerConfirmBtnColor;
  public int pickerBtnFontSize;

  public int pickerToolBarBackgroundColor;
  public int pickerTitleColor;
  public int pickerTitleFontSize;
  public String pickerTitleFont;
  public int pickerTitleDividerColor;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order here must match the read order in the parcel constructor field by field.
    // pickerFontSize comes before pickerFontColor, and the confirm button color before the cancel
    // one, unlike the declaration order. Changing one side only would load a size into a color.
    dest.writeSerializable(this.data);
    // A null selected array is written as a length of -1, so createStringArray gives null again on
    // read.
    dest.writeStringArray(this.selected);
    dest.writeString(this.title);
    dest.writeString(this.confirmButtonTitle);
    dest.writeString(this.cancelButtonTitle);
    dest.writeInt(this.pickerBackgroundColor);
    dest.writeInt(this.pickerFontSize);
    dest.writeInt(this.pickerFontColor);
    dest.writeInt(this.pickerSelectedFontColor);
    dest.writeInt(this.pickerSelectionDivider);
    dest.writeString(this.pickerFont);
    dest.writeString(this.pickerBtnFont);
    dest.writeInt(this.pickerConfirmBtnColor);
    dest.writeInt(this.pickerCancelBtnColor);
    dest.writeInt(this.pickerBtnFontSize);
    dest.writeInt(this.pickerToolBarBackgroundColor);
    dest.writeInt(this.pickerTitleColor);
    dest.writeInt(this.pickerTitleFontSize);
    dest.writeString(this.pickerTitleFont);
    dest.writeInt(this.pickerTitleDividerColor);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  protected PickerOptionsData(Parcel in) {
    // readSerializable returns Serializable, so the cast restores the String[][] that
    // writeSerializable stored.
    this.data = (String[][])in.readSerializable();
    this.selected = in.createStringArray();
    this.title = in.readString();
    this.confirmButtonTitle = in.readString();
    this.cancelButtonTitle = in.readString();
    this.pickerBackgroundColor = in.readInt();
    // Size is read before color, mirroring writeToParcel.
    this.pickerFontSize = in.readInt();
    this.pickerFontColor = in.readInt();
    this.pickerSelectedFontColor = in.readInt();
    this.pickerSelectionDivider = in.readInt();
    this.pickerFont = in.readString();
    this.pickerBtnFont = in.readString();
    // Confirm color is read before cancel color, mirroring writeToParcel.
    this.pickerConfirmBtnColor = in.readInt();
    this.pickerCancelBtnColor = in.readInt();
    this.pickerBtnFontSize = in.readInt();
    this.pickerToolBarBackgroundColor = in.readInt();
    this.pickerTitleColor = in.readInt();
    this.pickerTitleFontSize = in.readInt();
    this.pickerTitleFont = in.readString();
    this.pickerTitleDividerColor = in.readInt();
  }

  /**
   * Parcelable needs this creator; it rebuilds instances through the protected parcel constructor
   * above.
   */
  public static final Creator<PickerOptionsData> CREATOR = new Creator<PickerOptionsData>() {
    @Override
    public PickerOptionsData createFromParcel(Parcel source) {
      return new PickerOptionsData(source);
    }

    @Override
    public PickerOptionsData[] newArray(int size) {
      // Returns an array whose slots are all null, for the caller to fill.
      return new PickerOptionsData[size];
    }
  };
}
