/*
 * Base class for the app's job intent services. It supplies an injected MeasurementRepository2 and
 * an empty onHandleWork that subclasses override. flushLocalStore needs localStore to have been
 * injected first.
 */
package com.jalbebex.android.app.service;

import android.content.Intent;

import androidx.core.app.GenericJobIntentService;

import app.data.repository.MeasurementRepository2;

import javax.inject.Inject;

public abstract class FlavourJobIntentService extends GenericJobIntentService {


    @Inject
    public MeasurementRepository2 localStore;

    @Override
    public void onHandleWork(Intent intent) {

    }

    public void flushLocalStore() {
        localStore.clearMeasurements();
    }
}
