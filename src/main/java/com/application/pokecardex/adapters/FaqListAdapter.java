/*
 * Fills a list view with one faq_row per entry, pairing titles[i] with subtitles[i]. The row count
 * comes from titles alone, and a row handed back for reuse is refilled rather than inflated again.
 */
package com.application.pokecardex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.application.pokecardex.R;

public class FaqListAdapter extends BaseAdapter {

    public Context context;
    public String[] titles;
    public String[] subtitles;

    public FaqListAdapter(Context context, String[] titles, String[] subtitles) {
        this.context = context;
        this.titles = titles;
        this.subtitles = subtitles;
    }

    @Override
    public int getCount() {
        return this.titles.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Both arrays are read at i, so subtitles must be at least as long as titles: with three
        // titles and two subtitles, i = 2 throws ArrayIndexOutOfBoundsException.
        String title = this.titles[i];
        String subtitle = this.subtitles[i];
        if (view == null) {
            // attachToRoot is false because the list view adds the row itself. A non-null recycled
            // view skips this step and only has its two texts replaced.
            view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.faq_row, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.title)).setText(title);
        ((TextView) view.findViewById(R.id.subtitle)).setText(subtitle);
        return view;
    }
}
