// Stand-in for the SparkButton library, which no registry here serves: a plain button that the
// layout inflates, showing the text the layout gives it. Only the constructor inflation calls.
package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SparkButton extends Button {
    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
