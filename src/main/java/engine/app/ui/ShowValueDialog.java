/*
 * Shows a small untitled dialog with two options and a close icon, reports the chosen option to
 * its listener as a number, then closes. The listener is stored as a ShowValueListener but cast on
 * click to AboutUsActivity.ValueClickHandler.ValueSelectedListener. The object passed in must
 * therefore implement that interface too, or a click on either option throws ClassCastException.
 */
package engine.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.drawables.ViewIds;

public class ShowValueDialog extends Dialog implements
        View.OnClickListener {
    public ShowValueListener listener;
    public ShowValueDialog(Activity a, ShowValueListener listener) {
        super(a);
        this.listener = listener;
    }

    /**
     * It declares no methods and serves only as the constructor's parameter type.
     */
    public interface ShowValueListener {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.diloag_showvalue);

        TextView show_server_value = (TextView) findViewById(ViewIds.show_server_value);
        TextView show_asset_value = (TextView) findViewById(ViewIds.show_asset_value);
        ImageView cross_prompt = (ImageView) findViewById(ViewIds.cross_prompt);

        show_server_value.setOnClickListener(this);
        show_asset_value.setOnClickListener(this);
        cross_prompt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The asset option reports 1, the server option reports 2, and the close icon reports
        // nothing. Every branch cancels the dialog, so any cancel listener set on it also runs.
        if (v.getId() == ViewIds.show_asset_value) {
            ((AboutUsActivity.ValueClickHandler.ValueSelectedListener)listener).onValueSelected(1);
            cancel();
        } else if (v.getId() == ViewIds.show_server_value) {
            ((AboutUsActivity.ValueClickHandler.ValueSelectedListener)listener).onValueSelected(2);
            cancel();
        } else if (v.getId() == ViewIds.cross_prompt) {
            cancel();
        }

    }
}
