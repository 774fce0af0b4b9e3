package jp.co.ralnotra.android;

import androidx.databinding.BindingBuildInfo;

/**
 * Marks this module as using data binding.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {}
