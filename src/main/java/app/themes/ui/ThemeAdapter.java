/*
 * Shows a list of ThemeItem entries as rows, each with an image and a checkbox, and ties row
 * clicks to listeners. ThemeClickListener works on the same themes list and on prefs, which is set
 * when rows are created, so it only runs after that. networkCheckTask checks connectivity: when
 * online and no ad is held yet it builds a native ad loader with AdLoadedListener and
 * AdLoadFailedListener and starts a request. When offline it reposts itself after retryDelayMs.
 * The nativeAd field is shared by the task and AdLoadedListener.
 */
package app.themes.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeItem;
import app.util.Util;

import c.e.b.a.a.m;
import c.e.b.a.e.a.br;
import c.e.b.a.e.a.bu;
import c.e.b.a.e.a.cq;
import c.e.b.a.e.a.cu;
import c.e.b.a.e.a.dr;
import c.e.b.a.e.a.nt;
import c.e.b.a.e.a.ot;
import c.e.b.a.e.a.r50;
import c.e.b.a.e.a.up;
import c.e.b.a.e.a.ur;
import c.e.b.a.e.a.wq;
import c.e.b.a.e.a.x80;

import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.d_2 {

    public Context context;
    /**
     * Assigned in e each time a row is created and read by ThemeClickListener; it stays null until
     * the first row is created.
     */
    public SharedPreferences prefs;
    /**
     * Set by AdLoadedListener; while it is non-null, networkCheckTask returns without requesting
     * another ad.
     */
    public c.e.b.a.a.a0.b_2 nativeAd;
    public ThemeViewHolder lastHolder;

    public ArrayList<String> stringList = new ArrayList<>();
    public final Handler handler = new Handler();
    public ArrayList<ThemeItem> themes;
    public static final Object retryDelayMs = 5000;

    public final Runnable networkCheckTask = new Runnable() {

        @Override
        public void run() {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isConnected = false;

            // API 23 and up read the active network's capabilities; the device counts as online if
            // it has a Wi-Fi, cellular, Ethernet or Bluetooth transport.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network activeNetwork = cm.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);

                    isConnected = capabilities != null &&
                            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
                }
            }
            else {
                // Older APIs fall back to NetworkInfo.isConnected; no active network means
                // offline.
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }

            if (isConnected) {
                // An already loaded native ad ends the task.
                if (nativeAd != null) {
                    return;
                }
                String adUnitId = context.getString(R.string.sheyte_native_ad);
                m.f(context, "context cannot be null");
                br client = dr.a.c;
                r50 adapterCreator = Util.newAdOptions(client);
                ur loaderBuilder = (ur) new wq(client, context, adUnitId, adapterCreator).d(context, false);

                // The view argument is null; the listener only needs the adapter to store the
                // received ad.
                AdLoadedListener loadedListener = new AdLoadedListener(ThemeAdapter.this, null);
                try {
                    loaderBuilder.P0(new x80(loadedListener));
                } catch (RemoteException e) {
                    b.u.a_2.C1("Failed to add google native ad listener", e);
                }

                AdLoadFailedListener failedListener = new AdLoadFailedListener(ThemeAdapter.this);
                try {
                    loaderBuilder.Y0(new up(failedListener));
                } catch (RemoteException e) {
                    b.u.a_2.C1("Failed to set AdListener.", e);
                }

                c.e.b.a.a.d_2 adLoader;
                try {
                    // If building throws RemoteException, the catch builds a loader around an
                    // error object instead, so adLoader is always set when the request below runs.
                    adLoader = new c.e.b.a.a.d_2(context, loaderBuilder.b(), cq.a);
                } catch (RemoteException e) {
                    cu error = Util.logAndCreateAdError("Failed to build AdLoader.", e);
                    adLoader = new c.e.b.a.a.d_2(context, new bu(error), cq.a);
                }

                // Build the request with the test device id and load the ad
                if (!adLoader.a()) {
                    nt requestBuilder = new nt();
                    // Adds the id to the builder's own d set before ot is created from that
                    // builder.
                    ot request = Util.registerAndCreate(requestBuilder.d, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
                    try {
                        adLoader.c_4.Z(adLoader.a.a(adLoader.b_4, request));
                    } catch (RemoteException e) {
                        b.u.a_2.v1("Failed to load ad.", e);
                    }
                }

            }
            else {
                // Removing pending callbacks before posting keeps at most one retry of this task
                // queued, even if run is started again while offline.
                handler.removeCallbacks(networkCheckTask);
                try {
                    // Any exception from posting is ignored, which leaves no retry scheduled.
                    handler.postDelayed(networkCheckTask, ((Number) retryDelayMs).longValue());
                } catch (Exception ignored) {
                }
            }
        }
    };

    /**
     * @param viewHolder The ViewHolder for the list item.
     * @param position   The position of the item in the list.
     */
    @Override
    public void d(RecyclerView.z viewHolder, int position) {
        // Binds the item at position: loads its imageId into the row image, copies its selected
        // flag to the checkbox and attaches new listeners. Listeners are recreated on every bind
        // so ThemeClickListener captures the current position of a recycled holder. Any exception,
        // such as an out-of-range position, is swallowed and leaves the row partly bound.
        ThemeViewHolder holder = (ThemeViewHolder) viewHolder;
        try {
            c.c.a.b_2.d(context)
                    .j(themes.get(position).imageId).s(holder.image);

            holder.checkBox.setChecked(themes.get(position).selected);
            holder.checkBox.setOnClickListener(new CheckBoxToggleListener(ThemeAdapter.this, holder));
            holder.image.setOnClickListener(new ThemeClickListener(ThemeAdapter.this, position));
        } catch (Exception ignored) {

        }

    }
    /**
     * @param parent   The ViewGroup parent.
     * @param viewType Type of view.
     * @return returns the viewholder for the view.
     */
    @Override
    public RecyclerView.z e(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches row views itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rowlayout, parent, false);
        // Refreshed on every row creation; ThemeClickListener depends on it being set.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        ThemeViewHolder holder = new ThemeViewHolder(view);
        lastHolder = holder;
        return holder;
    }

    /**
     * The activity and currentlySelectedTheme arguments are not stored. The list is kept by
     * reference, so selection changes made by ThemeClickListener are seen here.
     */
    public ThemeAdapter(Context context, final ArrayList<ThemeItem> themes, Activity mActivity,
            int currentlySelectedTheme) {
        this.themes = themes;
        this.context = context;
    }

    /**
     * Holder for a theme row: its checkbox and its image.
     */
    public static class ThemeViewHolder extends RecyclerView.z {
        public ImageView image;
        public CheckBox checkBox;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            // The ids come from rowlayout, the layout inflated in e.
            image = itemView.findViewById(R.id.iv_image);
            checkBox = itemView.findViewById(R.id.chekboz);
            ImageView tickImage = itemView.findViewById(R.id.tickimg);
        }
    }

    /**
     * @return returns itemcount for the recycler view.
     */
    @Override
    public int a() {
        // The row count is the size of themes; a null list would throw here.
        return themes.size();
    }





}
