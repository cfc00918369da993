/*
 * Spinner adapter that shows each TemplatesArrayModel by its template text. The closed spinner
 * uses the template_spinner layout and the open list uses template_spinner_dropdown, while
 * initView fills the text the same way for both.
 */
package com.belvitix.monitoring.SendData.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvitix.monitoring.R;

import java.util.ArrayList;

public class TemplatesAdapter extends ArrayAdapter<TemplatesArrayModel> {

    ArrayList<TemplatesArrayModel> arrayList;
    Context context;
    public TemplatesAdapter(Context context, ArrayList<TemplatesArrayModel> arrayList) {
        // Resource 0 is passed because this class inflates its own row views.
        super(context, 0, arrayList);
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    /**
     * Inflates the dropdown layout first when there is no recycled view, so initView only fills it
     * and does not fall back to the closed-spinner layout.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        if(convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.template_spinner_dropdown, parent, false);
        }
        return initView(position, convertView, parent);
    }

    /**
     * Reuses convertView when one is given, inflating template_spinner only if there is none, then
     * puts the item's template text in the templateName view.
     */
    private View initView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.template_spinner, parent, false);
        }
        TemplatesArrayModel currentItem = getItem(position);
        TextView textViewName = convertView.findViewById(R.id.templateName);
        textViewName.setText(currentItem.template);
        return convertView;
    }
}
