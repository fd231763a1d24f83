package com.veldavex.utils;

import android.content.Context;

import java.util.List;

/**
 * The same rows as NewConnectionAdapter. NewConnectionActivity attaches no click listener to it,
 * so tariff rows do not drill down.
 */
public class NewConnectionTariffAdapter extends NewConnectionAdapter {

    public NewConnectionTariffAdapter(Context context, List<NewConnectionData> newConnectionItems) { //Constructor
        super(context, newConnectionItems);
    }
}
