// Stand-in for androidx.appcompat's AppCompatEditText: androidx is not served by any registry this
// project's machines reach, so this plain EditText takes its place (the app uses only the constructor).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.EditText;

public class AppCompatEditText extends EditText {
    public AppCompatEditText(Context context) {
        super(context);
    }
}
