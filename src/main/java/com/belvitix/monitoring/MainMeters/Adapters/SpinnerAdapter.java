/*
 * Feeds a Spinner with a user's objects, labelling each with its house and, when present, its
 * number. The closed view and the dropdown rows both go through initView. initView builds the
 * label and, for the row at the spinner's selected position, copies that object's account,
 * company, access and item data into the static CurrentUser fields.
 */
package com.belvitix.monitoring.MainMeters.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.belvitix.monitoring.Models.SpinnerModel.SpinnerModel;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter<SpinnerModel> {
    public static final String TAG = "happy";
    ArrayList<SpinnerModel> arrayList;


    public SpinnerAdapter(Context context,ArrayList<SpinnerModel> objects) {
        super(context, 0,objects);
        this.arrayList = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The dropdown layout is inflated before initView runs, so initView's own null check,
        // which would inflate the closed object_spinner layout, is skipped.
        if (convertView == null)
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.object_spinner_dropdown, parent, false);
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.object_spinner, parent, false);
        SpinnerModel sp = getItem(position);

        TextView labelObjects = convertView.findViewById(R.id.objectAdress);
        String name;
        // getNumber must not be null, because equals is called on it. An empty number drops the
        // comma: house "Park 5" with number "12" shows "Park 5, 12", and with an empty number it
        // shows "Park 5".
        if(!sp.getNumber().equals("")){
            name = sp.getHouse()+", "+sp.getNumber();
        }
        else {
            name = sp.getHouse();
        }
        labelObjects.setText(name);

        // Only the spinner's selected row is written, so CurrentUser holds the chosen object.
        if (parent instanceof Spinner && ((Spinner) parent).getSelectedItemPosition() == position) {
            CurrentUser.setBalanceLK(sp.getBalance());
            CurrentUser.setPersonal_account(sp.getPersonalAccount());
            CurrentUser.setObject_id(sp.getId());
            // The address stored is the same label text shown in the row.
            CurrentUser.setAdress(name);
            CurrentUser.setCompany_name(sp.getCompany_name());
            CurrentUser.setCompany_inn(sp.getInn_company());
            CurrentUser.setCompany_account(sp.getObject_company_account());
            CurrentUser.setCompany_url(sp.getCompany_url());
            CurrentUser.setObjectAccessLevel(sp.getAccess_level());
            CurrentUser.setObjectItem(sp.getObjectItem());
        }

        return convertView;
    }

}
