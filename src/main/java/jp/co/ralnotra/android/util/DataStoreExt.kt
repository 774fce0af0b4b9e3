package jp.co.ralnotra.android.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.appDataStore: DataStore<Preferences> by preferencesDataStore(name = "app_data_store")

/** The app's preferences DataStore (one per process, as DataStore requires). */
fun Context.getDataStore(): DataStore<Preferences> = appDataStore
