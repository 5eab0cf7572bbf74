/** Stand-in for pinedittextfield (com.poovam): the square-boxed PinField. */
package com.poovam.pinedittextfield;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shows a plain text field with no square boxes, unlike the library's SquarePinField.
 */
public class SquarePinField extends PinField {
    public SquarePinField(Context context) {
        super(context);
    }

    public SquarePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
