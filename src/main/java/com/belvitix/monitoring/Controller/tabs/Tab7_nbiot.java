/*
 * Fills a read-only panel of SIM and data-plan details from six intent extras on the host
 * activity. Each TextView shows its extra as given, or "-" when that extra is missing.
 */
package com.belvitix.monitoring.Controller.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvitix.monitoring.R;

public class Tab7_nbiot extends Fragment{
    public static final String TAG = "happy";
    private String nbIot_active, nbIot_balance, nbIot_msisdn, nbIot_status, nbIot_tariff, nbIot_dt;
    private TextView actual, service, till, traffic, msisdn, status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.tab7_nbiot, container, false);
        // actual shows the nbIot_dt extra. till shows nbIot_active, and service shows
        // nbIot_tariff.
        actual = rootView.findViewById(R.id.actual);

        service = rootView.findViewById(R.id.service);
        till = rootView.findViewById(R.id.till);
        traffic = rootView.findViewById(R.id.traffic);
        msisdn = rootView.findViewById(R.id.msisdn);
        status = rootView.findViewById(R.id.status);

        try{
            nbIot_tariff = requireActivity().getIntent().getStringExtra("nbIot_tariff");
            nbIot_active = requireActivity().getIntent().getStringExtra("nbIot_active");
            nbIot_balance = requireActivity().getIntent().getStringExtra("nbIot_balance");
            nbIot_msisdn = requireActivity().getIntent().getStringExtra("nbIot_msisdn");
            nbIot_status = requireActivity().getIntent().getStringExtra("nbIot_status");
            nbIot_dt = requireActivity().getIntent().getStringExtra("nbIot_dt");

            actual.setText(nbIot_dt != null ? nbIot_dt : "-");
            service.setText(nbIot_tariff != null ? nbIot_tariff : "-");
            till.setText(nbIot_active != null ? nbIot_active : "-");
            // Only the balance gets a unit: the R.string.mb text is added after a present value,
            // and never after "-".
            traffic.setText(nbIot_balance != null ? nbIot_balance +getString(R.string.mb) : "-");
            msisdn.setText(nbIot_msisdn != null ? nbIot_msisdn : "-");
            status.setText(nbIot_status != null ? nbIot_status : "-");

        } catch (Exception e){
            e.printStackTrace();
        }

        return rootView;
    }
}
