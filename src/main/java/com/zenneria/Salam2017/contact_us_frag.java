/*
 * Fragment that inflates the contact_us form and applies the NeoSans typeface to its four input
 * fields and its submit button. It then hands all five views to the host activity through
 * contact_us_inter. No validation or sending happens in this class, and nothing is read from the
 * fields here.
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

public class contact_us_frag extends Fragment {
    /**
     * Set in onAttach, which the framework runs before onCreateView. It is null if the context is
     * not an Activity, and send_contact_us then fails.
     */
    contact_us_inter inter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_us, container, false);

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "NeoSans-regular.ttf");
        EditText contact_name_edit = (EditText) view.findViewById(R.id.contact_name_edit);
        contact_name_edit.setTypeface(typeface);

        EditText email_edit = (EditText) view.findViewById(R.id.email_edit);
        email_edit.setTypeface(typeface);

        EditText password_edit = (EditText) view.findViewById(R.id.password_edit);
        password_edit.setTypeface(typeface);

        EditText message = (EditText) view.findViewById(R.id.message);
        message.setTypeface(typeface);

        Button contact_button = (Button) view.findViewById(R.id.contact_button);
        contact_button.setTypeface(typeface);

        // Parameter order is username, email, password, message, then submit button. The four
        // EditTexts share a type, so a swapped pair would still compile.
        inter.send_contact_us(contact_name_edit, email_edit, password_edit, message, contact_button);
        return view;
    }

    public interface contact_us_inter {
        public void send_contact_us(EditText username, EditText email, EditText password, EditText message, Button submit_btn);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException when the activity does not implement contact_us_inter.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            inter = (contact_us_inter) activity;
        }
    }
}
