package com.ml.yunmonitord.util;

import androidx.fragment.app.DialogFragment;

public class FragmentCheckUtil {
    /** true while the dialog fragment's dialog shows. */
    public static boolean dialogFragmentIsShow(DialogFragment fragment) {
        return fragment != null && fragment.getDialog() != null && fragment.getDialog().isShowing();
    }
}
