package com.prisalin.honeypot.courier.function.parcellist.view.UIFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;

/**
 * The pick-up page (揽件) of ParceListActivity. Nothing fills it yet, so it shows only its label.
 */
public class PickUpFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parcel_list_page, container, false);
        ((TextView) view.findViewById(R.id.tv_parcel_list_page)).setText("揽件");
        return view;
    }
}
