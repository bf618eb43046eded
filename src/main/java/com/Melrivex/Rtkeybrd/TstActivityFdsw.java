/*
 * Shows a text field for trying the keyboard, with a clear icon that empties it, a back icon that
 * finishes the activity, and a banner ad built in code. The banner's listener ignores load errors,
 * and the banner is placed as the only child of the native_container frame.
 */
package com.Melrivex.Rtkeybrd;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import b.b.c.j;

import c.e.b.a.a.f;
import c.e.b.a.a.k;

import com.google.android.gms.ads.AdView;
import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

public class TstActivityFdsw extends j {

    public ImageView clearButton;
    public ImageView backButton;
    public EditText textInput;
    public AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tst_fdsw);

        // Инициализация


        textInput = findViewById(R.id.editText);

        clearButton = findViewById(R.id.imageTxt);
        backButton = findViewById(R.id.btn_back);




        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textInput.setText("");
            }
        });




        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Загрузка баннерной рекламы
        bannerAd = new AdView(this);
        bannerAd.setAdSize(f.a);
        bannerAd.setAdUnitId(getString(R.string.sheyte_banner_on_keyboard));

        bannerAd.setAdListener(new c.e.b.a.a.c_2() {
            @Override
            public void d(k loadAdError) {
                // ошибка загрузки не обрабатывается
            }
        });
        bannerAd.a(new c.e.b.a.a.e_2(new c.e.b.a.a.e_2.a_2()));


        // Добавляем баннер в контейнер
        FrameLayout frameLayout = findViewById(R.id.native_container);
        // Clearing first leaves the banner as the container's only child, so any view the layout
        // put there is dropped.
        frameLayout.removeAllViews();

        frameLayout.addView(bannerAd);
    }
}
