package fetch;

import android.view.View;

import prompt.PromptHelper;

/**
 * The buttons of the dashboard's sheets (the "fetching files" sheet's cancel and OK, the more-apps
 * sheet's close): each closes the sheet that PromptHelper holds.
 */
public final class FetchingPromptClickListener implements View.OnClickListener {
    public final PromptHelper prompt;
    public final int kind;

    public FetchingPromptClickListener(PromptHelper prompt, int kind) {
        this.prompt = prompt;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (prompt.dialog != null) {
            prompt.dialog.dismiss();
        }
    }
}
