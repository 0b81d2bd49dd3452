/*
 * Turns a JSON currency response into a Currency holding four rates, reading "cur_value" from
 * entries at fixed positions of the "currency" array, or returns null when parsing fails.
 */
package com.zalrarex.a4lapp.dailyinfo.data;

import com.zalrarex.a4lapp.dailyinfo.Util.Utils;
import com.zalrarex.a4lapp.dailyinfo.model.Currency;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONCurrencyParser {

    public static Currency getCurrency(String data) {

        Currency currency = null;

        try {

            JSONObject jsonObject = new JSONObject(data);
            currency = new Currency();
            JSONArray jsonArray = jsonObject.getJSONArray("currency");


            // The indices are positional, so the result depends on the server's ordering; an array
            // shorter than 42 entries makes getJSONObject throw.
            JSONObject JSONus =  jsonArray.getJSONObject(41);
            currency.setUs(Utils.getFloat("cur_value", JSONus));

            JSONObject JSONru = jsonArray.getJSONObject(34);
            currency.setRu(Utils.getFloat("cur_value", JSONru));

            JSONObject JSONeu = jsonArray.getJSONObject(13);
            currency.setEu(Utils.getFloat("cur_value", JSONeu));

            JSONObject JSONgb = jsonArray.getJSONObject(14);
            currency.setGb(Utils.getFloat("cur_value", JSONgb));
        } catch(JSONException e){
            e.printStackTrace();
            currency = null;
        }
        return currency;
    }
}
