/*
 * Shows stored configuration data as indented JSON in a selectable text view. A header line gives
 * the unique id and two stored times. The show_value extra picks the source: 1 decrypts the
 * default master data held by DataHubConstant and passes it to showResponse, and 2 reads a JSON
 * string from default shared preferences. After a successful display on either path the text is
 * kept in originalText. The search button highlights matches of a case-insensitive regex and puts
 * that saved text back when the box is empty.
 */
package engine.app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import engine.app.server.v2.DataHubConstant;

import crypto.PayloadDecryptor;

import model.EncryptedPayload;

import app.resources2.LayoutIds;
import app.drawables.ViewIds;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class PrintActivity extends AppCompatActivity {
    public TextView resultView;
    public EditText searchInput;
    public String originalText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.print);
        Button searchButton;
        final Intent intent = getIntent();
        resultView = (TextView) findViewById(ViewIds.textViewPrint);
        searchInput = (EditText) findViewById(ViewIds.search);
        searchButton = (Button) findViewById(ViewIds.button);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks reject only an empty box, so a box holding just spaces still runs a
                // search.
                if (searchInput.getText().length() > 0 && !searchInput.getText().toString().isEmpty()) {
                    // The spans go on a fresh copy of the plain text, so each search drops earlier
                    // highlights and only the current matches stay yellow.
                    SpannableStringBuilder spannable = new SpannableStringBuilder(resultView.getText().toString());

                    Pattern pattern;
                    try {
                        // The input is read as a regular expression rather than literal text:
                        // "a.c" also matches "abc", and an unbalanced "(" throws the exception
                        // caught just below.
                        pattern = Pattern.compile(searchInput.getText().toString(), Pattern.CASE_INSENSITIVE);
                    } catch (PatternSyntaxException e) {
                        Toast.makeText(PrintActivity.this, "Invalid search pattern", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Matcher matcher = pattern.matcher(resultView.getText().toString());

                    // find() walks the text left to right and gives each non-overlapping match its
                    // own yellow span.
                    while (matcher.find()) {
                        spannable.setSpan(new BackgroundColorSpan(Color.YELLOW), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }

                    resultView.setText(spannable);
                    Toast.makeText(PrintActivity.this, "Searched!!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PrintActivity.this, "No searched found!!", Toast.LENGTH_SHORT).show();
                    // originalText is captured when data is displayed; it stays null
                    // otherwise.
                    resultView.setText(originalText);
                }
            }
        });

        if (intent != null) {
            // A missing extra reads as 0, and like any value other than 1 or 2 it leaves the text
            // view empty.
            int keyShowValue = intent.getIntExtra("show_value", 0);
            if (keyShowValue != 0) {
                if (keyShowValue == 1) {
                    Log.d("PrintActivity", "Hello onCreate show pos 001  " + keyShowValue);
                    DataHubConstant dataHubConstant = new DataHubConstant(this);
                    String jsonString = dataHubConstant.getDefaultMasterData();
                    Gson gson = new Gson();
                    PayloadDecryptor decryptor = new PayloadDecryptor();

                    // A null result from getDefaultMasterData means nothing is decrypted or shown.
                    if (jsonString != null) {

                        // The stored string is JSON that wraps an encrypted data field; Gson maps
                        // it onto EncryptedPayload before decryption.
                        EncryptedPayload encryptedPayload = gson.fromJson(jsonString, EncryptedPayload.class);
                        try {
                            // The decrypted bytes become text in the platform default charset. Any
                            // failure in parsing or decryption is only logged, and the view stays
                            // empty.
                            String decText = new String(decryptor.decrypt(encryptedPayload.data));
                            showResponse(decText);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (keyShowValue == 2) {
                    Log.d("PrintActivity", "Hello onCreate show pos 002  " + keyShowValue);
                    SharedPreferences saveResponse = PreferenceManager.getDefaultSharedPreferences(this);
                    SharedPreferences.Editor Editer = saveResponse.edit();
                    DataHubConstant dataHubConstant = new DataHubConstant(this);
                    // The "NA" fallback for a missing key is not JSON, so the JSONObject
                    // constructor throws and the view stays empty.
                    String jsonString = saveResponse.getString("_json__3", "NA");
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(jsonString);
                        // toString(2) indents with two spaces; missing preference values show as
                        // "NA" or 0 in the header.
                        resultView.setText("Unique ID: " + saveResponse.getString("key_unique_id", "NA") + "\nOnboard Time: " +
                                saveResponse.getInt("key_fcm_random_onboard", 0) + "\nDelay Time: " +
                                saveResponse.getInt("key_fcm_random_delay", 0) + "\n\n" + jsonObject.toString(2));
                        // Saved after setText so the empty-search branch can restore exactly this
                        // text.
                        originalText = resultView.getText().toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Made selectable after the content is set; the callback below changes the selection menu.
        resultView.setTextIsSelectable(true);
        resultView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the framework the menu was not changed when the mode was
                // prepared.
                return false;
            }

            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                menu.removeItem(android.R.id.cut);
                // Returning true lets the selection menu open without its Cut item.
                return true;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // Returning false leaves every remaining item to its default handling, so copying
                // still works.
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    /**
     * Responses of 100 characters or fewer are only logged: a 50-character body leaves the view as
     * it was. Longer ones are parsed as a JSON object and shown with the same header as show_value
     * 2. A parse failure is logged and the view is left untouched.
     */
    public final void showResponse(String response) {
        try {
            if (response.length() > 100) {
                try {
                    SharedPreferences saveResponse = PreferenceManager.getDefaultSharedPreferences(this);
                    SharedPreferences.Editor Editer = saveResponse.edit();
                    JSONObject jsonObject = new JSONObject(response);
                    resultView.setText("Unique ID: " + saveResponse.getString("key_unique_id", "NA") + "\nOnboard Time: " +
                            saveResponse.getInt("key_fcm_random_onboard", 0) + "\nDelay Time: " +
                            saveResponse.getInt("key_fcm_random_delay", 0) + "\n\n" + jsonObject.toString(2));
                    originalText = resultView.getText().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The whole response goes to standard output on every call, whether or not it was
            // displayed.
            String LOG_MSG = "Enginev2 Going to Parse got response message is   6 getting server ads" + response;
            System.out.println(LOG_MSG);

        } catch (Exception e) {
            // Reached for a null response, whose length() call throws before anything is shown.
            String LOG_MSG = " Enginev2 Exception get ad data " + e;
            System.out.println(LOG_MSG);
        }
    }
}
