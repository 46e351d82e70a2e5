// Stands in for material's Chip (not served here): a check box holding its chip drawable.
package com.google.android.material.chip;

import android.content.Context;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.core.ChipBackgroundDrawable;

public class Chip extends AppCompatCheckBox {
    public ChipBackgroundDrawable chipDrawable;

    public Chip(Context context) {
        super(context);
    }
}
