/*
 * Shows the active tariffs from Billing in a list, or an empty-state panel when none is active. It
 * also writes the summed balance of all tariffs into the title of MainMeterActivity's shared
 * drawerPayment item. onCreateView binds the views, wires two links out of the tab and calls
 * setData, and onStart calls setData again so each return to the tab re-reads Billing.
 */
package com.belvitix.monitoring.Tariffs.Tabs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.BillingModel.Getters.Billing;
import com.belvitix.monitoring.Models.BillingModel.Tariffs.Tariff;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Tariffs.Adapters.TariffsAdapter;

import java.util.ArrayList;

public class Tab1Payment extends Fragment {
    public static final String TAG = "happy";
    private RecyclerView tariffsRecycler;
    private LinearLayout noTariffsLL;
    private Button connectTariffBtn;
    private TextView noTariffsLink;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.activity_tab1_payment, container, false);
        tariffsRecycler = view.findViewById(R.id.tariffsRecycler);
        noTariffsLL = view.findViewById(R.id.noTariffsLL);
        connectTariffBtn = view.findViewById(R.id.connectTariffBtn);
        noTariffsLink = view.findViewById(R.id.noTariffsLink);
        // Switches the activity's ViewPager, found by id container, to page index 3, so the
        // hosting activity must hold that pager.
        connectTariffBtn.setOnClickListener(v -> ((ViewPager)requireActivity().findViewById(R.id.container)).setCurrentItem(3));
        noTariffsLink.setOnClickListener(v -> {
            // Hands the tariffs web page to the system with ACTION_VIEW so a browser can open it.
            Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "https://lk.example/tariffs" ) );
            startActivity( browse );
        });
        setData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: tab1");
        setData();
    }

    public void setData(){
        ArrayList<Tariff> tariffs = Billing.getTariffs();
        ArrayList<Tariff> alTariffs = new ArrayList<>();
        ArrayList<Double> balances = new ArrayList<>();
        // Set true as soon as any tariff is active, which then selects the list instead of the
        // empty panel.
        boolean allTariffsIsNotActive = false;
        for (int i = 0; i<tariffs.size(); i++){
            if (tariffs.get(i).getActive()) {
                alTariffs.add(tariffs.get(i));
                allTariffsIsNotActive = true;
            }
            // Balances are collected from every tariff, active or not. The ruble suffix "р." is
            // stripped before parsing, and a string that is still not a number throws
            // NumberFormatException.
            if (tariffs.get(i).getBalance() != null){
                balances.add(Double.parseDouble(tariffs.get(i).getBalance().replace("р.","")));
            }
        }
        double fullPay = 0;
        for (int j = 0; j<balances.size(); j++){
            fullPay = fullPay + balances.get(j);
        }
        // With balances "120.5р." and "30р." the sum is 150.5, so the title becomes pay_balance +
        // "150.5" + rub_dot. With no balances at all, the services string is shown instead.
        MainMeterActivity.drawerPayment.setTitle(balances.size() != 0 ? getString(R.string.pay_balance) + fullPay + getString(R.string.rub_dot) : getString(R.string.services));
        if (allTariffsIsNotActive){
            noTariffsLL.setVisibility(View.GONE);
            tariffsRecycler.setVisibility(View.VISIBLE);
            setAdapter(alTariffs);
        }else {
            noTariffsLL.setVisibility(View.VISIBLE);
            tariffsRecycler.setVisibility(View.GONE);
        }
    }

    private void setAdapter(ArrayList<Tariff> tariffs){
        TariffsAdapter adapter = new TariffsAdapter(requireContext(), tariffs);
        tariffsRecycler.setAdapter(adapter);
    }

}
