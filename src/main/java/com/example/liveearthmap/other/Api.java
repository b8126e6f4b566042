package com.example.liveearthmap.other;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.nio.charset.StandardCharsets;

/**
 * Web calls over Volley; the answer comes back on the main thread. An empty body makes a GET, any
 * other body is POSTed.
 */
public class Api {

    public interface VolleyCallBack {
        void onResponse(String result);

        void onError(VolleyError error);
    }

    private static RequestQueue requestQueue;

    public static void getCall(Context context, String url, final String body, final VolleyCallBack callBack) {
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        requestQueue.add(new StringRequest(body.isEmpty() ? Request.Method.GET : Request.Method.POST, url,
                callBack::onResponse, callBack::onError) {
            @Override
            public byte[] getBody() {
                return body.getBytes(StandardCharsets.UTF_8);
            }
        });
    }
}
