/*
 * Open base view model that keeps the given Context in a private property that subclasses cannot
 * see.
 */
package com.bridera.epmoney.epmoneylib.baseframework.base

import android.content.Context

open class BaseViewModel(private val context: Context)
