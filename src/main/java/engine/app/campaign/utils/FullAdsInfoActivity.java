/*
 * Shows two lines of text from the launching intent's "_header" and "_footer" extras and closes
 * itself when the view with id complete is clicked.
 */
package engine.app.campaign.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.drawables.ViewIds;
import app.resources2.LayoutIds;

public class FullAdsInfoActivity extends Activity {

    public TextView headerView;
    public TextView footerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.adinfocampaign);

        headerView = (TextView) findViewById(ViewIds.tv1);
        footerView = (TextView) findViewById(ViewIds.tv2);

        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, and the value is handed to setText
        // without a check.
        String header = intent.getStringExtra("_header");
        String footer = intent.getStringExtra("_footer");
        headerView.setText(header);
        footerView.setText(footer);

        findViewById(ViewIds.complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish is called through FullAdsInfoActivity.this because a plain this here
                // would refer to the listener.
                FullAdsInfoActivity.this.finish();
            }
        });
    }
}
