/*
 * Callbacks a screen supplies for progress, messages and errors. BaseAcitivity calls
 * onNetworkStateChange from its connectivity receiver.
 */
package com.bridera.epmoney.epmoneylib.baseframework.base

import androidx.appcompat.app.AppCompatActivity

interface BaseView {
    fun showProgress()
    fun hideProgress()
    fun showToast(message: String)
    fun showSnackBar(message: String)
    fun showError(message: String)
    fun getViewActivity(): AppCompatActivity
    fun onNetworkStateChange(isConnect: Boolean)
}
