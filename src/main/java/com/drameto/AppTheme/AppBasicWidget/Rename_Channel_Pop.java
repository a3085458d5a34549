/*
 * Specialises the rename dialog for channel names and caps input at 12 bytes of the default
 * encoding. The constructor retitles the dialog and installs its own handler as the base dialog's
 * listener. Each text change is measured, and an over-long entry triggers a toast and is replaced
 * with its longest prefix that fits. Confirm and cancel are passed on to the listener given to the
 * public setDelegate.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.widget.Toast;

import com.drameto.AppPro.ProHandle;
import com.drameto.ksandriodapp.R;

public  class Rename_Channel_Pop extends Rename_Item_Pop {

    public  interface Rename_Channel_Pop_Listener{
        void rename_Channel(String value);
        void cancel();
    }

    /**
     * Counts bytes in the platform default charset, which on Android is UTF-8. An ASCII letter
     * counts 1 and a CJK ideograph counts 3, so 12 bytes hold 4 ideographs or 12 ASCII letters.
     */
    public static int getLength(String text){
        return text.getBytes().length;
    }

    public static String getSubstring(String name){
        int all_n = 0;
        int c_n = 0;
        int z_n = 0;
        int c;
        int length = 0;
        // Measures each prefix with getLength, so the result never passes 12 bytes. The loop
        // stops before the character that would pass 12, so "ABCD一二三" gives "ABCD一二" (4+3+3=10;
        // the third would make 13).
        for (c = 0; c < name.length(); c++) {

            if (isChineseCharacter(name.charAt(c))) {
                all_n = all_n + 3;
                c_n++;
            }
            else{
                all_n++;
                z_n++;
            }

            if (getLength(name.substring(0, c + 1)) > 12) {
                break;
            }

            if (c_n >= 5 && z_n >= 9 ){
                break;
            }
            length = c+1;
        }
        String temp = name.substring(0, length);
        return temp;
    }
    /**
     * Classifies by Unicode block, so general and CJK punctuation and full-width forms count
     * alongside ideographs.
     */
    public static boolean isChineseCharacter(char chineseStr){
        Character.UnicodeBlock block = Character.UnicodeBlock.of(chineseStr);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    private Rename_Channel_Pop_Listener delegate;
    public Rename_Channel_Pop(Context context) {
        super(context);

        setTitle(R.string.home_099);
        // This call resolves to the base class setDelegate because the argument is a
        // Rename_Item_Pop_Listener; the public overload below only stores the outer listener.
        setDelegate(new Rename_Item_Pop_Listener() {

            @Override
            public void rename_Channel(String value) {
                if (delegate != null){
                    delegate.rename_Channel(value);
                }
            }

            @Override
            public void input_Change(String value) {
                int length = getLength(value);
                if (length > 12) {
                    // The message language follows ProHandle.in_Chinese, and the truncation below
                    // runs in either case.
                    if (ProHandle.in_Chinese()){
                        Toast.makeText(context,"你最多只能输入4个汉字！",Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(context,"You can only enter up to 8 English letters !",Toast.LENGTH_SHORT).show();
                    }
                    String substring = getSubstring(value);
                    // Writing the prefix into the field fires the base text watcher again, so
                    // input_Change re-enters with the shortened text.
                    setName_new(substring);
                }

            }

            @Override
            public void cancel() {
                // Cancel closes the dialog before telling the listener, while the confirm path
                // above only forwards the value and does not close the dialog here.
                dismiss_CusDialog();
                if (delegate != null){
                    delegate.cancel();
                }
            }
        });

    }
    public void setDelegate(Rename_Channel_Pop_Listener delegate){
        this.delegate = delegate;
    }
}
