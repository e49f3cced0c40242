// Stand-in for NextInputs (com.github.yoojia.inputs, not on Maven Central): the activity's EditTexts as inputs.
package com.github.yoojia.inputs;

import android.app.Activity;
import android.widget.EditText;

public class InputsAccess {
    private final Activity activity;

    public InputsAccess(Activity activity) {
        this.activity = activity;
    }

    public Input findEditText(int id) {
        final EditText editText = (EditText) activity.findViewById(id);
        return new Input() {
            @Override
            public String getValue() {
                return editText.getText().toString();
            }
        };
    }
}
