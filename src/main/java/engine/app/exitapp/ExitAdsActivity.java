package engine.app.exitapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvitra.hidemedia.R;

/**
 * The engine's exit page: asks whether to leave the app. Exit closes every screen of the app,
 * Cancel goes back to where the user was.
 */
public class ExitAdsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_page);
        findViewById(R.id.btnExit).setOnClickListener(v -> finishAffinity());
        findViewById(R.id.btnCancel).setOnClickListener(v -> finish());
    }
}
