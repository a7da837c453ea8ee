/*
 * Builds a modal dialog with up to three scroll-wheel pickers, filled and styled from a
 * PickerOptionsData, and reports user actions to a response listener. Options and listener must be
 * set through the Builder or the two setters before the framework calls onCreateDialog, because
 * that method and every click handler read them without null checks. onCreateDialog assembles the
 * title, buttons and layout, then calls showPickers to fill the wheels and collect the visible
 * ones in _pickers. Button and window styling waits for the show callback. getSelectedValues reads
 * _pickers back against the same options data and returns parallel index and value arrays for the
 * React Native bridge.
 */
package com.jalmeren.datapicker.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.jalmeren.R;
import com.jalmeren.datapicker.data.PickerOptionsData;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;

public class DataPickerDialog extends DialogFragment {
   public static final String TAG = DataPickerDialog.class.getSimpleName();

   private DateSelectorResponseListener _listener;
   private PickerOptionsData _options;
   /**
    * Visible pickers at the position of their data column, filled by showPickers and read by
    * getSelectedValues; it stays null until onCreateDialog has run.
    */
   private ArrayList _pickers;
   /**
    * Screen density captured in onCreateDialog to turn dp values into pixels; for example, the 70
    * dp title height becomes 140 pixels at density 2.0.
    */
   private float _density;

   @SuppressLint({"InflateParams", "SetTextI18n"})
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
      // Inflates the picker layout unattached; the separate copy inflated in onCreateDialog is the
      // one that showPickers fills with values.
      return inflater.inflate(R.layout.dialog_pickers, container, false);
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      _density = getResources().getDisplayMetrics().density;
      Typeface titleFontTypeface = null;

      // Create custom title
      TextView customTitle = new TextView(getContext());
      customTitle.setTextColor(_options.pickerTitleColor);

      if (_options.pickerTitleFont != null) {
         // The font name maps to an asset path, so a pickerTitleFont of "Title" loads
         // assets/fonts/Title.ttf.
         titleFontTypeface = Typeface.createFromAsset(getResources().getAssets(),
            "fonts/" + _options.pickerTitleFont + ".ttf");
         if (titleFontTypeface != null) {
            customTitle.setTypeface(titleFontTypeface);
         }
      }
      // Zero means unset and keeps the theme's default size; setTextSize treats the value as sp.
      if (_options.pickerTitleFontSize != 0) {
         customTitle.setTextSize(_options.pickerTitleFontSize);
      }
      customTitle.setText(_options.title);
      // 70 dp converted to pixels with the density read above.
      customTitle.setHeight((int) (70 * _density));
      customTitle.setGravity(Gravity.CENTER);


      AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DataPickerTheme);
      builder.setCustomTitle(customTitle);
      // Confirm only notifies the listener; the listener is expected to pull the choice through
      // getSelectedValues.
      builder.setPositiveButton(_options.confirmButtonTitle, new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int id) {
            _listener.onConfirm();
         }
      });
      builder.setNegativeButton(_options.cancelButtonTitle, new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int id) {
            _listener.onCancel();
         }
      });

      LayoutInflater inflater = getActivity().getLayoutInflater();

      View layout = inflater.inflate(R.layout.dialog_pickers, null);

      builder.setView(layout);
      final AlertDialog dialog = builder.create();
      // An outside touch cancels the dialog, which reaches onCancel below rather than the
      // negative-button handler.
      dialog.setCanceledOnTouchOutside(true);

      final View titleDivider = layout.findViewById(R.id.title_divider);
      if (titleDivider != null) {
         titleDivider.setBackgroundColor(_options.pickerTitleDividerColor);
      }
      final View buttonDivider = layout.findViewById(R.id.button_divider);
      if (buttonDivider != null) {
         buttonDivider.setBackgroundColor(_options.pickerTitleDividerColor);
      }
      final View selectedBackground = layout.findViewById(R.id.selected_background);
      // A zero colour leaves the layout's own highlight behind the selected row.
      if (selectedBackground != null && _options.pickerBackgroundColor != 0) {
         selectedBackground.setBackgroundColor(_options.pickerBackgroundColor);
      }
      // Must run before the dialog is shown so the wheels have their ranges, values and listeners
      // when first drawn.
      showPickers(layout);
      // AlertDialog creates its buttons and window content only when shown, so getButton would
      // return null any earlier.
      dialog.setOnShowListener(new DialogInterface.OnShowListener() {
         @Override
         public void onShow(DialogInterface dialogInterface) {
            AlertDialog alert = (AlertDialog) dialogInterface;
            Window window = alert.getWindow();
            if (window != null && _options.pickerToolBarBackgroundColor != 0) {
               Context context = getContext();
               Drawable drawable = ContextCompat.getDrawable(context, R.drawable.dialog_background_margin);
               // MULTIPLY tints the margin background drawable with the toolbar colour.
               drawable.setColorFilter(new PorterDuffColorFilter(_options.pickerToolBarBackgroundColor, PorterDuff.Mode.MULTIPLY));
               window.setBackgroundDrawable(drawable);
            }


            Typeface btnTypeface = null;
            if (_options.pickerBtnFont != null) {
               btnTypeface = Typeface.createFromAsset(getResources().getAssets(),
                  "fonts/" + _options.pickerBtnFont + ".ttf");
            }

            Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

            if (btnNegative != null && btnPositive != null) {
               // A null transformation method drops the theme's all-caps transform, so titles show
               // exactly as given.
               btnNegative.setTransformationMethod(null);
               btnPositive.setTransformationMethod(null);

               if (btnTypeface != null) {
                  btnNegative.setTypeface(btnTypeface);
                  btnPositive.setTypeface(btnTypeface);
               }
               if (_options.pickerBtnFontSize != 0) {
                  btnNegative.setTextSize(_options.pickerBtnFontSize);
                  btnPositive.setTextSize(_options.pickerBtnFontSize);
               }

               btnNegative.setTextColor(_options.pickerCancelBtnColor);

               btnPositive.setTextColor(_options.pickerConfirmBtnColor);
            }
            // Both buttons share one params object with weight 10, so in the horizontal button row
            // they split the width equally.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
               btnNegative.getLayoutParams();
            layoutParams.weight = 10;
            btnNegative.setLayoutParams(layoutParams);
            btnPositive.setLayoutParams(layoutParams);
         }
      });

      return dialog;
   }


   @Override
   public void onCancel(DialogInterface dialog) {
      super.onCancel(dialog);
      // Covers back-press and outside-touch cancels; the negative button only dismisses and
      // reports through its own handler instead.
      _listener.onCancel();
   }

   public void setOptions(PickerOptionsData options) {
      this._options = options;
   }

   public void setListener(DateSelectorResponseListener listener) {
      this._listener = listener;
   }

   @SuppressLint("SetTextI18n")
   private void showPickers(View layout) {
      // Initialize the values of each picker
      _pickers = new ArrayList<>();
      Typeface fontTypeface = null;

      if (_options.pickerFont != null) {
         fontTypeface = Typeface.createFromAsset(getResources().getAssets(),
            "fonts/" + _options.pickerFont + ".ttf");
      }

      // Three fixed slots, resolved by name as number_picker_1 to number_picker_3, so layouts
      // lacking a slot are skipped.
      for (int i = 0; i < 3; i++) {
         int pickerId = getResources().getIdentifier("number_picker_" + (i + 1), "id",
            getContext().getPackageName());
         if (pickerId != 0) {
            NumberPicker picker = layout.findViewById(pickerId);
            if (picker != null) {
               // Fully transparent white divider
               picker.setDividerColor(0x00FFFFFF);
               picker.setTextColor(_options.pickerFontColor);
               picker.setSelectedTextColor(_options.pickerSelectedFontColor);
               picker.setWrapSelectorWheel(false);
               picker.setFadingEdgeEnabled(false);

               if (fontTypeface != null) {
                  picker.setTypeface(fontTypeface);
               }
               if (_options.pickerFontSize != 0) {
                  // The option is in dp and NumberPicker takes pixels, so 16 at density 2.0
                  // becomes 32.
                  picker.setTextSize(_options.pickerFontSize * _density);
                  picker.setSelectedTextSize(_options.pickerFontSize * _density);
               }
               if (fontTypeface != null) {
                  picker.setTypeface(fontTypeface);
               }

               // Find the preselected value
               String selectedValue = null;
               // The preselection is compared as a string, so a selected entry of 5 matches a
               // column value "5".
               if (_options.selected != null && i < _options.selected.length) {
                  selectedValue = String.valueOf(_options.selected[i]);
               }
               String[] values = null;
               if (i < _options.data.length) {
                  values = _options.data[i];
                  picker.setMinValue(0);
                  picker.setMaxValue(values.length - 1);

                  // Add data values
                  String[] displayedValues = new String[values.length];
                  for (int j = 0; j < values.length; j++) {
                     displayedValues[j] = String.valueOf(values[j]);
                     // If a value appears twice, the later index wins, because setValue runs on
                     // every match.
                     if (displayedValues[j].equals(selectedValue)) {
                        picker.setValue(j);
                     }
                  }
                  // Displayed values are set after min and max, so the array length equals the
                  // range of max minus min plus one.
                  picker.setDisplayedValues(displayedValues);

                  picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                     @Override
                     public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        // Fires on every wheel step with no arguments; listeners re-read the state
                        // through getSelectedValues.
                        _listener.onSelect();
                     }
                  });
                  picker.setWrapSelectorWheel(false);
                  picker.setVisibility(View.VISIBLE);
                  picker.setTag("NumberPicker" + i);
                  // Inserting at index i keeps the list position equal to the data column, which
                  // getSelectedValues relies on.
                  _pickers.add(i, picker);
               } else {
                  // Columns beyond data.length are hidden and lose their change listener, so only
                  // real columns raise onSelect.
                  picker.setVisibility(View.GONE);
                  picker.setOnValueChangedListener(null);
               }
            }
         }
      }
   }


   /**
    * For data [["a","b"],["x","y","z"]] with wheels at 1 and 2, the result is index [1,2] and
    * value ["b","z"].
    */
   public WritableMap getSelectedValues() {
      WritableMap result = Arguments.createMap();
      WritableArray indexArray = Arguments.createArray();
      WritableArray valueArray = Arguments.createArray();
      for (int index = 0; index < _pickers.size(); index++) {
         NumberPicker picker = (NumberPicker) _pickers.get(index);
         int selected = picker.getValue();
         String[] values = _options.data[index];
         indexArray.pushInt(selected);
         valueArray.pushString(values[selected]);
      }
      result.putArray("value", valueArray);
      result.putArray("index", indexArray);
      return result;
   }

   /**
    * Collects options and listener and hands both to a new dialog in build; neither is checked for
    * null here.
    */
   public static class Builder {
      private PickerOptionsData _options;
      private DataPickerDialog.DateSelectorResponseListener _listener;

      public DataPickerDialog.Builder setOptions(PickerOptionsData options) {
         this._options = options;
         return this;
      }

      public DataPickerDialog.Builder setListener(DateSelectorResponseListener listener) {
         this._listener = listener;
         return this;
      }

      public DataPickerDialog build() {
         DataPickerDialog dialog = new DataPickerDialog();
         dialog.setOptions(_options);
         dialog.setListener(_listener);
         return dialog;
      }
   }

   /**
    * Callbacks from the dialog: confirm, cancel from the button or a dismissing gesture, and each
    * wheel change.
    */
   public interface DateSelectorResponseListener {
      void onConfirm();

      void onCancel();

      void onSelect();
   }
}
