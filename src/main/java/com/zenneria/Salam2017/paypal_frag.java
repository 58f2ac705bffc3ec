/*
 * Builds the PayPal screen from the paypal_lay layout and sets the NeoSans regular typeface on its
 * three labels and two buttons. It then hands those views to the hosting activity through
 * paypal_interface, and the activity fills them in. onAttach stores the activity as that callback
 * before onCreateView runs, so the hosting activity must implement paypal_interface.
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
import android.widget.TextView;

public class paypal_frag extends Fragment{

    paypal_interface anInterface;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

       View v = inflater.inflate(R.layout.paypal_lay,container,false);
       TextView salary_txt = (TextView)v.findViewById(R.id.salary_txt);
       // The typeface is read from the app assets every time the view is built; getActivity() is
       // available here because onAttach has already run.
       Typeface fonts = Typeface.createFromAsset(getActivity().getAssets(),"NeoSans-regular.ttf");
       salary_txt.setTypeface(fonts);

       TextView salary_number = (TextView)v.findViewById(R.id.salary_number);
       salary_number.setTypeface(fonts);
       TextView title = (TextView)v.findViewById(R.id.paypal_txt1);
       title.setTypeface(fonts);
       Button whatsapp = (Button)v.findViewById(R.id.btn_whatsapp);
       whatsapp.setTypeface(fonts);
       Button paypal = (Button)v.findViewById(R.id.paypal_btn);
       paypal.setTypeface(fonts);

       // The views go to the activity only after every font is set, so any text the activity
       // writes already shows in NeoSans.
       anInterface.send_pay(salary_txt,salary_number,title,whatsapp,paypal);

        return v;
    }


    /**
     * Implemented by the hosting activity to fill in the salary texts and title and to handle the
     * two buttons.
     */
    public interface paypal_interface{
        public void send_pay(TextView salary_txt, TextView number, TextView title, Button whatsapp , Button paypal );
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the activity does not implement
        // paypal_interface.
        if (context instanceof Activity){
            Activity a=(Activity) context;
            anInterface=(paypal_interface) a;
        }
    }
}
