/*
 * Binds payment records to wallet history rows that show remark, date and time, and a signed,
 * coloured amount. The type field picks the sign and colour: received amounts are credits, and
 * every other non-empty type is a debit. set_list swaps the whole list and rebinds every row.
 */
package com.zenvetec.tara365matka.ZENVETECAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.tara365matka.R;
import com.zenvetec.tara365matka.api.api;
import com.zenvetec.tara365matka.model.PaymentResponseData;

import java.util.List;

public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.UserViewHolder> {

    private Context mCtx;
    private List<PaymentResponseData> list;
    private OnItemClickListener mListener;
    private api api;

    public interface OnItemClickListener {
        void onViewClick(int position, String action, int id);
    }

    public void set_list(List<PaymentResponseData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public WalletHistoryAdapter(Context mCtx, List<PaymentResponseData> list) {
        this.mCtx = mCtx;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.wallet_data, parent, false);
        return new UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {

        final PaymentResponseData data = list.get(position);

        holder.TextRemark.setText(data.getRemark());
        // Date and time are joined as "date , time".
        holder.TextDate.setText(data.getDate() + " , " + data.getTime());

        // A null or empty type leaves the amount view exactly as it was before this bind.
        if(!TextUtils.isEmpty(data.getType())){
            // Only the exact lowercase "received" counts as a credit, shown with a plus in green.
            // Anything else gets a minus.
            if(data.getType().equals("received")){
                holder.TextAmount.setText("+ " + data.getAmount());
                holder.TextAmount.setTextColor(Color.parseColor("#349738"));
            } else{
                holder.TextAmount.setText("- " + data.getAmount());
                // Debits take the date's colour, which resets a row that earlier showed green.
                holder.TextAmount.setTextColor(holder.TextDate.getTextColors());
            }
        }
    }

    /**
     * Ids are row positions, so they identify slots rather than records.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A separate view type for each position means a holder is only ever reused for the same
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

    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextRemark, TextDate, TextAmount;

        public UserViewHolder(View itemView, final OnItemClickListener listner) {
            super(itemView);

            TextRemark = itemView.findViewById(R.id.remark);
            TextDate = itemView.findViewById(R.id.date);
            TextAmount = itemView.findViewById(R.id.amount);
        }
    }
}
