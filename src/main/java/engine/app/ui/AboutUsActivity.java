package engine.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvitra.hidemedia.R;

import deviceinfo.DeviceInfo;

/**
 * The engine's about page: the app's name and version. A long press on the version opens the
 * config viewer (ShowValueDialog, then PrintActivity with the chosen value).
 */
public class AboutUsActivity extends AppCompatActivity {

    /** Where ShowValueDialog reports the chosen value (1 asset, 2 server). */
    public interface ValueClickHandler {
        interface ValueSelectedListener {
            void onValueSelected(int which);
        }
    }

    /** Opens PrintActivity on the value ShowValueDialog reports. */
    public static class ValueListener implements ShowValueDialog.ShowValueListener, ValueClickHandler.ValueSelectedListener {
        private final AboutUsActivity activity;

        public ValueListener(AboutUsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onValueSelected(int which) {
            activity.startActivity(new Intent(activity, PrintActivity.class).putExtra("show_value", which));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        TextView version = findViewById(R.id.tv_version);
        version.setText(getString(R.string.version, DeviceInfo.getAppVersion(this)));
        version.setOnLongClickListener(v -> {
            new ShowValueDialog(this, new ValueListener(this)).show();
            return true;
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
