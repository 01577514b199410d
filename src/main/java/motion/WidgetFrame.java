/*
 * Holds the size, position, progress and easing of one keyed frame of a widget's motion, and
 * builds the frame that a position key places between a start frame and an end frame. The building
 * constructor picks one of four rules. When the start frame has a relativeTo target, each axis is
 * blended by its own fraction. Otherwise the key's position type chooses a path-relative placement
 * (type 1), a placement inside the parent's free space (type 2), or a cartesian placement with
 * cross terms (any other type). Frames sort by sortKey, which the building constructor sets to
 * progress, and getCenter reads the center back with optional overrides.
 */
package motion;

import androidx.constraintlayout.widget.ConstraintAttribute;

import curves.EasingCurve;

import java.util.LinkedHashMap;

public class WidgetFrame implements Comparable
{
    /**
     * Fraction of the transition: framePosition divided by 100, so a key at 25 gives 0.25.
     */
    public float progress;
    public int index;
    public EasingCurve easing;
    /**
     * Copied from the key's pathMotionArc; the no-arg constructor leaves it at -1.
     */
    public int pathMode;
    public float height;
    public float width;
    /**
     * Ordering value for compareTo; the building constructor sets it equal to progress.
     */
    public float sortKey;
    public float positionX;
    public float positionY;
    /**
     * -1 means no relative target. The building constructor takes its first branch only when
     * start's value is not -1, copies that value there, and leaves -1 in the other branches.
     */
    public int relativeTo;
    /**
     * The non-relative branches set 0, 1 or 2 (cartesian, path, parent), while the relative branch
     * copies the key's value unchanged.
     */
    public int positionType;
    public double[] slopeBuffer;
    public double[] valueBuffer;
    /**
     * Insertion-ordered map of named attributes, created empty for every frame.
     */
    public LinkedHashMap<String, ConstraintAttribute> customAttributes;

    /**
     * Index order matters: entries 1 to 4 are x, y, width and height, the same codes getCenter
     * reads from its types array.
     */
    public static String[] attributeNames;

    static
    {
        WidgetFrame.attributeNames = new String[] { "position", "x", "y", "width", "height", "pathRotate" };
    }

    /**
     * Builds an empty frame with no relative target, pathMode -1, position type 0 and two fresh
     * 18-slot buffers; size, position and progress stay 0.
     */
    public WidgetFrame() {
        this.index = 0;
        this.pathMode = -1;
        this.relativeTo = -1;
        this.customAttributes = new LinkedHashMap<String, ConstraintAttribute>();
        this.positionType = 0;
        this.valueBuffer = new double[18];
        this.slopeBuffer = new double[18];
    }

    // True when the two values differ by more than a small tolerance, or only one of them is NaN.
    public final boolean floatsDiffer(float sortKey, final float progress) {
        // Only the parameters are compared, even though they share names with fields. Examples:
        // NaN and NaN give false, NaN and 0 give true, and 0.5 against 0.5000005 differ by 5e-7,
        // within 1e-6, so false.
        final boolean nan = Float.isNaN(sortKey);
        final boolean differ = true;
        boolean result;
        if (nan || Float.isNaN(progress)) {
            final boolean otherNan = Float.isNaN(sortKey);
            if (otherNan == Float.isNaN(progress)) {
                result = false;
            }
            else {
                result = differ;
            }
        }
        else if (Math.abs(sortKey - progress) > 1.0E-6f) {
            result = differ;
        }
        else {
            result = false;
        }
        return result;
    }

    // Writes the center of the frame into center[offset] and center[offset + 1], using overridden values where given.
    public void getCenter(final double position, final int[] types, final double[] values, final float[] center, final int offset) {
        float x = this.positionX;
        float y = this.positionY;
        float frameWidth = this.width;
        float frameHeight = this.height;
        // When a code repeats, the later entry wins; codes other than 1 to 4 are ignored, and
        // values needs at least as many entries as types.
        for (int i = 0; i < types.length; ++i) {
            final float value = (float)values[i];
            final int type = types[i];
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type == 4) {
                            frameHeight = value;
                        }
                    }
                    else {
                        frameWidth = value;
                    }
                }
                else {
                    y = value;
                }
            }
            else {
                x = value;
            }
        }
        // center needs room for index offset + 1. Example: positionX 10 and width 40 with types
        // {1} and values {20} give center[offset] = 40 / 2 + 20 = 40.
        center[offset] = frameWidth / 2.0f + x + 0.0f;
        center[offset + 1] = frameHeight / 2.0f + y + 0.0f;
    }

    /**
     * Overwrites position and size only; progress, sortKey and relativeTo keep their values.
     */
    public void setBounds(final float positionX, final float positionY, final float width, final float height) {
        this.positionX = positionX;
        this.positionY = positionY;
        this.width = width;
        this.height = height;
    }

    /**
     * Sorts ascending by sortKey through Float.compare, which ranks NaN above every number and
     * -0.0 below 0.0. An argument that is not a WidgetFrame throws ClassCastException.
     */
    @Override
    public int compareTo(final Object o) {
        return Float.compare(this.sortKey, ((WidgetFrame)o).sortKey);
    }

    // Builds an intermediate frame between start and end according to the key's position type.
    public WidgetFrame(final int parentWidth, final int parentHeight, final PositionKey key, final WidgetFrame start, final WidgetFrame end) {
        // Repeats the no-arg defaults because this constructor does not call that one; fields a
        // branch leaves unset keep these values.
        this.index = 0;
        this.pathMode = -1;
        this.relativeTo = -1;
        this.customAttributes = new LinkedHashMap<String, ConstraintAttribute>();
        this.positionType = 0;
        this.valueBuffer = new double[18];
        this.slopeBuffer = new double[18];
        // Each axis uses its own fraction and falls back to progress when the key leaves it NaN.
        // Example: framePosition 25, percentWidth NaN and widths from 100 to 200 give 0.25 and a
        // width of (int)(100 * 0.25 + 100) = 125.
        if (start.relativeTo != -1) {
            final float progress = key.framePosition / 100.0f;
            this.progress = progress;
            this.index = key.index;
            // Keeps the key's position type as given, unlike the other branches, which force 0, 1
            // or 2.
            this.positionType = key.positionType;
            float widthFraction;
            if (Float.isNaN(key.percentWidth)) {
                widthFraction = progress;
            }
            else {
                widthFraction = key.percentWidth;
            }
            float heightFraction;
            if (Float.isNaN(key.percentHeight)) {
                heightFraction = progress;
            }
            else {
                heightFraction = key.percentHeight;
            }
            final float endWidth = end.width;
            final float startWidth = start.width;
            final float endHeight = end.height;
            final float startHeight = start.height;
            this.sortKey = this.progress;
            // The (int) casts truncate toward zero, so sizes here are whole numbers stored as
            // floats.
            this.width = (int)((endWidth - startWidth) * widthFraction + startWidth);
            this.height = (int)((endHeight - startHeight) * heightFraction + startHeight);
            final int positionType = key.positionType;
            // Type 1 and every type other than 2 take the same per-axis route through j_2.a; only
            // type 2 differs.
            if (positionType != 1) {
                if (positionType != 2) {
                    float xFraction;
                    if (Float.isNaN(key.percentX)) {
                        xFraction = progress;
                    }
                    else {
                        xFraction = key.percentX;
                    }
                    final float endX = end.positionX;
                    final float startX = start.positionX;
                    this.positionX = androidx.activity.j_2.a(endX, startX, xFraction, startX);
                    float yFraction;
                    if (Float.isNaN(key.percentY)) {
                        yFraction = progress;
                    }
                    else {
                        yFraction = key.percentY;
                    }
                    final float endY = end.positionY;
                    final float startY = start.positionY;
                    this.positionY = androidx.activity.j_2.a(endY, startY, yFraction, startY);
                }
                else {
                    // A given percentX becomes x multiplied by the smaller of the two size
                    // fractions, and a given percentY is stored as y directly, with no reference
                    // to the start or end positions. A missing value falls back to j_2.a with
                    // progress.
                    float x;
                    if (Float.isNaN(key.percentX)) {
                        final float endX = end.positionX;
                        final float startX = start.positionX;
                        x = androidx.activity.j_2.a(endX, startX, progress, startX);
                    }
                    else {
                        x = key.percentX * Math.min(heightFraction, widthFraction);
                    }
                    this.positionX = x;
                    float y;
                    if (Float.isNaN(key.percentY)) {
                        final float endY = end.positionY;
                        final float startY = start.positionY;
                        y = androidx.activity.j_2.a(endY, startY, progress, startY);
                    }
                    else {
                        y = key.percentY;
                    }
                    this.positionY = y;
                }
            }
            else {
                float xFraction;
                if (Float.isNaN(key.percentX)) {
                    xFraction = progress;
                }
                else {
                    xFraction = key.percentX;
                }
                final float endX = end.positionX;
                final float startX = start.positionX;
                this.positionX = androidx.activity.j_2.a(endX, startX, xFraction, startX);
                float yFraction;
                if (Float.isNaN(key.percentY)) {
                    yFraction = progress;
                }
                else {
                    yFraction = key.percentY;
                }
                final float endY = end.positionY;
                final float startY = start.positionY;
                this.positionY = androidx.activity.j_2.a(endY, startY, yFraction, startY);
            }
            // Copying start's target keeps the built frame relative to the same target.
            this.relativeTo = start.relativeTo;
            // Easing is parsed from the key's transitionEasing text and the path mode is copied,
            // as in the other branches.
            this.easing = EasingCurve.fromString(key.transitionEasing);
            this.pathMode = key.pathMotionArc;
            return;
        }
        // From here start has no relative target, and the key's position type chooses the rule.
        final int keyPositionType = key.positionType;
        if (keyPositionType != 1) {
            if (keyPositionType != 2) {
                // Cartesian rule for types other than 1 and 2: fractions are found as above, and
                // positions work from the move of the frame's center.
                final float progress = key.framePosition / 100.0f;
                this.progress = progress;
                this.index = key.index;
                float widthFraction;
                if (Float.isNaN(key.percentWidth)) {
                    widthFraction = progress;
                }
                else {
                    widthFraction = key.percentWidth;
                }
                float heightFraction;
                if (Float.isNaN(key.percentHeight)) {
                    heightFraction = progress;
                }
                else {
                    heightFraction = key.percentHeight;
                }
                final float endWidth = end.width;
                final float startWidth = start.width;
                final float endHeight = end.height;
                final float startHeight = start.height;
                this.sortKey = this.progress;
                final float startX = start.positionX;
                final float startY = start.positionY;
                // Center-to-center move. Example: start x 0 and end x 200, both 100 wide, give
                // deltaX = (200 + 50) - (0 + 50) = 200.
                final float deltaX = end.positionX + endWidth / 2.0f - (startX + startWidth / 2.0f);
                final float deltaY = end.positionY + endHeight / 2.0f - (startY + startHeight / 2.0f);
                final float widthDelta = endWidth - startWidth;
                final float fraction = progress;
                final float shiftX = deltaX * fraction;
                // Subtracting half the size change makes the center, not the corner, follow the
                // move: positionX + width / 2 then equals the start center plus the shift.
                final float halfWidthGrowth = widthDelta * widthFraction / 2.0f;
                final float shiftY = deltaY * fraction;
                final float halfHeightGrowth = (endHeight - startHeight) * heightFraction / 2.0f;
                // These first positions are replaced below once the percent and cross terms are
                // known.
                this.positionX = (int)(startX + shiftX - halfWidthGrowth);
                this.positionY = (int)(startY + shiftY - halfHeightGrowth);
                this.width = (int)(startWidth + widthDelta * widthFraction);
                this.height = (int)(startHeight + (endHeight - startHeight) * heightFraction);
                float x;
                if (Float.isNaN(key.percentX)) {
                    x = fraction;
                }
                else {
                    x = key.percentX;
                }
                // Cross terms default to 0 when NaN, while the percent terms default to progress.
                float crossY;
                if (Float.isNaN(key.crossY)) {
                    crossY = 0.0f;
                }
                else {
                    crossY = key.crossY;
                }
                float y;
                if (Float.isNaN(key.percentY)) {
                    y = fraction;
                }
                else {
                    y = key.percentY;
                }
                float crossX;
                if (Float.isNaN(key.crossX)) {
                    crossX = 0.0f;
                }
                else {
                    crossX = key.crossX;
                }
                this.positionType = 0;
                // Each axis mixes both deltas: x = startX + percentX * deltaX + crossX * deltaY -
                // halfWidthGrowth. Example: startX 0, deltaX 200, deltaY 0, progress 0.5, with NaN
                // percents and crosses and equal widths, gives x = 100. relativeTo stays -1 in
                // this branch.
                this.positionX = (int)(start.positionX + x * deltaX + deltaY * crossX - halfWidthGrowth);
                this.positionY = (int)(start.positionY + deltaX * crossY + y * deltaY - halfHeightGrowth);
                this.easing = EasingCurve.fromString(key.transitionEasing);
                this.pathMode = key.pathMotionArc;
                return;
            }
            // Parent rule (type 2): starts from the same center-based placement with progress on
            // both axes, then replaces each axis for which the key gives a percent.
            this.progress = key.framePosition / 100.0f;
            this.index = key.index;
            float widthFraction;
            if (Float.isNaN(key.percentWidth)) {
                widthFraction = this.progress;
            }
            else {
                widthFraction = key.percentWidth;
            }
            float heightFraction;
            if (Float.isNaN(key.percentHeight)) {
                heightFraction = this.progress;
            }
            else {
                heightFraction = key.percentHeight;
            }
            final float endWidth = end.width;
            final float startWidth = start.width;
            final float endHeight = end.height;
            final float startHeight = start.height;
            this.sortKey = this.progress;
            final float startX = start.positionX;
            final float startY = start.positionY;
            final float deltaX = end.positionX + endWidth / 2.0f - (startX + startWidth / 2.0f);
            final float deltaY = end.positionY + endHeight / 2.0f - (startY + startHeight / 2.0f);
            final float widthDelta = endWidth - startWidth;
            final float widthGrowth = widthDelta * widthFraction;
            final float fraction = this.progress;
            this.positionX = (int)(startX + deltaX * fraction - widthGrowth / 2.0f);
            final float heightDelta = endHeight - startHeight;
            final float heightGrowth = heightDelta * heightFraction;
            this.positionY = (int)(startY + deltaY * fraction - heightGrowth / 2.0f);
            this.width = (int)(startWidth + widthDelta * widthFraction);
            this.height = (int)(startHeight + heightDelta * heightFraction);
            this.positionType = 2;
            if (!Float.isNaN(key.percentX)) {
                // percentX spreads the frame across the parent's free width: 0 puts its left edge
                // at 0, and 1 puts its right edge at the parent's right edge. Example: parent
                // 1000, width 200 and percentX 0.5 give 0.5 * 800 = 400.
                this.positionX = (int)(key.percentX * (int)(parentWidth - this.width));
            }
            if (!Float.isNaN(key.percentY)) {
                // Same rule vertically, using the parent's free height.
                this.positionY = (int)(key.percentY * (int)(parentHeight - this.height));
            }
            this.relativeTo = this.relativeTo;
            this.easing = EasingCurve.fromString(key.transitionEasing);
            this.pathMode = key.pathMotionArc;
            return;
        }
        // Path rule (type 1): percentX moves the frame along the line between the two centers, and
        // percentY pushes it sideways from that line.
        final float progress = key.framePosition / 100.0f;
        this.progress = progress;
        this.index = key.index;
        float widthFraction;
        if (Float.isNaN(key.percentWidth)) {
            widthFraction = this.progress;
        }
        else {
            widthFraction = key.percentWidth;
        }
        float heightFraction;
        if (Float.isNaN(key.percentHeight)) {
            heightFraction = this.progress;
        }
        else {
            heightFraction = key.percentHeight;
        }
        final float endWidth = end.width;
        final float startWidth = start.width;
        final float widthDelta = endWidth - startWidth;
        final float endHeight = end.height;
        final float startHeight = start.height;
        final float heightDelta = endHeight - startHeight;
        this.sortKey = this.progress;
        // The path fraction applies along both axes of the path.
        float pathFraction;
        if (Float.isNaN(key.percentX)) {
            pathFraction = progress;
        }
        else {
            pathFraction = key.percentX;
        }
        final float startX = start.positionX;
        final float startY = start.positionY;
        final float deltaX = end.positionX + end.width / 2.0f - (startX + startWidth / 2.0f);
        final float deltaY = end.positionY + end.height / 2.0f - (startY + startHeight / 2.0f);
        final float widthGrowth = widthDelta * widthFraction;
        final float heightGrowth = heightDelta * heightFraction;
        final float shiftX = pathFraction * deltaX;
        final float halfWidthGrowth = widthGrowth / 2.0f;
        final float shiftY = pathFraction * deltaY;
        final float halfHeightGrowth = heightGrowth / 2.0f;
        this.positionX = (int)(startX + shiftX - halfWidthGrowth);
        this.positionY = (int)(startY + shiftY - halfHeightGrowth);
        this.width = (int)(startWidth + widthDelta * widthFraction);
        this.height = (int)(startHeight + (endHeight - startHeight) * heightFraction);
        float perpendicular;
        // percentY defaults to 0 here rather than to progress, so a key without it stays on the
        // line.
        if (Float.isNaN(key.percentY)) {
            perpendicular = 0.0f;
        }
        else {
            perpendicular = key.percentY;
        }
        // Offset perpendicular to the path direction.
        final float offsetX = -deltaY * perpendicular;
        // (-deltaY, deltaX) is the path direction turned a quarter turn and scaled by the path
        // length. Example: deltaX 100, deltaY 0 and percentY 0.1 give an offset of 0 on x and 10
        // on y.
        final float offsetY = deltaX * perpendicular;
        this.positionType = 1;
        // Only the base position is truncated; the offset is added after the cast, so the final
        // position can hold a fraction.
        final float baseX = (int)(startX + shiftX - halfWidthGrowth);
        this.positionX = baseX;
        final float baseY = (int)(startY + shiftY - halfHeightGrowth);
        this.positionY = baseY;
        this.positionX = baseX + offsetX;
        this.positionY = baseY + offsetY;
        this.relativeTo = this.relativeTo;
        this.easing = EasingCurve.fromString(key.transitionEasing);
        this.pathMode = key.pathMotionArc;
    }
}
