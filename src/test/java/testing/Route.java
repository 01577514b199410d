package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galrifen.vault.hideu.calculatorvault.photovault.mediahider.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Follows the app's own route from one screen to the next, as a user does. */
public final class Route {

    /** The next screen the activity started, or null. */
    public static Intent started(Activity from) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        return next == null ? null : next.intent;
    }

    /** The screens opened so far, in order. */
    static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    public static <T extends Activity> T show(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Opens the screen the activity started, checking it is of the given class. */
    public static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent next = started(from);
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to open, got " + next);
        }
        return show(expected, next);
    }

    /** Closes the finished screens, as the system does once they are gone. */
    public static void settle() {
        for (ActivityController<? extends Activity> screen : screens) {
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }

    /** The app goes to the background (home) and comes back to the given screen. */
    public static void leaveAndReturn(Activity top) {
        settle();
        ActivityController<? extends Activity> back = null;
        for (ActivityController<? extends Activity> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop();
            }
            back = screen.get() == top ? screen : back;
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        back.restart().start().resume();
    }

    /** Hands a finished screen's result back to the screen that started it for that result. */
    public static void back(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Taps the calculator's keys for the text: digits, . + - × ÷ % ( ), = , C (clear) and < (backspace). */
    public static void type(Activity lock, String keys) {
        for (char key : keys.toCharArray()) {
            lock.findViewById(keyId(key)).performClick();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    private static int keyId(char key) {
        switch (key) {
            case '0': return R.id.zeroButton;
            case '1': return R.id.oneButton;
            case '2': return R.id.twoButton;
            case '3': return R.id.threeButton;
            case '4': return R.id.fourButton;
            case '5': return R.id.fiveButton;
            case '6': return R.id.sixButton;
            case '7': return R.id.sevenButton;
            case '8': return R.id.eightButton;
            case '9': return R.id.nineButton;
            case '.': return R.id.pointButton;
            case '+': return R.id.addButton;
            case '-': return R.id.subtractButton;
            case '×': return R.id.multiplyButton;
            case '÷': return R.id.divideButton;
            case '%': return R.id.divideBy100Button;
            case '(': return R.id.leftParenthesisButton;
            case ')': return R.id.rightParenthesisButton;
            case '=': return R.id.equalsButton;
            case 'C': return R.id.clearButton;
            case '<': return R.id.backspaceButton;
            default: throw new IllegalArgumentException("no key " + key);
        }
    }

    public static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return ((android.widget.TextView) view).getText().toString();
    }

    public static void enter(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }
}
