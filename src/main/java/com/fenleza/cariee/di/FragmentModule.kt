/*
 * Dagger module that builds a new, unscoped AlertDialog for each injection, with a
 * network-disconnected title and message and a Retry button.
 */
package com.fenleza.cariee.di

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
class FragmentModule {

    @Provides
    fun providesAlertDialog(fragment: Fragment): AlertDialog {
        // requireContext throws if the fragment is not attached when the dialog is provided.
        val builder = AlertDialog.Builder(fragment.requireContext())
        builder.setTitle("Network Disconnected")
        builder.setMessage("Please check the network and Retry. ")
        builder.setPositiveButton("Retry", DialogInterface.OnClickListener { dialog, which ->
        })
        return builder.create()
    }
}
