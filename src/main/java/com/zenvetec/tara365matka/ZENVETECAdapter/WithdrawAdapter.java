/*
 * Binds withdrawal records to rows that show remark, date and time, the amount with a minus sign,
 * and a mode label styled by status. The status field picks one of three looks. Each look is
 * applied together to the mode label's background, a divider view's colour and the amount's text
 * colour. set_list swaps the whole list and rebinds every row.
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

public class WithdrawAdapter extends RecyclerView.Adapter<WithdrawAdapter.UserViewHolder> {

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

    public WithdrawAdapter(Context mCtx, List<PaymentResponseData> list) {
        this.mCtx = mCtx;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.withdraw_data, parent, false);
        return new UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {

        final PaymentResponseData data = list.get(position);

        holder.TextRemark.setText(data.getRemark());
        // Date and time are joined as "date , time".
        holder.TextDate.setText(data.getDate() + " , " + data.getTime());
        // Every amount here gets a minus sign, whatever its status.
        holder.TextAmount.setText("- " + data.getAmount());

        // A null or empty status sets no mode text and leaves the label, divider and amount colour
        // as they were.
        if(!TextUtils.isEmpty(data.getStatus())){
            // Matching is exact. "success" is green with button_design3 and "pending" is amber
            // with button_design6. Any other non-empty status, including a different case such as
            // "Success", is red with button_design2.
            if(data.getStatus().equals("success")){
                holder.Texttype.setBackgroundResource(R.drawable.button_design3);
                holder.Texttype.setText(data.getMode());
                holder.div.setBackgroundColor(Color.parseColor("#4bab43"));
                holder.TextAmount.setTextColor(Color.parseColor("#4bab43"));
            } else if(data.getStatus().equals("pending")){
                holder.Texttype.setBackgroundResource(R.drawable.button_design6);
                holder.Texttype.setText(data.getMode());
                holder.div.setBackgroundColor(Color.parseColor("#FFC107"));
                holder.TextAmount.setTextColor(Color.parseColor("#FFC107"));

            } else {
                holder.Texttype.setBackgroundResource(R.drawable.button_design2);
                holder.Texttype.setText(data.getMode());
                holder.div.setBackgroundColor(Color.parseColor("#ea3333"));
                holder.TextAmount.setTextColor(Color.parseColor("#ea3333"));
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * div is a TextView used only as a coloured strip, through its background colour.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextRemark, TextDate, Texttype, TextAmount, div;

        public UserViewHolder(View itemView, final OnItemClickListener listner) {
            super(itemView);

            TextRemark = itemView.findViewById(R.id.remark);
            TextDate = itemView.findViewById(R.id.date);
            Texttype = itemView.findViewById(R.id.type);
            TextAmount = itemView.findViewById(R.id.amount);
            div = itemView.findViewById(R.id.div);
        }
    }
}
