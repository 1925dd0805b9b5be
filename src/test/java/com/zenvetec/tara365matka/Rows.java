/*
 * Test helpers that bind an adapter to an off-screen RecyclerView and read the bound rows: show
 * builds the list, layOut measures and lays it out, and row, text and colour read views of bound
 * holders. After changing an adapter's data, a caller must call layOut again before reading rows.
 */
package com.zenvetec.tara365matka;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

/** Lays an adapter out on a RecyclerView, as a screen of the app would, and reads its rows. */
public final class Rows {

    private Rows() {
    }

    public static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        return layOut(list);
    }

    public static RecyclerView layOut(RecyclerView list) {
        // Idling the main looper first lets queued adapter updates reach the list before
        // measuring, and the second idle runs whatever the layout posted.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    public static View row(RecyclerView list, int position) {
        // A position with no laid-out holder gives null here, so the call throws instead of
        // returning a row.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static int colour(View view, int id) {
        return ((TextView) view.findViewById(id)).getCurrentTextColor();
    }
}
