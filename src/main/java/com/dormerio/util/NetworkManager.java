/*
 * Fetches a category or teacher record by id from the web API on a new background thread, parses
 * the body with Gson and delivers the result on the main thread. getCategory and getTeacher each
 * build a relative path and pass get a Handler.Callback, and get posts a Message whose obj is the
 * record or null. The callbacks turn null into onError or onFailed. baseUrl is a shared static
 * that every request reads when its thread runs, so it must be set before a call starts.
 */
package com.dormerio.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dormerio.structure.Category;
import com.dormerio.structure.Teacher;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkManager {

    // The web API's base address; the start and the tests point it at this machine.
    public static String baseUrl = "https://content.example/app/api/";

    private static final OkHttpClient client = new OkHttpClient();

    public interface OnCategoryCallback {
        void onSuccess(Category response);

        void onError();
    }

    public interface OnTeacherCallback {
        void onSuccess(Teacher response);

        void onFailed();
    }

    public static void getCategory(int categoryId, final OnCategoryCallback callback) {
        get("category/" + categoryId, Category.class, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A null obj stands for both a failed request and an unreadable body, so onError
                // cannot tell which happened.
                if (msg.obj == null)
                    callback.onError();
                else
                    callback.onSuccess((Category) msg.obj);
                return true;
            }
        });
    }

    /**
     * The id goes straight into the path: 2 requests baseUrl + "teacher/2".
     */
    public static void getTeacher(int categoryId, final OnTeacherCallback callback) {
        get("teacher/" + categoryId, Teacher.class, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.obj == null)
                    callback.onFailed();
                else
                    callback.onSuccess((Teacher) msg.obj);
                return true;
            }
        });
    }

    // Hands the record, or null when the request or its body fails, to onRecord on the main thread.
    private static void get(final String path, final Class<?> type, final Handler.Callback onRecord) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object record = null;
                try (Response response = client.newCall(new Request.Builder().url(baseUrl + path).build()).execute()) {
                    if (response.isSuccessful())
                        record = new Gson().fromJson(response.body().charStream(), type);
                } catch (Exception e) {
                    // no record
                }
                // Posting through a Handler on the main looper is what runs onRecord on the main
                // thread rather than on this worker.
                new Handler(Looper.getMainLooper(), onRecord).obtainMessage(0, record).sendToTarget();
            }
        }).start();
    }
}
