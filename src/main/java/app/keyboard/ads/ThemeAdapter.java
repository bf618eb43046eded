/*
 * Backs a RecyclerView list that mixes theme thumbnails (view type 1) with an ad row (view type
 * 2), taking each row's type from its ThemeItem. Creating an ad row hooks its shimmer and ad
 * layout into adapter fields and calls loadAd. loadAd builds an ad loader with
 * NativeAdLoadedListener and AdapterAdFailedListener, retries every 5 seconds while offline, and
 * only shows the layout once an ad is held. Binding a theme row loads its image at 300 by 200 and
 * shows the tick only at themeIndex. Tapping a theme card saves its position under picturePath,
 * clears customTheme and calls a.b().
 */
package app.keyboard.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.SharedPrefs;
import app.util.Util;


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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

public class ThemeAdapter extends RecyclerView.d_2<RecyclerView.z> {
    /**
     * Delay in milliseconds before loadAd retries while offline. It is stored as an Object and
     * unboxed through Number when posted.
     */
    public static final Object adDelayMillis = 5000;
    public Context context;
    /**
     * Each item's viewType decides its row layout in e. Its image is what a theme row loads.
     */
    public ArrayList<ThemeItem> items;
    public c.e.b.a.a.a0.b_2 nativeAd;
    public SharedPreferences prefs;
    /**
     * The last item bound to a theme row, overwritten on every such bind.
     */
    public ThemeItem boundItem;
    /**
     * Position of the theme shown with a tick. Each e call reloads it from a preference, and a
     * card tap sets it.
     */
    public int themeIndex;
    /**
     * Bound to the constructing thread's Looper, so the adapter must be built on a thread that has
     * one, normally the main thread.
     */
    public final Handler handler = new Handler();
    /**
     * Runs loadAd again when posted by the offline retry in loadAd.
     */
    public final Runnable adRunnable = new Runnable() {
        public void run() {
            ThemeAdapter.this.loadAd();
        }
    };
    /**
     * Set by the most recently created AdViewHolder. loadAd and the ad listeners act on these
     * fields, so with more than one ad row only the newest row is updated.
     */
    public ShimmerFrameLayout shimmerLayout;
    public RelativeLayout adLayout;

    public ThemeAdapter(ArrayList<ThemeItem> arrayList, int i, Context context2) {
        this.items = arrayList;
        this.themeIndex = i;
        this.context = context2;
        HashSet hashSet = new HashSet();
        Bundle bundle = new Bundle();
        HashMap hashMap = new HashMap();
        HashSet hashSet2 = new HashSet();
        Bundle bundle2 = new Bundle();
        HashSet hashSet3 = new HashSet();
        ArrayList<String> arrayList2 = new ArrayList<>();
        hashSet2.add("B3EEABB8EE11C2BE770B684D95219ECB");
        Collections.unmodifiableSet(hashSet);
        Collections.unmodifiableMap(hashMap);
        Collections.unmodifiableSet(hashSet2);
        Collections.unmodifiableSet(hashSet3);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context2);
    }

    @Override
    public int c(int i) {
        // Returns the item's own viewType, so items must hold 1 or 2 for e to create a holder.
        return this.items.get(i).viewType;
    }

    @Override
    public void d(RecyclerView.z holder, int i) {
        // Only view type 1 rows are bound here. Ad rows fill themselves through loadAd and the
        // listeners.
        if (holder.g == 1) {
            ArrayList<ThemeItem> arrayList = this.items;
            RecyclerView.d_2 ownerAdapter = holder.t;
            int position = -1;
            // Works out the holder's own adapter position. It stays -1 unless the holder is
            // attached to a RecyclerView whose adapter is the one that created the holder. A -1
            // makes the get below throw IndexOutOfBoundsException.
            if (!(ownerAdapter == null || holder.s == null)) {
                RecyclerView.d_2 adapter = holder.s.getAdapter();
                if (adapter != null) {
                    int adapterPosition = holder.s.H(holder);
                    if (!(adapterPosition == -1 || holder.t != adapter)) {
                        position = adapterPosition;
                    }
                }
            }
            this.boundItem = arrayList.get(position);
            ThemeViewHolder viewHolder = (ThemeViewHolder) holder;
            ((c.c.a.g) c.c.a.b_2.d(this.context).j(this.boundItem.image).g(300, 200)).s(viewHolder.themeImage);
            // The tick compares the bind argument i, not the position worked out above, with
            // themeIndex.
            if (i == this.themeIndex) {
                viewHolder.tickImage.setVisibility(View.VISIBLE);
                return;
            }
            viewHolder.tickImage.setVisibility(View.GONE);
        }
    }

    public void loadAd() {
        // While offline, any pending retry is removed before a new one is posted, so only one
        // retry is queued. Each offline call pushes loadAd 5000 ms into the future.
        if (!isNetworkAvailable()) {
            this.handler.removeCallbacks(this.adRunnable);
            try {
                this.handler.postDelayed(this.adRunnable, ((Number) adDelayMillis).longValue());
            } catch (Exception unused) {
            }
        } else if (this.nativeAd == null) {
            String adUnitId = this.context.getString(R.string.sheyte_native_ad);
            c.e.b.a.a.m.f(this.context, "context cannot be null");
            br clientFactory = dr.a.c;
            r50 adOptions = Util.newAdOptions(clientFactory);
            ur loaderBuilder = (ur) new wq(clientFactory, this.context, adUnitId, adOptions).d(this.context, false);
            NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this, this.adLayout);
            try {
                // A loaded ad reaches NativeAdLoadedListener through this wrapper and is bound
                // into adLayout. A RemoteException here is only logged, and building continues
                // without that listener.
                loaderBuilder.P0(new x80(loadedListener));
            } catch (RemoteException e) {
                b.u.a_2.C1("Failed to add google native ad listener", e);
            }
            AdapterAdFailedListener failedListener = new AdapterAdFailedListener(this);
            try {
                // Failures go to AdapterAdFailedListener, which hides the shimmer.
                loaderBuilder.Y0(new up(failedListener));
            } catch (RemoteException e2) {
                b.u.a_2.C1("Failed to set AdListener.", e2);
            }
            c.e.b.a.a.d_2 adLoader;
            try {
                // If building throws, a loader around a logged error object is made instead, so
                // the code below always has a loader to call.
                adLoader = new c.e.b.a.a.d_2(this.context, loaderBuilder.b(), cq.a);
            } catch (RemoteException e3) {
                cu adError = Util.logAndCreateAdError("Failed to build AdLoader.", e3);
                adLoader = new c.e.b.a.a.d_2(this.context, new bu(adError), cq.a);
            }
            // A request is sent only when a() on the loader returns false. A RemoteException while
            // sending is only logged.
            if (!adLoader.a()) {
                nt adRequest = new nt();
                ot requestParcel = Util.registerAndCreate(adRequest.d, "B3EEABB8EE11C2BE770B684D95219ECB", adRequest);
                try {
                    adLoader.c_4.Z(adLoader.a.a(adLoader.b_4, requestParcel));
                } catch (RemoteException e4) {
                    b.u.a_2.v1("Failed to load ad.", e4);
                }
            }
        } else {
            this.adLayout.setVisibility(View.VISIBLE);
        }
    }

    public class AdViewHolder extends RecyclerView.z {
        public AdViewHolder(View view) {
            super(view);
            // Each new ad row overwrites the adapter's adLayout and shimmerLayout with its own
            // views. Offline, the shimmer and ad layout are hidden; online, the shimmer is shown.
            // loadAd runs in both cases, and offline it only schedules a retry.
            LinearLayout mainNativeAdLayout = view.findViewById(R.id.mlinearLayout);
            ThemeAdapter.this.adLayout = mainNativeAdLayout.findViewById(R.id.nativeAdLayout);
            ThemeAdapter.this.shimmerLayout = mainNativeAdLayout.findViewById(R.id.shimmerFrameLayout);
            if (!ThemeAdapter.this.isNetworkAvailable()) {
                ThemeAdapter.this.shimmerLayout.d();
                ThemeAdapter.this.shimmerLayout.setVisibility(View.GONE);
                ThemeAdapter.this.adLayout.setVisibility(View.GONE);
            } else {
                ThemeAdapter.this.shimmerLayout.c();
                ThemeAdapter.this.shimmerLayout.setVisibility(View.VISIBLE);
            }
            ThemeAdapter.this.loadAd();
        }
    }

    @Override
    public int a() {
        return this.items.size();
    }

    @Override
    public RecyclerView.z e(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Re-reads themeIndex from the theme_pref preference, default 2, every time a holder is
        // created.
        int intPref = SharedPrefs.instance.getIntPref(this.context.getResources().getString(R.string.theme_pref), 2, this.context);
        this.themeIndex = intPref;
        if (i == 1) {
            return new ThemeViewHolder(from.inflate(R.layout.ar_theme_model, viewGroup, false));
        }
        // Any view type other than 1 or 2 gets a null holder.
        if (i != 2) {
            return null;
        }
        return new AdViewHolder(from.inflate(R.layout.ads_small, viewGroup, false));
    }

    public class ThemeViewHolder extends RecyclerView.z {
        public CardView cardView;
        public ImageView themeImage;
        public ImageView tickImage;

        public ThemeViewHolder(View view) {
            super(view);
            this.themeImage = view.findViewById(R.id.view_theme);
            this.tickImage = view.findViewById(R.id.tickimg);
            CardView cardView2 = view.findViewById(R.id.cardView);
            this.cardView = cardView2;
            cardView2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The value of e() on this holder becomes themeIndex and is stored under
                    // picturePath.
                    ThemeAdapter.this.themeIndex = ThemeViewHolder.this.e();
                    SharedPreferences.Editor edit = ThemeAdapter.this.prefs.edit();
                    edit.putInt("picturePath", ThemeAdapter.this.themeIndex);
                    edit.putBoolean("customTheme", false);
                    // commit writes synchronously, so the values are saved before a.b() runs.
                    edit.commit();
                    ThemeAdapter.this.a.b();
                }
            });
        }
    }

    /**
     * On API 23 and up, counts as online only when the active network has a cellular, Wi-Fi,
     * Bluetooth or Ethernet transport. Internet reachability is not checked. Older
     * APIs fall back to NetworkInfo.isConnected.
     */
    public boolean isNetworkAvailable() {
        NetworkCapabilities networkCapabilities;
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null || (networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)) == null || (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))) {
                return false;
            }
            return true;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // On the older path, a missing active network counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
