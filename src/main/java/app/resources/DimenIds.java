/*
 * Integer identifiers for dimension resources, covering compat button insets and padding, a
 * control corner, notification icon sizes, paddings and margins, and a default drawer elevation.
 * Code reads the real sizes through these identifiers, so the numbers here are resource handles,
 * not measurements.
 */
package app.resources;

public final class DimenIds {
    /**
     * Inset and padding dimensions for compat buttons, each given separately for the horizontal
     * and vertical directions.
     */
    public static final int compat_button_inset_horizontal_material = 2131165351;
    public static final int compat_button_inset_vertical_material = 2131165352;
    public static final int compat_button_padding_horizontal_material = 2131165353;
    public static final int compat_button_padding_vertical_material = 2131165354;
    public static final int compat_control_corner_material = 2131165355;
    /**
     * Upper bounds on a notification's large icon, given separately for height and width.
     */
    public static final int compat_notification_large_icon_max_height = 2131165356;
    public static final int compat_notification_large_icon_max_width = 2131165357;
    /**
     * Default drawer elevation, kept apart from the compat and notification groups.
     */
    public static final int def_drawer_elevation = 2131165363;
    public static final int notification_action_icon_size = 2131165871;
    public static final int notification_action_text_size = 2131165872;
    public static final int notification_big_circle_margin = 2131165873;
    public static final int notification_content_margin_start = 2131165874;
    public static final int notification_large_icon_height = 2131165875;
    public static final int notification_large_icon_width = 2131165876;
    public static final int notification_main_column_padding_top = 2131165877;
    public static final int notification_media_narrow_margin = 2131165878;
    public static final int notification_right_icon_size = 2131165879;
    public static final int notification_right_side_padding_top = 2131165880;
    public static final int notification_small_icon_background_padding = 2131165881;
    public static final int notification_small_icon_size_as_large = 2131165882;
    public static final int notification_subtext_size = 2131165883;
    public static final int notification_top_pad = 2131165884;
    public static final int notification_top_pad_large_text = 2131165885;
}
