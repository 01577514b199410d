/*
 * Holds a single text view, found by the text id, for a plain text row in a RecyclerView.
 */
package app.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.IdResources;

public class TextHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public TextHolder(View view) {
        super(view);
        textView = (TextView) view.findViewById(IdResources.text);
    }
}
