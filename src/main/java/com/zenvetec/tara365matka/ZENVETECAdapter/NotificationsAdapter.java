/*
 * Binds payment records to notification rows, each showing its remark and date. The remark goes
 * through Html.fromHtml, so markup in it, such as bold tags, appears as styled text rather than
 * raw tags. set_list swaps the whole list and rebinds every row.
 */
package com.zenvetec.tara365matka.ZENVETECAdapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.tara365matka.R;
import com.zenvetec.tara365matka.model.PaymentResponseData;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.UserViewHolder> {

    private Context mCtx;
    private List<PaymentResponseData> list;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onViewClick(int position, String action, int id);
    }

    /**
     * Replaces the list reference and redraws every row, since no finer change is reported.
     */
    public void set_list(List<PaymentResponseData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public NotificationsAdapter(Context mCtx, List<PaymentResponseData> list) {
        this.mCtx = mCtx;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.notification_data, parent, false);
        return new UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {

        final PaymentResponseData data = list.get(position);

        // The remark is parsed as HTML on every bind, so entities such as &amp; show as their
        // characters.
        holder.TextRemark.setText(Html.fromHtml(data.getRemark()));
        holder.TextDate.setText(data.getDate());
    }

    @Override
    public int getItemCount() {
        // The row count follows whichever list is currently held, so that list must not be null.
        return list.size();
    }

    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextRemark, TextDate;

        public UserViewHolder(View itemView, final OnItemClickListener listner) {
            super(itemView);

            TextRemark = itemView.findViewById(R.id.remark);
            TextDate = itemView.findViewById(R.id.date);
        }
    }
}
