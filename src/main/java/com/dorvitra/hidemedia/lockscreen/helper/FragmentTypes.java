/*
 * Names the screens ShowFragmentActivity can host; they travel between activities as name()
 * strings.
 */
package com.dorvitra.hidemedia.lockscreen.helper;

public enum FragmentTypes {
    SETTING,
    PASSWORD_RECOVERY,
    SET_PASSWORD_RECOVERY,
    DUPLICATE_PHOTO
}
