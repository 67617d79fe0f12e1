package com.fenleza.cariee.newTwilio.ui.room

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

//class that accepts a ComponentActivity as an argument in its constructor and implements the Function0<ViewModelStore> interface.
// The invoke function in this class returns the ViewModelStore of the passed activity.
class ActivityViewModelStore(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
