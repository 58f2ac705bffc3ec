/*
 * Builds the registration form from the register layout. It has six text fields (Arabic name,
 * English name, email, password, country and number) and a submit button, all set to NeoSans
 * regular. Once the view is built, the fields and the button go to the hosting activity through
 * register_interface, and the activity reads the input and handles submission. The activity
 * becomes that callback in onAttach, which runs before onCreateView.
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

public class register_frag extends Fragment {

    register_interface anInterface;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.register,container,false);
        EditText ar_name = (EditText)v.findViewById(R.id.register_name_ar);
        EditText en_name = (EditText)v.findViewById(R.id.register_name_en);
        EditText email = (EditText)v.findViewById(R.id.register_email);
        EditText password = (EditText)v.findViewById(R.id.register_pass);
        EditText country = (EditText)v.findViewById(R.id.register_country);
        EditText number = (EditText)v.findViewById(R.id.register_number);

        // One typeface object is shared by all seven views of this screen.
        Typeface fonts = Typeface.createFromAsset(getActivity().getAssets(),"NeoSans-regular.ttf");
        ar_name.setTypeface(fonts);
        en_name.setTypeface(fonts);
        email.setTypeface(fonts);
        password.setTypeface(fonts);
        country.setTypeface(fonts);
        number.setTypeface(fonts);

        Button submit = (Button)v.findViewById(R.id.register_btn);
        submit.setTypeface(fonts);

        // The order here must match send_register: ar_name, en_name, email, password, country,
        // number, then the button.
        anInterface.send_register(ar_name,en_name,email,password,country,number,submit);

        return v;
    }


    /**
     * The phone parameter receives the field with id register_number.
     */
    public interface register_interface{
        public void send_register(EditText ar_name , EditText en_name , EditText email, EditText pass , EditText country, EditText phone, Button submit);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the activity does not implement
        // register_interface.
        if (context instanceof Activity){
            Activity a=(Activity) context;
            anInterface=(register_interface) a;
        }
    }
}
