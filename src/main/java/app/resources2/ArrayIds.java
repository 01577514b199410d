package app.resources2;

import com.dorvitra.hidemedia.R;

/**
 * Array ids, named as in the generated R class.
 */
public final class ArrayIds {
    public static final int lang_name = R.array.lang_name;
    public static final int recovery_que = R.array.recovery_que;
}
