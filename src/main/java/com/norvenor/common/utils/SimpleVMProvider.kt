/*
 * A ViewModelProvider whose factory defaults to NewInstanceFactory, which creates view models
 * through their no-argument constructors.
 */
package com.norvenor.common.utils

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.JvmOverloads

class SimpleVMProvider @JvmOverloads constructor(
    owner: ViewModelStoreOwner,
    factory: Factory = NewInstanceFactory()) : ViewModelProvider(owner, factory)
