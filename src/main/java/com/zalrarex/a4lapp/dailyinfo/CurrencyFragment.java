package com.zalrarex.a4lapp.dailyinfo;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrarex.a4lapp.dailyinfo.data.CurrencyHttpClient;
import com.zalrarex.a4lapp.dailyinfo.data.JSONCurrencyParser;
import com.zalrarex.a4lapp.dailyinfo.model.Currency;

import java.text.DecimalFormat;

import me.toptas.fancyshowcase.FancyShowCaseView;

/**
 * Shows rates for four currencies and converts an amount typed in curConverter with the rate held
 * in the rate field. The arrow button picks whether that amount is multiplied or divided.
 */
public class CurrencyFragment extends Fragment {

    private ProgressDialog pdia;
    private CurrencyTask currencyTask;

    Currency currency = new Currency();
    TextView curText;
    TextView curText2;
    TextView result;
    TextView curText3;
    TextView curText4;

    String currencyLabel;
    /**
     * Starts true and always flips together with firstClick, so the two hold the same value after
     * every arrow click.
     */
    boolean toGel = true;

    ImageView bottomFlag;
    ImageButton arrowView;
    ImageButton flagView;
    ImageButton flagView2;
    ImageButton flagView3;
    ImageButton flagView4;
    EditText curConverter;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    boolean firstClick = true;
    ConstraintLayout topLayout;

    private OnFragmentInteractionListener mListener;

    /**
     * The rate the converter uses. It is 0 until CurrencyTask finishes, then holds the $ rate
     * until a flag is tapped.
     */
    double rate;

    public CurrencyFragment() {

    }


    /**
     * Arguments go into a Bundle because the framework recreates fragments through the empty
     * constructor and restores only their arguments.
     */
    public static CurrencyFragment newInstance(String param1, String param2) {
        CurrencyFragment fragment = new CurrencyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_currency, container, false);
        flagView = view.findViewById(R.id.flagView);
        curText = view.findViewById(R.id.curText);

        flagView2 = view.findViewById(R.id.flagView2);
        curText2 = view.findViewById(R.id.curText2);

        flagView3 = view.findViewById(R.id.flagView3);
        curText3 = view.findViewById(R.id.curText3);

        flagView4 = view.findViewById(R.id.flagView4);
        curText4 = view.findViewById(R.id.curText4);

        bottomFlag = view.findViewById(R.id.bottomFlag);
        curConverter = view.findViewById(R.id.curConverter);
        result = view.findViewById(R.id.result);
        arrowView = view.findViewById(R.id.arrowView);
        topLayout = view.findViewById(R.id.topLayout);

        //Underneath "firstClick" variable it is checking for boolean value and does some actions according to value. (! means false, when it`s false - in this case means first click on arrowView) and underneath it is checking for opposite.It is like light button.Like first click to turn off it void, and next one to turn it on.
        arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstClick) {
                    arrowView.setImageResource(R.drawable.arrow_to_left);
                    toGel = false;
                    firstClick = false;
                    curConverter.setText("");
                    result.setText("");
                } else if (!firstClick) {
                    arrowView.setImageResource(R.drawable.arrow_to_right);
                    toGel = true;
                    firstClick = true;
                    curConverter.setText("");
                    result.setText("");
                }
            }
        });

        // The listeners are registered now, but the rate and the rate list only get values when the
        // task started here posts its result.
        renderCurrencyData();
        convertValues();
        changeBottomFlag();
        return view;
    }

    public void renderCurrencyData(){
        currencyTask = new CurrencyTask();
        currencyTask.execute(new String[]{"yvela"});
    }


    //Underneath "toGel" variable it is checking for boolean value and does some actions according to value.(like some math operation, multiplying or dividing double values)
    private void convertValues() {
        curConverter.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty field, as a flag or arrow tap leaves it, has no amount to convert.
                if (curConverter.getText().toString().isEmpty()) {
                    return false;
                }
                // This uses three decimals and the rate list uses two, so a rate such as 0.042
                // keeps its last digit here but shows as 0.04 in the list.
                DecimalFormat decimalFormat = new DecimalFormat("#.###");
                String final_sum;
                if (toGel) {
                    double amount = Double.parseDouble(curConverter.getText().toString());
                    // 10 typed with a rate of 2.5 gives 25, shown as "25₾".
                    double sum = amount * rate;
                    final_sum = decimalFormat.format(sum);
                    result.setText(final_sum + "₾");
                    if (actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_NEXT ||
                            actionId == EditorInfo.IME_ACTION_GO) {
                        result.setText(final_sum + "₾");
                    }
                } else if (!toGel) {
                    double amount = Double.parseDouble(curConverter.getText().toString());
                    // 10 typed with a rate of 2.5 gives 4. On DONE, NEXT or GO the suffix becomes
                    // the selected label, as in "4 €". Any other action ID keeps ₾.
                    double sum = amount / rate;
                    final_sum = decimalFormat.format(sum);
                    result.setText(final_sum + "₾");
                    if (actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_NEXT ||
                            actionId == EditorInfo.IME_ACTION_GO) {
                        result.setText(final_sum + " " + currencyLabel);
                    }
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }


        });
    }


    //Underneath methods makes bottom flag image and value change according to clicked button above, and clears curConverter and result TextView so a new value can be entered.
    public void changeBottomFlag() {
        flagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both fields keeps a result worked out with the old rate from staying
                // next to the new flag.
                curConverter.setText("");
                result.setText("");
                bottomFlag.setImageResource(R.drawable.us_flag);
                // Reads the field currency at tap time. The background task replaces that field,
                // so a tap before the task finishes reads the object created at field
                // initialisation.
                rate = currency.getUs();
                currencyLabel = "$";
            }
        });

        flagView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curConverter.setText("");
                result.setText("");
                bottomFlag.setImageResource(R.drawable.ru_flag);
                // Divided by 100, the same scaling as the RUB row in the rate list, so the
                // converter and the list agree.
                rate = currency.getRu()/100;
                currencyLabel = "RUB";

            }
        });
        flagView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curConverter.setText("");
                result.setText("");
                bottomFlag.setImageResource(R.drawable.eu_flag);
                rate = currency.getEu();
                currencyLabel = "€";

            }
        });
        flagView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curConverter.setText("");
                result.setText("");
                bottomFlag.setImageResource(R.drawable.gbp_flag);
                rate = currency.getGb();
                currencyLabel = "GBP";

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The task posts to this view and its dialog, so both go with the view; a new view starts
        // a new task.
        currencyTask.cancel(true);
        pdia.dismiss();
    }

    public void onButtonPressed(Uri uri) {
        // Does nothing when the host activity does not implement OnFragmentInteractionListener.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the activity so the fragment does not hold it after detaching.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Fetches rates off the main thread, then fills the four rate rows on the main thread.
     */
    private class CurrencyTask extends AsyncTask<String, Void, Currency>{

        @Override
        protected Currency doInBackground(String... strings) {
            String data = new CurrencyHttpClient().getCurrencyData(strings[0]);

            // Assigns the fragment's field as well as returning it. The flag listeners read that
            // field, while onPostExecute reads its own parameter.
            currency = JSONCurrencyParser.getCurrency(data);

            return currency;
        }


        @Override
        protected void onPreExecute(){
            super.onPreExecute();
            // Each run replaces pdia, and onPostExecute dismisses whichever dialog the latest run
            // created.
            pdia = new ProgressDialog(getContext());
            pdia.setMessage("იტვირთება...");
            pdia.show();
        }

        @Override
        protected void onPostExecute(Currency currency) {
            super.onPostExecute(currency);
            pdia.dismiss();
            //Underneath will be return first STARTING DATA from currency class. and it will set special image below opened text, also the formatting after non-string data(currency) returnes data as string and it is formated using DecimalFormat class. and also OTher returns first USA.
            DecimalFormat decimalFormat = new DecimalFormat("#.##");

            flagView.setImageResource(R.drawable.us_flag);
            String us = decimalFormat.format(currency.getUs());
            curText.setText(us + " " +"$");

            flagView2.setImageResource(R.drawable.ru_flag);
            String ru = decimalFormat.format(currency.getRu()/100);
            curText2.setText(ru + " " +"RUB");

            flagView3.setImageResource(R.drawable.eu_flag);
            String eu = decimalFormat.format(currency.getEu());
            curText3.setText(eu + " " +"€");

            flagView4.setImageResource(R.drawable.gbp_flag);
            String gb = decimalFormat.format(currency.getGb());
            curText4.setText(gb + " " +"GBP");

            // Sets the converter to the $ rate and label, so it has both before any flag is tapped.
            rate = currency.getUs();
            currencyLabel = "$";

            // With showOnce, the hint appears only the first time for the given key, not on every
            // load.
            new FancyShowCaseView.Builder(getActivity())
                    .showOnce("true")
                    .focusOn(flagView)
                    .titleSize(5, TypedValue.COMPLEX_UNIT_MM)
                    .backgroundColor(ContextCompat.getColor(getActivity(), R.color.orange))
                    .title("აირჩიეთ ვალუტა კონვერტაციისთვის")
                    .build()
                    .show();

        }

    }
}
