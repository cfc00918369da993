/*
 * Lists every inactive tariff and inactive available option from Billing so the user can connect
 * one, and sends the connect request through ApiRequests. onCreateView registers the fragment as
 * the TariffsListener, and onStart builds the list. A tap in AvailableTariffsAdapter comes back as
 * onTariffPlug, which sends the request. The answer arrives at onSuccessPlug, which rebuilds the
 * list and shows a confirmation, or at onErrorPlug, which shows the message.
 */
package com.belvitix.monitoring.Tariffs.Tabs;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.TariffsListener;
import com.belvitix.monitoring.Models.BillingModel.Getters.Billing;
import com.belvitix.monitoring.Models.BillingModel.Getters.InactiveTariff;
import com.belvitix.monitoring.Models.BillingModel.Tariffs.Available;
import com.belvitix.monitoring.Models.BillingModel.Tariffs.Tariff;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Tariffs.Adapters.AvailableTariffsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Tab2Tariffs extends Fragment implements AvailableTariffsAdapter.OnTariffPluginListener, TariffsListener {
    public static final String TAG = "happy";
    private RecyclerView tariffsRecycler;
    private LinearLayout noTariffsLL;
    private ApiRequests apiRequests;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_tab2_tariffs, container, false);
        tariffsRecycler = view.findViewById(R.id.tariffsRecycler);
        noTariffsLL = view.findViewById(R.id.noTariffsLL);
        apiRequests = new ApiRequests();
        // Registering here lets plug results reach onSuccessPlug and onErrorPlug.
        apiRequests.registerAvailableTariffsListener(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Building the list in onStart rather than onCreateView makes every return to the tab
        // re-read Billing.
        setData();
    }

    private void setData(){
        ArrayList<Tariff> tariffs = Billing.getTariffs();
        // Flattens the two-level tariff and available structure into one list of InactiveTariff
        // rows.
        ArrayList<InactiveTariff> avTariffs = new ArrayList<>();
        if (tariffs.size() != 0){
            for (int i = 0; i<tariffs.size(); i++){
                // Null fields fall back to -1, false or an empty string, so InactiveTariff always
                // gets concrete values, and a tariff whose active flag is null counts as inactive.
                int id = tariffs.get(i).getId() != null ? tariffs.get(i).getId() : -1;
                boolean active = tariffs.get(i).getActive() != null ? tariffs.get(i).getActive() : false;
                String endDt = tariffs.get(i).getEndDt() != null ? tariffs.get(i).getEndDt() : "";
                String nameTar = tariffs.get(i).getName() != null ? tariffs.get(i).getName() : "";
                String descriptionTar = tariffs.get(i).getDescription() != null ? tariffs.get(i).getDescription() : "";
                String receiverTar = tariffs.get(i).getReceiver() != null ? tariffs.get(i).getReceiver() : "";
                String balTar = tariffs.get(i).getBalance() != null ? tariffs.get(i).getBalance() : "";
                ArrayList<Available> availables = tariffs.get(i).getAvailable();
                for (int j = 0; j<availables.size(); j++){
                    int id1 = availables.get(j).getId() != null ? availables.get(j).getId() : -1;
                    boolean active1 = availables.get(j).isActive();
                    String endDt1 = availables.get(j).getEndDt() != null ? availables.get(j).getEndDt() : "";
                    String nameAv = availables.get(j).getName() != null ? availables.get(j).getName() : "";
                    String descAv = availables.get(j).getDescription() != null ? availables.get(j).getDescription() : "";
                    // An available option takes its parent tariff's receiver, since none is read
                    // from the option itself.
                    String receivAv = receiverTar != null ? receiverTar : "";
                    String balAv = availables.get(j).getBalance() != null ? availables.get(j).getBalance() : "";
                    // Inactive options are added before their tariff: for an inactive tariff A
                    // with an inactive option X the list reads X, A.
                    if (!active1){
                        avTariffs.add(new InactiveTariff(id1, active1, endDt1, nameAv, descAv, receivAv, balAv));
                    }
                }
                if (!active){
                    avTariffs.add(new InactiveTariff(id, active, endDt, nameTar, descriptionTar, receiverTar, balTar));
                }
            }
        }
        if (avTariffs.size() != 0){
            noTariffsLL.setVisibility(View.GONE);
            tariffsRecycler.setVisibility(View.VISIBLE);
            setAdapter(avTariffs);
        }else {
            noTariffsLL.setVisibility(View.VISIBLE);
            tariffsRecycler.setVisibility(View.GONE);
        }
    }

    private void setAdapter(ArrayList<InactiveTariff> avTariffs){
        // The fragment passes itself so the adapter's connect taps arrive at onTariffPlug.
        AvailableTariffsAdapter adapter = new AvailableTariffsAdapter(requireContext(), avTariffs, this);
        tariffsRecycler.setAdapter(adapter);
    }

    @Override
    public void onTariffPlug(int tariff_id) {
        // The request carries the session sid, the current object id and the tariff id under
        // "plug", so tariff 7 sends plug=7.
        Map<String, String> plugTariff = new HashMap<>();
        plugTariff.put("sid", CurrentUser.getSid());
        plugTariff.put("object_id", String.valueOf(CurrentUser.getObject_id()));
        plugTariff.put("plug", String.valueOf(tariff_id));
        apiRequests.pluginTariff(plugTariff);
    }

    @Override
    public void onSuccessPlug() {
        // Rebuilding before the dialog re-reads Billing so the list matches the state it holds
        // after the call.
        setData();
        successAlert();
    }

    @Override
    public void onErrorPlug(String message) {
        errorAlert(message);
    }

    private void successAlert(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog cannot be cancelled, and its only button moves the pager to page index 1
        // before closing.
        builder.setTitle(R.string.tariff_connected)
                .setMessage(R.string.choise_options)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (dialog, id) -> {
                            ((ViewPager)requireActivity().findViewById(R.id.container)).setCurrentItem(1);
                            dialog.cancel();
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void errorAlert(String message){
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
