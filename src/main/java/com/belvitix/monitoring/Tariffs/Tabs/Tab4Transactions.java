/*
 * Shows the transactions held by Billing in a list, or an empty-state panel when there are none.
 * onCreateView only binds the two views, and onStart reads Billing and fills them. The list is
 * therefore rebuilt each time the fragment starts and reflects the data present at that moment.
 */
package com.belvitix.monitoring.Tariffs.Tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Models.BillingModel.Getters.Billing;
import com.belvitix.monitoring.Models.BillingModel.Transactions.Transaction;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Tariffs.Adapters.TransactionsAdapter;

import java.util.ArrayList;

public class Tab4Transactions extends Fragment {
    public static final String TAG = "happy";
    private RecyclerView transactionsRecycler;
    private LinearLayout noTariffsLL;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_tab4_transactions, container, false);
        transactionsRecycler = view.findViewById(R.id.transactionsRecycler);
        noTariffsLL = view.findViewById(R.id.noTariffsLL);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ArrayList<Transaction> transactions = Billing.getTransactions();
        // An empty list hides the recycler and shows the panel. Otherwise the panel is hidden and
        // a new adapter replaces any previous one.
        if (transactions.size() != 0){
            noTariffsLL.setVisibility(View.GONE);
            transactionsRecycler.setVisibility(View.VISIBLE);
            setAdapter(transactions);
        }else {
            noTariffsLL.setVisibility(View.VISIBLE);
            transactionsRecycler.setVisibility(View.GONE);
        }
    }

    private void setAdapter(ArrayList<Transaction> transactions){
        TransactionsAdapter adapter = new TransactionsAdapter(requireContext(), transactions);
        transactionsRecycler.setAdapter(adapter);
    }

}
