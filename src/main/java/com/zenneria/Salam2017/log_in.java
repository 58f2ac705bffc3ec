/*
 * Fragment for a sign-in screen. It inflates log_in_frag and applies the NeoSans typeface to the
 * username and password fields, the forget and register text views and the submit button. It then
 * hands all five to the host activity through log_interface. No credentials are read or checked in
 * this class.
 */
package com.zenneria.Salam2017;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class log_in extends Fragment {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.log_in_frag, container, false);

        EditText usrname = (EditText) view.findViewById(R.id.log_in_usrname);

        EditText pass = (EditText) view.findViewById(R.id.log_in_pass);

        TextView forget = (TextView) view.findViewById(R.id.log_in_forget);

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "NeoSans-regular.ttf");

        usrname.setTypeface(typeface);
        pass.setTypeface(typeface);
        forget.setTypeface(typeface);

        Button submit = (Button) view.findViewById(R.id.log_in_btn);

        submit.setTypeface(typeface);

        TextView register = (TextView) view.findViewById(R.id.log_in_register);

        register.setTypeface(typeface);

        // anInterface is set in onAttach, which runs before onCreateView. It is null here if the
        // context was not an Activity.
        anInterface.send_log_in(usrname, pass, forget, submit, register);
        return view;
    }

    public interface log_interface {
        public void send_log_in(EditText username, EditText pass, TextView forget, Button submit, TextView register);
    }

    /**
     * Declared after the interface but read by onCreateView; only onAttach assigns it.
     */
    log_interface anInterface;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Throws ClassCastException if the host activity does not implement log_interface.
            anInterface = (log_interface) activity;
        }
    }
}
