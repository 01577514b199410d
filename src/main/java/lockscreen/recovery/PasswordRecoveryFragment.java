/*
 * Runs the password-recovery screen in one of two modes, chosen by type. In SET_PASSWORD_RECOVERY
 * mode it stores either a security question with its answer or a recovery email, then turns the
 * PIN lock on. In any other mode it checks the entered answer or email against the stored values
 * and, for a matching answer, shows the saved PIN in a bottom sheet. onViewCreated binds the
 * views, reads the stored password, email and question once, and wires the two option texts; these
 * set useEmailRecovery and the input mode that submit() later branches on together with type.
 */
package lockscreen.recovery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorvitra.hidemedia.MainActivity;
import app.callbacks.ActionCallback;
import app.callbacks.FragmentHost;
import app.prefs.PrefsManager;
import app.resources2.DrawableIds;
import app.resources2.IdResources;
import app.resources2.LayoutIds;
import app.resources2.ArrayIds;
import app.resources2.StringRes;
import app.resources2.StyleRes;
import com.dorvitra.hidemedia.lockscreen.activity.ChangePasswordActivity;
import com.dorvitra.hidemedia.lockscreen.activity.ShowFragmentActivity;
import com.dorvitra.hidemedia.lockscreen.helper.FragmentTypes;
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;

import engine.app.adshandler.AHandler;

import java.util.Random;

import app.prefs.PrefsHelper;

public class PasswordRecoveryFragment extends FragmentController implements ActionCallback {

    /**
     * Fixed at construction; every branch in onViewCreated, submit and onComplete compares it
     * against SET_PASSWORD_RECOVERY to pick setup or reset behaviour.
     */
    public final FragmentTypes type;
    public EditText answerInput;
    public LinearLayout pinLayout;
    public LinearLayout optionsLayout;
    public TextView resetQuestionText;
    public TextView resetEmailText;
    public TextView securityQuestionText;
    public TextView mainText;
    public ImageView submitButton;
    public RelativeLayout spinnerLayout;
    public RelativeLayout spinnerArrowLayout;
    public TextView titleText;
    public FragmentHost host;
    /**
     * Read once in onViewCreated, so the reset checks in submit compare against these snapshots
     * and not against values written after the view was created.
     */
    public String securityEmail;
    public String savedPassword;
    /**
     * Set only by the two option click handlers; while it stays false, submit takes the
     * security-question path.
     */
    public boolean useEmailRecovery = false;
    public Boolean launchedFromSplash = false;
    public PrefsManager preferenceStore;
    public ImageView cancelButton;

    public PasswordRecoveryFragment(Activity mContext, FragmentTypes fragmentTypes, Boolean launchedFromSplash, FragmentHost host) {
        super(mContext);
        this.type = fragmentTypes;
        this.launchedFromSplash = launchedFromSplash;
        this.host = host;
    }

    /**
     * Leaves host null and launchedFromSplash false, so enablePinLock from an instance built this
     * way goes to the host branch.
     */
    public PasswordRecoveryFragment(Activity mContext, FragmentTypes fragmentTypes) {
        super(mContext);
        this.type = fragmentTypes;
    }


    @Override
    public void onViewCreated(View view) {

        titleText = view.findViewById(IdResources.txtTitle);
        // Only reset modes replace the title; setup keeps whatever the layout provides.
        if (type != FragmentTypes.SET_PASSWORD_RECOVERY) {
            String title = getContext().getString(StringRes.reset_password);
            titleText.setText(title);
        }

        preferenceStore = new PrefsManager(activity);
        // Defaults to an empty string when nothing is saved, which the reset email path checks
        // before going further.
        savedPassword = PrefsHelper.getString(activity, "PREF_SAVE_PASSWORD", "");

        securityEmail = PrefsHelper.getString(activity, "PREF_SECURITY_EMAIL", "");
        activity.getResources().getStringArray(ArrayIds.recovery_que);
        answerInput = view.findViewById(IdResources.etv_pin_ans);
        cancelButton = view.findViewById(IdResources.tv_cancel);
        pinLayout = view.findViewById(IdResources.ll1);
        optionsLayout = view.findViewById(IdResources.ll2);
        resetQuestionText = view.findViewById(IdResources.tv1);
        resetEmailText = view.findViewById(IdResources.tv2);
        securityQuestionText = view.findViewById(IdResources.tv_security_ques);
        mainText = view.findViewById(IdResources.mainTv);
        submitButton = view.findViewById(IdResources.btnSubmit);
        spinnerLayout = view.findViewById(IdResources.spinnerFL);
        spinnerArrowLayout = view.findViewById(IdResources.rl_spinner_arrow);
        // Falls back to the select_security_quest prompt when no question is stored; setup
        // validation and the reset comparison both read this displayed text back.
        String str = PrefsHelper.getString(activity, "PREF_SECURITY_QUESTION", getString(StringRes.select_security_quest));
        securityQuestionText.setText(str);

        // Setup starts on the choice between question and email rather than on the input field.
        if (type == FragmentTypes.SET_PASSWORD_RECOVERY) {
            pinLayout.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.VISIBLE);
        }
        // Question path: plain text keyboard, and the spinner stays visible so a question can be
        // picked; the input is cleared so text typed for the other method is not carried over.
        resetQuestionText.setOnClickListener(view1 -> {
            pinLayout.setVisibility(View.VISIBLE);
            optionsLayout.setVisibility(View.GONE);
            mainText.setText(getContext().getString(StringRes.enter_answer_for_password_ques));
            useEmailRecovery = false;
            answerInput.setText(null);
            answerInput.setInputType(InputType.TYPE_CLASS_TEXT);
            answerInput.setHint(null);
            answerInput.setError(null);
            answerInput.clearFocus();
            spinnerLayout.setVisibility(View.VISIBLE);
        });
        // Email path: email keyboard and a hint, with the question spinner hidden because no
        // question is needed.
        resetEmailText.setOnClickListener(view1 -> {
            pinLayout.setVisibility(View.VISIBLE);
            optionsLayout.setVisibility(View.GONE);
            mainText.setText(getContext().getString(StringRes.enter_email_address));
            useEmailRecovery = true;
            answerInput.setText(null);
            answerInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            answerInput.setHint(getContext().getString(StringRes.enter_email_address));
            answerInput.setError(null);
            answerInput.clearFocus();
            spinnerLayout.setVisibility(View.GONE);
        });
        if (type == FragmentTypes.SET_PASSWORD_RECOVERY) {
            securityQuestionText.setText(str);
        } else {
            // Reset modes also open on the method choice, with reset wording in place of the setup
            // texts.
            mainText.setText(getContext().getString(StringRes.please_select_method_to_reset_password));
            pinLayout.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.VISIBLE);
            resetQuestionText.setText(getContext().getString(StringRes.reset_password_ques));
            resetEmailText.setText(getContext().getString(StringRes.reset_pass_using_email));

        }
        submitButton.setOnClickListener(view12 -> submit());
        cancelButton.setOnClickListener(view13 -> onComplete());
        // Opens a dialog listing the recovery_que entries, passing this fragment as its
        // ActionCallback.
        spinnerArrowLayout.setOnClickListener(view14 -> {
            if (answerInput != null) {
                AttachmentDialog attachmentDialog = new AttachmentDialog(getContext(), activity.getResources().getStringArray(ArrayIds.recovery_que), this);
                attachmentDialog.show();
            }
        });
        // Clearing first keeps a recreated view from holding two banners.
        LinearLayout adsBottomLayout = view.findViewById(IdResources.adsbottom);
        adsBottomLayout.removeAllViews();
        adsBottomLayout.addView(AHandler.getInstance().getBannerHeader(activity));

        answerInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Submits on the custom track action, on IME_NULL (such as a hardware Enter) and
                // on Done; any other action returns false so the default handling runs.
                if (!(actionId == com.dorvitra.hidemedia.R.id.track) && actionId != EditorInfo.IME_NULL && actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                submit();
                return true;
            }
        });
        answerInput.setFocusableInTouchMode(true);
        answerInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Releasing the back key while the input has focus also submits and consumes the
                // event; checking ACTION_UP runs submit once per press instead of on both down and
                // up.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    System.out.println("PassRecoveryFragment.onKey");
                    submit();
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Hides the keyboard before finishing, and the cast requires the host activity to be a
     * BaseActivity.
     */
    public final void closeActivity() {
        ((BaseActivity) activity).hideKeyBoard(answerInput);
        activity.finish();
    }

    /**
     * Recovery is set, so the PIN lock turns on; a launch from the splash goes on to MainActivity,
     * any other closes its host with RESULT_OK.
     */
    private void enablePinLock() {
        PrefsHelper.putBoolean(activity, "PREF_PASSWORD_RECOVERY_ENABLE", true);
        PrefsHelper.putBoolean(activity, "PREF_SHOW_PASSWORD", true);
        // The PIN-lock flag goes through PrefsManager's own editor rather than PrefsHelper, so
        // apply() is needed to write it, asynchronously.
        preferenceStore.editor.putBoolean("KEY_PIN_LOCK_SC", true);
        preferenceStore.editor.apply();
        if (launchedFromSplash) {
            String fullAdClickType = null;
            String fullAdClickTypeValue = null;
            // The ad click extras are passed on to MainActivity unchanged, or as null when the
            // launching intent lacks them.
            if (activity.getIntent() != null) {
                fullAdClickType = activity.getIntent().getStringExtra("click_type");
                fullAdClickTypeValue = activity.getIntent().getStringExtra("click_value");
            }
            Intent in = new Intent(activity, MainActivity.class).putExtra("full_ads_type", "Launch").putExtra("from_splash", true).putExtra("click_type", fullAdClickType).putExtra("click_value", fullAdClickTypeValue);
            activity.startActivity(in);
            closeActivity();
        } else {
            // This branch requires the host to be a ShowFragmentActivity, which receives RESULT_OK
            // so its caller knows recovery was set.
            ShowFragmentActivity hostActivity = (ShowFragmentActivity) host;
            hostActivity.setResult(Activity.RESULT_OK);
            hostActivity.finish();
        }
    }

    public final boolean isValidEmail(String emailInput) {
        return !TextUtils.isEmpty(emailInput) && Patterns.EMAIL_ADDRESS.matcher(emailInput).matches();
    }

    /**
     * Each failed check sets an error on the input and stops there; only the final branch of each
     * path stores anything or moves on.
     */
    public final void submit() {
        if (type == FragmentTypes.SET_PASSWORD_RECOVERY) {
            String securityQueAns = answerInput.getText().toString();


            if (useEmailRecovery) {
                if (TextUtils.isEmpty(securityQueAns)) {
                    answerInput.setError(getContext().getString(StringRes.enter_email_address));
                    answerInput.requestFocus();
                } else if (!isValidEmail(securityQueAns)) {
                    answerInput.setError(getContext().getString(StringRes.enter_valid_email));
                    answerInput.requestFocus();
                } else {

                    // This is the address the reset email path later has to match exactly.
                    PrefsHelper.putString(activity, "PREF_SECURITY_EMAIL", securityQueAns);
                    Toast.makeText(activity, "Pin Lock Enabled", Toast.LENGTH_SHORT).show();
                    enablePinLock();

                }
            } else {

                String securityQuestion = securityQuestionText.getText().toString();
                // Checks run in order: question text containing "My First", then a non-empty
                // answer, then a length of at least 4, so "abc" is rejected and "abcd" accepted.
                if (!securityQuestion.contains("My First")) {
                    answerInput.setError(getContext().getString(StringRes.enter_password_question));
                    answerInput.requestFocus();
                } else if (TextUtils.isEmpty(securityQueAns)) {
                    answerInput.setError(getContext().getString(StringRes.enter_password_answer));
                    answerInput.requestFocus();
                } else if (securityQueAns.length() < 4) {
                    answerInput.setError(getContext().getString(StringRes.answer_minimum_characters));
                    answerInput.requestFocus();
                } else {

                    // The question is stored exactly as displayed, so the reset path's equality
                    // check against the displayed text can succeed.
                    PrefsHelper.putString(activity, "PREF_SECURITY_QUESTION", securityQuestion);
                    PrefsHelper.putString(activity, "PREF_SECURITY_ANSWER", securityQueAns);
                    enablePinLock();

                }
            }

        } else {

            String securityQueAns = answerInput.getText().toString();
            // Returns early when the fragment has no activity, before any Toast or preference read
            // needs one.
            if (activity == null)
                return;
            if (useEmailRecovery) {
                if (TextUtils.isEmpty(securityQueAns)) {
                    answerInput.setError(getContext().getString(StringRes.enter_email_address));
                    answerInput.requestFocus();
                } else if (!isValidEmail(securityQueAns)) {
                    answerInput.setError(getContext().getString(StringRes.enter_valid_email));
                    answerInput.requestFocus();
                } else if (!securityEmail.equals(securityQueAns)) {
                    answerInput.setError(getContext().getString(StringRes.enter_valid_email));
                    answerInput.requestFocus();
                } else {
                    // A matching email with no saved password only shows a toast.
                    if (TextUtils.isEmpty(savedPassword)) {

                        Toast.makeText(activity, "error in pin password", Toast.LENGTH_SHORT).show();
                    } else {
                        // six-digit code, currently not used any further
                        String.format("%06d", Integer.valueOf(new Random().nextInt(999999)));
                    }
                }
            } else {
                // Unlike setup, these reset-question errors do not request focus.
                if (TextUtils.isEmpty(securityQueAns)) {
                    answerInput.setError(getContext().getString(StringRes.enter_password_answer));
                } else if (securityQueAns.length() < 4) {
                    answerInput.setError(getContext().getString(StringRes.answer_minimum_characters));
                } else if (!securityQuestionText.getText().equals(PrefsHelper.getString(activity, "PREF_SECURITY_QUESTION", getString(StringRes.select_security_quest)))) {
                    Toast.makeText(activity, activity.getString(StringRes.wrong_credential), Toast.LENGTH_SHORT).show();
                } else {
                    // The stored answer is read straight from the "prefs_call_recorder"
                    // preferences file, and the comparison is exact and case-sensitive.
                    SharedPreferences prefs = activity.getSharedPreferences("prefs_call_recorder", Context.MODE_PRIVATE);
                    if (!securityQueAns.equals(prefs.getString("PREF_SECURITY_ANSWER", ""))) {
                        answerInput.setError(getContext().getString(StringRes.wrong_answer));
                    } else {
                        if (securityQueAns.equals(prefs.getString("PREF_SECURITY_ANSWER", ""))) {
                            String pin = savedPassword;

                            // A tap outside cannot close the sheet, so the user has to pick a
                            // button: OK runs onComplete, which in reset mode only closes the
                            // activity, while Cancel dismisses the sheet and leaves the screen
                            // open.
                            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, StyleRes.BottomSheetDialog);
                            bottomSheetDialog.setContentView(LayoutIds.pass_recovered_prompt);
                            bottomSheetDialog.setCanceledOnTouchOutside(false);

                            TextView passwordTextView = bottomSheetDialog.findViewById(IdResources.txtPin);

                            // Each view lookup is null-checked, so a layout missing one of these
                            // ids still shows the sheet.
                            if (passwordTextView != null) {
                                passwordTextView.setText(pin);
                            }

                            TextView btnCancel = bottomSheetDialog.findViewById(IdResources.tv_cancel);
                            TextView btnOk = bottomSheetDialog.findViewById(IdResources.tv_ok);
                            CardView cardView = bottomSheetDialog.findViewById(IdResources.cardView);

                            if (cardView != null) {
                                cardView.setBackgroundResource(DrawableIds.sheet_dialog_bg);
                            }
                            if (btnCancel != null) {
                                btnCancel.setOnClickListener(view -> bottomSheetDialog.dismiss());
                            }
                            if (btnOk != null) {
                                btnOk.setOnClickListener(view -> {
                                    onComplete();
                                    bottomSheetDialog.dismiss();
                                });
                            }
                            bottomSheetDialog.show();
                        } else {
                            closeActivity();
                            Intent intent = new Intent(activity, ChangePasswordActivity.class);
                            activity.startActivity(intent);
                            activity.finishAffinity();
                        }
                    }

                }
            }
        }
    }


    @Override
    public void onComplete() {
        // In setup mode, finishing or cancelling clears the saved password, the show-password flag
        // and the PIN-lock flag, so an abandoned setup leaves the lock off.
        if (type == FragmentTypes.SET_PASSWORD_RECOVERY) {
            PrefsHelper.putString(activity, "PREF_SAVE_PASSWORD", "");

            PrefsHelper.putBoolean(activity, "PREF_SHOW_PASSWORD", false);

            SharedPreferences.Editor editor = preferenceStore.editor;
            editor.putBoolean("KEY_PIN_LOCK_SC", false);
            editor.apply();

            closeActivity();
        } else {
            closeActivity();
        }
    }

    /**
     * Errors from the callback are ignored.
     */
    @Override
    public void onError() {

    }
}
