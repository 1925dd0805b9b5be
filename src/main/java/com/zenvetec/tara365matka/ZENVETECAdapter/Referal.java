/*
 * Shows dashboard games as rows with name, two times, result and a status label, and lets a tap on
 * the play image open the game-stage screen while the market is running. getMarketState chooses
 * holiday, running or closed from the market status field and from the current hour and minute
 * against the close time. It runs both at bind and again at tap time, so a tap reflects the clock
 * at that moment. A text-to-speech engine is created with the adapter and shut down when the list
 * leaves its window. The sss value from the constructor gates the play image entirely.
 */
package com.zenvetec.tara365matka.ZENVETECAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.tara365matka.ZENVETECGameStage;
import com.zenvetec.tara365matka.R;
import com.zenvetec.tara365matka.model.DashboardGame;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Referal extends RecyclerView.Adapter<Referal.UserViewHolder> {

    private Context mCtx;
    private List<DashboardGame> list;
private String sss;
    private TextToSpeech textToSpeech;
    /**
     * Marks positions 0 to size minus one of the new list as changed, and reports no insertions or
     * removals.
     */
    public void set_list(List<DashboardGame> list) {
        this.list = list;
        notifyItemRangeChanged(0, list.size());
    }

    public Referal(Context mCtx, List<DashboardGame> list, String sss) {
        this.mCtx = mCtx;
        this.list = list;
        this.sss = sss;

        // The init callback runs later. Only a status other than ERROR sets the UK locale, so
        // nothing is set on a failed start.
        textToSpeech = new TextToSpeech(mCtx, status -> {
            if (status != TextToSpeech.ERROR) {
                textToSpeech.setLanguage(Locale.UK);
            }
        });
    }

    /**
     * Shuts the speech engine down when the list leaves its window, as it does when its screen
     * is destroyed, so the engine's service connection is not leaked.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                textToSpeech.shutdown();
            }
        });
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.referal, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {

        final DashboardGame data = list.get(position);
        holder.TextName.setText(data.getGame_name());
        holder.TextResult.setText(data.getResult());
        holder.TextTime1.setText(data.getTime1());
        holder.TextTime2.setText(data.getTime2());

        // The label shows the state at bind time; a tap on the play image works it out again.
        String marketState = getMarketState(data);

        if (marketState.equals("RUNNING")) {
            holder.TextStatus.setText(mCtx.getString(R.string.market_running));
            holder.TextStatus.setTextColor(Color.parseColor("#4CAF50"));
        } else if (marketState.equals("CLOSE")) {
            holder.TextStatus.setText(mCtx.getString(R.string.market_close));
            holder.TextStatus.setTextColor(Color.parseColor("#DC1304"));
        } else {
            holder.TextStatus.setText(mCtx.getString(R.string.holiday));
            holder.TextStatus.setTextColor(Color.parseColor("#BD2014"));
        }

        holder.ImageViews.setOnClickListener(v -> {
            // Taps do nothing unless sss is exactly "0".
            if (!sss.equals("0")) return;

            // Worked out again here, so a row bound before the close time refuses a tap made after
            // it.
            String state = getMarketState(data);
            if (state.equals("RUNNING")) {
                Intent intent = new Intent(mCtx, ZENVETECGameStage.class);
                intent.putExtra("gamename", data.getGame_name());
                intent.putExtra("opentime", data.getOpen_time());
                intent.putExtra("closetime", data.getClose_time());
                // This path always passes para "0" to the game-stage screen.
                intent.putExtra("para", "0");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCtx.startActivity(intent);
            } else {
                vibrate();
                if (state.equals("CLOSE")) {
                    Toast.makeText(mCtx, mCtx.getString(R.string.market_close), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mCtx, mCtx.getString(R.string.market_off), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Returns HOLIDAY when the market status is "0". Otherwise it returns CLOSE once the current
     * time has reached the close time and RUNNING before that; the open time is not consulted. The
     * close time is split on colons and only its first two parts are read, so "14:30" and
     * "14:30:00" both work.
     */
    private String getMarketState(DashboardGame data) {
        if (data.getMarket_status().equals("0")) return "HOLIDAY";
        try {
            String[] closeTimeParts = data.getClose_time().split(":");
            int closeHour = Integer.parseInt(closeTimeParts[0]);
            int closeMin = Integer.parseInt(closeTimeParts[1]);

            Calendar now = Calendar.getInstance();
            int currentHour = now.get(Calendar.HOUR_OF_DAY);
            int currentMin = now.get(Calendar.MINUTE);

            // With close 14:30, a current time of 14:29 gives RUNNING, while 14:30 or 15:05 gives
            // CLOSE.
            if (currentHour > closeHour || (currentHour == closeHour && currentMin >= closeMin)) {
                return "CLOSE";
            }
            return "RUNNING";
        } catch (Exception ex) {
            return "CLOSE";
        }
    }

    /**
     * Vibrates for 100 ms, through VibrationEffect on API 26 and later and through the older long
     * overload below that.
     */
    private void vibrate() {
        Vibrator vibe = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibe.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibe.vibrate(100);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static, so holders keep no reference to the adapter, and the constructor takes only the row
     * view.
     */
    static class UserViewHolder extends RecyclerView.ViewHolder {
        TextView TextName, TextTime1, TextTime2, TextResult, TextStatus;
        ImageView ImageViews;

        public UserViewHolder(View itemView) {
            super(itemView);
            TextName = itemView.findViewById(R.id.gamename1);
            TextTime1 = itemView.findViewById(R.id.time1);
            TextTime2 = itemView.findViewById(R.id.time2);
            TextResult = itemView.findViewById(R.id.result);
            TextStatus = itemView.findViewById(R.id.availble);
            ImageViews = itemView.findViewById(R.id.play_image);
        }
    }
}
