/*
 * Turns a RowType view-type constant into a ViewHolder whose layout is inflated into the given
 * parent, as MultipleAdapter's onCreateViewHolder requests. Each holder class looks up its child
 * views once in its constructor and exposes them as public fields, so the row that later binds it
 * writes to them without repeated findViewById calls. Each of the six RowType constants maps to
 * one layout and one holder class.
 */
package com.belvitix.monitoring.MainMeters.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.R;

public class ViewHolderFactory {


    public static RecyclerView.ViewHolder create(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        // viewType is whatever the row's getItemViewType returned through MultipleAdapter, so
        // adding a row type needs a constant in RowType, a case here and a holder class.
        switch (viewType) {

            case RowType.BANNER_TYPE:
                // Inflating with the parent but with attachToRoot false gives the view the
                // parent's layout params and leaves RecyclerView to attach it. Every type follows
                // the same pattern.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_item,parent,false);
                viewHolder = new BannerViewHolder(view);
                break;

            case RowType.CONTROLLER_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.controller_item,parent,false);
                viewHolder = new ControllerViewHolder(view);
                break;

            case RowType.SENSOR_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sensor_item,parent,false);
                viewHolder = new SensorViewHolder(view);
                break;

            case RowType.VIEW_TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_main_meter,parent,false);
                viewHolder = new FooterViewHolder(view);
                break;

            case RowType.VIEW_TYPE_NO_SENSOR:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_sensor_item,parent,false);
                viewHolder = new NoSensorViewHolder(view);
                break;

            case RowType.VIEW_TYPE_NO_OBJECT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_object_item,parent,false);
                viewHolder = new NoObjectViewHolder(view);
                break;
            default:
                viewHolder = null;
                break;
        }
        // The holder class must match what the row's onBindViewHolder expects for the same
        // constant, because MultipleAdapter passes it through as a plain RecyclerView.ViewHolder.
        return viewHolder;
    }

    //banner view holder
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields mirror banner_item by ID. Any ID missing from that layout leaves its field
         * null, since findViewById returns null when nothing matches.
         */
        public ImageButton closeBannerBtn_rv;
        public WebView webView_rv;
        public RelativeLayout bannerLayer_rv;
        public LinearLayout bannerLayer_ll;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            closeBannerBtn_rv = itemView.findViewById(R.id.closeBannerBtn_rv);
            webView_rv = itemView.findViewById(R.id.webView_rv);
            bannerLayer_rv = itemView.findViewById(R.id.bannerLayer_rv);
            bannerLayer_ll = itemView.findViewById(R.id.bannerLayer_ll);
        }
    }


    //controller view holder
    public static class ControllerViewHolder extends RecyclerView.ViewHolder{
        /**
         * Each field is read from controller_item by an ID equal to its own name, so renaming one
         * side requires renaming the other.
         */
        public TextView lastDt,period,controllerName,sn,online,battery;
        public LinearLayout rootLl;
        /**
         * The declared ImageView and TextView types must match the widgets in the layout. The
         * generic findViewById assigns without checking, and a mismatch throws ClassCastException
         * while the holder is being constructed.
         */
        public ImageView mWifiStrengthImgView,batteryAlert;
        public TextView wifiSignalTv;

        public TextView errorName,stateName;
        public LinearLayout llBottomError;
        public ImageView plugIcon;
        public LinearLayout llControllerActive;
        public TextView tvControllerActive,needSetupMessage, nbIotStatus;

        public ControllerViewHolder(@NonNull View itemView) {
            super(itemView);
            lastDt = itemView.findViewById(R.id.lastDt);
            period = itemView.findViewById(R.id.period);
            controllerName = itemView.findViewById(R.id.controllerName);
            sn = itemView.findViewById(R.id.sn);
            online = itemView.findViewById(R.id.online);
            battery = itemView.findViewById(R.id.battery);
            rootLl = itemView.findViewById(R.id.rootLl);
            mWifiStrengthImgView = itemView.findViewById(R.id.mWifiStrengthImgView);
            batteryAlert = itemView.findViewById(R.id.batteryAlert);
            wifiSignalTv = itemView.findViewById(R.id.wifiSignalTv);

            errorName = itemView.findViewById(R.id.errorName);
            stateName = itemView.findViewById(R.id.stateName);
            llBottomError = itemView.findViewById(R.id.llBottomError);
            plugIcon = itemView.findViewById(R.id.plugIcon);

            llControllerActive = itemView.findViewById(R.id.llControllerActive);
            tvControllerActive = itemView.findViewById(R.id.tvControllerActive);
            needSetupMessage = itemView.findViewById(R.id.needSetupMessage);
            nbIotStatus = itemView.findViewById(R.id.nbIotStatus);

        }
    }


    //sensor view holder
    public static class SensorViewHolder extends RecyclerView.ViewHolder{

        /**
         * These fields also share names with their IDs in sensor_item. rootLl and errorName reuse
         * IDs that controller_item also has, which works because each holder searches only inside
         * its own inflated view.
         */
        public TextView name, vals, value, commandState;
        public ImageView icon;
        public LinearLayout rootLl;
        public TextView textViewOptions;
        public LinearLayout valueLl;
        public TextView errorName;
        public SwitchCompat stateSwitch;

        public SensorViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            vals = itemView.findViewById(R.id.vals);
            value = itemView.findViewById(R.id.value);
            icon = itemView.findViewById(R.id.icon);
            commandState = itemView.findViewById(R.id.commandState);
            rootLl = itemView.findViewById(R.id.rootLl);
            textViewOptions = itemView.findViewById(R.id.textViewOptions);

            valueLl = itemView.findViewById(R.id.valueLl);
            errorName = itemView.findViewById(R.id.errorName);
            stateSwitch = itemView.findViewById(R.id.stateSwitch);
        }
    }


    //footer view holder
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        /**
         * Unlike the other fields, this name differs from its ID: it is read from
         * R.id.addControllerFooter.
         */
        public Button addController;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            addController = itemView.findViewById(R.id.addControllerFooter);
        }
    }

    //no sensor view holder
    public static class NoSensorViewHolder extends RecyclerView.ViewHolder {

        public TextView tvAddNotices, tvEmptyMeters;
        public Button addMetersInputBtn,addNoticesBtn;

        public NoSensorViewHolder(@NonNull View itemView) {
            super(itemView);
            // The Button fields here and in NoObjectViewHolder are assigned as
            // android.widget.Button, so no_sensor_item and no_object_item must declare Button or a
            // subclass for these IDs.
            addMetersInputBtn = itemView.findViewById(R.id.addMetersInputBtn);
            tvEmptyMeters = itemView.findViewById(R.id.tvEmptyMeters);
            tvAddNotices = itemView.findViewById(R.id.tvAddNotices);
            addNoticesBtn = itemView.findViewById(R.id.addNoticesBtn);
        }
    }

    //no object view holder
    public static class NoObjectViewHolder extends RecyclerView.ViewHolder {

        public TextView tvEmptyObject;
        public Button addObjectBtn;

        public NoObjectViewHolder(@NonNull View itemView) {
            super(itemView);
            // This holder mirrors NoSensorViewHolder with a single text view and a single button
            // from no_object_item.
            addObjectBtn = itemView.findViewById(R.id.addObjectBtn);
            tvEmptyObject = itemView.findViewById(R.id.tvEmptyObject);


        }
    }
}
