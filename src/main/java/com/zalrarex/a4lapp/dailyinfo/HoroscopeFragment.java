/*
 * Shows a list of twelve zodiac signs, each with a fixed image and title, whose texts are
 * downloaded from web pages and scraped when the view is created. onCreateView builds the image
 * and title lists, hands them with an empty content list to HoroMainAdapter, and starts
 * DownloadingInfo. The task shows a progress dialog and fetches all twelve pages on a background
 * thread. In onPostExecute it copies the scraped texts into the shared content list and notifies
 * the adapter. onDestroyView cancels the task and dismisses the dialog, which relies on
 * onCreateView having started the task first.
 */
package com.zalrarex.a4lapp.dailyinfo;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HoroscopeFragment extends Fragment {

    private ProgressDialog pdia;
    /**
     * Kept so onDestroyView can cancel the download started for the current view.
     */
    private DownloadingInfo task;


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    ImageButton aquariusView;
    private ViewPager viewPager;
    private SectionPageAdapter sectionPageAdapter;

    /**
     * These three lists back the adapter. horoContents is refilled in place by the task, so it
     * must stay the same object the adapter holds.
     */
    private ArrayList<String> horoTitles;
    private ArrayList<Integer> horoImages;
    private ArrayList<String> horoContents;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    public HoroscopeFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the two strings in the arguments Bundle, which the system keeps when it recreates the
     * fragment; onCreate reads them back.
     */
    public static HoroscopeFragment newInstance(String param1, String param2) {
        HoroscopeFragment fragment = new HoroscopeFragment();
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_horoscope, container, false);


        // New lists are made for each view, so a recreated view does not append a second set of
        // twelve images and titles.
        horoContents = new ArrayList<>();

        horoTitles = new ArrayList<>();

        horoImages = new ArrayList<>();

        // Images and titles must be filled before the adapter is built, and their order is the
        // order the rows show in.
        addingImages();

        addingTitles();



        recyclerView = view.findViewById(R.id.horoRecView);

        // Row changes do not resize the RecyclerView itself, so it can skip a full layout pass
        // when notified.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        // horoContents is still empty here, so getItemCount returns 0 and no rows show until the
        // task posts its texts.
        adapter = new HoroMainAdapter(horoTitles, horoContents, horoImages);

        recyclerView.setAdapter(adapter);


        // execute runs onPreExecute at once on this thread, so pdia is set before this method
        // returns.
        task = new DownloadingInfo();

        task.execute();

        return view;
    }

    /**
     * Twelve drawable IDs, one per sign, in the same order as addingTitles and as the page fetches
     * in DownloadingInfo.
     */
    public void addingImages(){
        horoImages.add(R.drawable.aries);
        horoImages.add(R.drawable.taurus);
        horoImages.add(R.drawable.gemini);
        horoImages.add(R.drawable.cancer);
        horoImages.add(R.drawable.lion);
        horoImages.add(R.drawable.virgo);
        horoImages.add(R.drawable.libra);
        horoImages.add(R.drawable.scorpion);
        horoImages.add(R.drawable.saggitarius);
        horoImages.add(R.drawable.capricorn);
        horoImages.add(R.drawable.aquaris);
        horoImages.add(R.drawable.pisces);
    }

    public void addingTitles(){
        horoTitles.add("ვერძი");
        horoTitles.add("კურო");
        horoTitles.add("ტყუპები");
        horoTitles.add("კირჩხიბი");
        horoTitles.add("ლომი");
        horoTitles.add("ქალწული");
        horoTitles.add("სასწორი");
        horoTitles.add("მორიელი");
        horoTitles.add("მშვილდოსანი");
        horoTitles.add("თხის რქა");
        horoTitles.add("მერწყული");
        horoTitles.add("თევზები");
    }

    /**
     * The class is inner rather than static, so it reads and writes the fragment's pdia,
     * horoContents and adapter. Its String result is always null and unused.
     */
    public class DownloadingInfo extends AsyncTask<String, Void, String> {

        // Filled off the main thread and handed to the adapter's list only in onPostExecute.
        private final ArrayList<String> contents = new ArrayList<>();


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pdia = new ProgressDialog(getContext());
            pdia.setMessage("იტვირთება...");
            pdia.show();

        }



        /**
         * Fetches all twelve pages, in sign order, before scraping any of them. If any fetch
         * throws IOException, the catch skips every parse step, contents stays empty and the list
         * shows no rows. Each page adds one entry per matching div, so entry i lines up with title
         * i only when every page yields exactly one such div.
         */
        @Override
        protected String doInBackground(String... strings) {
            Document verdziDocument;
            Document kuroDocument;
            Document tyupebiDocument;
            Document kirchxibiDocument;
            Document lomiDocument;
            Document qalwuliDocument;
            Document sasworiDocument;
            Document morieliDocument;
            Document mshvildosaniDocument;
            Document txis_rqaDocument;
            Document merwyuliDocument;
            Document tevzebiDocument;

            System.out.println("Thread Started");
            try {
                verdziDocument = Jsoup.connect("http://horoskopi.ge/v/verdzi").get();
                kuroDocument = Jsoup.connect("http://horoskopi.ge/v/kuro").get();
                tyupebiDocument = Jsoup.connect("http://horoskopi.ge/v/tyupebi").get();
                kirchxibiDocument = Jsoup.connect("http://horoskopi.ge/v/kirchxibi").get();
                lomiDocument = Jsoup.connect("http://horoskopi.ge/v/lomi").get();
                qalwuliDocument = Jsoup.connect("http://horoskopi.ge/v/qalwuli").get();
                sasworiDocument = Jsoup.connect("http://horoskopi.ge/v/saswori").get();
                morieliDocument = Jsoup.connect("http://horoskopi.ge/v/morieli").get();
                mshvildosaniDocument = Jsoup.connect("http://horoskopi.ge/v/mshvildosani").get();
                txis_rqaDocument = Jsoup.connect("http://horoskopi.ge/v/txis_rqa").get();
                merwyuliDocument = Jsoup.connect("http://horoskopi.ge/v/merwyuli").get();
                tevzebiDocument = Jsoup.connect("http://horoskopi.ge/v/tevzebi").get();
                Elements verdziElements = verdziDocument.select("div.horoscope_box_big_text");

                // Adds the combined text of each matched div and its children to contents.
                for(Element element: verdziElements.select("div.horoscope_box_big_text")){
                    contents.add(element.text());
                }
                Elements kuroElements = kuroDocument.select("div.horoscope_box_big_text");

                for(Element element: kuroElements.select("div.horoscope_box_big_text")){
                    contents.add(element.text());
                }

                Elements tyupebiElements = tyupebiDocument.select("div.horoscope_box_big_text");

                for(Element element: tyupebiElements.select("div.horoscope_box_big_text")){
                    contents.add(element.text());
                }
                Elements kirchxibiElements = kirchxibiDocument.select("div.horoscope_box_big_text");

                for(Element element: kirchxibiElements.select("div.horoscope_box_big_text")){
                    contents.add(element.text());
                }

                Elements lomiElements = lomiDocument.select("div.horoscope_box_big_text");

                for(Element element: lomiElements.select("div.horoscope_box_big_text")){
                    contents.add(element.text());
                }

                Elements qalwuliElements = qalwuliDocument.select("div.horoscope_box_big_text");

                for(Element element: qalwuliElements.select("div.horoscope_box_big_text")){
                    contents.add(element.text());
                }

                Elements sasworiElements = sasworiDocument.select("div.horoscope_box_big_text");

                for(Element element: sasworiElements.select("div.horoscope_box_big_text")){
                    contents.add(element.text());
                }

                Elements morieliElements = morieliDocument.select("div.horoscope_box_big_text");

                for(Element element: morieliElements.select("div.horoscope_box_big_text")){
                    contents.add(element.text());
                }

                Elements mshvildosaniElements = mshvildosaniDocument.select("div.horoscope_box_big_text");

                for(Element element: mshvildosaniElements.select("div.horoscope_box_big_text")){
                    contents.add(element.text());
                }

                Elements txis_rqaElements = txis_rqaDocument.select("div.horoscope_box_big_text");

                for(Element element: txis_rqaElements.select("div.horoscope_box_big_text")){
                    contents.add(element.text());
                }

                Elements merwyuliElements = merwyuliDocument.select("div.horoscope_box_big_text");

                for(Element element: merwyuliElements.select("div.horoscope_box_big_text")){
                    contents.add(element.text());
                }

                Elements tevzebiElements = tevzebiDocument.select("div.horoscope_box_big_text");

                for(Element element: tevzebiElements.select("div.horoscope_box_big_text")){
                    contents.add(element.text());
                }






            } catch (IOException e) {
                // The failure is only logged; onPostExecute still runs with whatever contents
                // holds.
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread. It is skipped when the task was cancelled, since AsyncTask then
         * calls onCancelled instead.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            pdia.dismiss();

            if(horoContents != null){
                // clear and addAll change the list the adapter already holds; assigning a new list
                // to horoContents would leave the adapter on the old one. Clearing first makes a
                // second run replace the texts rather than append to them.
                horoContents.clear();
                horoContents.addAll(contents);
            }
            // Without this call the RecyclerView keeps showing zero rows even though the list has
            // grown.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The task posts to this view and its dialog, so both go with the view; a new view starts
        // a new task.
        task.cancel(true);
        pdia.dismiss();
    }

    public void getData(){

    }

    /**
     * Passes the URI to the host only when onAttach found that it implements
     * OnFragmentInteractionListener; otherwise it does nothing.
     */
    public void onButtonPressed(Uri uri) {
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
        // Drops the host reference so the fragment keeps none after detaching.
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
