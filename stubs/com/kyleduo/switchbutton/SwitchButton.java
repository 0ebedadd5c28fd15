// Stand-in for com.kyleduo.switchbutton.SwitchButton (not served by any registry): a plain
// on/off switch; the app only uses the CompoundButton members.
package com.kyleduo.switchbutton;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
