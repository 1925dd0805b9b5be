/*
 * Binds dated game results to chart rows that show a date and three value columns. The first and
 * third values are split into characters and stacked one per line. The middle value is shown as it
 * is and turns red when its two digits form one of a fixed set of pairs. set_list swaps the whole
 * list and rebinds every row.
 */
package com.zenvetec.tara365matka.ZENVETECAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.tara365matka.R;
import com.zenvetec.tara365matka.api.api;
import com.zenvetec.tara365matka.model.DashboardGameResult;

import java.util.List;

public class GameResult extends RecyclerView.Adapter<GameResult.UserViewHolder> {

    private Context mCtx;
    private List<DashboardGameResult> list;
    private OnItemClickListener mListener;
    private api api;
    String ins;
    public interface OnItemClickListener {
        void onViewClick(int position, String action, int id);
    }

    public void set_list(List<DashboardGameResult> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public GameResult(Context mCtx, List<DashboardGameResult> list, String ins) {
        this.mCtx = mCtx;
        this.list = list;
        this.ins = ins;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.chart_new, parent, false);
        return new UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {

        final DashboardGameResult data = list.get(position);

        // Each value is split with an empty pattern so the pieces are single characters, and
        // pieces 0 to 2 are stacked one per line below.
        String[] one = data.getOne().split("");
        String[] three = data.getThree().split("");

        holder.TextDate.setText(data.getDate());
        // The emptiness check guards the indexing; an empty value clears the text so a recycled
        // row shows nothing old.
        if (!TextUtils.isEmpty(data.getOne())) {
            holder.Textone.setText(one[0] + "\n" + one[1] + "\n" + one[2]);
        } else {
            holder.Textone.setText("");
        }
        if (!TextUtils.isEmpty(data.getThree())) {
            holder.Textthree.setText(three[0] + "\n" + three[1] + "\n" + three[2]);
        } else {
            holder.Textthree.setText("");
        }
        if (!TextUtils.isEmpty(data.getTwo())) {

            holder.Texttwo.setText(data.getTwo());

            String number = data.getTwo();
            // The red set is every pair whose digits are equal, such as 33, or whose second digit
            // is the first plus five around the ring of digits, such as 16, 50 or 94. So 38 turns
            // red and 37 does not.
            if (number.equals("05") || number.equals("16") || number.equals("27") || number.equals("38") || number.equals("49") ||
                    number.equals("50") || number.equals("61") || number.equals("72") || number.equals("83") || number.equals("94") ||
                    number.equals("00") || number.equals("11") || number.equals("22") || number.equals("33") || number.equals("44") ||
                    number.equals("55") || number.equals("66") || number.equals("77") || number.equals("88") || number.equals("99")) {
                holder.Texttwo.setTextColor(Color.parseColor("#D81010"));
            } else {
                // Holders are recycled: back to the row's default colour, which the date keeps.
                holder.Texttwo.setTextColor(holder.TextDate.getTextColors());
            }
        } else {
            holder.Texttwo.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the date view and the three value columns once per inflated row.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextDate, Textone, Texttwo, Textthree;
        ImageView ImageViews;

        public UserViewHolder(View itemView, final OnItemClickListener listner) {
            super(itemView);

            TextDate = itemView.findViewById(R.id.date);
            Textone = itemView.findViewById(R.id.one);
            Texttwo = itemView.findViewById(R.id.two);
            Textthree = itemView.findViewById(R.id.three);
        }
    }
}
