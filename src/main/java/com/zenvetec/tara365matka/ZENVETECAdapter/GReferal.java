/*
 * Binds a list of dashboard games to rows that show the game name, its two times, its result and a
 * market status worked out when the row is bound. The status comes from the market status field
 * and from comparing the current hour and minute with the game's open and close times. It also
 * decides which of the play and close images is visible. The play image's click handler captures
 * the state found at bind time, so a row must be bound again before a tap sees a newer state. The
 * constructor's para value picks which game-stage screen a tap opens.
 */
package com.zenvetec.tara365matka.ZENVETECAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.tara365matka.ZENVETECChart;
import com.zenvetec.tara365matka.MMAPPSGGameStage;
import com.zenvetec.tara365matka.ZENVETECGameStage;
import com.zenvetec.tara365matka.R;
import com.zenvetec.tara365matka.api.api;
import com.zenvetec.tara365matka.model.DashboardGame;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GReferal extends RecyclerView.Adapter<GReferal.UserViewHolder> {

    private Context mCtx;
    private List<DashboardGame> list;
    private OnItemClickListener mListener;
    private api api;
    /**
     * Fixed at construction and read only in the play image's click handler, to choose which
     * screen to open.
     */
    String para = null;

    public interface OnItemClickListener {
        void onViewClick(int position, String action, int id);
    }

    /**
     * Replaces the list reference rather than copying into it, then asks every row to rebind,
     * since no finer change is known.
     */
    public void set_list(List<DashboardGame> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public GReferal(Context mCtx, List<DashboardGame> list, String para) {
        this.mCtx = mCtx;
        this.list = list;
        this.para = para;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.greferal, parent, false);
        return new UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {

        final DashboardGame data = list.get(position);
        holder.TextName.setText(data.getGame_name());
        holder.TextResult.setText(data.getResult());
        // The "" + prefix hands setText a String whatever type the time getters return.
        holder.Texttime1.setText("" + data.getTime1());
        holder.Texttime2.setText("" + data.getTime2());

        // A non-empty result blinks: after a 20 ms delay the alpha goes from 0 to 1 over 500 ms,
        // then back, repeating forever. An empty or null result clears any animation left on a
        // recycled holder.
        if (data.getResult() != null && !data.getResult().isEmpty()) {
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(500);
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            holder.TextResult.startAnimation(anim);
        } else {
            holder.TextResult.clearAnimation();
        }

        // Stays "" for a holiday or when a time fails to parse. "1" means running and "2" means
        // closed, and the click handler reads it.
        String state = "";

        // Parsing with HH:mm puts all three times on the same base day, so only hour and minute
        // take part in the comparison.
        SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
        if (!data.getMarket_status().equals("0")) {
            try {
                Date openTime = parser.parse(data.getOpen_time());
                Date closeTime = parser.parse(data.getClose_time());
                Calendar cal = Calendar.getInstance();
                // The current time is built as hour:minute without padding, for example 9:5, which
                // this parser still reads as 09:05.
                Date now = parser.parse(cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE));
                // Both bounds are strict. With open 10:00 and close 12:00, both 10:00 and 12:00
                // count as closed, while 11:59 counts as running.
                if (now.after(openTime) && now.before(closeTime)) {
                    state = "1";
                    holder.TextStatus.setText(mCtx.getString(R.string.market_running));
                    holder.TextStatus.setTextColor(Color.parseColor("#4CAF50"));
                    holder.ImageViews.setVisibility(View.VISIBLE);
                    holder.close.setVisibility(View.GONE);
                } else {
                    state = "2";
                    holder.TextStatus.setText(mCtx.getString(R.string.market_close));
                    holder.TextStatus.setTextColor(Color.parseColor("#BD2014"));
                    holder.ImageViews.setVisibility(View.GONE);
                    holder.close.setVisibility(View.VISIBLE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // A market status of "0" means holiday: red label, play image hidden, close image
            // shown, and the state string stays "".
            holder.TextStatus.setText(mCtx.getString(R.string.holiday));
            holder.TextStatus.setTextColor(Color.parseColor("#BD2014"));
            holder.ImageViews.setVisibility(View.GONE);
            holder.close.setVisibility(View.VISIBLE);
        }

        // Copied into an effectively final local so the click lambda can capture the bind-time
        // value.
        final String finalState = state;
        // Opens the chart screen with this game's chart list and name; the list is cast to
        // Serializable so it can travel in the Intent extras.
        holder.chartIcon.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, ZENVETECChart.class);
            intent.putExtra("ins","0");
            intent.putExtra("list", (Serializable) data.getChart());
            intent.putExtra("gamename", data.getGame_name());
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mCtx is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mCtx.startActivity(intent);
        });

        holder.ImageViews.setOnClickListener(v -> {
            // The market status is checked again at tap time, but the open/close state used below
            // is the one captured at bind.
            if (!data.getMarket_status().equals("0")) {
                // A market already closed at bind gets a toast and a 100 ms vibration, and nothing
                // opens.
                if (finalState.equals("2")) {
                    Toast.makeText(mCtx, mCtx.getString(R.string.market_close), Toast.LENGTH_SHORT).show();
                    Vibrator vibe = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
                    vibe.vibrate(100);
                } else {

                    // para must be non-null here. Only "1" opens ZENVETECGameStage and forwards
                    // para; every other value opens MMAPPSGGameStage without it.
                    if (para.equals("1")) {
                        Intent intent = new Intent(mCtx, ZENVETECGameStage.class);
                        intent.putExtra("gamename", data.getGame_name());
                        intent.putExtra("opentime", data.getOpen_time());
                        intent.putExtra("closetime", data.getClose_time());
                        intent.putExtra("para", para);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mCtx.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mCtx, MMAPPSGGameStage.class);
                        intent.putExtra("gamename", data.getGame_name());
                        intent.putExtra("opentime", data.getOpen_time());
                        intent.putExtra("closetime", data.getClose_time());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mCtx.startActivity(intent);
                    }
                }
            } else {
                // The holiday path gives the same vibration and closed message as the close image.
                Vibrator vibe = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
                vibe.vibrate(100);
                Toast.makeText(mCtx, mCtx.getString(R.string.market_close), Toast.LENGTH_SHORT).show();
            }
        });

        // The close image is shown only when the market is closed or on holiday, and a tap on it
        // vibrates and shows the closed message.
        holder.close.setOnClickListener(v -> {
            Vibrator vibe = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
            vibe.vibrate(100);
            Toast.makeText(mCtx, mCtx.getString(R.string.market_close), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Ids are row positions, so they identify slots rather than games.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Giving every position its own view type means a holder is only ever reused for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding only has to set their contents.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextName, Texttime1, Texttime2, TextResult, TextStatus;
        ImageView ImageViews, chartIcon, close;

        public UserViewHolder(View itemView, final OnItemClickListener listner) {
            super(itemView);

            TextName = itemView.findViewById(R.id.gamename1);
            Texttime1 = itemView.findViewById(R.id.time);
            Texttime2 = itemView.findViewById(R.id.time1);
            TextResult = itemView.findViewById(R.id.result);
            TextStatus = itemView.findViewById(R.id.availble);
            ImageViews = itemView.findViewById(R.id.btnPlay);
            chartIcon = itemView.findViewById(R.id.chartIcon);
            close = itemView.findViewById(R.id.close);
        }
    }
}
