/*
 * Lists the services from Billing and turns a plug or unplug choice made in ServicesAdapter into a
 * request through ApiRequests. onCreateView binds the views, registers the fragment as
 * ServiceListener and fills the list, and onStart fills it again so each return to the tab
 * re-reads Billing. On success the list is rebuilt without a dialog, and on failure an error
 * dialog shows the server's message.
 */
package com.belvitix.monitoring.Tariffs.Tabs;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.ServiceListener;
import com.belvitix.monitoring.Models.BillingModel.Getters.Billing;
import com.belvitix.monitoring.Models.BillingModel.Services.Service;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Tariffs.Adapters.ServicesAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Tab3Services extends Fragment implements ServicesAdapter.OnServicePluginListener, ServiceListener {
    public static final String TAG = "happy";
    private RecyclerView servicesRecycler;
    private LinearLayout noTariffsLL;
    private Button connectTariffBtn;
    private ApiRequests apiRequests;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_tab3_services, container, false);
        servicesRecycler = view.findViewById(R.id.servicesRecycler);
        noTariffsLL = view.findViewById(R.id.noTariffsLL);
        apiRequests = new ApiRequests();
        // This registration must be in place before any request so that onSuccessPlug and
        // onErrorPlug receive the results.
        apiRequests.registerServiceListener(this);
        connectTariffBtn = view.findViewById(R.id.connectTariffBtn);
        // Moves the activity's ViewPager, found by id container, to page index 3.
        connectTariffBtn.setOnClickListener(v -> ((ViewPager)requireActivity().findViewById(R.id.container)).setCurrentItem(3));
        setData();
        return view;
    }

    private void setData(){
        ArrayList<Service> services = Billing.getServices();
        if (services.size() != 0){
            noTariffsLL.setVisibility(View.GONE);
            noTariffsLL.setVisibility(View.GONE);
            servicesRecycler.setVisibility(View.VISIBLE);
            setAdapter(services);
        }else {
            noTariffsLL.setVisibility(View.VISIBLE);
            servicesRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setData();
    }

    private void setAdapter(ArrayList<Service> services){
        // The fragment is passed as listener so the adapter's choices arrive at onServicePlug.
        ServicesAdapter adapter = new ServicesAdapter(requireContext(), services, this);
        servicesRecycler.setAdapter(adapter);
    }

    @Override
    public void onServicePlug(int service_id, int tariff_id, boolean state) {
        Map<String, String> plugService = new HashMap<>();
        plugService.put("sid", CurrentUser.getSid());
        plugService.put("object_id", String.valueOf(CurrentUser.getObject_id()));
        if (state){
            plugService.put("plug", String.valueOf(service_id));
            plugService.put("tariff_id", String.valueOf(tariff_id));
        }else{
            plugService.put("unplug", String.valueOf(service_id));
        }
        apiRequests.pluginService(plugService);
    }

    @Override
    public void onSuccessPlug() {
        // Unlike the tariff tab, success shows no dialog here; the list is only rebuilt from
        // Billing.
        setData();
    }

    @Override
    public void onErrorPlug(String message) {
        errorAlert(message);
    }

    private void errorAlert(String message){
        // The dialog cannot be cancelled, and its only button just closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.text_alert_error)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }
}
