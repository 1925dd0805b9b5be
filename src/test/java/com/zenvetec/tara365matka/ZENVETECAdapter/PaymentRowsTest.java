/*
 * Checks the three payment-history adapters by giving each an empty list, replacing it through
 * set_list, and laying the list out again before reading the rows. Wallet rows sign and colour the
 * amount by type. Withdraw rows take their badge drawable, divider colour and amount colour from
 * status. Notification rows render the remark as HTML.
 */
package com.zenvetec.tara365matka.ZENVETECAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.tara365matka.R;
import com.zenvetec.tara365matka.Rows;
import com.zenvetec.tara365matka.model.PaymentResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PaymentRowsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void walletRowsSignAndColourTheAmountByType() {
        WalletHistoryAdapter adapter = new WalletHistoryAdapter(app, new ArrayList<>());
        RecyclerView list = Rows.show(adapter);
        adapter.set_list(Arrays.asList(
                new PaymentResponseData("Deposit", "12-05-2023", "10:30", "received", "500", "", ""),
                new PaymentResponseData("Bid", "13-05-2023", "11:00", "bid", "200", "", "")));
        // Without this second layout the rows set through set_list would have no bound holders to
        // read.
        Rows.layOut(list);

        View received = Rows.row(list, 0), other = Rows.row(list, 1);
        assertEquals("Deposit", Rows.text(received, R.id.remark));
        // Date and time are joined with " , " into one text.
        assertEquals("12-05-2023 , 10:30", Rows.text(received, R.id.date));
        assertEquals("+ 500", Rows.text(received, R.id.amount));
        assertEquals(Color.parseColor("#349738"), Rows.colour(received, R.id.amount));
        assertEquals("- 200", Rows.text(other, R.id.amount));
        // Any type other than "received" gets the minus sign and a colour other than the received
        // one.
        assertNotEquals(Color.parseColor("#349738"), Rows.colour(other, R.id.amount));
    }

    @Test
    public void withdrawRowsTakeBadgeDividerAndColourFromStatus() {
        WithdrawAdapter adapter = new WithdrawAdapter(app, new ArrayList<>());
        RecyclerView list = Rows.show(adapter);
        adapter.set_list(Arrays.asList(
                new PaymentResponseData("Paid out", "12-05-2023", "10:30", "", "100", "success", "UPI"),
                new PaymentResponseData("Waiting", "13-05-2023", "11:00", "", "200", "pending", "Bank"),
                new PaymentResponseData("Refused", "14-05-2023", "12:00", "", "300", "rejected", "Paytm")));
        Rows.layOut(list);

        String[] modes = {"UPI", "Bank", "Paytm"};
        // The badges, colours and modes are listed in the order of the three statuses success,
        // pending and rejected.
        int[] badges = {R.drawable.button_design3, R.drawable.button_design6, R.drawable.button_design2};
        String[] colours = {"#4bab43", "#FFC107", "#ea3333"};
        for (int i = 0; i < 3; i++) {
            View row = Rows.row(list, i);
            TextView badge = row.findViewById(R.id.type);
            // Every withdraw amount carries the minus sign whatever its status: 100, 200 and 300
            // give "- 100", "- 200" and "- 300".
            assertEquals("- " + (i + 1) * 100, Rows.text(row, R.id.amount));
            assertEquals(modes[i], badge.getText().toString());
            // The badge background is matched by the drawable resource it was inflated from.
            assertEquals(badges[i], shadowOf(badge.getBackground()).getCreatedFromResId());
            assertEquals(Color.parseColor(colours[i]), ((ColorDrawable) row.findViewById(R.id.div).getBackground()).getColor());
            assertEquals(Color.parseColor(colours[i]), Rows.colour(row, R.id.amount));
        }
        assertEquals("14-05-2023 , 12:00", Rows.text(Rows.row(list, 2), R.id.date));
    }

    @Test
    public void notificationRowsRenderTheRemarkAsHtml() {
        NotificationsAdapter adapter = new NotificationsAdapter(app, new ArrayList<>());
        RecyclerView list = Rows.show(adapter);
        adapter.set_list(Arrays.asList(
                new PaymentResponseData("<b>Bonus</b> added", "12-05-2023", "", "", "", "", "")));
        Rows.layOut(list);

        // The bold tags are parsed away, leaving only the text.
        assertEquals("Bonus added", Rows.text(Rows.row(list, 0), R.id.remark));
        // Notification rows show the date alone, with no " , time" suffix.
        assertEquals("12-05-2023", Rows.text(Rows.row(list, 0), R.id.date));
    }
}
